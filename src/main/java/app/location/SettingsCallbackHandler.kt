/*
 * Maps an integer id to one settings callback that receives a single untyped value, casts it to
 * the type that branch expects, and acts on it. A value of the wrong type makes the cast throw
 * ClassCastException. Saving work is launched in viewModelScope, so the handler returns before it
 * finishes.
 */
package app.location

import android.app.Activity
import android.location.Location
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import effects.ViewModelDisposeResult
import kotlinx.coroutines.launch
import app.status.UiSound

// Shared handler for the settings callbacks; id selects the callback
class SettingsCallbackHandler(
    private val viewModel: MainViewModel,
    private val id: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any = when (id) {

        0 -> {
            // A null location is accepted and ignored, which leaves the previous value in
            // locationChannel.
            val location = value as Location?
            if (location != null) {
                viewModel.locationChannel.value = location
            }
            Unit
        }

        1 -> {
            val result = value as ActivityResult
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // On API 33 and above the typed getParcelableExtra overload is used, and older
                // releases fall back to the untyped one.
                val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data?.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI", Uri::class.java)
                } else {
                    data?.getParcelableExtra<Uri>("android.intent.extra.ringtone.PICKED_URI")
                }
                val ringtoneUri = uri?.toString()
                viewModel.viewModelScope.launch { viewModel.setRingtone(ringtoneUri) }
            }
            Unit
        }

        2 -> {
            val enabled = value as Boolean
            viewModel.viewModelScope.launch { viewModel.saveHapticsEnabled(enabled) }
            // The sound plays right away, before the launched save has run.
            viewModel.playUiSound(UiSound.Set)
            Unit
        }

        3 -> {
            val enabled = value as Boolean
            viewModel.viewModelScope.launch { viewModel.saveUiSoundsEnabled(enabled) }
            viewModel.playUiSound(UiSound.Set)
            Unit
        }

        else -> ViewModelDisposeResult(viewModel, 8)
    }
}
