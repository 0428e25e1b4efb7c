package app.location

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendLocationRequest(
    private val repository: MainViewModel,
    private val cacheKey: String,
    private val callback: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // A null result skips the callback; otherwise it runs on the main thread.
        val item = repository.spotRepo.duplicateSpot(cacheKey) ?: return
        withContext(Dispatchers.Main.immediate) {
            callback(item)
        }
    }
}
