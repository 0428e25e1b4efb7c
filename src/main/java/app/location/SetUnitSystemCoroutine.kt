/*
 * Stores the unit system string as the settings source preference.
 */
package app.location

internal suspend fun MainViewModel.setUnitSystem(unitSystem: String) {
    settingsSource.setUnitSystemPreference(unitSystem)
}
