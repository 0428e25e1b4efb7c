// Stand-in for play-services-location's Priority, because the served play-services-location needs
// Google Play services on the device (under Robolectric its calls fail with ApiException 17).
package com.google.android.gms.location

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
    const val PRIORITY_BALANCED_POWER_ACCURACY = 102
}
