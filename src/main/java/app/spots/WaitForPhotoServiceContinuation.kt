package app.spots

/**
 * Despite its name, this only calls deleteAllSpots on the repository.
 */
internal suspend fun waitForPhotoService(service: SpotRepository) {
    service.deleteAllSpots()
}
