package app.spot.ui

import android.content.Context
import P.Y_2
import app.location.MainViewModel

suspend fun LocationLoader(viewModel: MainViewModel, context: Context, latitudeState: Y_2, longitudeState: Y_2) {
    // Without permission, or when no location is returned, both states keep their earlier values.
    if (!SpotCaptureScreens.hasLocationPermission(context)) return
    val location = viewModel.requestCurrentLocation() ?: return
    val latitude = location.latitude
    val spotTypes = SpotCaptureScreens.spotTypes
    // Latitude is written before longitude. CameraCenterEffect moves only once both are non-null.
    latitudeState.value = latitude
    longitudeState.value = location.longitude
}
