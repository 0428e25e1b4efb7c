/*
 * Checks meter reminders through the activity's view model and Robolectric's shadow alarm and
 * notification managers. Each test instance builds and sets up a fresh MainActivity and reaches
 * the spot repository and its DAO through activity.viewModel. The tests set spots and reminder end
 * times, deliver broadcasts with sendBroadcast, and call settle so the receivers' work lands
 * before the assertions. One test follows a reminder from alarm to notification; the other follows
 * re-arming at boot and a broadcast that names no spot.
 */
package com.zalbetec.app

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.zalbetec.app.notify.BootCompletedReceiver
import com.zalbetec.app.notify.MeterExpiredReceiver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Meter reminders: the alarm, the notification when it fires, and re-arming after a reboot. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    /**
     * setup takes the activity through create, start and resume, so its view model exists when vm
     * reads it.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val vm = activity.viewModel
    private val alarms = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Thirty rounds of idle plus a 50 ms sleep give about 1.5 s of wall time. Work that does not
     * run on the main looper gets time to finish before the assertions read its results.
     */
    private fun settle() = repeat(30) { Screen.idle(); Thread.sleep(50) }

    @Test
    fun reminderRingsWithTheSpotsTextsAndIsCleared() = runBlocking {
        val id = vm.spotRepo.createSpot(1.0, 2.0, "Car", "", null, arrayListOf())
        vm.spotRepo.updateSpot(id, "Car", "", "Meter on Main St", "Feed it or move it")
        val before = System.currentTimeMillis()
        vm.setReminder(id, 30)
        val alarm = alarms.scheduledAlarms.single()
        // 30 minutes is 1,800,000 ms. The trigger must fall between that and 5 s more, measured
        // from a time taken before setReminder, which allows for time spent in the call.
        assertTrue(alarm.triggerAtTime - before in 30 * 60_000L..30 * 60_000L + 5_000L)
        // savedIntent is the intent wrapped in the alarm's PendingIntent; it carries the spot id
        // as "spot_id".
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(id, fired.getStringExtra("spot_id"))

        // Sending the saved intent delivers what the alarm would deliver at its trigger time.
        activity.sendBroadcast(fired)
        settle()
        val posted = notifications.allNotifications.single()
        // The notification's title and text come from the two strings given to updateSpot, not
        // from the label "Car".
        assertEquals("Meter on Main St", shadowOf(posted).contentTitle)
        assertEquals("Feed it or move it", shadowOf(posted).contentText)
        // Once the reminder has fired, the spot's stored end time is cleared.
        assertNull(vm.spotRepo.savedSpotDao.getSpotById(id)!!.reminderEndEpochMs)
    }

    @Test
    fun bootReschedulesFutureRemindersAndClearsPastOnes() = runBlocking {
        val future = vm.spotRepo.createSpot(1.0, 2.0, "Future", "", null, arrayListOf())
        val past = vm.spotRepo.createSpot(1.0, 2.0, "Past", "", null, arrayListOf())
        // end lies one hour ahead; the past spot's end lies one second behind.
        val end = System.currentTimeMillis() + 3_600_000L
        val dao = vm.spotRepo.savedSpotDao
        dao.update(dao.getSpotById(future)!!.copy(reminderEndEpochMs = end))
        dao.update(dao.getSpotById(past)!!.copy(reminderEndEpochMs = System.currentTimeMillis() - 1_000L))

        // setClass targets the receiver directly, so the boot broadcast reaches
        // BootCompletedReceiver.
        activity.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(activity, BootCompletedReceiver::class.java))
        settle()
        // Only the future reminder is re-armed, at exactly its stored end; the past one gets no
        // alarm.
        assertEquals(listOf(end), alarms.scheduledAlarms.map { it.triggerAtTime })
        assertNull(dao.getSpotById(past)!!.reminderEndEpochMs)
        assertEquals(end, dao.getSpotById(future)!!.reminderEndEpochMs)

        // A broadcast without a spot does nothing.
        activity.sendBroadcast(Intent(activity, MeterExpiredReceiver::class.java))
        settle()
        // No notification was posted earlier in this test, so any entry here could only come from
        // the broadcast without a spot.
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
