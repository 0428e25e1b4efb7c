package app.spots

/**
 * Only calls deleteAllSpots on the repository.
 */
internal suspend fun deleteAllSpotsOf(repository: SpotRepository) {
    repository.deleteAllSpots()
}
