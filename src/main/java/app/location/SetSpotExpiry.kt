/*
 * Schedules a spot's reminder at now plus the given minutes, without analytics.
 */
package app.location

internal suspend fun runSetSpotExpiry(vm: MainViewModel, minutes: Int, spotId: String) {
    vm.spotRepo.scheduleReminder(spotId, System.currentTimeMillis() + minutes * 60_000L)
}
