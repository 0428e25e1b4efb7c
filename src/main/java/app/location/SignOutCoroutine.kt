package app.location

internal suspend fun MainViewModel.signOut() {
    errorChannel.value = null
    // Failures while clearing stored preferences are ignored
    runCatching { userPreferences.clear() }
    // Runs even when clearing preferences threw.
    settingsSource.setGuestMode(false)
    // Mock mode only drops the local email.
    if (clientIdMissing) {
        emailState.value = null
    } else {
        authHelper.signOut()
    }
    analytics.firebaseAnalytics.logEvent("auth_sign_out", null)
}
