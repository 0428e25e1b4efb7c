package app.location

/**
 * Same call as saveNumberSetting; a null value passes straight through.
 */
internal suspend fun MainViewModel.saveNumberSetting2(key: String, value: Int?) {
    spotRepo.setPinColor(key, value)
}
