package ads

import android.content.Context
import androidx.activity.ComponentActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.zalbetec.app.R

/**
 * The one preloaded interstitial. It is loaded after AdMob starts and again after each showing;
 * app.ui.DeferredAction shows it at most once every three minutes.
 */
object InterstitialAds {
    @JvmStatic
    var pendingAd: InterstitialAd? = null

    @JvmStatic
    var lastShownAtMs: Long = 0L

    fun load(context: Context) {
        InterstitialAd.load(
            context,
            context.getString(R.string.admob_interstitial_id),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    pendingAd = ad
                }
            },
        )
    }
}

/** Records when the ad was shown and loads the next one once it is closed. */
class InterstitialContentCallback(private val activity: ComponentActivity) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        InterstitialAds.lastShownAtMs = System.currentTimeMillis()
    }

    override fun onAdDismissedFullScreenContent() {
        InterstitialAds.load(activity.applicationContext)
    }
}
