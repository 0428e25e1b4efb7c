/*
 * Builds the settings screen and the route that hosts it. SettingsRoute turns the view model's
 * flows into MutableStates, keeps the local dialog and sync states, and registers the
 * activity-result launchers. It then shows either the sign-in screen alone or a Scaffold holding
 * SettingsScreen, followed by the dialogs and an optional legal WebView drawn on top.
 * SettingsScreen holds no state of its own apart from scroll position: it reads the states it is
 * given and sends user choices back through coroutines on viewModelScope, launchers, system
 * intents or callbacks. The flow-backed states are overwritten by every emission, so a choice
 * appears selected only after the matching flow emits the new value.
 */
package app.spot.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.viewinterop.AndroidView
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import app.auth.DeferredAction
import app.location.SettingsCallbackHandler
import app.ui2.BannerContent
import app.ui2.StateUpdater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewModelScope
import app.spots.SpotRepository
import app.location.MainViewModel
import app.location.saveHapticsEnabled
import app.location.saveUiSoundsEnabled
import app.location.saveThemeMode
import app.location.saveMapProvider
import app.location.setUnitSystem
import app.location.signOut
import com.google.maps.android.compose.streetview.ScreenCallback
import com.zalbetec.app.R
import kotlinx.coroutines.launch

/**
 * Every piece of state is owned by the caller. isSyncing, syncStatus and syncError are shared with
 * SettingsRoute's dialogs. showDisconnectDialog is only set here and is read and cleared by the
 * route.
 */
