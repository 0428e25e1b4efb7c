package app.location

/**
 * The favorite flag for this spot is stored through setFavorite.
 */
suspend fun MainViewModel.setFavorite(spotId: String, favorite: Boolean) { spotRepo.setFavorite(spotId, favorite) }
