package app.spot.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zalbetec.app.data.SavedSpotEntity
import kotlinx.coroutines.delay

// Shows the loading state only if the spot is still missing after a short delay.
internal suspend fun SpotLoadingCoroutine(
    loading: MutableState<Boolean>,
    savedSpot: State<SavedSpotEntity?>,
) {
    // Reset first so an earlier true does not linger when the spot already exists.
    loading.value = false
    if (savedSpot.value != null) return
    delay(750L)
    // Checked again after the delay, so a spot arriving within 750 ms never shows loading.
    if (savedSpot.value == null) loading.value = true
}
