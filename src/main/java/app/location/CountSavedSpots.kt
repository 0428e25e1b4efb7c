package app.location

import android.os.CancellationSignal
import app.spots.SavedSpotQueryCallable

/**
 * Returns the row count of saved_spots; the local signal is never cancelled here.
 */
internal suspend fun runCountSavedSpots(vm: MainViewModel): Long {
    val dao = vm.spotRepo.savedSpotDao
    val query = U1.v_2.a(0, "SELECT COUNT(*) FROM saved_spots")
    val signal = CancellationSignal()
    val callable = SavedSpotQueryCallable(dao, query, 6)
    return s0.c_2.r(dao.db, signal, callable)
}
