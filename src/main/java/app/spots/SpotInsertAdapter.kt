/*
 * Writes rows through Room's insertion adapter, with the integer kind choosing both the SQL and
 * the binding. Kind 0 means saved_spots, and any other value means spot_photos. Both statements
 * use INSERT OR REPLACE, so a row whose id already exists is replaced, not rejected.
 */
package app.spots

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.zalbetec.app.data.SavedSpotEntity
import com.zalbetec.app.data.SpotPhotoEntity

/**
 * The insertion adapters of both DAOs in one class: kind 0 writes a saved_spots row, kind 1 a
 * spot_photos row.
 */
class SpotInsertAdapter(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any>(database) {
  /**
   * Room builds the statement from this string once and reuses it, so kind must not change after
   * construction.
   */
  override fun createQuery(): String = when (kind) {
    0 -> "INSERT OR REPLACE INTO `saved_spots` (`id`,`label`,`latitude`,`longitude`,`createdAtEpochMs`,`note`,`photoAbsolutePath`,`reminderEndEpochMs`,`elapsedStartedAtEpochMs`,`category`,`isFavorite`,`isArchived`,`pinColorArgb`,`reminderCustomTitle`,`reminderCustomBody`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    else -> "INSERT OR REPLACE INTO `spot_photos` (`id`,`spotId`,`filePath`,`sortIndex`) VALUES (?,?,?,?)"
  }

  /**
   * entity is cast according to kind. Passing a SpotPhotoEntity to a kind 0 adapter throws
   * ClassCastException.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
    when (kind) {
      0 -> bindSavedSpot(statement, entity as SavedSpotEntity)
      else -> {
        val photo = entity as SpotPhotoEntity
        statement.bindString(1, photo.id)
        statement.bindString(2, photo.spotId)
        statement.bindString(3, photo.filePath)
        // sortIndex is an Int and is widened to Long for SQLite's INTEGER.
        statement.bindLong(4, photo.sortIndex.toLong())
      }
    }
  }
}

/** Binds the 15 columns of saved_spots in table order, at indexes 1 to 15. */
internal fun bindSavedSpot(statement: SupportSQLiteStatement, entity: SavedSpotEntity) {
  // Placeholders are 1-based and follow the column order of the INSERT. SpotStatement's update
  // reuses this order and binds the WHERE id at 16.
  statement.bindString(1, entity.id)
  statement.bindString(2, entity.label)
  statement.bindDouble(3, entity.latitude)
  statement.bindDouble(4, entity.longitude)
  statement.bindLong(5, entity.createdAtEpochMs)
  statement.bindString(6, entity.note)
  // A null value binds SQL NULL. The elvis branch runs because the let block returns Unit only
  // when a value is present.
  entity.photoAbsolutePath?.let { statement.bindString(7, it) } ?: statement.bindNull(7)
  entity.reminderEndEpochMs?.let { statement.bindLong(8, it) } ?: statement.bindNull(8)
  entity.elapsedStartedAtEpochMs?.let { statement.bindLong(9, it) } ?: statement.bindNull(9)
  entity.category?.let { statement.bindString(10, it) } ?: statement.bindNull(10)
  // Booleans are stored as 1 or 0, since SQLite has no boolean type.
  statement.bindLong(11, if (entity.isFavorite) 1L else 0L)
  statement.bindLong(12, if (entity.isArchived) 1L else 0L)
  // toLong keeps the sign of the Int. For example, opaque black 0xFF000000 is stored as -16777216.
  entity.pinColorArgb?.let { statement.bindLong(13, it.toLong()) } ?: statement.bindNull(13)
  entity.reminderCustomTitle?.let { statement.bindString(14, it) } ?: statement.bindNull(14)
  entity.reminderCustomBody?.let { statement.bindString(15, it) } ?: statement.bindNull(15)
}
