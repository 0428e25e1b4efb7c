package app.spot.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.location.MainViewModel
import app.status.UiSound

suspend fun RestoreSpotsCoroutine(viewModel: MainViewModel, loadingState: MutableState<Any?>, context: Context, titleState: MutableState<Any?>, messageState: MutableState<Any?>) {
    loadingState.value = true
    val result = viewModel.restoreSpots()
    // Follows the same flow as SyncSpotsCoroutine but calls restoreSpots and uses its own
    // title and success message. The error message format is shared.
    loadingState.value = false
    if (result.isSuccess) {
        viewModel.playUiSound(UiSound.Success)
        titleState.value = context.getString(2131624249)
        messageState.value = context.getString(2131624248)
    }
    val error = result.exceptionOrNull()
    if (error != null) {
        titleState.value = context.getString(2131624249)
        messageState.value = context.getString(2131624304, error.message ?: "")
    }
}
