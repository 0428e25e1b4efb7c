/*
 * Moves the map camera to the location from the view model's currentLocation at zoom 17, but only
 * while fine location permission is held. Without that permission the call only asks for it and
 * returns, so the caller has to invoke it again after a grant.
 */
package app.spot.ui

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.activity.compose.ManagedActivityResultLauncher
import app.location.MainViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

/**
 * Moves [cameraPositionState] to the current user location.
 */
class MoveCameraToLocation(
    private val context: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val locationProvider: MainViewModel,
    private val cameraPositionState: CameraPositionState,
) {

    suspend operator fun invoke() {
        if (ContextCompat.checkSelfPermission(
                context, "android.permission.ACCESS_FINE_LOCATION"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION")
            return
        }

        // A null location leaves the camera where it is.
        val location = locationProvider.currentLocation() ?: return
        val update = CameraUpdateFactory.newLatLngZoom(
            LatLng(location.latitude, location.longitude),
            17f,
        )
        // move jumps the camera straight to the new position without animating.
        cameraPositionState.move(update)
    }
}
