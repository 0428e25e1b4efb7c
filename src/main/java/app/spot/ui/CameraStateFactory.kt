/*
 * Creates a fresh `CameraPositionState` on each call and lets `content` configure it before
 * returning it.
 */
package app.spot.ui

import com.google.maps.android.compose.CameraPositionState

class CameraStateFactory(
    val content: (CameraPositionState) -> Unit,
) : () -> CameraPositionState {
    override fun invoke(): CameraPositionState {
        val state = CameraPositionState()
        content(state)
        return state
    }
}
