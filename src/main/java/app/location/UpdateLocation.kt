package app.location

import android.location.Location

internal suspend fun runUpdateLocation(vm: MainViewModel, spotId: String, location: Location) {
    // Only latitude and longitude are passed on; accuracy, altitude and time are not.
    vm.spotRepo.updateLocation(spotId, location.getLatitude(), location.getLongitude())
}
