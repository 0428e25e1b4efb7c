/*
 * Keeps saved map spots and their photo files in a local database through two DAOs, and keeps
 * reminders and an optional cloud sync listener in step with each change. Most edits read a spot
 * by id, write back a copy with some fields changed, then ask the listener to sync that spot; an
 * unknown id returns quietly. Photos are copied into a private spot_photos folder under a random
 * UUID name, and each row gets a sort index one past the spot's current maximum. Reminder methods
 * cancel any existing alarm before they set or clear one. Backups move spots and base64 photo
 * bytes through JSON, and createSpot and clearAllSpots are the only methods that run under the
 * mutex.
 */
package app.spots

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.zalbetec.app.data.AppDatabase
import com.zalbetec.app.data.SavedSpotEntity
import com.zalbetec.app.data.SpotPhotoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject
import app.sync.CloudSyncListener
import java.io.File
import java.util.UUID

/**
 * When syncListener is null, every sync and remote-delete call below is skipped by its safe call,
 * so the local database still changes.
 */
class SpotRepository(context: Context, private val syncListener: CloudSyncListener?) {
    /**
     * Keeps the application context rather than the one passed in, so the repository can outlive
     * an activity that created it.
     */
    private val appContext = context.applicationContext
    val database = AppDatabase.getInstance(appContext)
    val savedSpotDao = database.getPinDao()
    val spotPhotoDao = database.getSpotPhotoDao()

    /**
     * Only withMutationLock takes this mutex, so it orders only the calls that go through that
     * helper.
     */
    private val mutex = Mutex()

    val savedSpots: Flow<List<SavedSpotEntity>> = savedSpotDao.getAllActiveSpots()
    val archivedSpots: Flow<List<SavedSpotEntity>> = savedSpotDao.getAllArchivedSpots()

    suspend fun createSpot(
        latitude: Double,
        longitude: Double,
        label: String,
        note: String,
        coverFile: File?,
        photoFiles: ArrayList<File>
    ): String {
        // The id is made inside the lock, but the sync below runs after the lock is released, so a
        // slow sync does not hold up other locked mutations.
        val spotId = withMutationLock {
            val newSpotId = UUID.randomUUID().toString()
            val now = System.currentTimeMillis()
            val spot = SavedSpotEntity(
                id = newSpotId,
                label = label,
                latitude = latitude,
                longitude = longitude,
                createdAtEpochMs = now,
                note = note,
                reminderEndEpochMs = null
            )
            // The row is written before any photo so photo rows point at an existing spot id, and
            // getMaxSortIndex works on that id.
            savedSpotDao.upsert(spot)

            val savedPhotoFiles = ArrayList<File>()
            // A cover that copies to an empty file throws here, so createSpot returns no id and
            // skips the sync; the spot row written above is removed again first.
            try {
                // coverNeedsCopy is true whenever a cover is passed, so a null cover skips the
                // cover branch in importPhotos.
                importPhotos(newSpotId, coverFile, photoFiles, coverFile != null, savedPhotoFiles)
            } catch (e: Exception) {
                savedSpotDao.deleteById(newSpotId)
                throw e
            }
            newSpotId
        }

        try {
            syncListener?.syncSpot(spotId)
        } catch (e: Exception) {
            // A failed sync does not undo the saved spot.
        }
        return spotId
    }

    suspend fun updateLocation(id: String, latitude: Double, longitude: Double) {
        // An unknown id returns without writing or syncing. Each setter below follows the same
        // read, copy, update and sync steps.
        val spot = savedSpotDao.getSpotById(id) ?: return
        val updated = spot.copy(latitude = latitude, longitude = longitude)
        savedSpotDao.update(updated)
        syncListener?.syncSpot(id)
    }

