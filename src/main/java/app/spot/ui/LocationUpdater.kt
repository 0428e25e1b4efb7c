/*
 * Polls the location into locationState every ten seconds for as long as the receiving coroutine
 * scope is active, skipping the read while permission is missing. Cancelling the scope ends the
 * loop at the delay.
 */
package app.spot.ui

import android.content.Context
import android.location.Location
import androidx.compose.runtime.MutableState
import app.location.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.locationUpdater(
    context: Context,
    viewModel: MainViewModel,
    locationState: androidx.compose.runtime.MutableState<Location?>
) {
    while (isActive) {
        if (hasLocationPermission(context)) {
            locationState.value = viewModel.currentLocation()
        }
        delay(10_000L)
    }
}
