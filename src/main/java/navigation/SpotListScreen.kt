/*
 * Builds the list route's screen from the view model's spot flows and a set of remembered states
 * that the top bar, the search screen, the sort menu and the row renderers all read and write.
 * Preferences and the clock arrive through launched effects, and the location through the
 * permission launcher and the updater. Every recomposition re-sorts the active spots from the
 * current sort order and last fix. While the search flag is set, the scaffold body and the top-bar
 * actions switch to the search pieces. Otherwise the body shows the permission card, the empty
 * message, or the lazy list of active and, on request, archived rows. The helpers at the end only
 * cast prebuilt lambda objects to the composable function types the layouts expect.
 */
package navigation

import android.Manifest
import android.location.Location
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.auth.DeferredAction
import app.location.MainViewModel
import app.spot.ui.IconLambdas
import app.spot.ui.PollingCoroutine
import app.spot.ui.SavedSpotItemRenderer
import app.spot.ui.SearchScreenContent
import app.spot.ui.SearchTopBarActions
import app.spot.ui.SpotComparator
import app.spot.ui.SpotSortOrder
import app.spot.ui.ZalbetecScreenContent
import app.spot.ui.PermissionPromptCardContent
import app.spot.ui.hasLocationPermission
import app.spot.ui.locationPermissionRequester
import app.spot.ui.locationUpdater
import com.google.maps.android.compose.streetview.ScreenCallback
import app.ui2.ComposableCache
import app.ui2.NavigationAction
import com.zalbetec.app.R
import com.zalbetec.app.data.SavedSpotEntity

