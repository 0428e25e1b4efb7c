package app.spots;

import com.zalbetec.app.data.AppDatabase_Impl;
import com.zalbetec.app.data.SavedSpotEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Id 0 writes row through repository.dependency. Every other id goes through the statement adapter
 * held in repository.store.
 */
public final class SavedSpotWriteCallable implements Callable {
    public final int id;
    public final SpotDataSource repository;
    public final SavedSpotEntity row;

    public SavedSpotWriteCallable(SpotDataSource repository, SavedSpotEntity row, int id) {
        this.id = id;
        this.repository = repository;
        this.row = row;
    }

    @Override
    public final Object call() {
        switch (id) {
            case 0:  return insertSpot();
            default: return updateSpot();
        }
    }

    public final Object insertSpot() {
        AppDatabase_Impl db = (AppDatabase_Impl)this.repository.context;
db.beginTransaction();
try {
  ((SpotInsertAdapter) this.repository.dependency).insert(this.row);
  // Reached only when the write returned without throwing, while db.endTransaction below runs in every case.
  db.setTransactionSuccessful();
  return Unit.INSTANCE;
} finally {
  db.endTransaction();
}
    }

    public final Object updateSpot() {
        AppDatabase_Impl db = (AppDatabase_Impl)this.repository.context;
db.beginTransaction();
try {
  SpotStatement adapter = (SpotStatement) this.repository.store;
  SavedSpotEntity entity = this.row;
  // Acquire, bind and execute the statement, then hand it back to the adapter.
  SupportSQLiteStatement statement = adapter.acquire();
  try {
    adapter.bind(statement, entity);
    statement.executeUpdateDelete();
  } finally {
    // Runs in finally, so the statement goes back to the adapter even when binding or executing
    // throws, and always before db.setTransactionSuccessful or db.endTransaction.
    adapter.release(statement);
  }
  db.setTransactionSuccessful();
  return Unit.INSTANCE;
} finally {
  db.endTransaction();
}
    }
}
