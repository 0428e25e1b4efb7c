package reminder

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** MeterExpiredReceiver's work: the expiry notification for [spotId]; finishes [pending]. */
suspend fun onMeterExpired(context: Context, spotId: String, pending: BroadcastReceiver.PendingResult) {
    ReminderNotificationCoroutine(context, spotId, pending).execute()
}

/** BootCompletedReceiver's work: alarms are lost on reboot, so stored reminders are set again. */
suspend fun onBootCompleted(context: Context, pending: BroadcastReceiver.PendingResult) {
    ExpiredReminderCoroutine(context, pending).execute()
}

/** Posts the reminder; the id comes from the spot id, so a spot's newer reminder replaces its older one. */
fun showReminderNotification(context: Context, spotId: String, notification: Notification) {
    NotificationManagerCompat.from(context).notify(spotId.hashCode(), notification)
}
