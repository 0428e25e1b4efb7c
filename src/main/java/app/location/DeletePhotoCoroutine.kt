package app.location

/**
 * Only the photo stored under this id is deleted here.
 */
suspend fun MainViewModel.deletePhoto(photoId: String) { spotRepo.deletePhoto(photoId); }
