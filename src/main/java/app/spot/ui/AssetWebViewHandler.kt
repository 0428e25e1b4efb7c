package app.spot.ui

import android.webkit.WebView

class AssetWebViewHandler(val text: String, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                val instance = p1 as WebView
                instance.loadUrl("file:///android_asset/" + text)
            }
            else -> {
                // Any kind other than 0 expects an H0.j_2 argument, and anything else throws here.
                val semantics = p1 as H0.j_2
                H0.t_2.d(semantics, text)
                H0.t_2.e(semantics, 5)
            }
        }
    }
}
