package app.spots

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One user_prefs value as a flow, picked by kind: 0 onboarding completed, 1 theme mode, 2 reminder
 * sound URI, 3 haptics, 4 distance unit, 5 guest mode, 6 UI sounds, 7 map provider. A missing key
 * gives the default (null for the reminder sound).
 */
class PreferenceFlow<T>(private val source: Flow<Preferences>, private val kind: Int) : Flow<T> {
  @Suppress("UNCHECKED_CAST")
  override suspend fun collect(collector: FlowCollector<T>) {
    source.collect { preferences -> collector.emit(valueOf(preferences) as T) }
  }

  private fun valueOf(preferences: Preferences): Any? = when (kind) {
    0 -> preferences[UserPreferences.onboardingCompletedKey] ?: false
    1 -> preferences[UserPreferences.themeModeKey] ?: "system"
    2 -> preferences[UserPreferences.reminderSoundUriKey]
    3 -> preferences[UserPreferences.hapticsEnabledKey] ?: true
    4 -> preferences[UserPreferences.distanceUnitKey] ?: "metric"
    5 -> preferences[UserPreferences.guestModeKey] ?: false
    6 -> preferences[UserPreferences.uiSoundsKey] ?: true
    else -> preferences[UserPreferences.mapProviderKey] ?: "osm"
  }
}
