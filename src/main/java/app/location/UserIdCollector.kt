package app.location

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class UserIdCollector(private val viewModel: MainViewModel) : FlowCollector<String?> {

    override suspend fun emit(userId: String?) {
        // Null ids or a true first guestModeFlow value skip loading; only one value is read.
        if (userId != null && !viewModel.settingsSource.guestModeFlow.first()) {
            // The lock makes count-then-load atomic, so concurrent emits cannot both see zero and
            // sync twice.
            viewModel.syncLock.withLock {
                // Only load spots when nothing is saved locally yet
                val count = withContext(Dispatchers.IO) { runCountSavedSpots(viewModel) }
                if (count == 0L) {
                    withContext(Dispatchers.IO) { runLoadSpotsSafely(viewModel) }
                        .onFailure { error -> viewModel.errorChannel.value = error.message }
                }
            }
        }
    }
}
