package app.sync

import android.net.Uri

import app.auth.AuthManager
import app.load.ActionHandler
import app.load.RemotePhotoDeleter
import app.load.RemoteSpotDeleter
import app.spots.SpotDataSource

import com.google.firebase.firestore.FieldValue

import java.io.File
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Mirrors local spot changes to the cloud: one upload job per spot, remote deletes of spots and
 * photos, and a push of every spot. Nothing is sent while signed out.
 */
class CloudSyncListener(val authHolder: AuthManager, val repository: SpotDataSource) {

    @JvmField
    val jobs = ConcurrentHashMap<String, Job>()

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // A newer change of the same spot cancels the upload still running for it.
    fun syncSpot(spotId: String) {
        val job = scope.launch(start = CoroutineStart.LAZY) { sync(spotId) }
        jobs.put(spotId, job)?.cancel()
        @Suppress("UNCHECKED_CAST")
        job.invokeOnCompletion(ActionHandler(this, spotId, job, 0) as (Throwable?) -> Unit)
        job.start()
    }

    /** Uploads one spot: its photos, their documents, then the spot document. */
    suspend fun sync(key: String?) {
        val spotId = key ?: return
        val userId = repository.currentUserId() ?: return
        val spot = repository.getDatabase().getPinDao().getSpotById(spotId) ?: return
        for (photo in repository.getDatabase().getSpotPhotoDao().getPhotosForSpot(spotId)) {
            val file = File(photo.filePath)
            if (!file.exists() || file.length() <= 0L) continue
            repository.photoReference(userId, spotId, photo.id).putFile(Uri.fromFile(file)).await()
            repository.spotDocument(userId, spotId).collection("photos").document(photo.id)
                .set(mapOf("sortIndex" to photo.sortIndex, "updatedAt" to FieldValue.serverTimestamp()))
                .await()
        }
        repository.spotDocument(userId, spotId).set(repository.entityToMap(spot)).await()
    }

    suspend fun deleteRemoteSpot(spotId: String) {
        jobs.remove(spotId)?.cancelAndJoin()
        RemoteSpotDeleter(repository, spotId).delete()
    }

    suspend fun deleteRemotePhoto(spotId: String, photoId: String) {
        RemotePhotoDeleter(repository, spotId, photoId).delete()
    }

    suspend fun syncAllSpots() {
        repository.uploadSpots()
    }
}
