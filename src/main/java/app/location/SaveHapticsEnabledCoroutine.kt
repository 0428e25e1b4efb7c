/*
 * Persists the haptics preference through the settings source and suspends until it is stored.
 */
package app.location

internal suspend fun MainViewModel.saveHapticsEnabled(enabled: Boolean) {
    settingsSource.setHapticsEnabled(enabled)
}
