/*
 * Persists the chosen theme mode string through the settings source.
 */
package app.location

internal suspend fun MainViewModel.saveThemeMode(value: String) {
    settingsSource.setThemeMode(value)
}
