package app.location

/**
 * Passes token and type to setCategory in that order.
 */
suspend fun MainViewModel.updateProfile(token: String, type: String) { spotRepo.setCategory(token, type) }
