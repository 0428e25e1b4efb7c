// Stand-in for AdMob's OnInitializationCompleteListener, because AdMob (play-services-ads) is not
// served here.
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
