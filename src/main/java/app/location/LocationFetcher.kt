/*
 * Fetches one device location as a suspending call. It first reads the cached last location, and
 * the listeners either accept it or fall back to a current-location request. All listeners share
 * one lock, one done flag, one token source and the continuation, and every path ends in
 * resumeWithLocation.
 */
package app.location

import android.annotation.SuppressLint
import android.app.Application
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class LocationFetcher(
    private val application: Application,
    private val priority: Int
) {
    /**
     * Lint's permission check is suppressed, so location permission must already be granted when
     * this is called.
     */
    @SuppressLint("MissingPermission")
    suspend fun fetch(): Location? = suspendCancellableCoroutine { continuation ->
        val client: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(application)
        val cancellationSource = CancellationTokenSource()
        val lock = Any()
        val done = Ref.BooleanRef()

        // Cancelling the coroutine cancels any current-location request that is still running.
        continuation.invokeOnCancellation { cancellationSource.cancel() }

        client.lastLocation
            .addOnSuccessListener(LastLocationHandler(client, priority, cancellationSource, lock, done, continuation))
            .addOnFailureListener(CurrentLocationFallback(client, priority, cancellationSource, lock, done, continuation))
    }

    companion object {
        // Resumes the continuation only once, whichever listener answers first.
        fun resumeWithLocation(
            lock: Any,
            done: Ref.BooleanRef,
            cancellationSource: CancellationTokenSource,
            continuation: CancellableContinuation<Location?>,
            location: Location?
        ) {
            synchronized(lock) {
                if (done.element) return
                done.element = true
                // Stops a current-location request still in flight once an answer has been taken.
                cancellationSource.cancel()
                // A coroutine that was already cancelled receives no value.
                if (continuation.isActive) {
                    continuation.resume(location)
                }
            }
        }
    }
}
