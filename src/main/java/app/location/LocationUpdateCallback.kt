package app.location

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * Only the newest location of each batch reaches locationChannel.
 */
class LocationUpdateCallback(val viewModel: MainViewModel) : LocationCallback() { override fun onLocationResult(result: LocationResult) { viewModel.locationChannel.value = result.lastLocation } }
