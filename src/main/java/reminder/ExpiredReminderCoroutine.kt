/*
 * Rechecks every saved spot that has a reminder end time: reminders whose end lies in the future
 * are scheduled again through ReminderScheduler, and those already past are cleared in the
 * repository. The query runs through Room's coroutine executor with a cancellation signal, and the
 * broadcast's pending result is finished in a finally block, so it is released even when the query
 * or a call throws.
 */
package reminder

import android.content.BroadcastReceiver
import android.content.Context
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.spots.ReminderScheduler
import app.spots.SavedSpotQueryCallable
import app.spots.SpotRepository
import com.zalbetec.app.data.AppDatabase_Impl
import com.zalbetec.app.data.SavedSpotEntity

class ExpiredReminderCoroutine(
    private val context: Context,
    private val pendingResult: BroadcastReceiver.PendingResult,
) {
    suspend fun execute() {
        try {
            val repository = SpotRepository(context, null)
            // The clock is read once before the query, so every reminder is compared against the
            // same instant.
            val currentTime = System.currentTimeMillis()
            val dao = repository.savedSpotDao
            val query = RoomSQLiteQuery.acquire("SELECT * FROM saved_spots WHERE reminderEndEpochMs IS NOT NULL", 0)
            val signal = CancellationSignal()
            @Suppress("UNCHECKED_CAST")
            val reminders = CoroutinesRoom.execute(
                dao.context as AppDatabase_Impl,
                false,
                signal,
                SavedSpotQueryCallable(dao, query, 5),
            ) as List<SavedSpotEntity>

            reminders.forEach { reminder ->
                val spotId = reminder.id
                // Rows with a null end time are skipped, although the query already excludes them.
                val endTime = reminder.reminderEndEpochMs ?: return@forEach

                when {
                    // Equal times count as expired: with end 1000 and now 1000, the else branch
                    // clears the reminder.
                    endTime > currentTime -> {
                        ReminderScheduler.schedule(context, spotId, endTime)
                    }
                    else -> {
                        repository.clearReminder(spotId)
                    }
                }
            }
        } finally {
            pendingResult.finish()
        }
    }
}
