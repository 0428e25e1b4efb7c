package app.spot.ui

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Updates the state with the current time once a second while the scope is active
class PollingCoroutine(val nowState: MutableLongState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // The wait comes first, so the first update lands one second after start. Cancelling
            // the scope stops the loop inside delay.
            delay(1000L)
            // The stored value is milliseconds since the Unix epoch.
            nowState.longValue = System.currentTimeMillis()
        }
    }
}
