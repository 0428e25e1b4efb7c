package app.spot.ui

import android.content.Context
import P.Y_2
import app.location.MainViewModel
import app.status.LoadResult

suspend fun SyncStatusCoroutine(viewModel: MainViewModel, loadingState: Y_2, context: Context, titleState: Y_2, messageState: Y_2) {
    loadingState.value = true
    val result = viewModel.loadUserProfile()
    // Follows the same flow as UpdateProfileCoroutine but calls loadUserProfile and uses its own
    // title and success message. The error message format is shared.
    loadingState.value = false
    if (result.isSuccess) {
        viewModel.registerAppCallback(LoadResult.Success)
        titleState.value = context.getString(2131624249)
        messageState.value = context.getString(2131624248)
    }
    val error = result.exceptionOrNull()
    if (error != null) {
        titleState.value = context.getString(2131624249)
        messageState.value = context.getString(2131624304, error.message ?: "")
    }
}
