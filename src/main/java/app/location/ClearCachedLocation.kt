package app.location

class ClearCachedLocation(
    private val repository: MainViewModel,
    private val path: String
) {
    suspend fun execute() {
        repository.spotRepo.deleteSpot(path)
        // Runs only after deleteSpot returns; a missing photo file is not an error.
        repository.captureTempFile().delete()
    }
}
