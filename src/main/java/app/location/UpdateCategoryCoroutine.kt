package app.location

/**
 * Passes spotId and category to setCategory in that order.
 */
suspend fun MainViewModel.updateCategory(spotId: String, category: String) { spotRepo.setCategory(spotId, category) }
