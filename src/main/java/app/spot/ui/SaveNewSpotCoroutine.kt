/*
 * Acts as a suspending body that reads each form state once and casts it to the type it expects.
 * It then hands the results to saveNewSpot in a single call, together with the view model, default
 * type, context, haptic feedback and done callback given at construction. The scope argument is
 * not used.
 */
package app.spot.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.location.MainViewModel
import kotlinx.coroutines.CoroutineScope

class SaveNewSpotCoroutine(
    val viewModel: MainViewModel,
    val defaultType: String,
    val context: Context,
    val onDone: (Any?) -> Any?,
    val hapticFeedback: HapticFeedback,
    val titleState: MutableState<Any?>,
    val noteState: MutableState<Any?>,
    val typeState: MutableState<Any?>,
    val photosState: MutableState<Any?>,
    val loadingState: MutableState<Any?>,
    val hapticsEnabledState: MutableState<Any?>,
    val timerMinutesState: MutableState<Any?>,
    val labelState: MutableState<Any?>,
    val messageState: MutableState<Any?>,
    val colorState: MutableState<Any?>,
    val soundState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // A null or wrongly typed value in any state cast to a non-nullable type throws here,
        // before saveNewSpot is called.
        val title = titleState.value as String
        val note = noteState.value as String
        val type = typeState.value as String
        val photos = photosState.value as List<String>
        // loadingState is not read here. It is wrapped in StateUpdateHandler kind 10, so each
        // Boolean passed to the loading callback is stored into it.
        val onLoadingChange = StateUpdateHandler(10, loadingState)
        val hapticsEnabled = hapticsEnabledState.value as Boolean
        // The timer minutes and the colour may be null, and null is passed through unchanged.
        val timerMinutes = timerMinutesState.value as Int?
        val label = labelState.value as String
        val message = messageState.value as String
        val color = colorState.value as Int?
        val sound = soundState.value as Boolean

        // Both callbacks are wrapped in fresh lambdas that forward their argument unchanged.
        saveNewSpot(viewModel, title, note, type, defaultType, photos, context, { onLoadingChange(it) }, { onDone(it) }, hapticsEnabled,
            hapticFeedback, timerMinutes, label, message, color, sound)
    }
}
