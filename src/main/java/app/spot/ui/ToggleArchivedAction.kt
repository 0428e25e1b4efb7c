/*
 * Click handler that flips a spot's archived flag. The new value is the inverse of archivedState
 * at click time, and it is written through setArchived on the view model's scope. When
 * hapticsEnabled is true, a long-press haptic plays.
 */
package app.spot.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.lifecycle.viewModelScope
import app.location.MainViewModel
import com.zalbetec.app.data.SavedSpotEntity
import kotlinx.coroutines.launch

class ToggleArchivedAction(
    @JvmField val viewModel: MainViewModel,
    @JvmField val spot: SavedSpotEntity,
    @JvmField val haptic: HapticFeedback,
    @JvmField val archivedState: MutableState<*>,
    @JvmField val hapticsEnabled: MutableState<*>
) : Function0<Unit> {
    override fun invoke() {
        // For example, archivedState true leads to setArchived(id, false).
        val newValue = !(archivedState.value as Boolean)
        val id = spot.id
        viewModel.viewModelScope.launch {
            viewModel.spotRepo.setArchived(id, newValue)
        }
        // Haptics are gated by hapticsEnabled and do not wait for setArchived to finish.
        if (hapticsEnabled.value as Boolean) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }
}