    /**
     * Returns null for an unknown id. The copy gets a new id and creation time and clears the
     * reminder, elapsed start, favorite, archived flag and custom reminder texts, while the label,
     * coordinates, note, category and pin color carry over. No alarm is scheduled because the
     * reminder is cleared.
     */
    suspend fun duplicateSpot(id: String): String? {
        val spot = savedSpotDao.getSpotById(id) ?: return null
        val newId = UUID.randomUUID().toString()
        val now = System.currentTimeMillis()
        val duplicated = spot.copy(
            id = newId,
            createdAtEpochMs = now,
            reminderEndEpochMs = null,
            elapsedStartedAtEpochMs = null,
            isFavorite = false,
            isArchived = false,
            reminderCustomTitle = null,
            reminderCustomBody = null
        )
        savedSpotDao.upsert(duplicated)

        val photos = spotPhotoDao.getPhotosForSpot(id)
        // Each photo whose file still exists is copied to a new file under a new id and keeps its
        // original sortIndex. Photos whose files are gone are left out of the copy.
        for (photo in photos) {
            val source = File(photo.filePath)
            if (source.exists()) {
                val photoId = UUID.randomUUID().toString()
                val destFile = photoFile(photoId)
                source.copyTo(destFile)
                spotPhotoDao.insertPhoto(
                    SpotPhotoEntity(
                        id = photoId,
                        spotId = newId,
                        filePath = destFile.absolutePath,
                        sortIndex = photo.sortIndex
                    )
                )
            }
        }

        syncListener?.syncSpot(newId)
        return newId
    }

    suspend fun setArchived(id: String, archived: Boolean) {
        val spot = savedSpotDao.getSpotById(id) ?: return
        val updated = spot.copy(isArchived = archived)
        savedSpotDao.update(updated)
        syncListener?.syncSpot(id)
    }

    suspend fun setCategory(id: String, category: String?) {
        val spot = savedSpotDao.getSpotById(id) ?: return
        // Blank input is stored as null. For example, "  Food " becomes "Food", and "   " becomes
        // null.
        val normalized = category?.trim()?.ifEmpty { null }
        val updated = spot.copy(category = normalized)
        savedSpotDao.update(updated)
        syncListener?.syncSpot(id)
    }

    suspend fun setFavorite(id: String, favorite: Boolean) {
        val spot = savedSpotDao.getSpotById(id) ?: return
        val updated = spot.copy(isFavorite = favorite)
        savedSpotDao.update(updated)
        syncListener?.syncSpot(id)
    }

    suspend fun setPinColor(id: String, colorArgb: Int?) {
        val spot = savedSpotDao.getSpotById(id) ?: return
        val updated = spot.copy(pinColorArgb = colorArgb)
        savedSpotDao.update(updated)
        syncListener?.syncSpot(id)
    }

    suspend fun updateSpot(
        id: String,
        label: String,
        note: String,
        reminderCustomTitle: String?,
        reminderCustomBody: String?
    ) {
        val spot = savedSpotDao.getSpotById(id) ?: return
        // The title is trimmed, becomes null when empty, and is cut to 60 characters; a
        // 70-character title keeps its first 60. The body follows the same steps with a
        // 220-character limit.
        val trimmedTitle = reminderCustomTitle?.trim()
            ?.ifEmpty { null }
            ?.take(60)
        val trimmedBody = reminderCustomBody?.trim()
            ?.ifEmpty { null }
            ?.take(220)
        // A blank label keeps the old label, but the note is always replaced, even by an empty
        // string.
        val updated = spot.copy(
            label = if (label.isBlank()) spot.label else label,
            note = note,
            reminderCustomTitle = trimmedTitle,
            reminderCustomBody = trimmedBody
        )
        savedSpotDao.update(updated)
        syncListener?.syncSpot(id)
    }

