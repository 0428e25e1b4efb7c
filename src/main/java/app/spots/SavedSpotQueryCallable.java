/*
 * Turns the rows returned by one prepared Room query into a list of SavedSpotEntity objects, one
 * nullable entity, or a Long count. Every query method gets the database by casting
 * repository.context to AppDatabase_Impl and opens a cursor with DBUtil.query. The entity methods
 * look up all fifteen column indices by name once, then read each row field by field into the
 * SavedSpotEntity constructor. The statement field is the only state shared across calls, and
 * whether it is still usable after a call depends on id, which both call and finalize switch on.
 * Nothing here binds arguments, so the statement runs with whatever SQL and bindings it already
 * carries.
 */
package app.spots;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zalbetec.app.data.AppDatabase_Impl;
import com.zalbetec.app.data.SavedSpotEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of eight read queries on the shared statement, chosen by id in call. Ids 3, 4, 5 and 6
 * release the statement when their query returns or throws. Ids 0, 1, 2 and 7 only close the
 * cursor, and finalize releases the statement later.
 */
public final class SavedSpotQueryCallable implements Callable {
    /**
     * Chooses both the query method in call and whether finalize releases the statement. It is
     * final, so one instance always takes the same branch in both places.
     */
    public final int id;
    /**
     * Only its context field is read here, and it is cast to AppDatabase_Impl on every query. A
     * context of any other type makes the cast throw ClassCastException before any cursor opens.
     */
    public final SpotDataSource repository;
    /**
     * One prepared query shared by every run of this instance. The methods only execute it and,
     * depending on id, release it, so its SQL and bound arguments alone decide which rows come
     * back.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Stores the three arguments unchanged. No query runs until call.
     */
    public SavedSpotQueryCallable(SpotDataSource repository, RoomSQLiteQuery statement, int id) {
        this.id = id;
        this.repository = repository;
        this.statement = statement;
    }

