package app.location

/**
 * A null value is passed on to userPreferences unchanged.
 */
internal suspend fun MainViewModel.saveNumberSetting(key: String, value: Int?) {
    userPreferences.saveNumber(key, value)
}