    suspend fun scheduleReminder(
        spotId: String,
        reminderEndEpochMs: Long?
    ) {
        val spot = savedSpotDao.getSpotById(spotId) ?: return
        // Cancelling first means an alarm set earlier cannot fire after the reminder is moved or
        // cleared.
        ReminderScheduler.cancelExisting(appContext, spotId)

        // A null end time, or one already past, clears the reminder. An end of now minus 1000 ms
        // is handled the same as null.
        if (reminderEndEpochMs == null || reminderEndEpochMs <= System.currentTimeMillis()) {
            savedSpotDao.update(spot.copy(reminderEndEpochMs = null))
            syncListener?.syncSpot(spotId)
            return
        }

        // The end time is stored before the alarm is scheduled, so the row holds the time that was
        // asked for.
        savedSpotDao.update(spot.copy(reminderEndEpochMs = reminderEndEpochMs))
        ReminderScheduler.schedule(context = appContext, spotId = spotId, reminderEndEpochMs = reminderEndEpochMs)

        syncListener?.syncSpot(spotId)
    }

    suspend fun clearReminder(spotId: String) {
        val spot = savedSpotDao.getSpotById(spotId) ?: return
        ReminderScheduler.cancelExisting(appContext, spotId)
        savedSpotDao.update(spot.copy(reminderEndEpochMs = null))
        syncListener?.syncSpot(spotId)
    }

    suspend fun setElapsedStart(spotId: String, elapsedStartedAtEpochMs: Long?) {
        val spot = savedSpotDao.getSpotById(spotId) ?: return
        // Passing null clears the elapsed start.
        savedSpotDao.update(spot.copy(elapsedStartedAtEpochMs = elapsedStartedAtEpochMs))

        syncListener?.syncSpot(spotId)
    }

    suspend fun addPhoto(spotId: String, photoFile: File) {
        // A missing source file returns before the spot lookup. If the spot is missing, the source
        // file is left untouched.
        if (!photoFile.exists()) return

        val spot = savedSpotDao.getSpotById(spotId) ?: return

        val photoId = UUID.randomUUID().toString()
        val destFile = photoFile(photoId)
        // The file is moved in effect: it is copied into the photo folder, then the caller's file
        // is deleted.
        photoFile.copyTo(destFile)
        photoFile.delete()

        // The new photo goes after the last one; with sort indexes 0, 1 and 2 already present, it
        // gets 3.
        val sortIndex = spotPhotoDao.getMaxSortIndex(spotId) + 1
        spotPhotoDao.insertPhoto(
            SpotPhotoEntity(
                id = photoId,
                spotId = spotId,
                filePath = destFile.absolutePath,
                sortIndex = sortIndex
            )
        )

        syncListener?.syncSpot(spotId)
    }

    suspend fun deletePhoto(photoId: String) {
        val photo = spotPhotoDao.getPhotoById(photoId) ?: return
        // The file is removed before its row, and the result of delete is not checked.
        File(photo.filePath).delete()
        val spotId = photo.spotId
        spotPhotoDao.deletePhoto(photoId)
        syncListener?.let { listener ->
            // Remote changes only apply to a signed-in user.
            if (listener.authHolder.firebaseAuth.currentUser != null) {
                // The remote delete is launched on the listener's own scope, so this method
                // returns without waiting for it.
                listener.scope.launch { listener.deleteRemotePhoto(spotId, photoId) }
            }
        }
    }

    suspend fun deleteSpot(id: String) {
        // The remote delete is asked for first. Then the reminder is cancelled, the photo files
        // and rows are removed, the file named by the spot's photoAbsolutePath is removed, and
        // finally the spot row.
        syncListener?.deleteRemoteSpot(id)
        ReminderScheduler.cancelExisting(appContext, id)
        val photos = spotPhotoDao.getPhotosForSpot(id)
        for (photo in photos) {
            File(photo.filePath).delete()
        }

        spotPhotoDao.deletePhotosForSpot(id)

        val spot = savedSpotDao.getSpotById(id)
        spot?.photoAbsolutePath?.let { File(it).delete() }

        savedSpotDao.deleteById(id)
    }

    /**
     * deleteAllSpots takes no lock itself; this wrapper runs it under the mutex.
     */
    suspend fun clearAllSpots() {
        withMutationLock {
            deleteAllSpots()
        }
    }

