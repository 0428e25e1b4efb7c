package com.zalbetec.app.data

import app.spots.SpotDatabaseDelegate
import app.spots.SpotInsertAdapter
import app.spots.SpotPhotoDao
import app.spots.SpotRepository
import app.spots.SpotStatement
import room.DatabaseConfiguration
import room.InvalidationTracker
import room.OpenHelperCallback
import sqlite.SupportSQLiteOpenHelper
import sqlitehelper.OpenHelperConfiguration
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first getPinDao call and reused after that. Kotlin's lazy is synchronized by
   * default, so concurrent callers share one instance.
   */
  private val _spotDao: Lazy<SpotRepository> = lazy {
    SpotRepository(this)
  }

  /**
   * Every field is set before the lazy publishes the instance, so callers never get a partly wired
   * object.
   */
  private val _spotPhotoDao: Lazy<SpotPhotoDao> = lazy {
    val _dao = SpotPhotoDao()
    _dao.database = this
    _dao.insertAdapter = SpotInsertAdapter(this, 1)
    _dao.firstStatement = SpotStatement(this, 3)
    _dao.secondStatement = SpotStatement(this, 4)
    _dao.thirdStatement = SpotStatement(this, 5)
    _dao
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback = OpenHelperCallback(config, SpotDatabaseDelegate(this),
        "1213b3b68dc6c9ca7b8aeffcc41b2fa8",
        "a25858938f43300a457db6a30efe0675")
    val _sqliteConfig = OpenHelperConfiguration(config.context, config.name, _openCallback, false)
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * Only saved_spots and spot_photos are tracked. Both maps are passed empty.
   */
  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "saved_spots", "spot_photos")

  /**
   * Neither DAO lists a type converter, so none has to be supplied when the database is built.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(SpotRepository::class.java, Collections.emptyList())
    _typeConvertersMap.put(SpotPhotoDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations are declared. Both the spec set and the migration list stay empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<*> {
    val _autoMigrationSpecsSet: HashSet<Any> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
    val _autoMigrations: ArrayList<Any> = ArrayList()
    return _autoMigrations
  }

  /**
   * getPinDao returns SpotRepository and getSpotDao returns SpotPhotoDao. The names do not follow
   * the types.
   */
  public override fun getPinDao(): SpotRepository = _spotDao.value

  public override fun getSpotDao(): SpotPhotoDao = _spotPhotoDao.value
}
