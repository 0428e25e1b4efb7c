/*
 * Signs a user up by e-mail and returns nothing; the outcome shows in the view model's state. With
 * a placeholder client id it only records the trimmed e-mail locally; otherwise it calls the auth
 * helper. Success on either path leaves guest mode, logs the sign-up and clears stored spots, and
 * an auth failure's message goes to errorChannel.
 */
package app.location

internal class EmailSignUpCoroutine(
    private val viewModel: MainViewModel,
    private val email: String,
    private val password: String,
) {
    suspend operator fun invoke() {
        viewModel.errorChannel.value = null
        val localMode = viewModel.clientIdMissing
        if (localMode) {
            // A blank or whitespace-only e-mail still leaves emailState non-null, so isSignedIn
            // becomes true.
            val clean = email.trim().ifBlank { "new.user@mock.local" }
            viewModel.emailState.value = clean
            viewModel.analytics.logSignUp("mock_signup")
            viewModel.settingsSource.setGuestMode(false)
            runCatching { viewModel.spotRepo.clearAllSpots() }
            return
        }
        val result = runCatching { viewModel.authHelper.signUp(email, password) }
        if (result.isSuccess) {
            viewModel.analytics.logSignUp("email_signup")
            viewModel.settingsSource.setGuestMode(false)
            // Failures while clearing local data are not reported to the user.
            runCatching { viewModel.spotRepo.clearAllSpots() }
        }
        result.exceptionOrNull()?.let { viewModel.errorChannel.value = it.message }
    }
}
