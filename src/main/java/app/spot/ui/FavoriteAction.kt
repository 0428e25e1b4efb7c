/*
 * Click handler that flips a saved spot's favorite flag. It takes the inverse of the spot's
 * isFavorite and launches setFavorite on the view model's scope. When hapticsEnabled is true, it
 * plays a text-handle-move haptic right away.
 */
package app.spot.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.location.setFavorite
import androidx.lifecycle.viewModelScope
import app.location.MainViewModel
import com.zalbetec.app.data.SavedSpotEntity
import kotlinx.coroutines.launch

class FavoriteAction(
    @JvmField val viewModel: MainViewModel,
    @JvmField val spot: SavedSpotEntity,
    @JvmField val haptic: HapticFeedback,
    @JvmField val hapticsEnabled: MutableState<*>
) : Function0<Unit> {
    override fun invoke() {
        val newValue = !spot.isFavorite
        val id = spot.id
        // launch returns at once, so the haptic below does not wait for the write.
        viewModel.viewModelScope.launch {
            viewModel.setFavorite(id, newValue)
        }
        if (hapticsEnabled.value as Boolean) {
            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }
    }
}
