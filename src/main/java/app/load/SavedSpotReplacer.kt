package app.load

import app.spots.SpotRepository2
import app.util.AppHelpers

internal class SavedSpotReplacer(
    private val repository: SpotRepository2,
    private val spotId: String,
    private val photoId: String
) {
    suspend fun replace() {
        val uid = SpotRepository2.currentUserId(repository) ?: return

        // Remote deletions are best-effort; failures are ignored.
        runCatching {
            AppHelpers.awaitTask(
                SpotRepository2.photoReference(repository, uid, spotId, photoId).delete()
            )
        }

        runCatching {
            AppHelpers.awaitTask(
                SpotRepository2.spotDocument(repository, uid, spotId).collection("photos").document(photoId).delete()
            )
        }

        // If the spot is no longer saved locally, the photo is removed but no document is
        // rewritten.
        val spot = repository.getDatabase().savedSpotDao().getSpotById(spotId) ?: return
        // Unlike the deletions above, a failed write here propagates to the caller.
        AppHelpers.awaitTask(
            SpotRepository2.spotDocument(repository, uid, spotId).set(
                SpotRepository2.entityToMap(repository, spot)
            )
        )
    }
}
