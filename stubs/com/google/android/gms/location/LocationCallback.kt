// Stand-in for play-services-location's LocationCallback, because the served play-services-location
// needs Google Play services on the device (under Robolectric its calls fail with ApiException 17).
package com.google.android.gms.location

abstract class LocationCallback {
    open fun onLocationResult(result: LocationResult) {}
}
