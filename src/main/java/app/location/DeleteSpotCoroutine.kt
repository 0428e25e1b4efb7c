/*
 * Deletes a spot through spotRepo, then deletes the draft capture file.
 */
package app.location

class DeleteSpotCoroutine(
    private val viewModel: MainViewModel,
    private val spotId: String
) {
    suspend fun execute() {
        viewModel.spotRepo.deleteSpot(spotId)
        viewModel.captureTempFile().delete()
    }
}
