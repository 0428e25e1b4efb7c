/*
 * Imports a backup string and passes the result to a handler.
 */
package app.location

import androidx.lifecycle.viewModelScope
import app.load.ActionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Main.immediate skips the re-dispatch when already on the main thread.
 */
fun MainViewModel.importBackup(json: String, handler: ActionHandler) = viewModelScope.launch { val result = spotRepo.importBackup(json); withContext(Dispatchers.Main.immediate) { handler.invoke(result) } }
