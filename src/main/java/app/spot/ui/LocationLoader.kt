/*
 * Fills the latitude and longitude states from the view model's current location. Both states stay
 * untouched when location permission is missing or no location is returned.
 */
package app.spot.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.location.MainViewModel

suspend fun LocationLoader(viewModel: MainViewModel, context: Context, latitudeState: MutableState<Any?>, longitudeState: MutableState<Any?>) {
    if (!hasLocationPermission(context)) return
    val location = viewModel.currentLocation() ?: return
    latitudeState.value = location.latitude
    longitudeState.value = location.longitude
}
