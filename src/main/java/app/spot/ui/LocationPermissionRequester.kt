/*
 * Starts the system location permission request only when permission is missing and
 * markLocationPromptAttempted on the settings source returns true. In every other case it returns
 * without launching anything.
 */
package app.spot.ui

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import app.location.MainViewModel

suspend fun locationPermissionRequester(
    context: Context,
    viewModel: MainViewModel,
    launcher: ActivityResultLauncher<Array<String>>,
    permissions: Array<String>
) {
    if (hasLocationPermission(context)) return
    val shouldOpenSettings = !viewModel.settingsSource.markLocationPromptAttempted()
    // When promptLocationPermissionIfNeeded returns false, the request is never launched.
    if (shouldOpenSettings) return
    launcher.launch(permissions)
}
