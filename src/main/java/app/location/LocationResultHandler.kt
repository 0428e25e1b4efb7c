/*
 * Passes a current-location result, which may be null, into the shared single-resume guard that
 * finishes the fetch.
 */
package app.location

import android.location.Location
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.CancellableContinuation
import kotlin.jvm.internal.Ref

class LocationResultHandler(
    private val lock: Any,
    private val done: Ref.BooleanRef,
    private val cancellationSource: CancellationTokenSource,
    private val continuation: CancellableContinuation<Location?>
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        // This has no effect if another listener already resumed.
        LocationFetcher.resumeWithLocation(lock, done, cancellationSource, continuation, location)
    }
}
