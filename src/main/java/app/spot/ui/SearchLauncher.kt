package app.spot.ui

import android.content.Context
import P.Y_2
import app.location.MainViewModel
import androidx.lifecycle.viewModelScope
import app.status.LoadResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared click handler: [kind] 0 starts the update with a loading flag,
 * [kind] 1 submits an edited value and closes the dialog.
 */
class SearchLauncher private constructor(
    @JvmField val kind: Int,
    @JvmField val viewModel: MainViewModel,
    @JvmField val target: Any?,
    @JvmField val primaryState: Y_2,
    @JvmField val contextOrKey: Any?,
    @JvmField val secondaryState: Y_2,
    @JvmField val extra: Any?
) : Function0<Unit> {

    /**
     * Kind 0 keeps the scope in target, the context in contextOrKey and the message state in
     * extra, so invoke casts them back from those fields.
     */
    constructor(viewModel: MainViewModel, scope: CoroutineScope, loadingState: Y_2, context: Context, titleState: Y_2, messageState: Y_2) :
        this(0, viewModel, scope, loadingState, context, titleState, messageState)

    /**
     * Kind 1 keeps the edited value in target, the key in contextOrKey and the current value in
     * extra. The argument order differs from the field order.
     */
    constructor(editedValue: String, currentValue: String, viewModel: MainViewModel, key: String, submittedState: Y_2, visibleState: Y_2) :
        this(1, viewModel, editedValue, submittedState, key, visibleState, currentValue)

override fun invoke() {
    when (kind) {
        0 -> {
            val loadingState = primaryState
            // Presses made while the loading flag is true do nothing.
            if (!(loadingState.value as Boolean)) {
                viewModel.registerAppCallback(LoadResult.Set)
                val titleState = secondaryState
                val messageState = extra as Y_2
                val context = contextOrKey as Context
                (target as CoroutineScope).launch {
                    UpdateProfileCoroutine(viewModel, loadingState, context, titleState, messageState)
                }
            }
        }
        else -> {
            ScreenStateHelpers.setFlag(primaryState, true)
            val currentValue = extra as String
            val editedValue = target as String
            // Only pass the edited value on when it differs from the current one
            val changedValue = if (editedValue == currentValue) null else editedValue
            val key = contextOrKey as String
            viewModel.viewModelScope.launch {
                viewModel.updateEntry(key, changedValue)
            }
            // The dialog is hidden right away, without waiting for updateEntry to finish.
            secondaryState.value = false
        }
    }
    Unit
}
}
