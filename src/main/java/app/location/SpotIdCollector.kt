package app.location

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SpotIdCollector(private val repository: MainViewModel) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // Null ids or a true first guestModeFlow value skip loading; only one value is read.
        if (value != null && !repository.settingsSource.guestModeFlow.first()) {
            val vm = repository
            // The lock makes count-then-load atomic, so concurrent emits cannot both see zero and
            // sync twice.
            vm.pendingJob.withLock {
                // Only load spots when nothing is saved locally yet
                val count = withContext(Dispatchers.IO) { runCountSavedSpots(vm) }
                if (count == 0L) {
                    withContext(Dispatchers.IO) { runLoadSpotsSafely(vm) }
                        .onFailure { error -> vm.errorChannel.value = error.message }
                }
            }
        }
    }
}
