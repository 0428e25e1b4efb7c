/*
 * Runs one of three activity tasks picked by kind: refreshing the options menu, performing the
 * activity's own back press, or showing a pending interstitial ad. Kind 1 is the fallback that
 * ActivityLazyProvider gives its back dispatcher.
 */
package app.ui

import ads.InterstitialAds
import ads.InterstitialContentCallback
import androidx.activity.ComponentActivity

/**
 * One of the host activity's posted tasks, chosen by [kind].
 */
class DeferredAction(private val activity: ComponentActivity, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> activity.invalidateOptionsMenu()
            1 -> {
                try {
                    ActivityInternals.performBackPressed(activity)
                } catch (e: IllegalStateException) {
                    // Only these two exact messages are swallowed, dropping a back press made
                    // after state is saved or with no fragment host; any other exception is
                    // rethrown.
                    if (e.message != "Can not perform this action after onSaveInstanceState") {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                        throw e
                    }
                }
            }
            else -> {
                val ad = InterstitialAds.pendingAd
                if (ad != null) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // A value of 0 or less means never shown, so the ad shows at once; e.g. last
                    // 100000 and now 250000 gives 150000 < 180000, so it stays pending.
                    val lastShownAtMs = InterstitialAds.lastShownAtMs
                    // Show at most once every three minutes
                    if (lastShownAtMs <= 0L || currentTimeMillis - lastShownAtMs >= 180000L) {
                        InterstitialAds.pendingAd = null
                        ad.setFullScreenContentCallback(InterstitialContentCallback(activity))
                        ad.show(activity)
                    }
                }
            }
        }
    }
}
