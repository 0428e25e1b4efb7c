/*
 * Implements the photo queries and writes on top of a Room database. Reads acquire a pooled
 * RoomSQLiteQuery, bind it, and run it through CoroutinesRoom.execute with a cancellation signal.
 * readPhotos maps the rows and releases the query. Inserts go through insertAdapter, and deletes
 * go through one of the shared SpotStatement objects, each inside a transaction that rolls back if
 * the statement throws. Reaching a lateinit field before it is set throws
 * UninitializedPropertyAccessException.
 */
package app.spots

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.zalbetec.app.data.SpotPhotoEntity
import java.util.concurrent.Callable

/**
 * The implementation of SpotPhotoDao. AppDatabase_Impl sets every field before first use:
 * deletePhotoStatement deletes one photo, deleteSpotPhotosStatement the photos of a spot,
 * deleteAllPhotosStatement all photos.
 */
class SpotPhotoDao_Impl : SpotPhotoDao {
  lateinit var database: RoomDatabase
  lateinit var insertAdapter: SpotInsertAdapter
  lateinit var deletePhotoStatement: SpotStatement
  lateinit var deleteSpotPhotosStatement: SpotStatement
  lateinit var deleteAllPhotosStatement: SpotStatement

  override suspend fun getPhotosForSpot(spotId: String): List<SpotPhotoEntity> {
    // id breaks ties between equal sortIndex values, so the order is stable. Photos with sortIndex
    // 0 and ids "a" and "b" come back as "a", then "b".
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM spot_photos WHERE spotId = ? ORDER BY sortIndex ASC, id ASC", 1)
    _statement.bindString(1, spotId)
    // false means no transaction is opened for the read. Cancelling the coroutine signals the
    // running query to stop.
    return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable { readPhotos(_statement) })
  }

  override suspend fun getMaxSortIndex(spotId: String): Int {
    // MAX over no rows is NULL, which COALESCE turns into -1. Photos with sortIndex 0 and 3 give
    // 3, and a spot with no photos gives -1.
    val _statement = RoomSQLiteQuery.acquire("SELECT COALESCE(MAX(sortIndex), -1) FROM spot_photos WHERE spotId = ?", 1)
    _statement.bindString(1, spotId)
    return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
      val _cursor: Cursor = query(database, _statement, false, null)
      try {
        if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
      } finally {
        _cursor.close()
        // Returns the query to Room's pool, so _statement must not be used after this.
        _statement.release()
      }
    })
  }

  override suspend fun insertPhoto(photo: SpotPhotoEntity): Long =
    CoroutinesRoom.execute(database, true, Callable {
      database.beginTransaction()
      try {
        // This returns SQLite's rowid for the row, not the text id of the photo.
        val _result = insertAdapter.insertAndReturnId(photo)
        database.setTransactionSuccessful()
        _result
      } finally {
        // If the insert threw, setTransactionSuccessful was skipped and endTransaction rolls the
        // insert back.
        database.endTransaction()
      }
    })

  override suspend fun getPhotoById(photoId: String): SpotPhotoEntity? {
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM spot_photos WHERE id = ? LIMIT 1", 1)
    _statement.bindString(1, photoId)
    // LIMIT 1 caps the result, and firstOrNull gives null when no photo has that id.
    return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable { readPhotos(_statement).firstOrNull() })
  }

  override suspend fun deletePhoto(photoId: String) {
    execute(deletePhotoStatement, photoId)
  }

  override suspend fun deletePhotosForSpot(spotId: String) {
    execute(deleteSpotPhotosStatement, spotId)
  }

  override suspend fun getAllPhotos(): List<SpotPhotoEntity> {
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM spot_photos", 0)
    return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable { readPhotos(_statement) })
  }

  override suspend fun deleteAllPhotos() {
    // The statement has no placeholder, so null tells execute to bind nothing.
    execute(deleteAllPhotosStatement, null)
  }

  /** Runs one delete statement in a transaction, binding [arg] at index 1 when given. */
  private suspend fun execute(statement: SpotStatement, arg: String?) {
    CoroutinesRoom.execute(database, true, Callable {
      val _stmt = statement.acquire()
      // The argument is bound before the transaction opens. The statement is shared, so it must be
      // bound anew on each call.
      if (arg != null) _stmt.bindString(1, arg)
      try {
        database.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
      } finally {
        // The outer finally hands the statement back even when the update or the transaction
        // fails.
        statement.release(_stmt)
      }
    })
  }

  /** Maps every row of the query to a SpotPhotoEntity, then closes the cursor and releases the query. */
  private fun readPhotos(statement: RoomSQLiteQuery): List<SpotPhotoEntity> {
    val _cursor: Cursor = query(database, statement, false, null)
    try {
      val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfSpotId = getColumnIndexOrThrow(_cursor, "spotId")
      val _cursorIndexOfFilePath = getColumnIndexOrThrow(_cursor, "filePath")
      val _cursorIndexOfSortIndex = getColumnIndexOrThrow(_cursor, "sortIndex")
      // Presizes the list to the row count, so it does not grow while filling.
      val _result = ArrayList<SpotPhotoEntity>(_cursor.count)
      while (_cursor.moveToNext()) {
        // getString is read straight into non-null fields, which matches the NOT NULL columns of
        // spot_photos.
        _result.add(SpotPhotoEntity(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfSpotId),
            _cursor.getString(_cursorIndexOfFilePath), _cursor.getInt(_cursorIndexOfSortIndex)))
      }
      return _result
    } finally {
      _cursor.close()
      statement.release()
    }
  }
}
