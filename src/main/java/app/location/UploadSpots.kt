/*
 * Uploads spots only while a Firebase user is signed in, and returns any failure as a Result.
 */
package app.location

internal suspend fun runUploadSpots(vm: MainViewModel): Result<Unit> {
    // With no user, the upload is never attempted.
    return if (vm.authHelper.auth.currentUser == null) {
        Result.failure(IllegalStateException("NO_FIREBASE_USER"))
    } else runCatching { vm.remoteRepository.uploadSpots() }
}
