package app.spot.ui

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.ActivityLauncher
import app.location.MainViewModel
import app.location.UpdateLocation
import app.compat.HapticFeedback
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

/**
 * Hands the device's current location for [path] to the view model and shows the result in a snackbar.
 */
class SaveLocationJob(
    private val context: Context,
    private val permissionLauncher: ActivityLauncher,
    private val locationProvider: MainViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val path: String,
    private val callback: HapticFeedback,
    private val showFeedbackState: MutableState<Boolean>,
) {

    suspend operator fun invoke() {
        if (ContextCompat.checkSelfPermission(
                context, "android.permission.ACCESS_FINE_LOCATION"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // This only requests permission, and nothing is saved on this call.
            permissionLauncher.requestPermission("android.permission.ACCESS_FINE_LOCATION")
            return
        }

        // Without a location, nothing is saved and only the message is shown.
        val location = locationProvider.requestCurrentLocation() ?: run {
            snackbarHostState.showSnackbar(context.getString(R.string.text_photo_open))
            return
        }

        // The update runs in the view model's scope, so it outlives this call. The success
        // snackbar below does not wait for it and may appear before the save finishes.
        locationProvider.viewModelScope.launch {
            UpdateLocation(locationProvider, path, location).invoke()
        }
        if (isFeedbackEnabled(showFeedbackState)) callback.perform(0)
        snackbarHostState.showSnackbar(context.getString(R.string.full_path))
    }
}
