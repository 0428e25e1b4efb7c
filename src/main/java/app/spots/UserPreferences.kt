package app.spots

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

class UserPreferences(context: Context) {
  companion object {
    val onboardingCompletedKey: Preferences.Key<Boolean> = booleanPreferencesKey("onboarding_completed")
    val themeModeKey: Preferences.Key<String> = stringPreferencesKey("theme_mode")
    val reminderSoundUriKey: Preferences.Key<String> = stringPreferencesKey("reminder_sound_uri")
    val hapticsEnabledKey: Preferences.Key<Boolean> = booleanPreferencesKey("haptics_enabled")
    val distanceUnitKey: Preferences.Key<String> = stringPreferencesKey("distance_unit")
    val guestModeKey: Preferences.Key<Boolean> = booleanPreferencesKey("guest_mode")
    val uiSoundsKey: Preferences.Key<Boolean> = booleanPreferencesKey("ui_sounds")
    val mapProviderKey: Preferences.Key<String> = stringPreferencesKey("map_provider")
    val locationPermissionAutoPromptAttemptedKey: Preferences.Key<Boolean> =
        booleanPreferencesKey("location_permission_auto_prompt_attempted")
  }

  /**
   * Every instance reads and writes the one store from the userPrefs delegate.
   */
  val dataStore: DataStore<Preferences> = context.applicationContext.userPrefs

  val onboardingCompletedFlow: PreferenceFlow<Boolean> = PreferenceFlow(this.dataStore.data, 0)
  val themeModeFlow: PreferenceFlow<String> = PreferenceFlow(this.dataStore.data, 1)

  init {
    // The reminder sound flow is built but not kept.
    PreferenceFlow<String?>(this.dataStore.data, 2)
  }

  val hapticsEnabledFlow: PreferenceFlow<Boolean> = PreferenceFlow(this.dataStore.data, 3)
  val distanceUnitFlow: PreferenceFlow<String> = PreferenceFlow(this.dataStore.data, 4)
  val guestModeFlow: PreferenceFlow<Boolean> = PreferenceFlow(this.dataStore.data, 5)
  val uiSoundsFlow: PreferenceFlow<Boolean> = PreferenceFlow(this.dataStore.data, 6)
  val mapProviderFlow: PreferenceFlow<String> = PreferenceFlow(this.dataStore.data, 7)

  /** Marks the automatic location prompt as attempted; returns false if it already was. */
  suspend fun markLocationPromptAttempted(): Boolean {
    val prefs = this.dataStore.data.first()
    // A missing key counts as not yet attempted.
    if (prefs[locationPermissionAutoPromptAttemptedKey] == true) return false
    this.dataStore.edit { preferences ->
      preferences[locationPermissionAutoPromptAttemptedKey] = true
    }
    // True means this call recorded the first attempt.
    return true
  }

  suspend fun setGuestMode(guest: Boolean) {
    this.dataStore.edit { preferences ->
      preferences[guestModeKey] = guest
    }
  }

  /** Records that onboarding was completed. */
  suspend fun setOnboardingCompleted() {
    this.dataStore.edit { preferences -> preferences[onboardingCompletedKey] = true }
  }

  /** Stores the theme mode: "system", "light" or "dark". */
  suspend fun setThemeMode(mode: String) {
    this.dataStore.edit { preferences -> preferences[themeModeKey] = mode }
  }

  /** Stores the map provider: "google", "osm", "carto" or "mapbox". */
  suspend fun setMapProvider(provider: String) {
    this.dataStore.edit { preferences -> preferences[mapProviderKey] = provider }
  }

  /** Stores the distance unit: "metric" or "imperial". */
  suspend fun setUnitSystemPreference(unitSystem: String) {
    this.dataStore.edit { preferences -> preferences[distanceUnitKey] = unitSystem }
  }

  /** Stores whether haptic feedback is on. */
  suspend fun setHapticsEnabled(enabled: Boolean) {
    this.dataStore.edit { preferences -> preferences[hapticsEnabledKey] = enabled }
  }

  /** Stores whether UI sounds are on. */
  suspend fun setUiSoundsEnabled(enabled: Boolean) {
    this.dataStore.edit { preferences -> preferences[uiSoundsKey] = enabled }
  }

  /** Stores the reminder sound URI; null or blank removes it. */
  suspend fun setRingtonePreference(ringtoneUri: String?) {
    this.dataStore.edit(reminderSoundUriEdit(ringtoneUri))
  }

  /** Clears the stored map provider when its key is not usable. */
  suspend fun resetUnusableMapProvider(googleKeyUsable: Boolean, mapboxKeyUsable: Boolean) {
    val prefs = this.dataStore.data.first()
    // With no stored provider there is nothing to reset.
    val provider = prefs[mapProviderKey] ?: return
    // && binds tighter than ||. The stored provider is cleared for google without a usable Google
    // key or for mapbox without a usable Mapbox key. Any other value is kept.
    val shouldReset =
        provider == "google" && !googleKeyUsable || provider == "mapbox" && !mapboxKeyUsable
    if (!shouldReset) return
    this.dataStore.edit { preferences ->
      preferences.remove(mapProviderKey)
    }
  }
}
