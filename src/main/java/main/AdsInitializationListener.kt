/*
 * Links the ads SDK's initialization-complete callback to the app's interstitial loader, passing
 * on the application object this listener was constructed with.
 */
package main

import ads.InterstitialAds
import android.app.Application
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Preloads the first interstitial once AdMob has started. */
class AdsInitializationListener(private val application: Application) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        InterstitialAds.load(application)
    }
}
