package app.location

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends while spotRepo stores the flag (the favourite star) under the given spot id.
 */
internal suspend fun MainViewModel.saveFlag(key: String, value: Boolean) {
    spotRepo.setFavorite(key, value)
}

/** Coroutine block form of [saveFlag], launched by its callers. */
class SaveFlagCoroutine(private val vm: MainViewModel, private val key: String, private val value: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.saveFlag(key, value)
}