@Composable
fun SettingsScreen(
    viewModel: MainViewModel,
    contentPadding: PaddingValues,
    repository: SpotRepository,
    onClearCache: () -> Unit,
    onClearSpots: () -> Unit,
    notificationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    exportLauncher: ManagedActivityResultLauncher<String, Uri?>,
    importLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    themeMode: MutableState<String>,
    distanceUnit: MutableState<String>,
    mapProvider: MutableState<String>,
    showMapDialog: MutableState<Boolean>,
    hapticsEnabled: MutableState<Boolean>,
    uiSoundsEnabled: MutableState<Boolean>,
    accountName: MutableState<String?>,
    syncEnabled: MutableState<Boolean>,
    isSyncing: MutableState<Boolean>,
    syncStatus: MutableState<String?>,
    syncError: MutableState<String?>,
    showDisconnectDialog: MutableState<Boolean>,
    legalDoc: MutableState<String?>,
    ringtoneLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    onSignIn: () -> Unit
) {
    val context = LocalContext.current

    // The inner column takes the remaining height through weight(1f) and scrolls. The outer column
    // applies the Scaffold's padding so content clears the top bar.
    Column(
        modifier = Modifier.fillMaxSize().padding(contentPadding)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            SettingsSectionHeader(
                icon = { Icon(Icons.Default.Edit, contentDescription = null) },
                title = stringResource(2131624277)
            )
            // Selection is an exact string comparison, so a stored theme value other than
            // "system", "light" or "dark" leaves no option selected. Saves run on viewModelScope,
            // so they finish even if this screen leaves composition.
            SettingsRadioOption(stringResource(2131624311), themeMode.value == "system") {
                viewModel.viewModelScope.launch { viewModel.saveThemeMode("system") }
            }
            SettingsRadioOption(stringResource(2131624310), themeMode.value == "light") {
                viewModel.viewModelScope.launch { viewModel.saveThemeMode("light") }
            }
            SettingsRadioOption(stringResource(2131624309), themeMode.value == "dark") {
                viewModel.viewModelScope.launch { viewModel.saveThemeMode("dark") }
            }

            Text(
                text = stringResource(2131624286),
                modifier = Modifier.padding(top = 16.dp),
                style = MaterialTheme.typography.titleMedium
            )
            // Only "metric" and "imperial" are matched. Until the flow emits, distanceUnit holds
            // the "metric" default set in SettingsRoute.
            SettingsRadioOption(stringResource(2131624322), distanceUnit.value == "metric") {
                viewModel.viewModelScope.launch { viewModel.setUnitSystem("metric") }
            }
            SettingsRadioOption(stringResource(2131624321), distanceUnit.value == "imperial") {
                viewModel.viewModelScope.launch { viewModel.setUnitSystem("imperial") }
            }

            Text(
                text = stringResource(2131624283),
                modifier = Modifier.padding(top = 12.dp),
                style = MaterialTheme.typography.titleMedium
            )
            // The four provider ids are written exactly as compared, so each option is selected
            // once mapProvider emits its own id.
            SettingsRadioOption(stringResource(2131624169), mapProvider.value == "google") {
                viewModel.viewModelScope.launch { viewModel.saveMapProvider("google") }
            }
            SettingsRadioOption(stringResource(2131624171), mapProvider.value == "osm") {
                viewModel.viewModelScope.launch { viewModel.saveMapProvider("osm") }
            }
            SettingsRadioOption(stringResource(2131624168), mapProvider.value == "carto") {
                viewModel.viewModelScope.launch { viewModel.saveMapProvider("carto") }
            }
            SettingsRadioOption(stringResource(2131624170), mapProvider.value == "mapbox") {
                viewModel.viewModelScope.launch { viewModel.saveMapProvider("mapbox") }
            }
            // This button only sets showMapDialog to true; the state itself is owned by
            // SettingsRoute.
            Button(
                onClick = { showMapDialog.value = true },
                modifier = Modifier.padding(top = 8.dp)
            ) {
                Icon(Icons.Default.Place, contentDescription = null)
            }

            Text(
                text = stringResource(2131624281),
                modifier = Modifier.padding(top = 16.dp),
                style = MaterialTheme.typography.titleMedium
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = stringResource(2131624083))
                    Text(
                        text = stringResource(2131624082),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // A new SettingsCallbackHandler is created on each toggle and called with the new
                // checked value. The switch keeps showing hapticsEnabled, which changes only when
                // the view model's flow emits.
                Switch(
                    checked = hapticsEnabled.value,
                    onCheckedChange = { SettingsCallbackHandler(viewModel, 2)(it) }
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = stringResource(2131624320))
                    Text(
                        text = stringResource(2131624319),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // This switch follows the same pattern as the haptics switch above but with its
                // own handler argument. uiSoundsEnabled starts as true until its flow emits.
                Switch(
                    checked = uiSoundsEnabled.value,
                    onCheckedChange = { SettingsCallbackHandler(viewModel, 3)(it) }
                )
            }

            SettingsSectionHeader(
                icon = { Icon(Icons.Default.AccountCircle, contentDescription = null) },
                title = stringResource(2131624275),
                modifier = Modifier.padding(top = 16.dp)
            )
            // A non-null accountName selects the signed-in branch. The value is read again just
            // below in the same composition, right after this check.
            if (accountName.value != null) {
                Text(
                    text = accountName.value!!,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = stringResource(2131624280),
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                // syncEnabled comes from the view model's authState flow and decides whether the
                // sync and disconnect controls appear.
                if (syncEnabled.value) {
                    Text(
                        text = stringResource(2131624306),
                        modifier = Modifier.padding(top = 10.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // The sync receives isSyncing, syncStatus and syncError. The button is disabled
                    // while isSyncing is true, so repeated taps cannot start another call until
                    // that state is cleared.
                    Button(
                        onClick = {
                            SyncOrCategoryAction(viewModel, viewModel.viewModelScope, isSyncing, context, syncStatus, syncError)()
                        },
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                        enabled = !isSyncing.value
                    ) {
                        // Progress while a sync is running
                        if (isSyncing.value) {
                            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                        } else {
                            Icon(Icons.Default.Refresh, contentDescription = null)
                        }
                    }
                    Text(
                        text = stringResource(2131624250),
                        modifier = Modifier.padding(top = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // The onClick check repeats the enabled condition, so the dialog cannot open
                    // while a sync is running.
                    OutlinedButton(
                        onClick = {
                            if (!isSyncing.value) {
                                showDisconnectDialog.value = true
                            }
                        },
                        modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
                        enabled = !isSyncing.value
                    ) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                } else {
                    Text(
                        text = stringResource(2131624303),
                        modifier = Modifier.padding(top = 10.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // Sign-out runs on viewModelScope. This branch switches to the signed-out one only
                // after profileState emits null.
                OutlinedButton(
                    onClick = { viewModel.viewModelScope.launch { viewModel.signOut() } },
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp)
                ) {
                    Icon(Icons.Default.ExitToApp, contentDescription = null)
                }
            } else {
                // This is the signed-out branch; its sign-in button calls onSignIn, which
                // SettingsRoute uses to swap in the sign-in screen.
                Text(
                    text = stringResource(2131624276),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = stringResource(2131624280),
                    modifier = Modifier.padding(top = 8.dp, bottom = 6.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                // Opens the sign-in screen.
                OutlinedButton(onClick = onSignIn, modifier = Modifier.fillMaxWidth()) {
                    (IconLambdas.signInLabelContent as @Composable () -> Unit)()
                }
            }

            SettingsSectionHeader(
                icon = { Icon(Icons.Default.Delete, contentDescription = null) },
                title = stringResource(2131624282),
                modifier = Modifier.padding(top = 16.dp)
            )
            // The two clear actions are passed in by SettingsRoute: the first deletes the app's
            // cache directory recursively, and the second clears all spots in the repository.
            TextButton(onClick = onClearCache, modifier = Modifier.fillMaxWidth()) {
                Icon(Icons.Default.Delete, contentDescription = null)
            }
            TextButton(onClick = onClearSpots, modifier = Modifier.fillMaxWidth()) {
                Icon(Icons.Default.Refresh, contentDescription = null)
            }
            Text(
                text = stringResource(2131624103),
                modifier = Modifier.padding(top = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // This opens the system app-details page for this package, using a "package:" URI
            // built from the context's package name.
            OutlinedButton(
                onClick = {
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null)
                        )
                    )
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Icon(Icons.Default.Build, contentDescription = null)
            }
            // This opens the system location settings directly; the result is not observed.
            OutlinedButton(
                onClick = { context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) },
                modifier = Modifier.fillMaxWidth()
            ) {
                Icon(Icons.Default.LocationOn, contentDescription = null)
            }
            Text(
                text = stringResource(2131624098),
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = stringResource(2131624099),
                modifier = Modifier.padding(top = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )

            SettingsSectionHeader(
                icon = { Icon(Icons.Default.Notifications, contentDescription = null) },
                title = stringResource(2131624284),
                modifier = Modifier.padding(top = 16.dp)
            )
            // This opens the app's notification settings, naming this package through
            // EXTRA_APP_PACKAGE.
            Button(
                onClick = {
                    context.startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    )
                }
            ) {
                Icon(Icons.Default.Build, contentDescription = null)
            }
            // The permission is requested only on API 33 (TIRAMISU) or later and only when it is
            // not yet granted; otherwise the tap does nothing. The launcher's result callback in
            // SettingsRoute is empty.
            OutlinedButton(
                onClick = {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            ) {
                Icon(Icons.Default.Notifications, contentDescription = null)
            }
            // The reminder sound: the system ringtone picker, its choice stored by setRingtone.
            TextButton(onClick = DeferredAction(4, ringtoneLauncher, context)) { Text(stringResource(2131624224)) }

            Text(
                text = stringResource(2131624278),
                modifier = Modifier.padding(top = 16.dp),
                style = MaterialTheme.typography.titleMedium
            )
            // The document picker suggests "spots.json" as the file name. SettingsRoute's
            // exportLauncher callback writes the backup to the URI the user chooses.
            Button(onClick = { exportLauncher.launch("spots.json") }) {
                Icon(Icons.Default.Share, contentDescription = null)
            }
            // The picker is limited to the "application/json" MIME type, and the chosen URI goes
            // to the import callback registered in SettingsRoute.
            OutlinedButton(onClick = { importLauncher.launch(arrayOf("application/json")) }) {
                Icon(Icons.Default.Add, contentDescription = null)
            }

            Text(
                text = stringResource(2131624274),
                modifier = Modifier.padding(top = 16.dp),
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = stringResource(2131623937),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            // The outer string resource is formatted with the two inner resource strings as its
            // arguments.
            Text(
                text = stringResource(2131624219, stringResource(2131624094), stringResource(2131624091)),
                modifier = Modifier.padding(top = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // The privacy policy and terms open as an asset page over the settings (legalDoc).
            TextButton(onClick = StateUpdater(0, legalDoc) as () -> Unit) { Text(stringResource(R.string.legal_privacy)) }
            TextButton(onClick = StateUpdater(1, legalDoc) as () -> Unit) { Text(stringResource(R.string.legal_terms)) }
            // The footer ends the scrolling column, so it appears only after scrolling to the
            // bottom.
            AppFooter(modifier = Modifier.fillMaxWidth())
        }
    }
}

// A section title with its leading icon.
@Composable
fun SettingsSectionHeader(icon: @Composable () -> Unit, title: String, modifier: Modifier = Modifier) {
    // The caller's modifier is applied to the row, which is how callers add top padding between
    // sections.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        icon()
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = title, style = MaterialTheme.typography.titleMedium)
    }
}

// One choice of a single-choice setting; the whole row is the click target.
@Composable
fun SettingsRadioOption(label: String, selected: Boolean, onClick: () -> Unit) {
    // The row and the RadioButton both receive onClick, so a tap on the label or on the button
    // triggers the same action.
    Row(
        modifier = Modifier.fillMaxWidth().selectable(selected = selected, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = onClick)
        Text(text = label)
    }
}

// The app name and version at the end of the settings.
@Composable
fun AppFooter(modifier: Modifier = Modifier) {
    // The package info is queried on every composition of the footer.
    val context = LocalContext.current
    // versionName can be null; the empty fallback then yields the app name followed by a single
    // trailing space.
    val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    Text(
        text = stringResource(R.string.app_name) + " " + version,
        modifier = modifier.padding(vertical = 16.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall
    )
}

// The "settings" route: top bar with back, and SettingsScreen fed from the view model's settings.
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun SettingsRoute(viewModel: MainViewModel, onBack: () -> Unit, legalDoc: MutableState<String?>) {
    // The context captured here is used by the export callback, the cache-clear callback and the
    // dialogs, all of which run outside composition.
    val context = LocalContext.current
    // The StateFlow overload seeds each state with the flow's current value. The Flow overloads
    // below use the given default ("metric", true) until their first emission.
    val themeMode = viewModel.themeState.asMutableState()
    val distanceUnit = viewModel.settingsSource.distanceUnitFlow.asMutableState("metric")
    val mapProvider = viewModel.mapStyleState.asMutableState()
    val haptics = viewModel.hapticsEnabled.asMutableState()
    val uiSounds = viewModel.settingsSource.uiSoundsFlow.asMutableState(true)
    val accountName = viewModel.profileState.asMutableState()
    val syncEnabled = viewModel.authState.asMutableState()
    // These states are remembered only within this route, so they reset when the route leaves
    // composition.
    val isSyncing = remember { mutableStateOf(false) }
    val syncStatus = remember { mutableStateOf<String?>(null) }
    val syncError = remember { mutableStateOf<String?>(null) }
    val showMapDialog = remember { mutableStateOf(false) }
    val showDisconnectDialog = remember { mutableStateOf(false) }
    // The permission result is ignored; only the request itself is launched from SettingsScreen.
    val notificationLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    // A null URI means the user cancelled, so nothing runs. openOutputStream may also return null,
    // in which case the write is skipped. use closes the stream after the backup string is written
    // as UTF-8 bytes.
    val exportLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        if (uri != null) viewModel.viewModelScope.launch {
            val json = viewModel.spotRepo.exportBackup()
            context.contentResolver.openOutputStream(uri)?.use { it.write(json.toByteArray()) }
        }
    }
    // The picked file is read and imported by the merged callback's kind 3 (ImportUriTask), which
    // writes the count or the error into importMessage.
    val importMessage = remember { mutableStateOf<String?>(null) }
    // The import callback is cast to the launcher's (Uri?) -> Unit result type. The picked URI is
    // passed to it as is, including null when the user cancels.
    val importLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
        ScreenCallback(viewModel.viewModelScope, context, viewModel, importMessage, 3) as (Uri?) -> Unit
    )
    // The picker's ActivityResult is forwarded to a SettingsCallbackHandler created for each
    // result.
    val ringtoneLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { SettingsCallbackHandler(viewModel, 1)(it) }
    // The sign-in screen takes the settings' place while this is set (its close sets it to null).
    val signInOpen = remember { mutableStateOf<Any?>(null) }
    // The return comes after every remember and launcher registration, so those stay in
    // composition while the sign-in screen is shown and keep their state when it closes.
    if (signInOpen.value != null) {
        SignInScreen(viewModel, signInOpen)
        return
    }
    // Everything composed after this Scaffold is drawn above it, which is how the dialogs and the
    // legal page cover the settings.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.settings_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null) }
                }
            )
        }
    ) { padding ->
        SettingsScreen(
            viewModel, padding, viewModel.spotRepo,
            onClearCache = { context.cacheDir.deleteRecursively() },
            onClearSpots = { viewModel.viewModelScope.launch { viewModel.spotRepo.clearAllSpots() } },
            notificationLauncher, exportLauncher, importLauncher,
            themeMode, distanceUnit, mapProvider, showMapDialog, haptics, uiSounds,
            accountName, syncEnabled, isSyncing, syncStatus, syncError, showDisconnectDialog, legalDoc, ringtoneLauncher,
            onSignIn = { signInOpen.value = true }
        )
    }
    // The restore button's dialog: RestoreConfirmButton confirms (closes it and restores), Cancel closes it.
    if (showDisconnectDialog.value) {
        // The confirm button's composable is invoked directly with the current composer.
        // Dismissing the dialog or tapping Cancel only resets showDisconnectDialog.
        AlertDialog(
            onDismissRequest = { showDisconnectDialog.value = false },
            confirmButton = { RestoreConfirmButton(showDisconnectDialog, isSyncing, syncStatus, syncError, context, viewModel.viewModelScope, viewModel).invoke(currentComposer, 0) },
            dismissButton = { TextButton(onClick = { showDisconnectDialog.value = false }) { Text(stringResource(R.string.action_cancel)) } },
            title = { Text(stringResource(2131624249)) },
            text = { Text(stringResource(2131624250)) }
        )
    }
    // Sync and restore results (title and message), then the import result; closing clears them.
    ResultDialog(syncStatus.value, syncError.value) { syncStatus.value = null; syncError.value = null }
    // ResultDialog shows nothing while the message is null, so this dialog appears only after the
    // import callback writes importMessage.
    ResultDialog(stringResource(2131624278), importMessage.value) { importMessage.value = null }
    // An open legal page (an html file under assets/legal) covers the settings until its close button.
    val page = legalDoc.value
    // The page stays open for as long as legalDoc holds a value. BannerContent receives legalDoc
    // so its close control can reset it.
    if (page != null) {
        // Any value containing "privacy" gets the privacy title; every other value falls back to
        // the terms title.
        val title = if (page.contains("privacy")) R.string.legal_privacy else R.string.legal_terms
        // BannerContent's composable is invoked directly as the top bar, with the current
        // composer.
        Scaffold(topBar = { BannerContent(title, legalDoc).invoke(currentComposer, 0) }) { padding ->
            AndroidView(
                factory = { WebView(it) },
                modifier = Modifier.fillMaxSize().padding(padding),
                update = AssetWebViewHandler(page, 0)
            )
        }
    }
}

// A result to read: shown while [message] is set, closed by its button.
@Composable
private fun ResultDialog(title: String?, message: String?, onClose: () -> Unit) {
    // Returning on a null message means a title alone never opens the dialog, and onClose must
    // clear the message to hide it.
    if (message == null) return
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = { TextButton(onClick = onClose) { Text(stringResource(R.string.close)) } },
        title = { if (title != null) Text(title) },
        text = { Text(message) }
    )
}

// A MutableState that follows the flow; writes are replaced by the next emitted value.
@Composable
private fun <T> kotlinx.coroutines.flow.StateFlow<T>.asMutableState(): MutableState<T> = asMutableState(value)

/**
 * remember keeps the initial value only on the first composition. LaunchedEffect restarts whenever
 * a different flow instance is passed in, and a caller's own write to the state lasts only until
 * the next emission.
 */
@Composable
private fun <T> kotlinx.coroutines.flow.Flow<T>.asMutableState(initial: T): MutableState<T> {
    val state = remember { mutableStateOf(initial) }
    // Collection runs until this composable leaves composition or the flow key changes, and then
    // it is cancelled.
    LaunchedEffect(this) { collect { state.value = it } }
    return state
}
