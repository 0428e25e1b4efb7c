package app.ui

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import java.util.concurrent.Executor

/**
 * Executor that runs submitted work on the next draw of the host's window.
 */
class DrawSyncExecutor(val host: ComponentActivity) :
    ViewTreeObserver.OnDrawListener,
    Runnable,
    Executor {

    /**
     * True while this object is registered as a draw listener.
     */
    private var onDrawScheduled = false
    private var runnable: Runnable? = null

    /**
     * Set to ten seconds after construction. After that, a draw with no pending work removes the
     * listener.
     */
    private val deadlineUptimeMs =
        SystemClock.uptimeMillis() + 10000L

    public fun registerDrawListener(decorView: View) {
        if (onDrawScheduled) return
        onDrawScheduled = true
        decorView.viewTreeObserver.addOnDrawListener(this)
    }

    /**
     * Only the latest runnable is kept. A second submit before a draw replaces the first.
     */
    override fun execute(r: Runnable) {
        runnable = r
        val decorView = host.window.decorView

        if (onDrawScheduled) {
            // If a draw listener is already registered, we can just invalidate
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate()
            } else {
                decorView.postInvalidate()
            }
        } else {
            // Otherwise no draw listener would run it, so it runs on the next animation frame
            decorView.postOnAnimation {
                runnable?.run()
                runnable = null
            }
        }
    }

    /**
     * Runs the pending work on a draw. The listener is then removed once the reporter shows it has
     * reported.
     */
    override fun onDraw() {
        if (runnable == null) {
            if (SystemClock.uptimeMillis() > deadlineUptimeMs) {
                onDrawScheduled = false
                // The removal is posted so that it runs after this draw pass finishes.
                host.window.decorView.post(this)
            }

            // A draw happened, but we don't have any active callbacks, so return
            return
        }

        runnable!!.run()
        runnable = null
        val reporter = host.fullyDrawnReporter
        // isReported is read under the reporter's lock.
        val isReported = reporter.isFullyDrawnReported
        if (isReported) {
            onDrawScheduled = false
            host.window.decorView.post(this)
        }
    }

    override fun run() {
        // Drawing is no longer tracked, so the listener can be removed
        host.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }
}
