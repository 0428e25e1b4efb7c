/*
 * Clears a spot's elapsed-start value by passing null to setElapsedStart, either directly or
 * through a class usable as a suspend lambda.
 */
package app.location

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun runClearSpotTimestamp(vm: MainViewModel, spotId: String) {
    vm.spotRepo.setElapsedStart(spotId, null)
}

/** Coroutine block form of [runClearSpotTimestamp], launched by its callers. */
class ClearSpotTimestamp(private val vm: MainViewModel, private val spotId: String, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; only the stored spot id is used.
     */
    override suspend fun invoke(scope: CoroutineScope) = runClearSpotTimestamp(vm, spotId)
}