    /**
     * Clears only local data and alarms; no remote deletion or sync is requested here.
     */
    suspend fun deleteAllSpots() {
        val spots = savedSpotDao.getAllSpots()
        for (spot in spots) {
            ReminderScheduler.cancelExisting(appContext, spot.id)
        }

        // Files are deleted before the rows that name them, so each path is still known when its
        // file is removed.
        val photos = spotPhotoDao.getAllPhotos()
        for (photo in photos) {
            File(photo.filePath).delete()
        }

        spotPhotoDao.deleteAllPhotos()

        for (spot in spots) {
            spot.photoAbsolutePath?.let { File(it).delete() }
        }

        savedSpotDao.deleteAll()
    }

    suspend fun exportBackup(): String {
        // Takes the first list the flow emits as a one-time snapshot of every spot.
        val spots = savedSpotDao.observeAllSpots().first()
        val jsonArray = JSONArray()
        for (spot in spots) {
            val photos = spotPhotoDao.getPhotosForSpot(spot.id)
            val photosArray = JSONArray()
            // Photos whose file is missing are dropped. Each exported photo keeps only its
            // sortIndex and its bytes, not its id or path.
            photos.forEach { photo ->
                val file = File(photo.filePath)
                if (file.exists()) {
                    val bytes = file.readBytes()
                    val base64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
                    photosArray.put(
                        JSONObject().apply {
                            put("sortIndex", photo.sortIndex)
                            put("base64", base64)
                        }
                    )
                }
            }

            jsonArray.put(
                JSONObject().apply {
                    put("id", spot.id)
                    put("label", spot.label)
                    put("latitude", spot.latitude)
                    put("longitude", spot.longitude)
                    put("createdAtEpochMs", spot.createdAtEpochMs)
                    put("note", spot.note)
                    put("category", spot.category ?: JSONObject.NULL)
                    // Booleans are written as 1 or 0, which importBackup reads back with getInt !=
                    // 0.
                    put("isFavorite", if (spot.isFavorite) 1 else 0)
                    put("isArchived", if (spot.isArchived) 1 else 0)
                    put("pinColorArgb", spot.pinColorArgb ?: JSONObject.NULL)
                    put("reminderEndEpochMs", spot.reminderEndEpochMs ?: JSONObject.NULL)
                    put("reminderCustomTitle", spot.reminderCustomTitle ?: JSONObject.NULL)
                    put("reminderCustomBody", spot.reminderCustomBody ?: JSONObject.NULL)
                    put("elapsedStartedAtEpochMs", spot.elapsedStartedAtEpochMs ?: JSONObject.NULL)
                    put("photos", photosArray)
                }
            )
        }
        val root = JSONObject().apply {
            // importBackup does not read this version number.
            put("version", 4)
            put("spots", jsonArray)
        }
        return root.toString()
    }

