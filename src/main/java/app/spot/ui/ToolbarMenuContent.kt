/*
 * Top-bar action content whose kind picks one of two layouts. Kind 0 shows a favorite button that
 * runs a SpotAction, followed by a more-options button. Kind 1 shows one dropdown item per option
 * string. The three-argument invoke just runs Content through runComposable. The constructors
 * share generic fields that Content casts back according to kind.
 */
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

class ToolbarMenuContent private constructor(
    private val kind: Int,
    private val flagState: MutableState<*>,
    private val spotId: String,
    private val viewModel: MainViewModel,
    private val menuState: MutableState<*>,
    private val spotOrOptions: Any?,
    private val hapticsOrCurrent: Any?
) : (Any, Composer, Int) -> Unit {
    /**
     * Kind 0: flagState holds isSuccess, spotOrOptions the spot and hapticsOrCurrent the
     * HapticFeedback.
     */
    constructor(viewModel: MainViewModel, id: String, spot: SavedSpotEntity, isSuccess: MutableState<Boolean>, haptics: HapticFeedback, actionState: MutableState<*>) : this(0, isSuccess, id, viewModel, actionState, spot, haptics)
    /**
     * Kind 1: flagState holds the selection, spotOrOptions the option array and hapticsOrCurrent the
     * current string.
     */
    constructor(options: Array<String>, selection: MutableState<*>, id: String, viewModel: MainViewModel, current: String, actionState: MutableState<*>) : this(1, selection, id, viewModel, actionState, options, current)

    /** Compiled form, as the top bar's actions slot calls it. */
    override fun invoke(scope: Any, composer: Composer, changed: Int) = runComposable(composer) { Content(scope) }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content(scope: Any) {
        // The constructors set only kinds 0 and 1, so the else branch handles kind 1.
        when (kind) {
            0 -> {
                val spot = spotOrOptions as SavedSpotEntity
                val feedback = hapticsOrCurrent as HapticFeedback
                IconButton(
                    onClick = remember(viewModel, spotId, spot, flagState, feedback) {
                        SpotAction(viewModel, spotId, spot, feedback, flagState as MutableState<Boolean>, 0)
                    },
                    content = FavoriteIconContent(spot, 0) as @Composable () -> Unit
                )
                IconButton(onClick = remember { StateUpdater(19, menuState) as () -> Unit }, content = MenuComposables.moreVertItem as @Composable () -> Unit)
            }
            else -> {
                // For kind 1, hapticsOrCurrent holds the current string that each option's action
                // receives.
                val current = hapticsOrCurrent as String
                // Each loop pass has its own remember slot keyed by its option, so every item gets
                // its own action. An empty array shows no items.
                for (option in spotOrOptions as Array<String>) {
                    DropdownMenuItem(
                        text = SpotTextContent(option, 10) as @Composable () -> Unit,
                        onClick = remember(flagState, option, spotId, viewModel, current, menuState) {
                            SyncOrCategoryAction(option, current, viewModel, spotId, flagState, menuState)
                        }
                    )
                }
            }
        }
    }
}
