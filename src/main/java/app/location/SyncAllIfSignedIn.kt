/*
 * Fails without a signed-in Firebase user; otherwise wraps syncAll's outcome in a Result.
 */
package app.location

suspend fun MainViewModel.syncAllIfSignedIn(): Result<Unit> { authHelper.firebaseAuth.currentUser ?: return Result.failure(IllegalStateException("NO_FIREBASE_USER")); return runCatching { remoteRepository.syncAll() } }
