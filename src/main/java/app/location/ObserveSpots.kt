package app.location

internal suspend fun runObserveSpots(vm: MainViewModel) {
    // Suspends while the flow keeps emitting; every value goes to SpotIdCollector.
    Z5.T_2.k(SpotIdFlow(vm.authHelper.userFlow, 0)).collect(SpotIdCollector(vm))
}
