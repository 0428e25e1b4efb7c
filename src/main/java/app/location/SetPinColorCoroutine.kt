package app.location

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A null value is passed on to spotRepo (the pin colour) unchanged.
 */
internal suspend fun MainViewModel.setPinColor(spotId: String, colorArgb: Int?) {
    spotRepo.setPinColor(spotId, colorArgb)
}

/** Coroutine block form of [setPinColor], launched by its callers. */
class SetPinColorCoroutine(private val vm: MainViewModel, private val spotId: String, private val colorArgb: Int?, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.setPinColor(spotId, colorArgb)
}
