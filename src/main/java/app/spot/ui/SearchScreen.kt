/*
 * Builds the search screen from a top-bar button that runs a search over the saved spots and a
 * content column that shows the query field, an optional permission card, two chip rows and either
 * an empty message or the result list. The caller owns every MutableState and passes the same
 * objects to both composables, so query, selectedCategory, the result lists and isSearching are
 * shared between them. performSearch writes the result states from a coroutine, and the content
 * picks the new values up when it recomposes. isSearching is true from the moment a search starts
 * until its results are written, and the button stays disabled for that time.
 */
package app.spot.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.content.Context
import android.location.Location
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.lifecycle.viewModelScope
import app.spots.SpotRepository
import app.location.MainViewModel
import com.google.maps.android.compose.streetview.ScreenCallback
import com.zalbetec.app.data.SavedSpotEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The RowScope receiver means this must be called inside a Row, such as a top bar's actions slot.
 * Most of the parameters are only passed on to performSearch.
 */
@Composable
fun RowScope.SearchTopBarActions(
    viewModel: MainViewModel,
    repository: SpotRepository,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    permissions: Array<String>,
    apiKey: String,
    haptic: HapticFeedback,
    onResultClick: (Any) -> Unit,
    imperialUnits: MutableState<String>,
    hapticsEnabled: MutableState<String>,
    query: MutableState<String>,
    isSearching: MutableState<Boolean>,
    nearbyOnly: MutableState<Boolean>,
    openNowOnly: MutableState<Boolean>,
    selectedCategory: MutableState<String?>,
    searchResults: MutableState<List<Any>>,
    savedResults: MutableState<List<Any>>,
    location: MutableState<Any?>,
    filteredResults: MutableState<List<Any>>,
    allResults: MutableState<List<Any>>
) {
    // The context is read here during composition because the onClick lambda runs outside
    // composition and cannot read LocalContext there.
    val context = LocalContext.current
    // The button is disabled while isSearching is true. performSearch sets the flag before it
    // launches and clears it after writing results. When it returns early to request permission
    // the flag is never set, so the button stays enabled.
    TextButton(
        onClick = {
            performSearch(
                onResultClick, isSearching, nearbyOnly, openNowOnly, selectedCategory, imperialUnits,
                hapticsEnabled, query, searchResults, savedResults, location, filteredResults, allResults,
                context, repository, permissionLauncher, viewModel, apiKey, haptic, permissions
            )
        },
        enabled = !isSearching.value
    ) {
        Icon(Icons.Default.Search, contentDescription = null)
    }
}

/**
 * filteredResults and allResults arrive as plain lists rather than states, so the caller must pass
 * their current values on each recomposition for the info icon to update.
 */
@Composable
fun SearchScreenContent(
    padding: PaddingValues,
    categories: List<String>,
    filteredResults: List<Any>,
    allResults: List<Any>,
    viewModel: MainViewModel,
    onResultClick: (Any) -> Unit,
    haptic: HapticFeedback,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    permissions: Array<String>,
    imperialUnits: MutableState<String>,
    hapticsEnabled: MutableState<String>,
    query: MutableState<String>,
    isSearching: MutableState<Boolean>,
    nearbyOnly: MutableState<Boolean>,
    openNowOnly: MutableState<Boolean>,
    selectedCategory: MutableState<String?>,
    searchResults: MutableState<List<Any>>,
    savedResults: MutableState<List<Any>>,
    now: MutableLongState,
    location: MutableState<Any?>
) {
    val context = LocalContext.current

    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        // Each keystroke only updates query. No search runs until the top-bar button is tapped,
        // and performSearch then reads query.value.
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            placeholder = { Icon(Icons.Default.Place, contentDescription = null) },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            singleLine = true
        )

        // The card is shown whenever hasLocationPermission(context) returns false at composition
        // time.
        if (!hasLocationPermission(context)) {
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
            ) {
                // The composable returned by PermissionPromptCardContent is invoked directly
                // inside the card's column scope with the current composer.
                PermissionPromptCardContent(permissionLauncher, permissions, 1).invoke(this, currentComposer, 0)
            }
        }

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            ScreenCallback(isSearching, nearbyOnly, openNowOnly, selectedCategory).invoke(this)
        }
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // This row holds one FilterChip per entry in categories. The selection it writes is
            // read by the next performSearch, not applied to the current list.
            categoryChips(categories, selectedCategory)
        }

        // Shown while no result passes the current filters
        AnimatedVisibility(
            visible = filteredResults.isEmpty() && allResults.isNotEmpty(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Icon(
                Icons.Default.Info,
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }

        // The choice rests on searchResults plus savedResults, not on filteredResults. For
        // example, with 5 saved spots and a query matching none, savedResults has 5 entries, so
        // the list branch renders zero rows while the info icon above is visible. With no saved
        // spots at all, both sizes are 0 and the centred message shows.
        if (searchResults.value.size + savedResults.value.size == 0) {
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(2131624228),
                    modifier = Modifier.padding(32.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Only filteredResults is rendered here. searchResults and savedResults decide
                // whether the list appears at all.
                searchResultItems(
                    filteredResults, viewModel, onResultClick, hapticsEnabled, haptic, isSearching,
                    now, openNowOnly, location, context, imperialUnits
                )
            }
        }
    }
}

