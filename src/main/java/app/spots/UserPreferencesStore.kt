/*
 * Gives each Context access to one Preferences DataStore stored in the file named user_prefs.
 */
package app.spots

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.userPrefs: DataStore<Preferences> by preferencesDataStore("user_prefs")
