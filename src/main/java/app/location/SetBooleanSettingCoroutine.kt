package app.location

/**
 * Suspends while the settings source stores the enabled state.
 */
internal suspend fun MainViewModel.setBooleanSetting(enabled: Boolean) {
    settingsSource.setHapticsEnabled(enabled)
}
