package app.location

/**
 * Suspends while the settings source stores the value through setStringPreference2.
 */
internal suspend fun MainViewModel.setStringSetting2(value: String) {
    settingsSource.setStringPreference2(value)
}
