/*
 * Creates a spot with a random UUID from a title, a position, a category and photo files, keeping
 * only files that exist and are non-empty. The spot and photo rows are written together in one
 * database transaction through savePhotos. Only after it commits are the files that importPhotos
 * listed deleted, and the new id is returned.
 */
package app.spots

import androidx.room.withTransaction
import com.zalbetec.app.data.SavedSpotEntity
import java.io.File
import java.util.ArrayList
import java.util.UUID

internal suspend fun saveSpot(
        coverFile: File?,
        photoFiles: ArrayList<File>,
        title: String,
        latitude: Double,
        longitude: Double,
        category: String,
        repository: SpotRepository
): String {
    val hasCover = coverFile != null && coverFile.exists() && coverFile.length() > 0L
    // At most five photos in total, the cover counting as one.
    val galleryFiles = photoFiles.filter { it.exists() && it.length() > 0L }.take((5 - if (hasCover) 1 else 0).coerceAtLeast(0))

    // Files were given but none is usable, so this fails before any row is written.
    if (photoFiles.isNotEmpty() && galleryFiles.isEmpty()) {
        throw IllegalStateException("ZALBETEC_PHOTOS_NOT_SAVED")
    }

    val id = UUID.randomUUID().toString()
    val entity = SavedSpotEntity(
            id = id,
            label = title.ifBlank { "Place" },
            latitude = latitude,
            longitude = longitude,
            createdAtEpochMs = System.currentTimeMillis(),
            category = category,
    )
    val localImportedFiles = ArrayList<File>()

    repository.database.withTransaction {
        savePhotos(repository, entity, id, coverFile, galleryFiles, hasCover, localImportedFiles)
    }

    // This runs only when the transaction succeeded, and a failed delete is ignored.
    localImportedFiles.forEach { runCatching { it.delete() } }
    return id
}
