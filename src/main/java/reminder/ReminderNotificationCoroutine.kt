/*
 * Posts the reminder notification for one saved spot and then clears that spot's reminder. It
 * loads the spot, reads a ringtone URI from the user preference store with the system notification
 * sound as fallback, wraps a view intent for the spot's deep link in a PendingIntent, and takes
 * the title and body from the spot's custom reminder text or from string resources. The
 * notification is shown on the main dispatcher, the reminder is cleared afterwards, and the
 * broadcast's pending result is finished in finally whatever happens.
 */
package reminder

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import app.spots.PreferenceFlow
import app.spots.SpotRepository
import app.spots.userPrefs
import com.zalbetec.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ReminderNotificationCoroutine(
    private val context: Context,
    private val spotId: String,
    private val pendingResult: BroadcastReceiver.PendingResult,
) {
    suspend fun execute() {
        try {
            val repository = SpotRepository(context, null)
            // The spot may be null; title and body then fall back to string resources and the
            // default spot label.
            val savedSpot = repository.savedSpotDao.getSpotById(spotId)
            val ringtoneStore = context.applicationContext.userPrefs

            // Only the third preference flow is read; the others are requested but unused.
            ringtoneStore.data
            ringtoneStore.data
            val ringtoneUriFlow = PreferenceFlow<String?>(ringtoneStore.data, 2)
            ringtoneStore.data
            ringtoneStore.data
            ringtoneStore.data
            ringtoneStore.data
            ringtoneStore.data

            // A stored string is parsed as a URI; a null value from the flow selects the default
            // notification sound.
            val ringtoneUri = ringtoneUriFlow.first()?.let {
                it.toUri()
            } ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val deepLink = "zalbetec://spot/$spotId".toUri()

            val intent = Intent(Intent.ACTION_VIEW, deepLink).apply {
                // Setting the package keeps the deep link from resolving to another app.
                setPackage(context.packageName)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

            val pendingIntent = PendingIntent.getActivity(
                context,
                spotId.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // A blank custom title falls back to the resource text; a non-blank one is cut to 60
            // characters, so a 75-character title keeps its first 60.
            val notificationTitle: String = savedSpot?.reminderCustomTitle
                ?.takeIf { it.isNotBlank() }
                ?.let { it.take(60) }
                ?: context.getString(R.string.noti_parking_reminder, savedSpot?.label ?: context.getString(R.string.label_default_spot))

            // The body follows the same rule with a 220-character limit.
            val notificationBody = savedSpot?.reminderCustomBody?.takeIf { it.isNotBlank() }?.let { it.take(220) }
                ?: context.getString(R.string.noti_parking_time_to_go)

            val notificationBuilder = NotificationCompat.Builder(
                context,
                "park_pin_meter"
            ).apply{
                setSmallIcon(R.drawable.baseline_location_24)
                setContentTitle(notificationTitle)
                setContentText(notificationBody)
                setStyle(NotificationCompat.BigTextStyle().bigText(notificationBody))
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setAutoCancel(true)
                setContentIntent(pendingIntent)
                // Set sound on the notification itself — before build()
                setSound(ringtoneUri)
            }

            val notification = notificationBuilder.build()
            withContext(Dispatchers.Main.immediate){
                showReminderNotification(context, spotId, notification)
            }
            // The reminder is cleared only after showing succeeds; if showing throws, clearing is
            // skipped but finish still runs.
            repository.clearReminder(spotId)
        }
        finally {
            pendingResult.finish()
        }
    }
}
