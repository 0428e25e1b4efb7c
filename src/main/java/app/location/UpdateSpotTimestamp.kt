/*
 * Sets a spot's elapsed start to the current time in epoch milliseconds.
 */
package app.location

internal suspend fun runUpdateSpotTimestamp(vm: MainViewModel, spotId: String) {
    vm.spotRepo.setElapsedStart(spotId, System.currentTimeMillis())
}
