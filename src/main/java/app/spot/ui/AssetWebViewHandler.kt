/*
 * Acts as a one-argument callback that uses text in one of two ways, chosen by kind. Kind 0 loads
 * a bundled asset into a WebView. Any other kind sets text as the content description and Image as
 * the role on a semantics receiver.
 */
package app.spot.ui

import android.webkit.WebView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

class AssetWebViewHandler(val text: String, val kind: Int) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (this.kind) {
            0 -> {
                val instance = target as WebView
                instance.loadUrl("file:///android_asset/" + text)
            }
            else -> {
                // Any kind other than 0 expects a SemanticsPropertyReceiver argument, and anything else throws here.
                val semantics = target as SemanticsPropertyReceiver
                semantics.contentDescription = text
                semantics.role = Role.Image
            }
        }
    }
}
