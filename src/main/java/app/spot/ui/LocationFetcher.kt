/*
 * Reads the current location once into locationState, but only if location permission is held.
 * Without permission, the state keeps its previous value.
 */
package app.spot.ui

import android.content.Context
import android.location.Location
import androidx.compose.runtime.MutableState
import app.location.MainViewModel

suspend fun locationFetcher(
    viewModel: MainViewModel,
    context: Context,
    locationState: androidx.compose.runtime.MutableState<Location?>
) {
    if (hasLocationPermission(context)) {
        locationState.value = viewModel.currentLocation()
    }
}
