package app.location

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends while spotRepo stores the flag (the favourite star) under the given spot id.
 */
internal suspend fun MainViewModel.saveFavorite(spotId: String, favorite: Boolean) {
    spotRepo.setFavorite(spotId, favorite)
}

/** Coroutine block form of [saveFavorite], launched by its callers. */
class SaveFavoriteCoroutine(private val vm: MainViewModel, private val spotId: String, private val favorite: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.saveFavorite(spotId, favorite)
}
