package app.spot.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.zalbetec.app.data.SavedSpotEntity
import com.google.android.gms.maps.CameraUpdateFactory
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take

suspend fun cameraMoveCoroutine(
    autoCenter: Boolean,
    tappedSpot: SavedSpotEntity?,
    lastLatLng: State<LatLng?>,
    cameraPositionState: CameraPositionState,
) {
    // Does nothing when autoCenter is off.
    if (!autoCenter) return
    moveCameraToSpot(cameraPositionState, tappedSpot, lastLatLng.value)
    // A known location gets one move and returns. Only a null location reaches the flow below,
    // which waits for the state's first location.
    if (lastLatLng.value != null) return
    val locations = snapshotFlow { lastLatLng.value }
    locations.filterNotNull().take(1)
        .collect { latLng ->
            moveCameraToSpot(cameraPositionState, tappedSpot, latLng)
        }
}

/** Moves the camera to the tapped spot, else to the given location; does nothing when both are null. */
fun moveCameraToSpot(cameraPositionState: CameraPositionState, spot: SavedSpotEntity?, latLng: LatLng?) {
    val target = spot?.let { LatLng(it.latitude, it.longitude) } ?: latLng ?: return
    cameraPositionState.move(CameraUpdateFactory.newLatLngZoom(target, 16f))
}
