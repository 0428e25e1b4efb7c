package app.location

/**
 * Uses the same setCategory call as updateProfile, with userId and avatarUrl.
 */
suspend fun MainViewModel.updateAvatar(userId: String, avatarUrl: String) { spotRepo.setCategory(userId, avatarUrl) }
