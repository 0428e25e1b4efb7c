package app.location

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class SpotSaveCoroutine(
    private val viewModel: MainViewModel, private val spotKey: String, continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Clears the meter reminder of [spotKey], passing null as the second argument.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.spotRepo.scheduleReminder(spotKey, null)
    }
}
