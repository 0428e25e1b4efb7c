package app.location

/**
 * Suspends while userPreferences stores the flag under the given key.
 */
internal suspend fun MainViewModel.saveFlag(key: String, value: Boolean) {
    userPreferences.saveFlag(key, value)
}
