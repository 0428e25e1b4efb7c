package app.spot.ui

import P.Y_2
import androidx.lifecycle.viewModelScope
import app.location.MainViewModel
import com.zalbetec.app.data.SavedSpotEntity
import kotlinx.coroutines.launch

class TapAction(
    @JvmField val viewModel: MainViewModel,
    @JvmField val spot: SavedSpotEntity,
    @JvmField val haptic: q0.a_2,
    @JvmField val toggleState: Y_2,
    @JvmField val hapticsEnabled: Y_2
) : Function0<Unit> {
    override fun invoke() {
        // The new value comes from the live toggle state at tap time, not from a field on the
        // spot.
        val newValue = !(toggleState.value as Boolean)
        val id = spot.id
        viewModel.viewModelScope.launch {
            viewModel.setSpotOption(id, newValue)
        }
        // Haptics are gated by hapticsEnabled and do not wait for setSpotOption to finish.
        if (hapticsEnabled.value as Boolean) {
            (haptic as q0.b_2).a(0)
        }
    }
}
