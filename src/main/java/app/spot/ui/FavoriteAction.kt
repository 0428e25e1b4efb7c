package app.spot.ui

import P.Y_2
import androidx.lifecycle.viewModelScope
import app.location.MainViewModel
import com.zalbetec.app.data.SavedSpotEntity
import kotlinx.coroutines.launch

class FavoriteAction(
    @JvmField val viewModel: MainViewModel,
    @JvmField val spot: SavedSpotEntity,
    @JvmField val haptic: q0.a_2,
    @JvmField val hapticsEnabled: Y_2
) : Function0<Unit> {
    override fun invoke() {
        // Flips the favorite value the spot had when this action was built, not a value read at
        // tap time.
        val newValue = !spot.favorite
        val id = spot.id
        viewModel.viewModelScope.launch {
            viewModel.saveSavedSpotFlag(id, newValue)
        }
        // Haptic feedback runs only when enabled and fires without waiting for the save to
        // complete.
        if (hapticsEnabled.value as Boolean) {
            (haptic as q0.b_2).a(9)
        }
    }
}