    suspend fun importBackup(json: String): Result<Int> {
        // Any exception is returned as a failure. Entries written before a bad entry stay in the
        // database, because the loop commits as it goes. The Int is the number of spots newly
        // added.
        return runCatching {
            val root = JSONObject(json)
            val spotsArray = if (root.has("spots")) root.getJSONArray("spots") else throw IllegalStateException("Invalid backup file")
            var importedCount = 0

            for (index in 0 until spotsArray.length()) {
                val obj = spotsArray.getJSONObject(index)
                val id = obj.getString("id")
                // A spot whose id already exists is skipped along with its photos, so importing
                // the same backup twice adds 0 the second time.
                if (savedSpotDao.getSpotById(id) != null) continue

                // A category of "General", in any case, is stored as null; " general " becomes
                // null. The reminder title and body are trimmed and cut to 60 and 220 characters,
                // as in updateSpot.
                val spot = SavedSpotEntity(
                    id = id,
                    label = obj.getString("label"),
                    latitude = obj.getDouble("latitude"),
                    longitude = obj.getDouble("longitude"),
                    createdAtEpochMs = obj.getLong("createdAtEpochMs"),
                    note = obj.optString("note", ""),
                    reminderEndEpochMs = if (obj.has("reminderEndEpochMs") && !obj.isNull("reminderEndEpochMs")) obj.getLong("reminderEndEpochMs") else null,
                    elapsedStartedAtEpochMs = if (obj.has("elapsedStartedAtEpochMs") && !obj.isNull("elapsedStartedAtEpochMs")) obj.getLong("elapsedStartedAtEpochMs") else null,
                    category = if (obj.has("category") && !obj.isNull("category")) obj.getString("category").trim().takeIf { it.isNotEmpty() && !it.equals("General", ignoreCase = true) } else null,
                    isFavorite = if (obj.has("isFavorite") && !obj.isNull("isFavorite")) obj.getInt("isFavorite") != 0 else false,
                    isArchived = if (obj.has("isArchived") && !obj.isNull("isArchived")) obj.getInt("isArchived") != 0 else false,
                    pinColorArgb = if (obj.has("pinColorArgb") && !obj.isNull("pinColorArgb")) obj.getInt("pinColorArgb") else null,
                    reminderCustomTitle = if (obj.has("reminderCustomTitle") && !obj.isNull("reminderCustomTitle")) obj.getString("reminderCustomTitle").trim().ifEmpty { null }?.take(60) else null,
                    reminderCustomBody = if (obj.has("reminderCustomBody") && !obj.isNull("reminderCustomBody")) obj.getString("reminderCustomBody").trim().ifEmpty { null }?.take(220) else null
                )
                savedSpotDao.upsert(spot)

                // Each photo gets a new id and file but keeps the sortIndex from the backup.
                // Base64 text that does not decode throws and fails the whole import.
                val photos = obj.optJSONArray("photos")
                photos?.let { photosArray ->
                    for (photoIndex in 0 until photosArray.length()) {
                        val photoObj = photosArray.getJSONObject(photoIndex)
                        val filePhotoId = UUID.randomUUID().toString()
                        val file = photoFile(filePhotoId)
                        val base64 = photoObj.getString("base64")
                        val bytes = Base64.decode(base64, Base64.NO_WRAP)
                        file.writeBytes(bytes)
                        val sortIndex = photoObj.getInt("sortIndex")
                        spotPhotoDao.insertPhoto(
                            SpotPhotoEntity(
                                id = filePhotoId,
                                spotId = id,
                                filePath = file.absolutePath,
                                sortIndex = sortIndex
                            )
                        )
                    }
                }

                val reminderEnd = spot.reminderEndEpochMs
                // Only reminders still in the future get an alarm. A past end time is still stored
                // in the row.
                if (reminderEnd != null && reminderEnd > System.currentTimeMillis()) {
                    ReminderScheduler.schedule(context = appContext, spotId = id, reminderEndEpochMs = reminderEnd)
                }
                importedCount++
            }

            // One full sync runs after the loop, launched without waiting, and only when the
            // listener's user is signed in.
            syncListener?.let { listener ->
                // Remote changes only apply to a signed-in user.
                if (listener.authHolder.firebaseAuth.currentUser != null) {
                    listener.scope.launch { listener.syncAllSpots() }
                }
            }
            importedCount
        }
    }

    // Serializes multi-step mutations through the repository mutex.
    suspend fun <T> withMutationLock(block: suspend () -> T): T {
        return mutex.withLock {
            block()
        }
    }

