package app.spot.ui

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.zalbetec.app.data.SavedSpotEntity
import app.compose.runComposable
import app.ui2.StateUpdater
import app.location.MainViewModel

/**
 * Field meanings depend on kind; each constructor below fixes one layout.
 */
class ToolbarMenuContent private constructor(
    private val kind: Int,
    private val labels: MutableState<*>,
    private val spotEditorOpen: String,
    private val viewModel: MainViewModel,
    private val ctx: MutableState<*>,
    private val labelOptions: Any?,
    private val haptics: Any?
) : (Any, Composer, Int) -> Unit {
    /**
     * Kind 0: labels holds isSuccess, labelOptions the spot and haptics the HapticFeedback.
     */
    constructor(viewModel: MainViewModel, id: String, spot: SavedSpotEntity, isSuccess: MutableState<Boolean>, haptics: HapticFeedback, actionState: MutableState<*>) : this(0, isSuccess, id, viewModel, actionState, spot, haptics)
    /**
     * Kind 1: labels holds the selection, labelOptions the option array and haptics the current
     * string.
     */
    constructor(options: Array<String>, selection: MutableState<*>, id: String, viewModel: MainViewModel, current: String, actionState: MutableState<*>) : this(1, selection, id, viewModel, actionState, options, current)

    /** Compiled form, as the top bar's actions slot calls it. */
    override fun invoke(scope: Any, composer: Composer, changed: Int) = runComposable(composer) { Content(scope) }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content(scope: Any) {
        when (kind) {
            0 -> {
                val spot = labelOptions as SavedSpotEntity
                val feedback = haptics as HapticFeedback
                IconButton(
                    onClick = remember(viewModel, spotEditorOpen, spot, labels, feedback) {
                        SpotAction(viewModel, spotEditorOpen, spot, feedback, labels as MutableState<Boolean>, 0)
                    },
                    content = SavedSpotTitleContent(spot, 0) as @Composable () -> Unit
                )
                IconButton(onClick = remember { StateUpdater(19, ctx) as () -> Unit }, content = MenuComposables.moreVertItem as @Composable () -> Unit)
            }
            else -> {
                val current = haptics as String
                // One item per option in array order; an empty array shows no items.
                for (option in labelOptions as Array<String>) {
                    DropdownMenuItem(
                        text = SpotTextContent(option, 10) as @Composable () -> Unit,
                        onClick = remember(labels, option, spotEditorOpen, viewModel, current, ctx) {
                            SearchLauncher(option, current, viewModel, spotEditorOpen, labels, ctx)
                        }
                    )
                }
            }
        }
    }
}
