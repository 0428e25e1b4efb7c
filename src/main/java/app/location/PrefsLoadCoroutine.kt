package app.location

internal class PrefsLoadCoroutine(
    private val viewModel: MainViewModel,
) {
    /**
     * Loads stored preferences into settingsSource, which backs the settings flows.
     */
    suspend operator fun invoke() {
        viewModel.settingsSource.loadPreferences()
    }
}
