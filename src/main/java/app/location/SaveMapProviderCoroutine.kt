package app.location

/**
 * Suspends while the settings source stores the value through setMapProvider.
 */
internal suspend fun MainViewModel.saveMapProvider(value: String) {
    settingsSource.setMapProvider(value)
}