    // Reads every row into a list and releases the statement afterwards.
    private final Object queryListAndRelease() {
        // The false argument turns off DBUtil's optional cursor copy, and null passes no
        // cancellation signal, so a running query cannot be cancelled from here.
        Cursor _cursor = DBUtil.query(((AppDatabase_Impl)this.repository.context), this.statement, false, null);
try {
  // Indices are looked up by name once, before the loop, so the order of columns in the SELECT
  // does not matter. If any of the fifteen names is absent, getColumnIndexOrThrow throws, and the
  // finally block still closes the cursor and releases the statement.
  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
  int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
  int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
  int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
  int _cursorIndexOfCreatedAtEpochMs = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtEpochMs");
  int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
  int _cursorIndexOfPhotoAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoAbsolutePath");
  int _cursorIndexOfReminderEndEpochMs = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderEndEpochMs");
  int _cursorIndexOfElapsedStartedAtEpochMs = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedStartedAtEpochMs");
  int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
  int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
  int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
  int _cursorIndexOfPinColorArgb = CursorUtil.getColumnIndexOrThrow(_cursor, "pinColorArgb");
  int _cursorIndexOfReminderCustomTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderCustomTitle");
  int _cursorIndexOfReminderCustomBody = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderCustomBody");
  // Sizing the list from getCount means it does not need to grow while rows are added. A query
  // with no rows yields an empty list, never null.
  final ArrayList _result = new ArrayList<SavedSpotEntity>(_cursor.getCount());
  // The cursor starts before the first row, so moveToNext visits each row exactly once and returns
  // false after the last.
  while (_cursor.moveToNext()) {
    final SavedSpotEntity _item;
    final String _tmpId;
    // Id, label and note are read with getString and no isNull check. Latitude, longitude and the
    // creation time go into primitives, so they have no null path at all.
    _tmpId = _cursor.getString(_cursorIndexOfId);
    final String _tmpLabel;
    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
    final double _tmpLatitude;
    _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
    final double _tmpLongitude;
    _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
    final long _tmpCreatedAtEpochMs;
    _tmpCreatedAtEpochMs = _cursor.getLong(_cursorIndexOfCreatedAtEpochMs);
    final String _tmpNote;
    _tmpNote = _cursor.getString(_cursorIndexOfNote);
    final String _tmpPhotoAbsolutePath;
    if (_cursor.isNull(_cursorIndexOfPhotoAbsolutePath)) {
      _tmpPhotoAbsolutePath = null;
    } else {
      _tmpPhotoAbsolutePath = _cursor.getString(_cursorIndexOfPhotoAbsolutePath);
    }
    final Long _tmpReminderEndEpochMs;
    // Android's SQLite cursors return 0 from getLong on a NULL column. Without this isNull check,
    // an unset reminder end would reach the entity as 0L instead of null.
    if (_cursor.isNull(_cursorIndexOfReminderEndEpochMs)) {
      _tmpReminderEndEpochMs = null;
    } else {
      // The primitive from getLong is boxed into a Long, so a stored 0 stays 0 and only a NULL
      // column becomes null.
      _tmpReminderEndEpochMs = _cursor.getLong(_cursorIndexOfReminderEndEpochMs);
    }
    final Long _tmpElapsedStartedAtEpochMs;
    if (_cursor.isNull(_cursorIndexOfElapsedStartedAtEpochMs)) {
      _tmpElapsedStartedAtEpochMs = null;
    } else {
      _tmpElapsedStartedAtEpochMs = _cursor.getLong(_cursorIndexOfElapsedStartedAtEpochMs);
    }
    final String _tmpCategory;
    // Category is nullable like the photo path, so a NULL here reaches the entity as null rather
    // than as any default text.
    if (_cursor.isNull(_cursorIndexOfCategory)) {
      _tmpCategory = null;
    } else {
      _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
    }
    final boolean _tmpIsFavorite;
    final int _tmp;
    // Booleans are stored as integers, and any nonzero value counts as true. A stored 1 or 2 gives
    // true, and only 0 gives false.
    _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
    _tmpIsFavorite = _tmp != 0;
    final boolean _tmpIsArchived;
    final int _tmp_1;
    _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
    _tmpIsArchived = _tmp_1 != 0;
    final Integer _tmpPinColorArgb;
    // getInt is boxed into an Integer only when the column holds a value. A null therefore means
    // no stored color, while a stored 0 stays a real value.
    if (_cursor.isNull(_cursorIndexOfPinColorArgb)) {
      _tmpPinColorArgb = null;
    } else {
      _tmpPinColorArgb = _cursor.getInt(_cursorIndexOfPinColorArgb);
    }
    final String _tmpReminderCustomTitle;
    if (_cursor.isNull(_cursorIndexOfReminderCustomTitle)) {
      _tmpReminderCustomTitle = null;
    } else {
      _tmpReminderCustomTitle = _cursor.getString(_cursorIndexOfReminderCustomTitle);
    }
    final String _tmpReminderCustomBody;
    if (_cursor.isNull(_cursorIndexOfReminderCustomBody)) {
      _tmpReminderCustomBody = null;
    } else {
      _tmpReminderCustomBody = _cursor.getString(_cursorIndexOfReminderCustomBody);
    }
    // The fifteen values go to the constructor by position, in the same order the indices were
    // resolved. Reordering either list without the other would put values into the wrong fields
    // wherever types match, for example latitude and longitude swapped.
    _item = new SavedSpotEntity(_tmpId,_tmpLabel,_tmpLatitude,_tmpLongitude,_tmpCreatedAtEpochMs,_tmpNote,_tmpPhotoAbsolutePath,_tmpReminderEndEpochMs,_tmpElapsedStartedAtEpochMs,_tmpCategory,_tmpIsFavorite,_tmpIsArchived,_tmpPinColorArgb,_tmpReminderCustomTitle,_tmpReminderCustomBody);
    // Rows are appended in cursor order, so the list keeps whatever ordering the statement's SQL
    // produces.
    _result.add(_item);
  }
  // The list is fully built from the open cursor before the finally block runs, and that block
  // completes before the caller receives the result.
  return _result;
} finally {
  // Close comes before release, and both run whether the loop finishes or throws. After release
  // this instance must not run its query again, because Room may hand the released RoomSQLiteQuery
  // to another caller.
  _cursor.close();
  this.statement.release();
}
    }

    /**
     * The runtime type of the result follows id. Ids 0, 1, 3, 5 and the default return an
     * ArrayList of SavedSpotEntity; ids 2 and 4 return one SavedSpotEntity or null; id 6 returns a
     * Long. Callers must cast according to the id they built the instance with.
     */
    @Override
    public final Object call() {
        // Ids 0 to 7 each select one method, and any other id also runs queryAllSpotsKeptOpen.
        switch (id) {
            case 0:  return queryActiveSpots();
            case 1:  return queryArchivedSpots();
            case 2: return querySingleKeptOpen();
            case 3: return queryAllSpots();
            case 4: return querySpotById();
            case 5: return queryListAndRelease();
            case 6: return queryCount();
            // Id 7 reaches this branch. Because queryAllSpotsKeptOpen never releases the
            // statement, 7 is one of the ids finalize releases for.
            default: return queryAllSpotsKeptOpen();
        }
    }

