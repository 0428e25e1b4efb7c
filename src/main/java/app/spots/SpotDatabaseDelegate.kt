/*
 * Declares the schema of a Room database for Room's open helper. It creates two tables,
 * saved_spots and spot_photos, where each photo row points at its spot and is removed with it. It
 * also records an identity hash in room_master_table. On every open it turns SQLite foreign keys
 * on, so the cascade declared in the schema takes effect. onValidateSchema builds the expected
 * table description column by column and compares it with what SQLite reports for the real tables.
 * The first table that differs fails the check with both descriptions in the message.
 */
package app.spots

import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zalbetec.app.data.AppDatabase_Impl

/**
 * The open-helper delegate of AppDatabase_Impl (schema version 4): creates, drops and validates
 * saved_spots and spot_photos.
 */
class SpotDatabaseDelegate(private val database: AppDatabase_Impl) : RoomOpenHelper.Delegate(4) {
  override fun createAllTables(db: SupportSQLiteDatabase) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `saved_spots` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `createdAtEpochMs` INTEGER NOT NULL, `note` TEXT NOT NULL, `photoAbsolutePath` TEXT, `reminderEndEpochMs` INTEGER, `elapsedStartedAtEpochMs` INTEGER, `category` TEXT, `isFavorite` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL, `pinColorArgb` INTEGER, `reminderCustomTitle` TEXT, `reminderCustomBody` TEXT, PRIMARY KEY(`id`))")
    db.execSQL("CREATE TABLE IF NOT EXISTS `spot_photos` (`id` TEXT NOT NULL, `spotId` TEXT NOT NULL, `filePath` TEXT NOT NULL, `sortIndex` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`spotId`) REFERENCES `saved_spots`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    // This index on spotId serves the lookups by spot in SpotPhotoDao_Impl. It also serves the
    // cascade's search for child rows.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_spot_photos_spotId` ON `spot_photos` (`spotId`)")
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // INSERT OR REPLACE on the fixed id keeps a single row in room_master_table, however often the
    // tables are created. Room compares this hash on later opens to spot a schema that changed
    // without a version change.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1213b3b68dc6c9ca7b8aeffcc41b2fa8')")
  }

  override fun dropAllTables(db: SupportSQLiteDatabase) {
    db.execSQL("DROP TABLE IF EXISTS `saved_spots`")
    db.execSQL("DROP TABLE IF EXISTS `spot_photos`")
    // The safe call skips notification when no callbacks are registered. Otherwise each callback
    // hears of the destructive drop with the same db handle.
    database.callbacks()?.forEach { it.onDestructiveMigration(db) }
  }

  override fun onCreate(db: SupportSQLiteDatabase) {
    database.callbacks()?.forEach { it.onCreate(db) }
  }

  override fun onOpen(db: SupportSQLiteDatabase) {
    db.execSQL("PRAGMA foreign_keys = ON")
    database.openDatabase(db)
    database.callbacks()?.forEach { it.onOpen(db) }
  }

  override fun onPreMigrate(db: SupportSQLiteDatabase) {
    // Removes Room's full-text-search sync triggers before migration steps run. This schema itself
    // declares no FTS table.
    dropFtsSyncTriggers(db)
  }

  override fun onPostMigrate(db: SupportSQLiteDatabase) {
  }

  override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
    // The capacity 15 matches the 15 columns created in createAllTables. Each entry takes a name,
    // type, not-null flag, primary-key position, default and origin.
    val _columnsSavedSpots = HashMap<String, TableInfo.Column>(15)
    // A primary-key position of 1 marks id as the first and only key column. The others use 0,
    // meaning not part of the key.
    _columnsSavedSpots["id"] = TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsSavedSpots["label"] = TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsSavedSpots["latitude"] = TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsSavedSpots["longitude"] = TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsSavedSpots["createdAtEpochMs"] = TableInfo.Column("createdAtEpochMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsSavedSpots["note"] = TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    // A false not-null flag marks the nullable columns, matching the columns declared without NOT
    // NULL.
    _columnsSavedSpots["photoAbsolutePath"] = TableInfo.Column("photoAbsolutePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsSavedSpots["reminderEndEpochMs"] = TableInfo.Column("reminderEndEpochMs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsSavedSpots["elapsedStartedAtEpochMs"] = TableInfo.Column("elapsedStartedAtEpochMs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsSavedSpots["category"] = TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsSavedSpots["isFavorite"] = TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsSavedSpots["isArchived"] = TableInfo.Column("isArchived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsSavedSpots["pinColorArgb"] = TableInfo.Column("pinColorArgb", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsSavedSpots["reminderCustomTitle"] = TableInfo.Column("reminderCustomTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsSavedSpots["reminderCustomBody"] = TableInfo.Column("reminderCustomBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
    // saved_spots declares no foreign keys or indices, so both sets are empty. An index later
    // added to the real table would make the comparison fail.
    val _infoSavedSpots = TableInfo("saved_spots", _columnsSavedSpots, HashSet(0), HashSet(0))
    // Reads the live column, foreign-key and index layout of the table from SQLite.
    val _existingSavedSpots = TableInfo.read(db, "saved_spots")
    // On the first mismatch the method returns at once. A spot_photos difference is therefore
    // reported only when saved_spots matches.
    if (_infoSavedSpots != _existingSavedSpots) {
      return RoomOpenHelper.ValidationResult(false, "saved_spots(com.zalbetec.app.data.SavedSpotEntity).\n Expected:\n" + _infoSavedSpots + "\n Found:\n" + _existingSavedSpots)
    }
    val _columnsSpotPhotos = HashMap<String, TableInfo.Column>(4)
    _columnsSpotPhotos["id"] = TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsSpotPhotos["spotId"] = TableInfo.Column("spotId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsSpotPhotos["filePath"] = TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    _columnsSpotPhotos["sortIndex"] = TableInfo.Column("sortIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
    val _foreignKeysSpotPhotos = HashSet<TableInfo.ForeignKey>(1)
    // The arguments are the parent table, the on-delete action, the on-update action, the child
    // columns and the parent columns. They mirror the FOREIGN KEY clause in createAllTables.
    _foreignKeysSpotPhotos.add(TableInfo.ForeignKey("saved_spots", "CASCADE", "NO ACTION", listOf("spotId"), listOf("id")))
    val _indicesSpotPhotos = HashSet<TableInfo.Index>(1)
    // A non-unique index on spotId in ascending order, matching the CREATE INDEX statement.
    _indicesSpotPhotos.add(TableInfo.Index("index_spot_photos_spotId", false, listOf("spotId"), listOf("ASC")))
    val _infoSpotPhotos = TableInfo("spot_photos", _columnsSpotPhotos, _foreignKeysSpotPhotos, _indicesSpotPhotos)
    val _existingSpotPhotos = TableInfo.read(db, "spot_photos")
    if (_infoSpotPhotos != _existingSpotPhotos) {
      return RoomOpenHelper.ValidationResult(false, "spot_photos(com.zalbetec.app.data.SpotPhotoEntity).\n Expected:\n" + _infoSpotPhotos + "\n Found:\n" + _existingSpotPhotos)
    }
    // Reached only when both tables equal their expected descriptions.
    return RoomOpenHelper.ValidationResult(true, null)
  }
}
