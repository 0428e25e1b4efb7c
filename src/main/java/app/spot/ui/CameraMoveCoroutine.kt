package app.spot.ui

import androidx.compose.runtime.snapshotFlow
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.zalbetec.app.data.SavedSpotEntity
import common.FlowStage

suspend fun cameraMoveCoroutine(
    autoCenter: Boolean,
    tappedSpotState: SavedSpotEntity?,
    lastLatLng: LatLng?,
    cameraPositionState: CameraPositionState,
) {
    // Does nothing when autoCenter is off.
    if (!autoCenter) return
    moveCameraToSpot(cameraPositionState, tappedSpotState, lastLatLng)
    // A known location gets one move and returns. Only a null location reaches the flow below.
    if (lastLatLng != null) return
    val locations = snapshotFlow { lastLatLng }
    FlowStage(FlowStage(locations, 1), 0)
        .collect { latLng ->
            moveCameraToSpot(cameraPositionState, tappedSpotState, latLng)
        }
}
