package app.spot.ui

import android.content.Context
import android.net.Uri

import app.location.MainViewModel

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Coroutine block that loads a picked image into the draft photo file, as a camera capture would. */
class ImageLoadAction(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val uri: Uri,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            context.contentResolver.openInputStream(uri)?.use { input ->
                viewModel.captureTempFile().outputStream().use { input.copyTo(it) }
            }
        }
    }
}
