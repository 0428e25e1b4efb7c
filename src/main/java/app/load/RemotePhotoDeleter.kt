/*
 * Deletes one photo of the signed-in user's spot from remote storage and from the spot's photos
 * subcollection, then rewrites the remote spot document from the local copy.
 */
package app.load

import app.spots.SpotDataSource
import kotlinx.coroutines.tasks.await

internal class RemotePhotoDeleter(
    private val repository: SpotDataSource,
    private val spotId: String,
    private val photoId: String
) {
    suspend fun delete() {
        // Without a signed-in user nothing remote is touched.
        val uid = repository.currentUserId() ?: return

        // Remote deletions are best-effort; failures are ignored.
        runCatching {
            (
                repository.photoReference(uid, spotId, photoId).delete()
            ).await()
        }

        runCatching {
            (
                repository.spotDocument(uid, spotId).collection("photos").document(photoId).delete()
            ).await()
        }

        // If the spot is gone locally, the remote spot document stays as it is; a failure of this
        // write reaches the caller.
        val spot = repository.getDatabase().getPinDao().getSpotById(spotId) ?: return
        (
            repository.spotDocument(uid, spotId).set(
                repository.entityToMap(spot)
            )
        ).await()
    }
}