    /**
     * Same row mapping and empty-list rule as queryListAndRelease, but the finally block only
     * closes the cursor. The statement stays valid, so a later call on this instance can execute
     * it again, and its release is left to finalize.
     */
    public final Object queryAllSpotsKeptOpen() {
        // A fresh cursor is opened on every call, so each repeat re-runs the query and sees the
        // table's current rows.
        Cursor _cursor = DBUtil.query(((AppDatabase_Impl)this.repository.context), this.statement, false, null);
try {
  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
  int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
  int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
  int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
  int _cursorIndexOfCreatedAtEpochMs = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtEpochMs");
  int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
  int _cursorIndexOfPhotoAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoAbsolutePath");
  int _cursorIndexOfReminderEndEpochMs = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderEndEpochMs");
  int _cursorIndexOfElapsedStartedAtEpochMs = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedStartedAtEpochMs");
  int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
  int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
  int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
  int _cursorIndexOfPinColorArgb = CursorUtil.getColumnIndexOrThrow(_cursor, "pinColorArgb");
  int _cursorIndexOfReminderCustomTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderCustomTitle");
  int _cursorIndexOfReminderCustomBody = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderCustomBody");
  final ArrayList _result = new ArrayList<SavedSpotEntity>(_cursor.getCount());
  // Each pass builds a new entity from the current row. The cursor position is the only thing
  // carried from one pass to the next.
  while (_cursor.moveToNext()) {
    final SavedSpotEntity _item;
    final String _tmpId;
    _tmpId = _cursor.getString(_cursorIndexOfId);
    final String _tmpLabel;
    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
    final double _tmpLatitude;
    _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
    final double _tmpLongitude;
    _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
    final long _tmpCreatedAtEpochMs;
    _tmpCreatedAtEpochMs = _cursor.getLong(_cursorIndexOfCreatedAtEpochMs);
    final String _tmpNote;
    _tmpNote = _cursor.getString(_cursorIndexOfNote);
    final String _tmpPhotoAbsolutePath;
    if (_cursor.isNull(_cursorIndexOfPhotoAbsolutePath)) {
      _tmpPhotoAbsolutePath = null;
    } else {
      _tmpPhotoAbsolutePath = _cursor.getString(_cursorIndexOfPhotoAbsolutePath);
    }
    final Long _tmpReminderEndEpochMs;
    if (_cursor.isNull(_cursorIndexOfReminderEndEpochMs)) {
      _tmpReminderEndEpochMs = null;
    } else {
      _tmpReminderEndEpochMs = _cursor.getLong(_cursorIndexOfReminderEndEpochMs);
    }
    final Long _tmpElapsedStartedAtEpochMs;
    if (_cursor.isNull(_cursorIndexOfElapsedStartedAtEpochMs)) {
      _tmpElapsedStartedAtEpochMs = null;
    } else {
      _tmpElapsedStartedAtEpochMs = _cursor.getLong(_cursorIndexOfElapsedStartedAtEpochMs);
    }
    final String _tmpCategory;
    if (_cursor.isNull(_cursorIndexOfCategory)) {
      _tmpCategory = null;
    } else {
      _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
    }
    final boolean _tmpIsFavorite;
    final int _tmp;
    _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
    _tmpIsFavorite = _tmp != 0;
    final boolean _tmpIsArchived;
    final int _tmp_1;
    _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
    _tmpIsArchived = _tmp_1 != 0;
    final Integer _tmpPinColorArgb;
    if (_cursor.isNull(_cursorIndexOfPinColorArgb)) {
      _tmpPinColorArgb = null;
    } else {
      _tmpPinColorArgb = _cursor.getInt(_cursorIndexOfPinColorArgb);
    }
    final String _tmpReminderCustomTitle;
    if (_cursor.isNull(_cursorIndexOfReminderCustomTitle)) {
      _tmpReminderCustomTitle = null;
    } else {
      _tmpReminderCustomTitle = _cursor.getString(_cursorIndexOfReminderCustomTitle);
    }
    final String _tmpReminderCustomBody;
    if (_cursor.isNull(_cursorIndexOfReminderCustomBody)) {
      _tmpReminderCustomBody = null;
    } else {
      _tmpReminderCustomBody = _cursor.getString(_cursorIndexOfReminderCustomBody);
    }
    _item = new SavedSpotEntity(_tmpId,_tmpLabel,_tmpLatitude,_tmpLongitude,_tmpCreatedAtEpochMs,_tmpNote,_tmpPhotoAbsolutePath,_tmpReminderEndEpochMs,_tmpElapsedStartedAtEpochMs,_tmpCategory,_tmpIsFavorite,_tmpIsArchived,_tmpPinColorArgb,_tmpReminderCustomTitle,_tmpReminderCustomBody);
    _result.add(_item);
  }
  return _result;
} finally {
  // Only the cursor is closed. Releasing the statement here would leave a second call on this
  // instance running a released query.
  _cursor.close();
}
    }

