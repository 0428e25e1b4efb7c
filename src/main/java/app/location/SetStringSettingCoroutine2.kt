package app.location

/**
 * Suspends while the settings source stores the value through setMapProvider.
 */
internal suspend fun MainViewModel.setStringSetting2(value: String) {
    settingsSource.setMapProvider(value)
}
