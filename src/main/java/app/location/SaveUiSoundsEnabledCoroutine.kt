package app.location

/**
 * Suspends while the settings source stores the state through setUiSoundsEnabled.
 */
internal suspend fun MainViewModel.saveUiSoundsEnabled(enabled: Boolean) {
    settingsSource.setUiSoundsEnabled(enabled)
}