    /**
     * Used for id 6. It reads one number from the first row and always releases the statement, so
     * it returns a Long and can run only once per instance.
     */
    public final Object queryCount() {
        Cursor _cursor = DBUtil.query(((AppDatabase_Impl)this.repository.context), this.statement, false, null);
        try {
            final Long _result;
            // An empty result gives 0 instead of null, so the caller can unbox the Long without a
            // null check. When there are rows, only the first is read and the rest are ignored.
            if (_cursor.moveToFirst()) {
                final long _tmp;
                // Column 0 is read by position, not by name, so the number must be the first
                // selected column.
                _tmp = _cursor.getLong(0);
                _result = _tmp;
            } else {
                _result = (long) 0;
            }
            return _result;
        } finally {
            // Both steps run after the value is read, whether or not moveToFirst found a row, and
            // also when the read throws.
            _cursor.close();
            this.statement.release();
        }
    }

    /**
     * Used for id 3. The mapping and the release in finally are identical to queryListAndRelease,
     * so ids 3 and 5 differ only in which bound statement the instance was built with.
     */
    public final Object queryAllSpots() {
        Cursor _cursor = DBUtil.query(((AppDatabase_Impl)this.repository.context), this.statement, false, null);
try {
  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
  int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
  int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
  int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
  int _cursorIndexOfCreatedAtEpochMs = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtEpochMs");
  int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
  int _cursorIndexOfPhotoAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoAbsolutePath");
  int _cursorIndexOfReminderEndEpochMs = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderEndEpochMs");
  int _cursorIndexOfElapsedStartedAtEpochMs = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedStartedAtEpochMs");
  int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
  int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
  int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
  int _cursorIndexOfPinColorArgb = CursorUtil.getColumnIndexOrThrow(_cursor, "pinColorArgb");
  int _cursorIndexOfReminderCustomTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderCustomTitle");
  int _cursorIndexOfReminderCustomBody = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderCustomBody");
  final ArrayList _result = new ArrayList<SavedSpotEntity>(_cursor.getCount());
  while (_cursor.moveToNext()) {
    final SavedSpotEntity _item;
    final String _tmpId;
    _tmpId = _cursor.getString(_cursorIndexOfId);
    final String _tmpLabel;
    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
    final double _tmpLatitude;
    _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
    final double _tmpLongitude;
    _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
    final long _tmpCreatedAtEpochMs;
    _tmpCreatedAtEpochMs = _cursor.getLong(_cursorIndexOfCreatedAtEpochMs);
    final String _tmpNote;
    _tmpNote = _cursor.getString(_cursorIndexOfNote);
    final String _tmpPhotoAbsolutePath;
    if (_cursor.isNull(_cursorIndexOfPhotoAbsolutePath)) {
      _tmpPhotoAbsolutePath = null;
    } else {
      _tmpPhotoAbsolutePath = _cursor.getString(_cursorIndexOfPhotoAbsolutePath);
    }
    final Long _tmpReminderEndEpochMs;
    if (_cursor.isNull(_cursorIndexOfReminderEndEpochMs)) {
      _tmpReminderEndEpochMs = null;
    } else {
      _tmpReminderEndEpochMs = _cursor.getLong(_cursorIndexOfReminderEndEpochMs);
    }
    final Long _tmpElapsedStartedAtEpochMs;
    if (_cursor.isNull(_cursorIndexOfElapsedStartedAtEpochMs)) {
      _tmpElapsedStartedAtEpochMs = null;
    } else {
      _tmpElapsedStartedAtEpochMs = _cursor.getLong(_cursorIndexOfElapsedStartedAtEpochMs);
    }
    final String _tmpCategory;
    if (_cursor.isNull(_cursorIndexOfCategory)) {
      _tmpCategory = null;
    } else {
      _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
    }
    final boolean _tmpIsFavorite;
    final int _tmp;
    _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
    _tmpIsFavorite = _tmp != 0;
    final boolean _tmpIsArchived;
    final int _tmp_1;
    _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
    _tmpIsArchived = _tmp_1 != 0;
    final Integer _tmpPinColorArgb;
    if (_cursor.isNull(_cursorIndexOfPinColorArgb)) {
      _tmpPinColorArgb = null;
    } else {
      _tmpPinColorArgb = _cursor.getInt(_cursorIndexOfPinColorArgb);
    }
    final String _tmpReminderCustomTitle;
    if (_cursor.isNull(_cursorIndexOfReminderCustomTitle)) {
      _tmpReminderCustomTitle = null;
    } else {
      _tmpReminderCustomTitle = _cursor.getString(_cursorIndexOfReminderCustomTitle);
    }
    final String _tmpReminderCustomBody;
    if (_cursor.isNull(_cursorIndexOfReminderCustomBody)) {
      _tmpReminderCustomBody = null;
    } else {
      _tmpReminderCustomBody = _cursor.getString(_cursorIndexOfReminderCustomBody);
    }
    _item = new SavedSpotEntity(_tmpId,_tmpLabel,_tmpLatitude,_tmpLongitude,_tmpCreatedAtEpochMs,_tmpNote,_tmpPhotoAbsolutePath,_tmpReminderEndEpochMs,_tmpElapsedStartedAtEpochMs,_tmpCategory,_tmpIsFavorite,_tmpIsArchived,_tmpPinColorArgb,_tmpReminderCustomTitle,_tmpReminderCustomBody);
    _result.add(_item);
  }
  return _result;
} finally {
  _cursor.close();
  // As in the other releasing methods, release follows close, so the statement is never handed
  // back while its cursor is still open.
  this.statement.release();
}
    }

