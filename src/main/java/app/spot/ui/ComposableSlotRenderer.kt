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

/**
 * slot selects one of three bodies. Any value other than 0 or 1 takes the last branch.
 */
class ComposableSlotRenderer(@JvmField val slot: Int, @JvmField val visibleState: MutableState<Any?>) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (slot) {
            0 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val i = (p3 as Number).toInt()
                // This bit test on the changed flags, together with skipping, decides whether the call
                // can skip. skipToGroupEnd() then skips the whole body.
                if ((i and 17) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val componentImpl = composer as Composer
                    componentImpl.startReplaceGroup(-1177873320)
                    // The content ahead of the title is emitted only while visibleState is true.
                    // When it is false, the title is drawn alone.
                    if (visibleState.value as Boolean) {
                        val companion = Modifier
                        val modifierA = companion.size(20f.dp)
                        val f = 8.0f
                        // The same value f feeds this padding argument and the spacer below, so
                        // changing it changes both.
                        CircularProgressIndicator(modifierA.padding(end = f.dp), 0L, 2f, 0L, 0, componentImpl, 390, 26)
                        Spacer(componentImpl, companion.width(f.dp))
                    }
                    componentImpl.endReplaceGroup()
                    Material3Bridge.text(stringResource(componentImpl, 2131624305), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, componentImpl, 0, 0, 131070)
                }
            }
            1 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val i = (p3 as Number).toInt()
                if ((i and 17) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The toggle shows the value read during this composition. The callback
                    // changes it through StateUpdater.
                    val booleanValue = visibleState.value as Boolean
                    val componentImpl = composer as Composer
                    componentImpl.startReplaceGroup(1160447189)
                    // The callback is created once and cached in the composer slot. It is rebuilt
                    // only when the slot is still empty, so recompositions get the same instance.
                    var autoBoxingState = componentImpl.rememberedValue()
                    if (autoBoxingState == Composer.Empty) {
                        autoBoxingState = StateUpdater(27, visibleState)
                        componentImpl.updateRememberedValue(autoBoxingState)
                    }
                    componentImpl.endReplaceGroup()
                    // enabled is the library default (true): R8 dropped this call's $default mask.
                    FilterChip(booleanValue, autoBoxingState as Function0<*>, IconLambdas.item23Content, null, true, null, null, null, null, null, null, null, componentImpl, 432, 0)
                }
            }
            else -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val i = (p3 as Number).toInt()
                if ((i and 17) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Works like slot 1 but with StateUpdater kind 28 and a different icon. Both
                    // toggles read and write visibleState.
                    val booleanValue = visibleState.value as Boolean
                    val componentImpl = composer as Composer
                    componentImpl.startReplaceGroup(1160456755)
                    var autoBoxingState = componentImpl.rememberedValue()
                    if (autoBoxingState == Composer.Empty) {
                        autoBoxingState = StateUpdater(28, visibleState)
                        componentImpl.updateRememberedValue(autoBoxingState)
                    }
                    componentImpl.endReplaceGroup()
                    FilterChip(booleanValue, autoBoxingState as Function0<*>, IconLambdas.titleItemContent, null, true, null, null, null, null, null, null, null, componentImpl, 432, 0)
                }
            }
        }
    }
}
