/*
 * Decides whether the cached last location is fresh enough to finish the fetch; otherwise it
 * starts a current-location request whose result or failure completes the same shared
 * continuation.
 */
package app.location

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.CancellableContinuation
import kotlin.jvm.internal.Ref

class LastLocationHandler(
    private val client: FusedLocationProviderClient,
    private val priority: Int,
    private val cancellationSource: CancellationTokenSource,
    private val lock: Any,
    private val done: Ref.BooleanRef,
    private val continuation: CancellableContinuation<Location?>
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        // A missing location gets the largest possible age, so it can never count as fresh.
        val locationAge = if (location != null) System.currentTimeMillis() - location.time else Long.MAX_VALUE
        // The limit is five minutes: a fix taken 180,000 ms ago passes, and one taken 300,001 ms
        // ago does not.
        val canUseLastLocation = location != null && locationAge <= 5 * 60_000L

        if (canUseLastLocation) {
            LocationFetcher.resumeWithLocation(lock, done, cancellationSource, continuation, location)
        } else {
            client.getCurrentLocation(priority, cancellationSource.token)
                .addOnSuccessListener(LocationResultHandler(lock, done, cancellationSource, continuation))
                .addOnFailureListener(LocationFailureHandler(lock, done, cancellationSource, continuation))
        }
    }
}
