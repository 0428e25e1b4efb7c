package app.location

/**
 * Only the photo stored under this email is deleted here.
 */
suspend fun MainViewModel.removeUser(email: String) { spotRepo.deletePhoto(email); }
