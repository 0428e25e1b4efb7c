/*
 * Runs a spot sync while loadingState is true. On success it plays the success sound and sets a
 * title and success message. On failure it sets the same title and an error message embedding the
 * exception's message, or an empty string when there is none.
 */
package app.spot.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.location.MainViewModel
import app.status.UiSound

suspend fun SyncSpotsCoroutine(viewModel: MainViewModel, loadingState: MutableState<Any?>, context: Context, titleState: MutableState<Any?>, messageState: MutableState<Any?>) {
    loadingState.value = true
    val result = viewModel.syncSpots()
    loadingState.value = false
    if (result.isSuccess) {
        viewModel.playUiSound(UiSound.Success)
        titleState.value = context.getString(2131624305)
        messageState.value = context.getString(2131624302)
    }
    val error = result.exceptionOrNull()
    if (error != null) {
        titleState.value = context.getString(2131624305)
        messageState.value = context.getString(2131624304, error.message ?: "")
    }
}