// One chip per category; tapping the selected one clears the filter.
private fun LazyListScope.categoryChips(categories: List<String>, selectedCategory: MutableState<String?>) {
    // Items are keyed by position. Two equal category strings give two chips that are selected
    // together. Tapping the selected chip writes null, which removes the category filter; tapping
    // another chip replaces the selection. For example, "Food" selected plus a tap on "Food" gives
    // null, and a tap on "Cafe" gives "Cafe".
    items(categories.size) { index ->
        val category = categories[index]
        FilterChip(
            selected = selectedCategory.value == category,
            onClick = { selectedCategory.value = if (selectedCategory.value == category) null else category },
            label = { Text(category) }
        )
    }
}

// The result rows are the saved-spot list rows (SavedSpotItemRenderer, one per index).
@Suppress("UNCHECKED_CAST")
private fun LazyListScope.searchResultItems(
    results: List<Any>, viewModel: MainViewModel, onResultClick: (Any) -> Unit, hapticsEnabled: MutableState<*>,
    haptic: HapticFeedback, showArchived: MutableState<Boolean>, now: MutableLongState, selectionMode: MutableState<Boolean>,
    location: MutableState<*>, context: Context, imperial: MutableState<*>
) {
    // Generic casts are unchecked at runtime, so nothing here verifies that the elements are
    // SavedSpotEntity objects or what the states hold. A mismatch surfaces only when the renderer
    // uses the value.
    val row = SavedSpotItemRenderer(
        results as List<SavedSpotEntity>, viewModel, onResultClick as Function1<Any?, Any?>,
        hapticsEnabled as MutableState<Boolean>, haptic, showArchived, now, selectionMode,
        location as MutableState<Location?>, context, imperial as MutableState<Boolean>
    )
    // The item count is results.size, and one renderer instance serves every index.
    items(results.size, itemContent = row as @Composable LazyItemScope.(Int) -> Unit)
}

// Filters the user's saved spots by the query text and the selected category into the result states;
// "nearby only" first asks for location permission when it is missing.
private fun performSearch(
    onResultClick: (Any) -> Unit, isSearching: MutableState<Boolean>, nearbyOnly: MutableState<Boolean>,
    openNowOnly: MutableState<Boolean>, selectedCategory: MutableState<String?>, imperialUnits: MutableState<String>,
    hapticsEnabled: MutableState<String>, query: MutableState<String>, searchResults: MutableState<List<Any>>,
    savedResults: MutableState<List<Any>>, location: MutableState<Any?>, filteredResults: MutableState<List<Any>>,
    allResults: MutableState<List<Any>>, context: Context, repository: SpotRepository,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>, viewModel: MainViewModel,
    apiKey: String, haptic: HapticFeedback, permissions: Array<String>
) {
    // With "nearby only" on and no location permission, this call only launches the permission
    // request and returns. No search runs and isSearching is left untouched.
    if (nearbyOnly.value && !hasLocationPermission(context)) {
        permissionLauncher.launch(permissions)
        return
    }
    // The flag is set before the coroutine starts, so the button disables on the same frame as the
    // tap.
    isSearching.value = true
    viewModel.viewModelScope.launch {
        // first() takes a single snapshot of the saved-spot flow. Spots added or changed later do
        // not appear until the next search.
        val all = repository.savedSpots.first()
        // The query is read inside the coroutine and trimmed, so "  park " searches for "park" and
        // a blank query matches every spot.
        val text = query.value.trim()
        val category = selectedCategory.value
        // The text must appear in the label or the note, ignoring case, and the category must
        // match exactly, case-sensitive. For example, query "park" with category null matches a
        // spot labelled "Central Park". With category "Food" that spot also needs category equal
        // to "Food".
        val found = all.filter { spot ->
            (text.isEmpty() || spot.label.contains(text, ignoreCase = true) || spot.note.contains(text, ignoreCase = true)) &&
                (category == null || spot.category == category)
        }
        // allResults and savedResults receive every spot, while searchResults and filteredResults
        // receive only the matches. SearchScreenContent compares these pairs to choose between the
        // empty message, the info icon and the list. location is reset to null with each search.
        allResults.value = all
        savedResults.value = all
        searchResults.value = found
        filteredResults.value = found
        location.value = null
        // The flag is cleared last, after all result states are written, so the re-enabled button
        // never shows alongside partial results.
        isSearching.value = false
    }
}
