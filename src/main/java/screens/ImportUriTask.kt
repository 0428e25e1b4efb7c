package screens

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.load.ActionHandler
import app.location.MainViewModel
import app.location.importBackup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Imports the backup file the user picked: reads its JSON text and hands it to the view model's
 * import, whose result (count or error) ActionHandler kind 2 writes into [state] as the message.
 */
class ImportUriTask(
    private val context: Context,
    private val uri: Uri,
    private val viewModel: MainViewModel,
    private val state: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val json = withContext(Dispatchers.IO) {
            context.contentResolver.openInputStream(uri)?.use { it.readBytes().toString(Charsets.UTF_8) }
        } ?: return
        viewModel.importBackup(json, ActionHandler(viewModel, context, state, 2))
    }
}
