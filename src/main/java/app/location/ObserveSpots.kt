package app.location

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun runObserveSpots(vm: MainViewModel) {
    // Suspends while the flow keeps emitting; every value goes to UserIdCollector.
    UserIdFlow(vm.authHelper.userFlow, 0).distinctUntilChanged().collect(UserIdCollector(vm))
}
