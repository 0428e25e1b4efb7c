/*
 * Each invocation builds a new CameraPositionState, passes it to callback, then returns it.
 */
package app.spot.ui

import com.google.maps.android.compose.CameraPositionState

class NotifyingCameraStateFactory(
    val callback: (CameraPositionState) -> Unit,
) : () -> CameraPositionState {
    override fun invoke(): CameraPositionState =
        CameraPositionState().also { callback(it) }
}
