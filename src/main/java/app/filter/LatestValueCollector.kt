/*
 * Runs collectorBlock for the newest caller sharing one AtomicReference slot. Each call stores its
 * job and transformed value, cancels and joins the previous slot's job, runs the block, then
 * clears the slot if it still holds its own pair.
 */
package app.filter

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

suspend fun <T, R> collectLatestValue(
    scope: CoroutineScope,
    transform: Function1<CoroutineScope, T>,
    latest: AtomicReference<Pair<Job, Any?>?>,
    collectorBlock: suspend (T) -> R
): R {
    val capturedJob = scope.coroutineContext.job
    val value = transform(scope)
    val newSlot = Pair<Job, Any?>(capturedJob, value)
    // Cancel the previous session, if any, and wait for it to finish
    val previous = latest.getAndSet(newSlot)
    previous?.first?.cancelAndJoin()

    var normalCompletion = false
    try {
        @Suppress("UNCHECKED_CAST")
        val result = collectorBlock(newSlot.second as T)
        normalCompletion = true
        return result
    } finally {
        // Clear the slot only while it still holds this session
        if (normalCompletion) {
            // compareAndSet matches by identity, so a newer session's pair is never cleared; the
            // loop exits once the clear succeeds or another pair is in place.
            while (true) {
                if (latest.compareAndSet(newSlot, null)) break
                if (latest.get() != newSlot) break
            }
        } else {
            while (true) {
                if (latest.compareAndSet(newSlot, null)) break
                if (latest.get() != newSlot) break
            }
        }
    }
}