    /**
     * Used for id 2. It reads at most one entity, from the first row, and returns null when there
     * is none. Like queryAllSpotsKeptOpen, it keeps the statement for later calls and leaves the
     * release to finalize.
     */
    public final Object querySingleKeptOpen() {
        Cursor _cursor = DBUtil.query(((AppDatabase_Impl)this.repository.context), this.statement, false, null);
try {
  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
  int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
  int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
  int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
  int _cursorIndexOfCreatedAtEpochMs = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtEpochMs");
  int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
  int _cursorIndexOfPhotoAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoAbsolutePath");
  int _cursorIndexOfReminderEndEpochMs = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderEndEpochMs");
  int _cursorIndexOfElapsedStartedAtEpochMs = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedStartedAtEpochMs");
  int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
  int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
  int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
  int _cursorIndexOfPinColorArgb = CursorUtil.getColumnIndexOrThrow(_cursor, "pinColorArgb");
  int _cursorIndexOfReminderCustomTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderCustomTitle");
  int _cursorIndexOfReminderCustomBody = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderCustomBody");
  final SavedSpotEntity _result;
  // moveToFirst returns false on an empty cursor, which is the only way this method returns null.
  // Rows after the first are never read, so a query matching three spots yields only the first in
  // cursor order.
  if (_cursor.moveToFirst()) {
    final String _tmpId;
    _tmpId = _cursor.getString(_cursorIndexOfId);
    final String _tmpLabel;
    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
    final double _tmpLatitude;
    _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
    final double _tmpLongitude;
    _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
    final long _tmpCreatedAtEpochMs;
    _tmpCreatedAtEpochMs = _cursor.getLong(_cursorIndexOfCreatedAtEpochMs);
    final String _tmpNote;
    _tmpNote = _cursor.getString(_cursorIndexOfNote);
    final String _tmpPhotoAbsolutePath;
    if (_cursor.isNull(_cursorIndexOfPhotoAbsolutePath)) {
      _tmpPhotoAbsolutePath = null;
    } else {
      _tmpPhotoAbsolutePath = _cursor.getString(_cursorIndexOfPhotoAbsolutePath);
    }
    final Long _tmpReminderEndEpochMs;
    if (_cursor.isNull(_cursorIndexOfReminderEndEpochMs)) {
      _tmpReminderEndEpochMs = null;
    } else {
      _tmpReminderEndEpochMs = _cursor.getLong(_cursorIndexOfReminderEndEpochMs);
    }
    final Long _tmpElapsedStartedAtEpochMs;
    if (_cursor.isNull(_cursorIndexOfElapsedStartedAtEpochMs)) {
      _tmpElapsedStartedAtEpochMs = null;
    } else {
      _tmpElapsedStartedAtEpochMs = _cursor.getLong(_cursorIndexOfElapsedStartedAtEpochMs);
    }
    final String _tmpCategory;
    if (_cursor.isNull(_cursorIndexOfCategory)) {
      _tmpCategory = null;
    } else {
      _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
    }
    final boolean _tmpIsFavorite;
    final int _tmp;
    _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
    _tmpIsFavorite = _tmp != 0;
    final boolean _tmpIsArchived;
    final int _tmp_1;
    _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
    _tmpIsArchived = _tmp_1 != 0;
    final Integer _tmpPinColorArgb;
    if (_cursor.isNull(_cursorIndexOfPinColorArgb)) {
      _tmpPinColorArgb = null;
    } else {
      _tmpPinColorArgb = _cursor.getInt(_cursorIndexOfPinColorArgb);
    }
    final String _tmpReminderCustomTitle;
    if (_cursor.isNull(_cursorIndexOfReminderCustomTitle)) {
      _tmpReminderCustomTitle = null;
    } else {
      _tmpReminderCustomTitle = _cursor.getString(_cursorIndexOfReminderCustomTitle);
    }
    final String _tmpReminderCustomBody;
    if (_cursor.isNull(_cursorIndexOfReminderCustomBody)) {
      _tmpReminderCustomBody = null;
    } else {
      _tmpReminderCustomBody = _cursor.getString(_cursorIndexOfReminderCustomBody);
    }
    // The entity is assigned directly to _result rather than added to a list, with the same
    // positional argument order as the list methods.
    _result = new SavedSpotEntity(_tmpId,_tmpLabel,_tmpLatitude,_tmpLongitude,_tmpCreatedAtEpochMs,_tmpNote,_tmpPhotoAbsolutePath,_tmpReminderEndEpochMs,_tmpElapsedStartedAtEpochMs,_tmpCategory,_tmpIsFavorite,_tmpIsArchived,_tmpPinColorArgb,_tmpReminderCustomTitle,_tmpReminderCustomBody);
  } else {
    _result = null;
  }
  return _result;
} finally {
  // There is no release here. The statement is released by finalize for id 2, so this instance can
  // be called again.
  _cursor.close();
}
    }

