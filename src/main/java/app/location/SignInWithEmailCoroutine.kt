/*
 * Signs in with an email and password, or in mock mode only records the address, then leaves guest
 * mode and syncs remote data. Any error message ends up in errorChannel.
 */
package app.location

import kotlinx.coroutines.tasks.await

internal suspend fun MainViewModel.signInWithEmail(email: String, password: String) {
    errorChannel.value = null
    if (clientIdMissing) {
        // Mock mode: keep the typed address, or a placeholder when it is blank
        val mockEmail = email.trim().ifBlank { "user@mock.local" }
        emailState.value = mockEmail
        analytics.logSignIn("mock_email")
        settingsSource.setGuestMode(false)
        return
    }
    // A failed sign-in returns here, so guest mode, analytics and sync are left untouched.
    runCatching { authHelper.auth.signInWithEmailAndPassword(email.trim(), password).await() }
        .onFailure {
            errorChannel.value = it.message
            return
        }
    analytics.logSignIn("email")
    settingsSource.setGuestMode(false)
    runCatching { remoteRepository.syncAll() }
        .onFailure {
            errorChannel.value = it.message
        }
}
