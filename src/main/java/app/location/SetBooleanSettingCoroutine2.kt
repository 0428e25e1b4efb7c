package app.location

/**
 * Suspends while the settings source stores the state through setBooleanPreference2.
 */
internal suspend fun MainViewModel.setBooleanSetting2(enabled: Boolean) {
    settingsSource.setBooleanPreference2(enabled)
}
