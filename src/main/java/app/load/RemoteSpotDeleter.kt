/*
 * Deletes a spot of the signed-in user remotely: each photo's stored file and photos-subcollection
 * document, then the spot document.
 */
package app.load

import app.spots.SpotDataSource
import kotlinx.coroutines.tasks.await

internal class RemoteSpotDeleter(
    private val repository: SpotDataSource,
    private val spotId: String
) {
    suspend fun delete() {
        val uid = repository.currentUserId() ?: return
        // Photos are listed from the local database, so remote photos not recorded locally stay.
        val photos = repository.getDatabase().getSpotPhotoDao().getPhotosForSpot(spotId)

        // Remote deletions are best-effort; failures are ignored.
        photos.forEach { photo ->
            runCatching {
                (
                    repository.photoReference(uid, spotId, photo.id).delete()
                ).await()
            }

            runCatching {
                (
                    repository.spotDocument(uid, spotId).collection("photos").document(photo.id).delete()
                ).await()
            }
        }

        // Removing a document leaves its subcollection, so photo documents are deleted first, one
        // by one.
        runCatching {
            (
                repository.spotDocument(uid, spotId).delete()
            ).await()
        }
    }
}
