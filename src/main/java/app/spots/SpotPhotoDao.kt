/*
 * Room access to the spot_photos table. It reads a spot's photos in sortIndex then id order and
 * finds the highest sortIndex. It also inserts with replace on conflict and deletes by photo, by
 * spot or everything.
 */
package app.spots

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalbetec.app.data.SpotPhotoEntity

@Dao
interface SpotPhotoDao {
    @Query("SELECT * FROM spot_photos WHERE spotId = :spotId ORDER BY sortIndex ASC, id ASC")
    suspend fun getPhotosForSpot(spotId: String): List<SpotPhotoEntity>

    /**
     * Returns -1 when the spot has no photos, so max + 1 gives 0 as the first index.
     */
    @Query("SELECT COALESCE(MAX(sortIndex), -1) FROM spot_photos WHERE spotId = :spotId")
    suspend fun getMaxSortIndex(spotId: String): Int

    /**
     * A row whose key already exists is replaced instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPhoto(photo: SpotPhotoEntity): Long

    @Query("SELECT * FROM spot_photos WHERE id = :photoId LIMIT 1")
    suspend fun getPhotoById(photoId: String): SpotPhotoEntity?

    @Query("DELETE FROM spot_photos WHERE id = :photoId")
    suspend fun deletePhoto(photoId: String)

    @Query("DELETE FROM spot_photos WHERE spotId = :spotId")
    suspend fun deletePhotosForSpot(spotId: String)

    @Query("SELECT * FROM spot_photos")
    suspend fun getAllPhotos(): List<SpotPhotoEntity>

    @Query("DELETE FROM spot_photos")
    suspend fun deleteAllPhotos()
}
