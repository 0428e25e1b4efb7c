package app.spots;

import com.zalbetec.app.data.AppDatabase_Impl;
import com.zalbetec.app.data.SavedSpotEntity;

import java.util.concurrent.Callable;

/**
 * Id 0 writes row through repository.dependency. Every other id goes through the statement adapter
 * held in repository.store.
 */
public final class SavedSpotWriteCallable implements Callable {
    public final int id;
    public final SpotRepository2 repository;
    public final SavedSpotEntity row;

    public SavedSpotWriteCallable(SpotRepository2 repository, SavedSpotEntity row, int id) {
        this.id = id;
        this.repository = repository;
        this.row = row;
    }

    @Override
    public final Object call() {
        switch (id) {
            case 0:  return insertSpot();
            default: return handleSpot();
        }
    }

    public final Object insertSpot() {
        AppDatabase_Impl db = (AppDatabase_Impl)this.repository.context;
db.c();
try {
  ((SavedSpotInsertAdapter) this.repository.dependency).e(this.row);
  // Reached only when the write returned without throwing, while db.j below runs in every case.
  db.n();
  return z5.o_2.a;
} finally {
  db.j();
}
    }

    public final Object handleSpot() {
        AppDatabase_Impl db = (AppDatabase_Impl)this.repository.context;
db.c();
try {
  SavedSpotStatementAdapter adapter = (SavedSpotStatementAdapter) this.repository.store;
  SavedSpotEntity entity = this.row;
  // Acquire, bind and execute the statement, then hand it back to the adapter.
  Z1.i_2 statement = adapter.a();
  try {
    adapter.d(statement, entity);
    statement.a();
  } finally {
    // Runs in finally, so the statement goes back to the adapter even when binding or executing
    // throws, and always before db.n or db.j.
    adapter.c(statement);
  }
  db.n();
  return z5.o_2.a;
} finally {
  db.j();
}
    }
}
