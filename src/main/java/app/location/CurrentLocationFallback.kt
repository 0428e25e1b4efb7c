/*
 * When reading the last known location fails, this requests a fresh fix and hands the shared lock,
 * done flag, token source and continuation to the result and failure handlers, so the one pending
 * fetch still ends once.
 */
package app.location

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.jvm.internal.Ref

class CurrentLocationFallback(
    private val client: FusedLocationProviderClient,
    private val priority: Int,
    private val cancellationSource: CancellationTokenSource,
    private val lock: Any,
    private val done: Ref.BooleanRef,
    private val continuation: CancellableContinuation<Location?>
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // This uses the fetch's own token, so cancelling the coroutine also cancels this request.
        client.getCurrentLocation(priority, cancellationSource.token)
            .addOnSuccessListener(LocationResultHandler(lock, done, cancellationSource, continuation))
            .addOnFailureListener(LocationFailureHandler(lock, done, cancellationSource, continuation))
    }
}
