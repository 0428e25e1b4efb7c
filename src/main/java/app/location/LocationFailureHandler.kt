/*
 * Ends a pending location fetch with null when a request fails, going through the shared guard so
 * an answer already delivered by another listener is not replaced.
 */
package app.location

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import android.location.Location
import kotlin.jvm.internal.Ref

class LocationFailureHandler(
    private val lock: Any,
    private val done: Ref.BooleanRef,
    private val cancellationSource: CancellationTokenSource,
    private val continuation: CancellableContinuation<Location?>
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        LocationFetcher.resumeWithLocation(lock, done, cancellationSource, continuation, null)
    }
}
