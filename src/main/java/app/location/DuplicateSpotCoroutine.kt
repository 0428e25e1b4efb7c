/*
 * Duplicates a spot through the view model's repository and passes the new spot id to the callback
 * on the main thread.
 */
package app.location

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DuplicateSpotCoroutine(
    private val viewModel: MainViewModel,
    private val spotId: String,
    private val callback: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // A null result ends the call quietly, and the callback never runs.
        val newSpotId = viewModel.spotRepo.duplicateSpot(spotId) ?: return
        withContext(Dispatchers.Main.immediate) {
            callback(newSpotId)
        }
    }
}
