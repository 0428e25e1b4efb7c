package app.load

import app.spots.SpotRepository2
import app.util.AppHelpers

internal class SpotPhotoDeleter(
    private val repository: SpotRepository2,
    private val spotId: String
) {
    suspend fun delete() {
        // With no signed-in user, nothing is deleted.
        val uid = SpotRepository2.currentUserId(repository) ?: return
        val photos = repository.getDatabase().spotPhotoDao().getPhotosForSpot(spotId)

        // Remote deletions are best-effort; failures are ignored.
        photos.forEach { photo ->
            runCatching {
                AppHelpers.awaitTask(
                    SpotRepository2.photoReference(repository, uid, spotId, photo.id).delete()
                )
            }

            runCatching {
                AppHelpers.awaitTask(
                    SpotRepository2.spotDocument(repository, uid, spotId).collection("photos").document(photo.id).delete()
                )
            }
        }

        // Deleting a document does not remove its subcollection, so the photo documents are
        // removed first and the spot document last.
        runCatching {
            AppHelpers.awaitTask(
                SpotRepository2.spotDocument(repository, uid, spotId).delete()
            )
        }
    }
}
