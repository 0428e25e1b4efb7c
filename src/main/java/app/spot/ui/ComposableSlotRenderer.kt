/*
 * Renders one of three composable bodies, chosen by slot, all driven by the same Boolean
 * visibleState. Slot 0 is a row body: it shows a small progress indicator and spacer before a text
 * label while the state is true. Slot 1 and every other value each render a filter chip in a lazy
 * item. The chip is selected by the state, and its click is a remembered StateUpdater over that
 * state. The two chip branches differ in the StateUpdater code, the group key and the label
 * content. Each branch casts its untyped arguments to the expected scope, composer and flags, so
 * arguments of other types throw ClassCastException.
 */
package app.spot.ui

import androidx.compose.material3.Material3Bridge
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.CircularProgressIndicator
import app.compose.FilterChip
import app.compose.Spacer
import app.compose.stringResource
import app.ui2.StateUpdater

class ComposableSlotRenderer(@JvmField val slot: Int, @JvmField val visibleState: MutableState<Any?>) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        // Any slot other than 0 or 1 falls into the else branch, so it renders the nearest-label
        // chip rather than failing.
        when (slot) {
            0 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // This bit test on the changed flags, together with skipping, decides whether the call
                // can skip. skipToGroupEnd() then skips the whole body.
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The indicator and spacer come and go inside their own replace group, which
                    // keeps the text call after them outside the conditional part.
                    composer.startReplaceGroup(-1177873320)
                    if (visibleState.value as Boolean) {
                        val companion = Modifier
                        // The indicator gets a 20 dp box whose last 8 dp are end padding, and the
                        // spacer adds 8 dp more before the text.
                        val modifierA = companion.size(20f.dp)
                        val f = 8.0f
                        CircularProgressIndicator(modifierA.padding(end = f.dp), 0L, 2f, 0L, 0, composer, 390, 26)
                        Spacer(composer, companion.width(f.dp))
                    }
                    composer.endReplaceGroup()
                    Material3Bridge.text(stringResource(composer, 2131624305), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            1 -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The state is read before the remember group, so a change to it recomposes
                    // this item and updates the chip's selected flag.
                    val booleanValue = visibleState.value as Boolean
                    composer.startReplaceGroup(1160447189)
                    // The StateUpdater is created on the first composition and stored in the
                    // composer, so later recompositions pass the same click callback to the chip.
                    var onToggle = composer.rememberedValue()
                    if (onToggle == Composer.Empty) {
                        onToggle = StateUpdater(27, visibleState)
                        composer.updateRememberedValue(onToggle)
                    }
                    composer.endReplaceGroup()
                    // enabled is passed as the library default (true).
                    FilterChip(booleanValue, onToggle as Function0<*>, IconLambdas.filterNameLabelContent, null, true, null, null, null, null, null, null, null, composer, 432, 0)
                }
            }
            else -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val booleanValue = visibleState.value as Boolean
                    composer.startReplaceGroup(1160456755)
                    var onToggle = composer.rememberedValue()
                    if (onToggle == Composer.Empty) {
                        // Same pattern as slot 1, with updater code 28 and the nearest label.
                        onToggle = StateUpdater(28, visibleState)
                        composer.updateRememberedValue(onToggle)
                    }
                    composer.endReplaceGroup()
                    FilterChip(booleanValue, onToggle as Function0<*>, IconLambdas.filterNearestLabelContent, null, true, null, null, null, null, null, null, null, composer, 432, 0)
                }
            }
        }
    }
}
