package app.ui

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner

/**
 * Small lookups on resources and view trees, chosen by [kind].
 */
class ViewLookupFunction(private val kind: Int) : (Any?) -> Any? {

    /**
     * The argument is cast without a check. Passing the wrong type for kind throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val resources = arg as Resources
                // Night bits of the UI mode set to "night"
                return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
            }
            1 -> {
                val view = arg as View
                // Null when the parent is not a View, as for the root view.
                return view.parent as? View
            }
            else -> {
                val view = arg as View
                // Null when no tag is set under that id or the tag is not an OnBackPressedDispatcherOwner.
                return view.getTag(2131296371) as? OnBackPressedDispatcherOwner
            }
        }
    }

    companion object {
        /**
         * These are shared stateless instances, one per kind.
         */
        @JvmField
        val isNightMode = ViewLookupFunction(0)

        @JvmField
        val parentView = ViewLookupFunction(1)

        @JvmField
        val treeOwner = ViewLookupFunction(2)
    }
}
