package app.spots

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.zalbetec.app.data.SavedSpotEntity

/**
 * The shared statements of both DAOs in one class. Kind 0 updates a saved_spots row (bind sets
 * its columns); kinds 1 to 5 are deletes bound by the caller: 1 a spot by id, 2 all spots, 3 a
 * photo by id, 4 the photos of a spot, 5 all photos.
 */
class SpotStatement(database: RoomDatabase, private val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {
  public override fun createQuery(): String = when (kind) {
    0 -> "UPDATE OR ABORT `saved_spots` SET `id` = ?,`label` = ?,`latitude` = ?,`longitude` = ?,`createdAtEpochMs` = ?,`note` = ?,`photoAbsolutePath` = ?,`reminderEndEpochMs` = ?,`elapsedStartedAtEpochMs` = ?,`category` = ?,`isFavorite` = ?,`isArchived` = ?,`pinColorArgb` = ?,`reminderCustomTitle` = ?,`reminderCustomBody` = ? WHERE `id` = ?"
    1 -> "DELETE FROM saved_spots WHERE id = ?"
    2 -> "DELETE FROM saved_spots"
    3 -> "DELETE FROM spot_photos WHERE id = ?"
    4 -> "DELETE FROM spot_photos WHERE spotId = ?"
    else -> "DELETE FROM spot_photos"
  }

  public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
    val spot = entity as SavedSpotEntity
    bindSavedSpot(statement, spot)
    statement.bindString(16, spot.id)
  }
}
