/*
 * Counts the rows in saved_spots by running a Room query callable through the coroutine executor
 * on the saved-spot DAO's database.
 */
package app.location

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.zalbetec.app.data.AppDatabase_Impl
import app.spots.SavedSpotQueryCallable

internal suspend fun runCountSavedSpots(vm: MainViewModel): Long {
    val dao = vm.spotRepo.savedSpotDao
    // Zero bind arguments, since the query takes no parameters.
    val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM saved_spots", 0)
    val signal = CancellationSignal()
    val callable = SavedSpotQueryCallable(dao, query, 6)
    // The result is cast to Long, so the callable must produce one.
    return CoroutinesRoom.execute(dao.context as AppDatabase_Impl, false, signal, callable) as Long
}
