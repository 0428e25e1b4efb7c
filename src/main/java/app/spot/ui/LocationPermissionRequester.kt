package app.spot.ui

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import app.location.MainViewModel
import app.util.AppHelpers

suspend fun locationPermissionRequester(
    context: Context,
    viewModel: MainViewModel,
    launcher: ActivityResultLauncher<Array<String>>,
    permissions: Array<String>
) {
    // An already granted permission returns before the settings check runs.
    if (AppHelpers.hasLocationPermission(context)) return
    val shouldOpenSettings = !viewModel.settingsSource.checkLocationSettings()
    // When checkLocationSettings returns false, the request is never launched.
    if (shouldOpenSettings) return
    launcher.launch(permissions)
}
