/*
 * Maps an integer id to one settings action and runs that action when invoked, so one class can
 * serve as many parameterless callbacks. Most branches return Unit, but id 0 returns the spot
 * repository itself. Branches that call suspend functions launch them in viewModelScope and return
 * at once without waiting.
 */
package app.location

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.status.UiSound

// Shared handler for the settings actions; id selects the action
class SettingsActionHandler(
    private val viewModel: MainViewModel,
    private val id: Int
) : () -> Any {

    /**
     * Any id outside 0 to 10, including a negative one, falls to the else branch, which plays a
     * sound and signs out.
     */
    override fun invoke(): Any = when (id) {

        // Throws NullPointerException while spotRepo is still null.
        0 -> viewModel.spotRepo!!

        1 -> {
            viewModel.viewModelScope.launch { runResetMapProvider(viewModel) }
            Unit
        }

        2 -> {
            viewModel.setThemeMode("system")
            Unit
        }

        3 -> {
            viewModel.setThemeMode("light")
            Unit
        }

        4 -> {
            viewModel.setThemeMode("dark")
            Unit
        }

        5 -> {
            // The launched save can still be running after this returns, and it is cancelled if
            // viewModelScope is cancelled.
            viewModel.viewModelScope.launch { viewModel.setUnitSystem("metric") }
            Unit
        }

        6 -> {
            viewModel.viewModelScope.launch { viewModel.setUnitSystem("imperial") }
            Unit
        }

        7 -> {
            viewModel.setMapProvider("google")
            Unit
        }

        8 -> {
            viewModel.setMapProvider("osm")
            Unit
        }

        9 -> {
            viewModel.setMapProvider("carto")
            Unit
        }

        10 -> {
            viewModel.setMapProvider("mapbox")
            Unit
        }

        else -> {
            viewModel.playUiSound(UiSound.Set)
            viewModel.viewModelScope.launch { viewModel.signOut() }
            Unit
        }
    }
}
