package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.contextaware.ContextAwareHelper

/**
 * ComponentActivity members that its copied plumbing (ActivityLifecycleObserver, DeferredAction)
 * reaches but the library keeps private.
 */
object ActivityInternals {
    /** Clears the activity's available context, as ComponentActivity does on destroy. */
    @JvmStatic
    fun clearAvailableContext(activity: ComponentActivity) {
        val field = ComponentActivity::class.java.getDeclaredField("contextAwareHelper")
        field.isAccessible = true
        (field.get(activity) as ContextAwareHelper).clearAvailableContext()
    }

    /** The platform's own back handling (Activity.onBackPressed's default): finish the activity. */
    @JvmStatic
    fun performBackPressed(activity: ComponentActivity) {
        activity.finishAfterTransition()
    }
}

/**
 * A draw-synced executor for the activity: ComponentActivity keeps its own one private, this one
 * runs work on the activity's next draw the same way.
 */
val ComponentActivity.drawExecutor: DrawSyncExecutor
    get() = DrawSyncExecutor(this)
