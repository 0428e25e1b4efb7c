/*
 * Saves the current location for spotId. If fine location permission is missing, it asks for it
 * and returns. Otherwise it reads the view model's current location, starts UpdateLocation in the
 * view model's scope, and reports back with haptics and a snackbar. The update is not awaited, so
 * the feedback can appear before it finishes.
 */
package app.spot.ui

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.activity.compose.ManagedActivityResultLauncher
import app.location.MainViewModel
import app.location.UpdateLocation
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.zalbetec.app.R
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

/**
 * Hands the device's current location for [spotId] to the view model and shows the result in a snackbar.
 */
class SaveLocationJob(
    private val context: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val viewModel: MainViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val spotId: String,
    private val haptic: HapticFeedback,
    private val showFeedbackState: MutableState<Boolean>,
) {

    suspend operator fun invoke() {
        if (ContextCompat.checkSelfPermission(
                context, "android.permission.ACCESS_FINE_LOCATION"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION")
            return
        }

        // With no location nothing is saved, and a snackbar is shown instead.
        val location = viewModel.currentLocation() ?: run {
            snackbarHostState.showSnackbar(context.getString(R.string.text_photo_open))
            return
        }

        // Launching in viewModelScope means the update is not cancelled together with the caller's
        // coroutine.
        viewModel.viewModelScope.launch {
            UpdateLocation(viewModel, spotId, location).invoke()
        }
        if (showFeedbackState.value) haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        // showSnackbar suspends until the snackbar is dismissed, so invoke returns only after
        // that.
        snackbarHostState.showSnackbar(context.getString(R.string.full_path))
    }
}