    /**
     * A cover that cannot be saved throws, but a failing regular photo is only skipped. Each saved
     * photo re-reads the max sort index, so photos are added in list order. Source files that were
     * saved are added to savedPhotoFiles.
     */
    internal suspend fun importPhotos(
        spotId: String,
        coverFile: File?,
        photoFiles: List<File>,
        coverNeedsCopy: Boolean,
        savedPhotoFiles: ArrayList<File>
    ) {
        if (coverNeedsCopy) {
            // A missing or empty cover is skipped without error. Only a copy that leaves an empty
            // or absent file throws here, and any exception from copyFile also propagates.
            if (coverFile != null && coverFile.exists() && coverFile.length() > 0L) {
                val photoId = UUID.randomUUID().toString()
                val destFile = photoFile(photoId)
                copyFile(coverFile, destFile)
                if (!destFile.exists() || destFile.length() <= 0L) {
                    destFile.delete()
                    throw IllegalStateException("ZALBETEC_PHOTOS_NOT_SAVED")
                }
                val sortIndex = spotPhotoDao.getMaxSortIndex(spotId) + 1
                spotPhotoDao.insertPhoto(
                    SpotPhotoEntity(
                        id = photoId,
                        spotId = spotId,
                        filePath = destFile.absolutePath,
                        sortIndex = sortIndex
                    )
                )
                savedPhotoFiles.add(coverFile)
            }
        }

        for (file in photoFiles) {
            if (!file.exists() || file.length() <= 0L) continue
            val photoId = UUID.randomUUID().toString()
            val destFile = photoFile(photoId)
            // Copy errors are caught here, so one unreadable file does not stop the rest.
            val copied = runCatching { copyFile(file, destFile) }.isSuccess
            if (!copied) {
                destFile.delete()
                continue
            }
            if (!destFile.exists() || destFile.length() <= 0L) {
                destFile.delete()
                continue
            }
            val sortIndex = spotPhotoDao.getMaxSortIndex(spotId) + 1
            spotPhotoDao.insertPhoto(
                SpotPhotoEntity(
                    id = photoId,
                    spotId = spotId,
                    filePath = destFile.absolutePath,
                    sortIndex = sortIndex
                )
            )
            savedPhotoFiles.add(file)
        }
    }

    /**
     * Adds photos up to five per spot. With 3 stored and 4 uris, there are 2 slots, filled by the
     * first two uris that copy successfully.
     */
    suspend fun importPhotoUris(spotId: String, uris: List<Uri>) {
        if (uris.isEmpty()) return
        savedSpotDao.getSpotById(spotId) ?: return
        val resolver = appContext.contentResolver
        val existingCount = spotPhotoDao.getPhotosForSpot(spotId).size
        // A spot holds at most five photos.
        val availableSlots = (5 - existingCount).coerceAtLeast(0)
        if (availableSlots <= 0) return
        var added = 0
        for (uri in uris) {
            if (added >= availableSlots) break
            runCatching {
                // Tries to keep read access past this session. It fails for uris that do not grant
                // persistable access, and that failure is ignored.
                resolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val photoId = UUID.randomUUID().toString()
            val destFile = photoFile(photoId)
            // A null stream leaves destFile absent, and an unreadable uri fails the copy; the check
            // below skips both. A skipped uri does not use up a slot.
            val copied = runCatching {
                resolver.openInputStream(uri)?.use { input ->
                    destFile.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
            }.isSuccess
            if (!copied || !destFile.exists() || destFile.length() <= 0L) {
                destFile.delete()
                continue
            }
            val sortIndex = spotPhotoDao.getMaxSortIndex(spotId) + 1
            spotPhotoDao.insertPhoto(
                SpotPhotoEntity(
                    id = photoId,
                    spotId = spotId,
                    filePath = destFile.absolutePath,
                    sortIndex = sortIndex
                )
            )
            added++
        }
        // Syncs only when at least one photo was stored.
        if (added > 0) {
            syncListener?.syncSpot(spotId)
        }
    }

    /**
     * Both streams are closed by use, and an existing dest file is overwritten.
     */
    private fun copyFile(source: File, dest: File) {
        source.inputStream().use { input ->
            dest.outputStream().use { output ->
                input.copyTo(output)
            }
        }
    }

    private fun photoFile(photoId: String): File {
        val directory = File(appContext.filesDir, "spot_photos")
        // Runs on every call; mkdirs simply returns false when the folder already exists. Every
        // name ends in .jpg, whatever the content.
        directory.mkdirs()
        return File(directory, "$photoId.jpg")
    }
}
