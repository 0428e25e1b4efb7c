/*
 * When follow is true, moves the map camera at once, without animation, to the coordinates held in
 * the two states at zoom 14. It does nothing if follow is false or if either coordinate is null.
 */
package app.spot.ui

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import androidx.compose.runtime.MutableState

suspend fun CameraCenterEffect(follow: Boolean, cameraState: CameraPositionState, latitudeState: MutableState<*>, longitudeState: MutableState<*>) {
    if (!follow) return
    val latitude = latitudeState.value as Double?
    if (latitude != null) {
        val longitude = longitudeState.value as Double?
        if (longitude != null) {
            val update = CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 14f)
            cameraState.move(update)
        }
    }
}
