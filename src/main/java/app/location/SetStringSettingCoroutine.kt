package app.location

/**
 * Suspends while the settings source stores the given string value.
 */
internal suspend fun MainViewModel.setStringSetting(value: String) {
    settingsSource.setThemeMode(value)
}
