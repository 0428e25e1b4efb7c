package app.location

/**
 * Same call as setPinColor; a null value passes straight through.
 */
internal suspend fun MainViewModel.savePinColor(spotId: String, colorArgb: Int?) {
    spotRepo.setPinColor(spotId, colorArgb)
}
