// Stand-in for play-services-location's LocationResult, because the served play-services-location
// needs Google Play services on the device (under Robolectric its calls fail with ApiException 17).
package com.google.android.gms.location

import android.location.Location

class LocationResult private constructor(val locations: List<Location>) {
    /** The newest location of the batch. */
    val lastLocation: Location?
        get() = locations.lastOrNull()

    companion object {
        @JvmStatic
        fun create(locations: List<Location>): LocationResult = LocationResult(locations)
    }
}
