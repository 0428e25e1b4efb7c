/*
 * Stores the ringtone URI string, or null, as the ringtone preference.
 */
package app.location

internal suspend fun MainViewModel.setRingtone(ringtoneUri: String?) {
    settingsSource.setRingtonePreference(ringtoneUri)
}
