package app.location

internal class EmailSignUpCoroutine(
    private val outerViewModel: MainViewModel,
    private val email: String,
    private val password: String,
) {
    suspend operator fun invoke() {
        outerViewModel.errorChannel.value = null
        // Without a client id, sign-up is simulated. Only the trimmed e-mail is stored and the
        // password is ignored.
        val localMode = outerViewModel.clientIdMissing
        if (localMode) {
            // A blank e-mail falls back to a placeholder mock address.
            val clean = email.trim().ifBlank { "new.user@mock.local" }
            outerViewModel.emailState.value = clean
            outerViewModel.analytics.logSignUp("mock_signup")
            outerViewModel.settingsSource.setGuestMode(false)
            runCatching { outerViewModel.spotRepo.clearAllSpots() }
            return
        }
        // Failures are captured. On success, guest mode is turned off and local spots are cleared.
        val result = runCatching { outerViewModel.authHelper.signUp(email, password) }
        if (result.isSuccess) {
            outerViewModel.analytics.logSignUp("email_signup")
            outerViewModel.settingsSource.setGuestMode(false)
            // Failures while clearing local data are not reported to the user.
            runCatching { outerViewModel.spotRepo.clearAllSpots() }
        }
        // Shows the failure message, which may be null.
        result.exceptionOrNull()?.let { outerViewModel.errorChannel.value = it.message }
    }
}
