/*
 * Stamps a spot's elapsed-start value with the current wall-clock time in milliseconds.
 */
package app.location

internal suspend fun runSaveSpotTimestamp(vm: MainViewModel, spotId: String) {
    vm.spotRepo.setElapsedStart(spotId, System.currentTimeMillis())
}
