// Stand-in for play-services-location's LocationServices, because the served play-services-location
// needs Google Play services on the device (under Robolectric its calls fail with ApiException 17).
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        FusedLocationProviderClient(context.applicationContext)
}
