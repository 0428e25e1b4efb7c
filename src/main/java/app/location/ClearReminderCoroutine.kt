package app.location

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ClearReminderCoroutine(
    private val viewModel: MainViewModel, private val spotId: String, continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Clears the meter reminder of [spotId], passing null as the second argument.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.spotRepo.scheduleReminder(spotId, null)
    }
}
