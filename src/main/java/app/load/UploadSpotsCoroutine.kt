/*
 * Pushes every locally stored spot and its photos to the cloud for the signed-in user. Spots are
 * handled one after another on the IO dispatcher. For each spot, the row and photo list are
 * re-read, each photo file is uploaded and its metadata document written, and finally the spot
 * document is set. Any failed await throws out of the loop, so the remaining spots are not sent.
 */
package app.load

import android.net.Uri
import com.google.firebase.firestore.FieldValue
import app.spots.SpotDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.io.File

class UploadSpotsCoroutine(
    private val repository: SpotDataSource,
) {
    suspend fun CoroutineScope.invoke() {
        if (repository.currentUserId() == null) return
        val spots = repository.getDatabase().getPinDao().getAllSpots()
        spots.forEach { spot ->
            withContext(Dispatchers.IO) {
                // The user is checked again per spot, so a sign-out partway through skips the
                // remaining spots.
                val userId = repository.currentUserId() ?: return@withContext
                // The row is re-read so the latest stored values are uploaded; a spot that is no
                // longer found is skipped.
                val spot = repository.getDatabase().getPinDao().getSpotById(spot.id) ?: return@withContext
                val photos = repository.getDatabase().getSpotPhotoDao().getPhotosForSpot(spot.id)
                for (photo in photos) {
                    val file = File(photo.filePath)
                    // Missing or empty files are skipped, and they get no metadata document
                    // either.
                    if (!file.exists() || file.length() <= 0L) continue
                    repository.photoReference(
                        userId = userId,
                        spotId = spot.id,
                        photoId = photo.id,
                    ).putFile(Uri.fromFile(file)).await()
                    // The metadata document is written only after its file upload has finished.
                    repository.spotDocument(userId, spot.id)
                        .collection("photos")
                        .document(photo.id)
                        .set(
                            mapOf(
                                "sortIndex" to photo.sortIndex,
                                "updatedAt" to FieldValue.serverTimestamp(),
                            ),
                        )
                        .await()
                }
                // The spot document is written after all its photos.
                repository.spotDocument(userId, spot.id)
                    .set(repository.entityToMap(spot))
                    .await()
            }
        }
    }
}
