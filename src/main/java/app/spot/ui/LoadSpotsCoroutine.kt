package app.spot.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.location.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * This submits the spot form from the current values of the passed-in states.
 */
class LoadSpotsCoroutine(
    val viewModel: MainViewModel,
    val spotId: String,
    val context: Context,
    val onDone: (Any?) -> Any?,
    val hapticFeedback: HapticFeedback,
    val nameState: MutableState<Any?>,
    val notesState: MutableState<Any?>,
    val addressState: MutableState<Any?>,
    val tagsState: MutableState<Any?>,
    val loadingState: MutableState<Any?>,
    val publicState: MutableState<Any?>,
    val ratingState: MutableState<Any?>,
    val startTimeState: MutableState<Any?>,
    val endTimeState: MutableState<Any?>,
    val visitCountState: MutableState<Any?>,
    val notifyState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Every state is read when the coroutine runs, not when it is built, so edits made before that
     * point are included.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val name = nameState.value as String
        val notes = notesState.value as String
        val address = addressState.value as String
        // If a state holds a value of another type, the cast throws a ClassCastException before
        // anything is submitted.
        val tags = tagsState.value as List<String>
        // Kind 10 writes the Boolean it receives into loadingState.
        val onLoadingChange = StateUpdateHandler(10, loadingState)
        val isPublic = publicState.value as Boolean
        // Rating and the visit count may be null, and null is passed through unchanged.
        val rating = ratingState.value as Int?
        val startTime = startTimeState.value as String
        val endTime = endTimeState.value as String
        val visitCount = visitCountState.value as Int?
        val notify = notifyState.value as Boolean

        saveNewSpot(viewModel, name, notes, address, spotId, tags, context, { onLoadingChange(it) }, { onDone(it) }, isPublic,
            hapticFeedback, rating, startTime, endTime, visitCount, notify)
    }
}
