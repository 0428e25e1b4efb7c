package app.spots

import androidx.datastore.preferences.core.MutablePreferences

/** Builds the edit that stores [value] as the reminder sound URI, or removes it when blank. */
fun reminderSoundUriEdit(value: String?): suspend (MutablePreferences) -> Unit = { preferences ->
    val key = UserPreferences.reminderSoundUriKey
    if (value != null && !value.isBlank()) {
        // Null, empty or whitespace-only values remove the key instead of storing a blank URI.
        preferences[key] = value
    } else {
        preferences.remove(key)
    }
}