    public final Object querySpotById() {
        // Single-row query for id 4. It uses the same mapping and null-on-empty rule as
        // querySingleKeptOpen, but it releases the statement in finally.
        Cursor _cursor = DBUtil.query(((AppDatabase_Impl)this.repository.context), this.statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfCreatedAtEpochMs = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtEpochMs");
            int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            int _cursorIndexOfPhotoAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoAbsolutePath");
            int _cursorIndexOfReminderEndEpochMs = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderEndEpochMs");
            int _cursorIndexOfElapsedStartedAtEpochMs = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedStartedAtEpochMs");
            int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
            int _cursorIndexOfPinColorArgb = CursorUtil.getColumnIndexOrThrow(_cursor, "pinColorArgb");
            int _cursorIndexOfReminderCustomTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderCustomTitle");
            int _cursorIndexOfReminderCustomBody = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderCustomBody");
            final SavedSpotEntity _result;
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpLabel;
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final long _tmpCreatedAtEpochMs;
                _tmpCreatedAtEpochMs = _cursor.getLong(_cursorIndexOfCreatedAtEpochMs);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                final String _tmpPhotoAbsolutePath;
                if (_cursor.isNull(_cursorIndexOfPhotoAbsolutePath)) {
                    _tmpPhotoAbsolutePath = null;
                } else {
                    _tmpPhotoAbsolutePath = _cursor.getString(_cursorIndexOfPhotoAbsolutePath);
                }
                final Long _tmpReminderEndEpochMs;
                if (_cursor.isNull(_cursorIndexOfReminderEndEpochMs)) {
                    _tmpReminderEndEpochMs = null;
                } else {
                    _tmpReminderEndEpochMs = _cursor.getLong(_cursorIndexOfReminderEndEpochMs);
                }
                final Long _tmpElapsedStartedAtEpochMs;
                if (_cursor.isNull(_cursorIndexOfElapsedStartedAtEpochMs)) {
                    _tmpElapsedStartedAtEpochMs = null;
                } else {
                    _tmpElapsedStartedAtEpochMs = _cursor.getLong(_cursorIndexOfElapsedStartedAtEpochMs);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final boolean _tmpIsFavorite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite = _tmp != 0;
                final boolean _tmpIsArchived;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
                _tmpIsArchived = _tmp_1 != 0;
                final Integer _tmpPinColorArgb;
                if (_cursor.isNull(_cursorIndexOfPinColorArgb)) {
                    _tmpPinColorArgb = null;
                } else {
                    _tmpPinColorArgb = _cursor.getInt(_cursorIndexOfPinColorArgb);
                }
                final String _tmpReminderCustomTitle;
                if (_cursor.isNull(_cursorIndexOfReminderCustomTitle)) {
                    _tmpReminderCustomTitle = null;
                } else {
                    _tmpReminderCustomTitle = _cursor.getString(_cursorIndexOfReminderCustomTitle);
                }
                final String _tmpReminderCustomBody;
                if (_cursor.isNull(_cursorIndexOfReminderCustomBody)) {
                    _tmpReminderCustomBody = null;
                } else {
                    _tmpReminderCustomBody = _cursor.getString(_cursorIndexOfReminderCustomBody);
                }
                _result = new SavedSpotEntity(_tmpId,_tmpLabel,_tmpLatitude,_tmpLongitude,_tmpCreatedAtEpochMs,_tmpNote,_tmpPhotoAbsolutePath,_tmpReminderEndEpochMs,_tmpElapsedStartedAtEpochMs,_tmpCategory,_tmpIsFavorite,_tmpIsArchived,_tmpPinColorArgb,_tmpReminderCustomTitle,_tmpReminderCustomBody);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Because this releases after close, the instance cannot be called again, unlike id 2,
            // whose statement stays open for repeat calls.
            this.statement.release();
        }
    }

    /**
     * Used for id 1, and it keeps the statement open. Nothing in the mapping filters on
     * isArchived, so the spots returned depend entirely on the bound statement's SQL, and each
     * row's isArchived flag is copied as read.
     */
    public final Object queryArchivedSpots() {
        Cursor _cursor = DBUtil.query(((AppDatabase_Impl)this.repository.context), this.statement, false, null);
try {
  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
  int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
  int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
  int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
  int _cursorIndexOfCreatedAtEpochMs = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtEpochMs");
  int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
  int _cursorIndexOfPhotoAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoAbsolutePath");
  int _cursorIndexOfReminderEndEpochMs = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderEndEpochMs");
  int _cursorIndexOfElapsedStartedAtEpochMs = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedStartedAtEpochMs");
  int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
  int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
  int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
  int _cursorIndexOfPinColorArgb = CursorUtil.getColumnIndexOrThrow(_cursor, "pinColorArgb");
  int _cursorIndexOfReminderCustomTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderCustomTitle");
  int _cursorIndexOfReminderCustomBody = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderCustomBody");
  final ArrayList _result = new ArrayList<SavedSpotEntity>(_cursor.getCount());
  while (_cursor.moveToNext()) {
    final SavedSpotEntity _item;
    final String _tmpId;
    _tmpId = _cursor.getString(_cursorIndexOfId);
    final String _tmpLabel;
    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
    final double _tmpLatitude;
    _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
    final double _tmpLongitude;
    _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
    final long _tmpCreatedAtEpochMs;
    _tmpCreatedAtEpochMs = _cursor.getLong(_cursorIndexOfCreatedAtEpochMs);
    final String _tmpNote;
    _tmpNote = _cursor.getString(_cursorIndexOfNote);
    final String _tmpPhotoAbsolutePath;
    if (_cursor.isNull(_cursorIndexOfPhotoAbsolutePath)) {
      _tmpPhotoAbsolutePath = null;
    } else {
      _tmpPhotoAbsolutePath = _cursor.getString(_cursorIndexOfPhotoAbsolutePath);
    }
    final Long _tmpReminderEndEpochMs;
    if (_cursor.isNull(_cursorIndexOfReminderEndEpochMs)) {
      _tmpReminderEndEpochMs = null;
    } else {
      _tmpReminderEndEpochMs = _cursor.getLong(_cursorIndexOfReminderEndEpochMs);
    }
    final Long _tmpElapsedStartedAtEpochMs;
    if (_cursor.isNull(_cursorIndexOfElapsedStartedAtEpochMs)) {
      _tmpElapsedStartedAtEpochMs = null;
    } else {
      _tmpElapsedStartedAtEpochMs = _cursor.getLong(_cursorIndexOfElapsedStartedAtEpochMs);
    }
    final String _tmpCategory;
    if (_cursor.isNull(_cursorIndexOfCategory)) {
      _tmpCategory = null;
    } else {
      _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
    }
    final boolean _tmpIsFavorite;
    final int _tmp;
    _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
    _tmpIsFavorite = _tmp != 0;
    final boolean _tmpIsArchived;
    final int _tmp_1;
    _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
    _tmpIsArchived = _tmp_1 != 0;
    final Integer _tmpPinColorArgb;
    if (_cursor.isNull(_cursorIndexOfPinColorArgb)) {
      _tmpPinColorArgb = null;
    } else {
      _tmpPinColorArgb = _cursor.getInt(_cursorIndexOfPinColorArgb);
    }
    final String _tmpReminderCustomTitle;
    if (_cursor.isNull(_cursorIndexOfReminderCustomTitle)) {
      _tmpReminderCustomTitle = null;
    } else {
      _tmpReminderCustomTitle = _cursor.getString(_cursorIndexOfReminderCustomTitle);
    }
    final String _tmpReminderCustomBody;
    if (_cursor.isNull(_cursorIndexOfReminderCustomBody)) {
      _tmpReminderCustomBody = null;
    } else {
      _tmpReminderCustomBody = _cursor.getString(_cursorIndexOfReminderCustomBody);
    }
    _item = new SavedSpotEntity(_tmpId,_tmpLabel,_tmpLatitude,_tmpLongitude,_tmpCreatedAtEpochMs,_tmpNote,_tmpPhotoAbsolutePath,_tmpReminderEndEpochMs,_tmpElapsedStartedAtEpochMs,_tmpCategory,_tmpIsFavorite,_tmpIsArchived,_tmpPinColorArgb,_tmpReminderCustomTitle,_tmpReminderCustomBody);
    _result.add(_item);
  }
  return _result;
} finally {
  // Closing only the cursor lets call run this query again on the same instance. finalize releases
  // the statement for id 1.
  _cursor.close();
}
    }

    /**
     * Used for id 0, with the same mapping and open-statement rule as queryArchivedSpots. Any
     * selection of rows comes from the statement's SQL, not from this code.
     */
    public final Object queryActiveSpots() {
        Cursor _cursor = DBUtil.query(((AppDatabase_Impl)this.repository.context), this.statement, false, null);
try {
  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
  int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
  int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
  int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
  int _cursorIndexOfCreatedAtEpochMs = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtEpochMs");
  int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
  int _cursorIndexOfPhotoAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoAbsolutePath");
  int _cursorIndexOfReminderEndEpochMs = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderEndEpochMs");
  int _cursorIndexOfElapsedStartedAtEpochMs = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedStartedAtEpochMs");
  int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
  int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
  int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
  int _cursorIndexOfPinColorArgb = CursorUtil.getColumnIndexOrThrow(_cursor, "pinColorArgb");
  int _cursorIndexOfReminderCustomTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderCustomTitle");
  int _cursorIndexOfReminderCustomBody = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderCustomBody");
  final ArrayList _result = new ArrayList<SavedSpotEntity>(_cursor.getCount());
  while (_cursor.moveToNext()) {
    final SavedSpotEntity _item;
    final String _tmpId;
    _tmpId = _cursor.getString(_cursorIndexOfId);
    final String _tmpLabel;
    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
    final double _tmpLatitude;
    _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
    final double _tmpLongitude;
    _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
    final long _tmpCreatedAtEpochMs;
    _tmpCreatedAtEpochMs = _cursor.getLong(_cursorIndexOfCreatedAtEpochMs);
    final String _tmpNote;
    _tmpNote = _cursor.getString(_cursorIndexOfNote);
    final String _tmpPhotoAbsolutePath;
    if (_cursor.isNull(_cursorIndexOfPhotoAbsolutePath)) {
      _tmpPhotoAbsolutePath = null;
    } else {
      _tmpPhotoAbsolutePath = _cursor.getString(_cursorIndexOfPhotoAbsolutePath);
    }
    final Long _tmpReminderEndEpochMs;
    if (_cursor.isNull(_cursorIndexOfReminderEndEpochMs)) {
      _tmpReminderEndEpochMs = null;
    } else {
      _tmpReminderEndEpochMs = _cursor.getLong(_cursorIndexOfReminderEndEpochMs);
    }
    final Long _tmpElapsedStartedAtEpochMs;
    if (_cursor.isNull(_cursorIndexOfElapsedStartedAtEpochMs)) {
      _tmpElapsedStartedAtEpochMs = null;
    } else {
      _tmpElapsedStartedAtEpochMs = _cursor.getLong(_cursorIndexOfElapsedStartedAtEpochMs);
    }
    final String _tmpCategory;
    if (_cursor.isNull(_cursorIndexOfCategory)) {
      _tmpCategory = null;
    } else {
      _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
    }
    final boolean _tmpIsFavorite;
    final int _tmp;
    _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
    _tmpIsFavorite = _tmp != 0;
    final boolean _tmpIsArchived;
    final int _tmp_1;
    _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
    _tmpIsArchived = _tmp_1 != 0;
    final Integer _tmpPinColorArgb;
    if (_cursor.isNull(_cursorIndexOfPinColorArgb)) {
      _tmpPinColorArgb = null;
    } else {
      _tmpPinColorArgb = _cursor.getInt(_cursorIndexOfPinColorArgb);
    }
    final String _tmpReminderCustomTitle;
    if (_cursor.isNull(_cursorIndexOfReminderCustomTitle)) {
      _tmpReminderCustomTitle = null;
    } else {
      _tmpReminderCustomTitle = _cursor.getString(_cursorIndexOfReminderCustomTitle);
    }
    final String _tmpReminderCustomBody;
    if (_cursor.isNull(_cursorIndexOfReminderCustomBody)) {
      _tmpReminderCustomBody = null;
    } else {
      _tmpReminderCustomBody = _cursor.getString(_cursorIndexOfReminderCustomBody);
    }
    _item = new SavedSpotEntity(_tmpId,_tmpLabel,_tmpLatitude,_tmpLongitude,_tmpCreatedAtEpochMs,_tmpNote,_tmpPhotoAbsolutePath,_tmpReminderEndEpochMs,_tmpElapsedStartedAtEpochMs,_tmpCategory,_tmpIsFavorite,_tmpIsArchived,_tmpPinColorArgb,_tmpReminderCustomTitle,_tmpReminderCustomBody);
    _result.add(_item);
  }
  return _result;
} finally {
  // The statement outlives this call and is released in finalize for id 0.
  _cursor.close();
}
    }

    /**
     * Runs when the garbage collector reclaims this instance, at no fixed time and possibly never,
     * so the statement for ids 0, 1, 2 and 7 stays held until then. Those four ids match query
     * methods that leave the statement open. Ids 3 to 6 already released it in call, so it is not
     * released a second time here.
     */
    @Override
    public void finalize() throws Throwable {
        switch (id) {
            case 0: statement.release(); break;
            case 1: statement.release(); break;
            case 2: statement.release(); break;
            case 7: statement.release(); break;
            // Ids other than 0, 1, 2 and 7 only call super.finalize. The superclass is Object,
            // whose finalize does nothing, so the four releasing branches that skip it lose no
            // cleanup.
            default: super.finalize(); break;
        }
    }
}
