/*
 * Returns a new default CameraPositionState on each call.
 */
package app.spot.ui

import com.google.maps.android.compose.CameraPositionState

class PlainCameraStateFactory : Function0<CameraPositionState> {
override fun invoke(): CameraPositionState {
    return CameraPositionState()
}
}
