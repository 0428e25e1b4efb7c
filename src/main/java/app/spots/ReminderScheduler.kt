package app.spots

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.zalbetec.app.notify.MeterExpiredReceiver

/**
 * Meter reminders as AlarmManager alarms that broadcast to MeterExpiredReceiver with the spot id.
 * Each spot has one alarm: the request code comes from the spot id, so scheduling again replaces
 * it and cancelExisting finds it.
 */
object ReminderScheduler {

    fun schedule(context: Context, spotId: String, reminderEndEpochMs: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = reminderIntent(context, spotId)
        // Without the exact-alarm permission (API 31+) the alarm may fire a little late.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, reminderEndEpochMs, pendingIntent)
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, reminderEndEpochMs, pendingIntent)
        }
    }

    fun cancelExisting(context: Context, spotId: String) {
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(reminderIntent(context, spotId))
    }

    private fun reminderIntent(context: Context, spotId: String): PendingIntent {
        val intent = Intent(context, MeterExpiredReceiver::class.java).putExtra("spot_id", spotId)
        return PendingIntent.getBroadcast(
            context,
            spotId.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }
}
