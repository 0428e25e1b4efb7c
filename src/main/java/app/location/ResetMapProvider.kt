package app.location

/**
 * Suspends until resetUnusableMapProvider returns; both flags are passed as true.
 */
internal suspend fun runResetMapProvider(vm: MainViewModel) {
    vm.settingsSource.resetUnusableMapProvider(true, true)
}
