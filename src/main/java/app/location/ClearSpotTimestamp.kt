package app.location

internal suspend fun runClearSpotTimestamp(vm: MainViewModel, spotId: String) {
    // Null is passed as the reminder time, unlike the timestamp setters.
    vm.spotRepo.setReminder(spotId, null)
}
