package app.location

internal class SpotSaveCoroutine(
    private val viewModel: MainViewModel,
) {
    /**
     * Imports photos for [spotKey], passing null as the second argument.
     */
    suspend operator fun invoke(spotKey: String) {
        viewModel.spotRepo.importPhotos(spotKey, null)
    }
}
