package effects

import androidx.compose.runtime.DisposableEffectResult
import app.location.MainViewModel

/** Result of the view model's DisposableEffect (kind 8): leaving the composition stops location updates. */
class ViewModelDisposeResult(private val viewModel: MainViewModel, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        viewModel.stopLocationUpdates()
    }
}
