/*
 * Writes the spot row, imports its photos, then checks that the stored photo count matches the
 * files given.
 */
package app.spots

import com.zalbetec.app.data.SavedSpotEntity
import java.io.File
import java.util.ArrayList

internal suspend fun savePhotos(repository: SpotRepository, entity: SavedSpotEntity, id: String, coverFile: File?, galleryFiles: List<File>, hasCover: Boolean, importedFiles: ArrayList<File>) {
    repository.savedSpotDao.upsert(entity)
    repository.importPhotos(id, coverFile, galleryFiles, hasCover, importedFiles)
    // Two gallery files plus a cover give 2 + 1 = 3 expected rows.
    val expected = galleryFiles.size + if (hasCover) 1 else 0
    if (expected <= 0) return
    // Every imported photo must be readable back from the database.
    val saved = repository.spotPhotoDao.getPhotosForSpot(id)
    // The throw reaches the caller's transaction, which rolls back the rows written in it.
    if (saved.size != expected) throw IllegalStateException("ZALBETEC_PHOTOS_NOT_SAVED")
}
