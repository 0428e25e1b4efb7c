package app.location

internal class SignOutKeepingSpotsCoroutine(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke() {
        // Clears any earlier error first, so an old message isn't shown after sign-out.
        viewModel.errorChannel.value = null
        // Return to local guest mode after sign-out, also when the web client id is not
        // configured and the real SDK sign-out is skipped.
        viewModel.settingsSource.setGuestMode(true)
        if (!viewModel.clientIdMissing) viewModel.authHelper.signOut()
    }
}
