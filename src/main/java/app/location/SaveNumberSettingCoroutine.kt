package app.location

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A null value is passed on to spotRepo (the pin colour) unchanged.
 */
internal suspend fun MainViewModel.saveNumberSetting(key: String, value: Int?) {
    spotRepo.setPinColor(key, value)
}

/** Coroutine block form of [saveNumberSetting], launched by its callers. */
class SaveNumberSettingCoroutine(private val vm: MainViewModel, private val key: String, private val value: Int?, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.saveNumberSetting(key, value)
}
