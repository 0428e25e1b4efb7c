// Stand-in for AdMob's InterstitialAdLoadCallback, because AdMob (play-services-ads) is not served
// here.
package com.google.android.gms.ads.interstitial

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) {}
}
