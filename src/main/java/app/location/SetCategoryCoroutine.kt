package app.location

/**
 * Uses the same setCategory call as updateCategory, with spotId and category.
 */
suspend fun MainViewModel.setCategory(spotId: String, category: String) { spotRepo.setCategory(spotId, category) }
