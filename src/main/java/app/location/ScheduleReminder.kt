/*
 * Schedules a spot reminder some minutes from now, then logs a reminder_set analytics event.
 */
package app.location

import android.os.Bundle

internal suspend fun runScheduleReminder(vm: MainViewModel, minutes: Int, spotId: String) {
    // Long arithmetic, so 15 minutes adds 900,000 ms.
    vm.spotRepo.scheduleReminder(spotId, System.currentTimeMillis() + minutes * 60_000L)
    // Analytics failures must not affect the reminder
    runCatching {
        val bundle = Bundle()
        bundle.putInt("minutes", minutes)
        vm.analytics.firebaseAnalytics.logEvent("reminder_set", bundle)
    }
}
