/*
 * Click handler whose mode is fixed by the public constructor that builds it. The private
 * constructor packs both modes into shared untyped fields, and invoke casts them back according to
 * kind. Sync mode launches SyncSpotsCoroutine, which sets and clears the loading flag. Category
 * mode saves a category and closes the dialog.
 */
package app.spot.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.location.MainViewModel
import androidx.lifecycle.viewModelScope
import app.status.UiSound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared click handler: [kind] 0 starts the spot sync with a loading flag,
 * [kind] 1 submits an edited value and closes the dialog.
 */
class SyncOrCategoryAction private constructor(
    @JvmField val kind: Int,
    @JvmField val viewModel: MainViewModel,
    @JvmField val target: Any?,
    @JvmField val primaryState: MutableState<*>,
    @JvmField val contextOrKey: Any?,
    @JvmField val secondaryState: MutableState<*>,
    @JvmField val extra: Any?
) : Function0<Unit> {

    /**
     * Sync mode stores the scope in target, the context in contextOrKey, and the title and message
     * states in secondaryState and extra.
     */
    constructor(viewModel: MainViewModel, scope: CoroutineScope, loadingState: MutableState<*>, context: Context, titleState: MutableState<*>, messageState: MutableState<*>) :
        this(0, viewModel, scope, loadingState, context, titleState, messageState)

    /**
     * Category mode stores the edited text in target, the current text in extra, the key in
     * contextOrKey, the submitted flag in primaryState and the dialog visibility in
     * secondaryState.
     */
    constructor(editedValue: String, currentValue: String, viewModel: MainViewModel, key: String, submittedState: MutableState<*>, visibleState: MutableState<*>) :
        this(1, viewModel, editedValue, submittedState, key, visibleState, currentValue)

@Suppress("UNCHECKED_CAST")
override fun invoke() {
    when (kind) {
        0 -> {
            val loadingState = primaryState as MutableState<Any?>
            // Clicks while loadingState is true do nothing; the flag is set true only inside
            // SyncSpotsCoroutine.
            if (!(loadingState.value as Boolean)) {
                viewModel.playUiSound(UiSound.Set)
                val titleState = secondaryState as MutableState<Any?>
                val messageState = extra as MutableState<Any?>
                val context = contextOrKey as Context
                (target as CoroutineScope).launch {
                    SyncSpotsCoroutine(viewModel, loadingState, context, titleState, messageState)
                }
            }
        }
        else -> {
            (primaryState as MutableState<Any?>).value = true
            val currentValue = extra as String
            val editedValue = target as String
            // Only pass the edited value on when it differs from the current one
            val changedValue = if (editedValue == currentValue) null else editedValue
            val key = contextOrKey as String
            viewModel.viewModelScope.launch {
                viewModel.spotRepo.setCategory(key, changedValue)
            }
            // The dialog is hidden right away, without waiting for setCategory to finish.
            (secondaryState as MutableState<Any?>).value = false
        }
    }
    Unit
}
}