/**
 * The "list" route: the saved spots, sortable by recency, name or distance, each row opening its
 * detail; the top bar opens the map overview and the settings, the button opens the new-spot form.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpotListScreen(viewModel: MainViewModel, navController: NavHostController) {
    val context = LocalContext.current
    val haptic = LocalHapticFeedback.current
    // Until the flow first emits, the list is empty, so the first frame can show the empty message
    // even when spots exist.
    val spots by viewModel.spots.collectAsState(initial = emptyList())
    // With no initial value given, this overload takes the flow's own current value, so the flow
    // must be a StateFlow.
    val archivedSpots by viewModel.archivedSpots.collectAsState()
    // The row pieces read these as states: haptics switch, unit system, last location, clock.
    val hapticsEnabled = remember { mutableStateOf(false) }
    val imperial = remember { mutableStateOf(false) }
    val location = remember { mutableStateOf<Location?>(null) }
    // Holds epoch milliseconds; it is handed to PollingCoroutine below and to both row renderers.
    val now = remember { mutableLongStateOf(System.currentTimeMillis()) }
    // "Show archived" in the list's menu adds the archived spots under their own heading; their rows
    // take the state as their archived flag (true while shown), the other rows a false one.
    val showArchived = remember { mutableStateOf(false) }
    // The active rows' archived flag; nothing in this function sets it to true.
    val activeRows = remember { mutableStateOf(false) }
    val moreMenuOpen = remember { mutableStateOf(false) }
    // One selection flag is shared by both renderers, so active and archived rows see the same
    // selection mode.
    val selectionMode = remember { mutableStateOf(false) }
    // Typed Any? because the sort menu content takes untyped states; any value other than NAME or
    // DISTANCE sorts like RECENT.
    val sortOrder = remember { mutableStateOf<Any?>(SpotSortOrder.RECENT) }
    // Also Any?, which is why the menu's expanded test compares it with true rather than reading a
    // Boolean.
    val sortMenuOpen = remember { mutableStateOf<Any?>(false) }
    // Keyed on the view model, so a new view model restarts the collection; the switch stays false
    // until the first emission.
    LaunchedEffect(viewModel) { viewModel.hapticsEnabled.collect { hapticsEnabled.value = it } }
    // The preference holds metric and the rows want imperial, hence the negation: a metric value
    // of true gives imperial false.
    LaunchedEffect(viewModel) { viewModel.metricUnitsState.collect { imperial.value = !it } }
    // Keyed on Unit, so the polling starts once while the screen stays composed and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) { PollingCoroutine(now).invoke(this) }
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Remembered so the launcher, the permission card and the search pieces all get the same array
    // across recompositions.
    val permissions = remember {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
    // Checked once on first composition; after that only the launcher result updates it, so a
    // grant made outside this screen shows only after the next result or a fresh entry into the
    // route.
    val permissionGranted = remember { mutableStateOf(hasLocationPermission(context)) }
    // The permission result goes to the merged callback's kind 4: start location updates when
    // granted, otherwise show the app's message.
    val onPermissionResult = remember(viewModel) { ScreenCallback(viewModel, scope, snackbarHostState, context, 4) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        permissionGranted.value = hasLocationPermission(context)
        // Any granted entry counts: fine location denied with coarse granted still passes true.
        onPermissionResult.invoke(result.values.any { it })
    }
    // The one-time automatic prompt, then a fix every 10 s for the distances.
    LaunchedEffect(Unit) { locationPermissionRequester(context, viewModel, launcher, permissions) }
    // The location stays null until the first fix arrives, and the distance sort below falls back
    // in that case.
    LaunchedEffect(Unit) { locationUpdater(context, viewModel, location) }
    // Reading the state here ties the sort to it, so each new fix re-sorts the list.
    val here = location.value
    val sorted: List<SavedSpotEntity> = when (sortOrder.value) {
        // Comparator kind 0 backs the name order.
        SpotSortOrder.NAME -> spots.sortedWith(SpotComparator(0))
        // Without a fix there is no distance, so the list falls back to the same comparator as the
        // default order.
        SpotSortOrder.DISTANCE ->
            if (here == null) spots.sortedWith(SpotComparator(1))
            else spots.sortedBy { spot ->
                FloatArray(1).also {
                    // distanceBetween writes metres into index 0 of the one-element array, and
                    // sortedBy puts the nearest spot first: a spot 1200 m away sorts before one
                    // 3000 m away.
                    Location.distanceBetween(spot.latitude, spot.longitude, here.latitude, here.longitude, it)
                }[0]
            }
        else -> spots.sortedWith(SpotComparator(1))
    }
    // Matches the detail/{spotId} route pattern, so the id arrives there as the spotId argument.
    val openSpot: (String) -> Unit = { id -> navController.navigate("detail/$id") }

    // The search action opens the search screen (SearchScreen.kt) over the list; its rows are the
    // same list rows, so the row states above are handed to it under its parameter names.
    val searchOpen = remember { mutableStateOf(false) }
    // Remembered here, so the search text and filters keep their values when the search is closed
    // and reopened while the route stays composed.
    val query = remember { mutableStateOf("") }
    val isSearching = remember { mutableStateOf(false) }
    val nearbyOnly = remember { mutableStateOf(false) }
    val openNowOnly = remember { mutableStateOf(false) }
    val selectedCategory = remember { mutableStateOf<String?>(null) }
    // The result lists are untyped and start empty; only filteredResults and allResults reach the
    // search body as plain values.
    val searchResults = remember { mutableStateOf<List<Any>>(emptyList()) }
    val savedResults = remember { mutableStateOf<List<Any>>(emptyList()) }
    val filteredResults = remember { mutableStateOf<List<Any>>(emptyList()) }
    val allResults = remember { mutableStateOf<List<Any>>(emptyList()) }
    // The category chips come from the spot-type string array, in its order.
    val categories = stringArrayResource(R.array.spot_type_options).toList()
    // Result ids arrive untyped and are cast to String, so a result whose id is not a String
    // throws here.
    val onResultClick: (Any) -> Unit = { id -> openSpot(id as String) }
    // Enabled only while searching, so back first closes the search and only a second back leaves
    // the route.
    BackHandler(enabled = searchOpen.value) { searchOpen.value = false }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.app_name)) },
                navigationIcon = {
                    if (searchOpen.value) {
                        // The back arrow appears only in search mode and does the same as the
                        // system back handled above.
                        IconButton(onClick = { searchOpen.value = false }) { slot(ComposableCache.backIconContent)() }
                    }
                },
                actions = {
                    if (searchOpen.value) {
                        // The typed row states are re-exposed through stateOf because the search
                        // pieces declare different state types.
                        SearchTopBarActions(
                            viewModel, viewModel.spotRepo, launcher, permissions, "", haptic, onResultClick,
                            stateOf(imperial), stateOf(hapticsEnabled), query, isSearching, nearbyOnly, openNowOnly,
                            selectedCategory, searchResults, savedResults, stateOf(location), filteredResults, allResults,
                        )
                    } else {
                        // Outside search mode the actions start with the search icon; the sort,
                        // map, settings and more items show in both modes.
                        IconButton(onClick = { searchOpen.value = true }) { slot(IconLambdas.searchItemContent)() }
                    }
                    Box {
                        IconButton(onClick = { sortMenuOpen.value = true }) { slot(IconLambdas.sortItemContent)() }
                        // Its items come from ZalbetecScreenContent, which is handed both the sort
                        // order and this menu's open flag.
                        DropdownMenu(
                            expanded = sortMenuOpen.value == true,
                            onDismissRequest = { sortMenuOpen.value = false },
                            content = menuContent(ZalbetecScreenContent(sortOrder, sortMenuOpen)),
                        )
                    }
                    IconButton(onClick = { NavigationAction(navController, 1).invoke() }) { slot(IconLambdas.mapIconContent)() }
                    IconButton(onClick = { NavigationAction(navController, 0).invoke() }) { slot(IconLambdas.settingsIconContent)() }
                    Box {
                        IconButton(onClick = { moreMenuOpen.value = true }) { slot(IconLambdas.moreVertItemContent)() }
                        DropdownMenu(expanded = moreMenuOpen.value, onDismissRequest = { moreMenuOpen.value = false }) {
                            // Toggles the archived section and closes the menu in the same click.
                            DropdownMenuItem(text = slot(IconLambdas.showArchivedLabelContent), onClick = {
                                showArchived.value = !showArchived.value
                                moreMenuOpen.value = false
                            })
                        }
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        floatingActionButton = {
            FloatingActionButton(onClick = { DeferredAction(1, viewModel, navController).invoke() }) {
                // The add click goes through DeferredAction kind 1 rather than navigating
                // directly.
                slot(IconLambdas.addIconContent)()
            }
        },
    ) { padding ->
        if (searchOpen.value) {
            // Reads the two result lists' current values, so it recomposes when either state is
            // replaced.
            SearchScreenContent(
                padding, categories, filteredResults.value, allResults.value, viewModel, onResultClick, haptic, launcher,
                permissions, stateOf(imperial), stateOf(hapticsEnabled), query, isSearching, nearbyOnly, openNowOnly,
                selectedCategory, searchResults, savedResults, now, stateOf(location),
            )
        } else Column(Modifier.fillMaxSize().padding(padding)) {
            // Shown until the launcher result re-reads a granted permission; its content reuses
            // the same launcher and permission array.
            if (!permissionGranted.value) {
                Card(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer),
                    content = menuContent(PermissionPromptCardContent(launcher, permissions, 1)),
                )
            }
            // Archived spots are listed only while shown; otherwise an empty list keeps the header
            // and rows out.
            val archived = if (showArchived.value) archivedSpots else emptyList()
            // The empty message needs both lists empty, so archived spots still list when there
            // are no active ones.
            if (sorted.isEmpty() && archived.isEmpty()) {
                Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
                    Text(stringResource(R.string.pins_empty))
                }
            } else {
                // The active rows get activeRows as their archived flag; openSpot is cast to the
                // untyped function type the renderer takes.
                val row = SavedSpotItemRenderer(
                    sorted, viewModel, openSpot as Function1<Any?, Any?>, hapticsEnabled, haptic, activeRows, now,
                    selectionMode, location, context, imperial,
                )
                // Here the flag is showArchived itself, which is true whenever these rows are
                // present.
                val archivedRow = SavedSpotItemRenderer(
                    archived, viewModel, openSpot as Function1<Any?, Any?>, hapticsEnabled, haptic, showArchived, now,
                    selectionMode, location, context, imperial,
                )
                LazyColumn(Modifier.fillMaxSize()) {
                    // Keyed by spot id so rows keep their state when the order changes. LazyColumn
                    // rejects duplicate keys, so one id in both the active and archived lists
                    // would fail.
                    items(sorted.size, key = { sorted[it].id }, itemContent = rowContent(row))
                    if (archived.isNotEmpty()) {
                        // The heading is added only when archived rows follow it.
                        item { Box(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) { slot(IconLambdas.archivedSpotsLabelContent)() } }
                        items(archived.size, key = { archived[it].id }, itemContent = rowContent(archivedRow))
                    }
                }
            }
        }
    }
}

// The compiled lambdas (ComposableLambda constants, row and menu content classes)
// already have the JVM shape of these composable function types; erased casts hand them over.
@Suppress("UNCHECKED_CAST")
private fun <T> compiled(block: Any): T = block as T

// The search screen's parameter types differ from the row states it passes on to the rows.
private fun <T> stateOf(state: androidx.compose.runtime.MutableState<*>): androidx.compose.runtime.MutableState<T> = compiled(state)

/**
 * T is erased, so none of these casts checks the block's shape; a block of the wrong shape fails
 * only once the result is used.
 */
private fun slot(block: Any): @Composable () -> Unit = compiled(block)

private fun menuContent(block: Any): @Composable ColumnScope.() -> Unit = compiled(block)

private fun rowContent(block: Any): @Composable LazyItemScope.(Int) -> Unit = compiled(block)
