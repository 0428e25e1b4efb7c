/*
 * Builds, on demand, one of several objects for a ComponentActivity, with the branch fixed by the
 * kind given at construction and no state kept between calls. Kind 2 nests a kind-1 instance as
 * the callback of a FullyDrawnReporter, so a report runs the activity's reportFullyDrawn through
 * this class. The default branch gives an OnBackPressedDispatcher a DeferredAction of kind 1 as
 * its fallback.
 */
package app.ui

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.FullyDrawnReporter
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.SavedStateViewModelFactory

/**
 * Creates one of the host activity's lazily built objects, chosen by [kind].
 */
class ActivityLazyProvider(private val activity: ComponentActivity, private val kind: Int) : () -> Any {

    /**
     * Each kind returns a different type: 0 a view-model factory, 1 Unit, 2 a FullyDrawnReporter,
     * and anything else an OnBackPressedDispatcher.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val application = activity.application
                // Extras are null when there is no intent or none is attached, and the factory
                // then gets null default arguments.
                val bundle = activity.intent?.extras
                return SavedStateViewModelFactory(application, activity, bundle)
            }
            1 -> {
                activity.reportFullyDrawn()
                return Unit
            }
            2 -> {
                // Kind 1 returns Unit, which makes the unchecked cast to () -> Unit below hold.
                val reportFullyDrawn = ActivityLazyProvider(activity, 1)
                val drawExecutor = activity.drawExecutor
                @Suppress("UNCHECKED_CAST")
                return FullyDrawnReporter(drawExecutor, reportFullyDrawn as () -> Unit)
            }
            else -> {
                val fallback = DeferredAction(activity, 1)
                val dispatcher = OnBackPressedDispatcher(fallback)
                if (Build.VERSION.SDK_INT >= 33) {
                    // Off the main thread the observer is attached by a later post, so it may land
                    // after the dispatcher has already been returned.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        // The observer has to be added on the main thread
                        Handler(Looper.getMainLooper()).post {
                            activity.lifecycle.addObserver(
                                com.google.maps.android.compose.streetview.LifecycleEventForwarder(dispatcher, activity, 1)
                            )
                        }
                    } else {
                        val observer = com.google.maps.android.compose.streetview.LifecycleEventForwarder(dispatcher, activity, 1)
                        activity.lifecycle.addObserver(observer)
                    }
                }
                return dispatcher
            }
        }
    }
}
