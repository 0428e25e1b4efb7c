package app.spot.ui

import android.content.Context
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
    val hapticFeedback: q0.a_2,
    val nameState: P.Y_2,
    val notesState: P.Y_2,
    val addressState: P.Y_2,
    val tagsState: P.Y_2,
    val loadingState: P.Y_2,
    val publicState: P.Y_2,
    val ratingState: P.Y_2,
    val startTimeState: P.Y_2,
    val endTimeState: P.Y_2,
    val visitCountState: P.Y_2,
    val notifyState: P.Y_2
) : suspend (CoroutineScope) -> Unit {
    /**
     * Every state is read when the coroutine runs, not when it is built, so edits made before that
     * point are included.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val name = nameState.value as String
        val notes = notesState.value as String
        val address = addressState.value as String
        // If a state holds a value of another type, the cast throws a ClassCastException before
        // anything is submitted.
        val tags = tagsState.value as List<*>
        // Kind 10 writes the Boolean it receives into loadingState.
        val onLoadingChange = StateUpdateHandler(10, loadingState)
        val isPublic = publicState.value as Boolean
        // Rating, the two times and the visit count may be null, and null is passed through
        // unchanged.
        val rating = ratingState.value as Int?
        val startTime = startTimeState.value as String?
        val endTime = endTimeState.value as String?
        val visitCount = visitCountState.value as Int?
        val notify = notifyState.value as Boolean

        submitSpotForm(viewModel, name, notes, address, spotId, tags, context, onLoadingChange, onDone, isPublic,
            hapticFeedback, rating, startTime, endTime, visitCount, notify)
    }
}
