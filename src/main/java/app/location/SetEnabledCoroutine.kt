package app.location

/**
 * The favorite flag for this email is stored through setFavorite.
 */
suspend fun MainViewModel.setEnabled(email: String, favorite: Boolean) { spotRepo.setFavorite(email, favorite) }
