/*
 * Runs a full remote sync, returning any thrown exception as a failed Result.
 */
package app.location

internal suspend fun runLoadSpotsSafely(vm: MainViewModel): Result<Unit> {
    return runCatching { vm.remoteRepository.syncAll() }
}
