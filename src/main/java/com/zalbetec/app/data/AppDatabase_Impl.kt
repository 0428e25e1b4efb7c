/*
 * Room database over the saved_spots and spot_photos tables. createOpenHelper hands
 * SpotDatabaseDelegate to RoomOpenHelper and builds the platform helper from the config.
 * openDatabase, used by that delegate, stores the opened database and starts the invalidation
 * tracker, which watches both tables. The two DAOs are made lazily on first access, each bound to
 * this instance. No type converters, auto-migration specs or auto-migrations are declared.
 */
package com.zalbetec.app.data

import app.spots.SpotDatabaseDelegate
import app.spots.SpotInsertAdapter
import app.spots.SpotPhotoDao
import app.spots.SpotPhotoDao_Impl
import app.spots.SpotDataSource
import app.spots.SpotStatement
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls still build a single DAO.
   */
  private val _spotDao: Lazy<SpotDataSource> = lazy {
    SpotDataSource(this)
  }

  private val _spotPhotoDao: Lazy<SpotPhotoDao> = lazy {
    // The DAO is fully wired inside the initializer, so getSpotPhotoDao never hands out one
    // without its adapter and statements.
    val _dao = SpotPhotoDao_Impl()
    _dao.database = this
    _dao.insertAdapter = SpotInsertAdapter(this, 1)
    _dao.deletePhotoStatement = SpotStatement(this, 3)
    _dao.deleteSpotPhotosStatement = SpotStatement(this, 4)
    _dao.deleteAllPhotosStatement = SpotStatement(this, 5)
    _dao
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback = RoomOpenHelper(config, SpotDatabaseDelegate(this),
        "1213b3b68dc6c9ca7b8aeffcc41b2fa8",
        "a25858938f43300a457db6a30efe0675")
    // The false flag keeps the database in the normal databases directory, not the no-backup one.
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false)
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * The empty maps mean no shadow tables and no views, so only the two named tables are tracked.
   */
  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "saved_spots", "spot_photos")

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(SpotDataSource::class.java, Collections.emptyList())
    _typeConvertersMap.put(SpotPhotoDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: ArrayList<Migration> = ArrayList()
    return _autoMigrations
  }

  /** For SpotDatabaseDelegate, which is not a subclass: keeps the opened database and starts the tracker. */
  internal fun openDatabase(db: SupportSQLiteDatabase) {
    mDatabase = db
    internalInitInvalidationTracker(db)
  }

  internal fun callbacks(): List<RoomDatabase.Callback>? = mCallbacks

  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Deferred foreign key checks let the tables be emptied in either order without a failure
      // before commit.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `saved_spots`")
      _db.execSQL("DELETE FROM `spot_photos`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint and VACUUM run even if the deletes fail; VACUUM is skipped while an outer
      // transaction is open, as SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * getPinDao returns SpotDataSource (the saved spots) and getSpotPhotoDao returns SpotPhotoDao.
   */
  public override fun getPinDao(): SpotDataSource = _spotDao.value

  public override fun getSpotPhotoDao(): SpotPhotoDao = _spotPhotoDao.value
}
