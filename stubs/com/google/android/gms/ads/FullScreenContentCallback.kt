// Stand-in for AdMob's FullScreenContentCallback, because AdMob (play-services-ads) is not served
// here.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}

    open fun onAdDismissedFullScreenContent() {}
}
