/*
 * Replaces the locally stored spots with the signed-in user's spots from Firestore, then downloads
 * each spot's photos into app storage. Everything runs inside one withMutationLock block on the
 * SpotRepository obtained from repository.dependency. The block clears the spots first. For each
 * remote spot document it upserts a SavedSpotEntity, then fetches that spot's photos subcollection
 * and records each photo whose file downloaded non-empty. Reminders are rescheduled only after
 * every spot has been handled.
 */
package app.load

import android.content.Context
import android.net.Uri
import com.zalbetec.app.data.SavedSpotEntity
import com.zalbetec.app.data.SpotPhotoEntity
import app.spots.SpotRepository
import app.spots.SpotDataSource
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import java.io.File

class StartSyncCoroutine(
    private val repository: SpotDataSource,
) {
    /**
     * Pulls the user's spots and their photos from the cloud into the local database.
     */
    suspend fun CoroutineScope.invoke() {
        // With no signed-in user the method returns before anything is locked, deleted or fetched.
        val userId = repository.currentUserId() ?: return
        @Suppress("UNCHECKED_CAST")
        val spotStore = (repository.dependency as () -> Any).invoke() as SpotRepository
        spotStore.withMutationLock {
            // The clear runs before the remote fetch, so the upserts below refill the store from
            // the cloud snapshot.
            spotStore.deleteAllSpots()
            val snap = (repository.store as FirebaseFirestore).collection("users")
                .document(userId)
                .collection("spots")
                .get()
                .await()
            for (doc in snap.documents) {
                val spotId = doc.id
                // A document with no data still produces a spot, built entirely from the fallbacks
                // below.
                val data = doc.data ?: emptyMap()
                // Each missing or wrongly typed field falls back to a default: label "Place",
                // coordinates 0.0, creation time now. Reading through Number accepts any numeric
                // type, so a stored long 5 for latitude becomes 5.0. Custom reminder texts are
                // trimmed, and a blank one becomes null. Their length is then capped, so a
                // 75-character title keeps only its first 60 characters.
                val entity = SavedSpotEntity(
                    id = spotId,
                    label = data["label"] as? String ?: "Place",
                    latitude = (data["latitude"] as? Number)?.toDouble() ?: 0.0,
                    longitude = (data["longitude"] as? Number)?.toDouble() ?: 0.0,
                    createdAtEpochMs = (data["createdAtEpochMs"] as? Number)?.toLong()
                        ?: System.currentTimeMillis(),
                    note = data["note"] as? String ?: "",
                    photoAbsolutePath = data["photoAbsolutePath"] as? String,
                    reminderEndEpochMs = (data["reminderEndEpochMs"] as? Number)?.toLong(),
                    elapsedStartedAtEpochMs = (data["elapsedStartedAtEpochMs"] as? Number)?.toLong(),
                    category = data["category"] as? String,
                    isFavorite = data["isFavorite"] as? Boolean ?: false,
                    isArchived = data["isArchived"] as? Boolean ?: false,
                    pinColorArgb = (data["pinColorArgb"] as? Number)?.toInt(),
                    reminderCustomTitle = (data["reminderCustomTitle"] as? String)
                        ?.trim()
                        ?.takeIf { it.isNotEmpty() }
                        ?.take(60),
                    reminderCustomBody = (data["reminderCustomBody"] as? String)
                        ?.trim()
                        ?.takeIf { it.isNotEmpty() }
                        ?.take(220),
                )
                repository.getDatabase().getPinDao().upsert(entity)

                // Photos are fetched with one request per spot, after that spot's row has been
                // upserted.
                val photosSnap = doc.reference.collection("photos").get().await()
                for (photoDoc in photosSnap.documents) {
                    val photoId = photoDoc.id
                    // A missing sortIndex becomes 0, and the stored Long is narrowed with toInt.
                    val sortIndex = (photoDoc.getLong("sortIndex") ?: 0L).toInt()
                    // Each photo is saved as filesDir/spot_photos/<photoId>.jpg. mkdirs makes sure
                    // the folder exists before the download writes into it.
                    val localFile = File((repository.context as Context).filesDir, "spot_photos").apply {
                        mkdirs()
                    }.resolve("$photoId.jpg")
                    // A failed download is ignored; only a non-empty file gets recorded below.
                    runCatching {
                        repository.photoReference(
                            userId = userId,
                            spotId = spotId,
                            photoId = photoId,
                        ).getFile(Uri.fromFile(localFile)).await()
                    }
                    if (localFile.exists() && localFile.length() > 0L) {
                        repository.getDatabase().getSpotPhotoDao().insertPhoto(
                            SpotPhotoEntity(
                                id = photoId,
                                spotId = spotId,
                                filePath = localFile.absolutePath,
                                sortIndex = sortIndex,
                            ),
                        )
                    }
                }
            }
            // This runs once, after all spots and photos are stored, and still inside the lock.
            repository.rescheduleReminders()
        }
    }
}
