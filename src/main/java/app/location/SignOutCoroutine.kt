package app.location

internal suspend fun MainViewModel.signOut() {
    errorChannel.value = null
    // Failures while clearing the local spots are ignored
    runCatching { spotRepo.clearAllSpots() }
    // Runs even when clearing the spots threw.
    settingsSource.setGuestMode(true)
    // Mock mode only drops the local email.
    if (clientIdMissing) {
        emailState.value = null
    } else {
        authHelper.signOut()
    }
    analytics.firebaseAnalytics.logEvent("auth_sign_out", null)
}
