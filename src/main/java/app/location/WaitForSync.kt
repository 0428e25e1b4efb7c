package app.location

/**
 * Suspends until refreshMapProvider returns; both flags are passed as true.
 */
internal suspend fun runWaitForSync(vm: MainViewModel) {
    vm.settingsSource.refreshMapProvider(true, true)
}
