package app.location

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class CompleteOnboardingCoroutine(
    private val viewModel: MainViewModel, continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Marks onboarding as completed in settingsSource, which backs the settings flows.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.settingsSource.setOnboardingCompleted()
    }
}
