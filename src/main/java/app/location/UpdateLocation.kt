/*
 * Writes a location's latitude and longitude to one spot, either directly or through a class that
 * holds the arguments until it is invoked.
 */
package app.location

import android.location.Location

internal suspend fun runUpdateLocation(vm: MainViewModel, spotId: String, location: Location) {
    vm.spotRepo.updateLocation(spotId, location.getLatitude(), location.getLongitude())
}

/** Class form of [runUpdateLocation], invoked by its callers. */
class UpdateLocation(private val vm: MainViewModel, private val spotId: String, private val location: Location) {
    /**
     * Each call repeats the same write with the stored arguments.
     */
    suspend operator fun invoke() = runUpdateLocation(vm, spotId, location)
}
