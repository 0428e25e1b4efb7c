package app.spot.ui

import android.content.Context
import android.location.Location
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.IntOffset
import app.location.MainViewModel
import com.zalbetec.app.data.SavedSpotEntity

/**
 * Renders the row for one index of spots. Each remembered callback is rebuilt only when a value it
 * captures changes.
 */
class SavedSpotItemRenderer(
    @JvmField val spots: List<SavedSpotEntity>,
    @JvmField val viewModel: MainViewModel,
    @JvmField val listState: Function1<Any?, Any?>,
    @JvmField val selectedState: MutableState<Boolean>,
    @JvmField val callback: HapticFeedback,
    @JvmField val showDistance: MutableState<Boolean>,
    @JvmField val timeSource: MutableLongState,
    @JvmField val selectionMode: MutableState<Boolean>,
    @JvmField val locationState: MutableState<Location?>,
    @JvmField val context: Context,
    @JvmField val expandedState: MutableState<Boolean>
) : kotlin.jvm.internal.Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?) {
    val scope = o1 as LazyItemScope
    val index = (o2 as Number).toInt()
    val composer = o3 as Composer
    val changed = (o4 as Number).toInt()
    // If the caller left the scope bits (6) unset, they are filled with 4 when the scope changed
    // and 2 when it did not.
    var p4 = if ((changed and 6) == 0) {
        (if (composer.changed(scope)) 4 else 2) or changed
    } else {
        changed
    }
    // The index bits (0x30) are filled the same way, with 32 for a changed index and 16 for an
    // unchanged one.
    if ((changed and 0x30) == 0) {
        p4 = p4 or if (composer.changed(index)) 32 else 16
    }
    // Skip when neither the item scope nor the index changed
    if ((p4 and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // index must lie within spots, otherwise this throws.
        val spot = spots[index]
        val composerImpl = composer
        composerImpl.startReplaceGroup(1617621449)
        val id = spot.id
        composerImpl.startReplaceGroup(1160558558)
        val idChanged = composerImpl.changed(id)
        var autoBoxingState = composerImpl.rememberedValue()
        val empty = Composer.Empty
        // The per-row expanded flag starts false. It is recreated when the spot id changes, so a
        // reused row does not keep another spot's state.
        if (idChanged || autoBoxingState == empty) {
            autoBoxingState = mutableStateOf(false, structuralEqualityPolicy())
            composerImpl.updateRememberedValue(autoBoxingState)
        }
        val mutableState = autoBoxingState as MutableState<Boolean>
        composerImpl.endReplaceGroup()
        val showDistanceValue = showDistance.value as Boolean
        val epochMsValue = timeSource.longValue
        val fastSelectionMode = selectionMode.value as Boolean
        val location = locationState.value as Location?
        val distanceText = if (location != null) {
            val latitude = location.latitude
            val longitude = location.longitude
            // The distance from the spot to the current location is formatted according to
            // expandedState.
            val d_3 = FloatArray(1).also { Location.distanceBetween(spot.latitude, spot.longitude, latitude, longitude, it) }[0]
            val expandedValue = expandedState.value as Boolean
            formatDistance(context, d_3, expandedValue)
        } else {
            null
        }
        val intSizeToTarget = IntOffset(1, 1)
        val animationSpring = spring(stiffness = 400.0f, visibilityThreshold = intSizeToTarget)
        val modifierH = with(scope) { Modifier.animateItem(fadeInSpec = null, placementSpec = animationSpring, fadeOutSpec = null) }.then(Modifier.fillMaxWidth())
        composerImpl.startReplaceGroup(1160611777)
        // The tap action is rebuilt when the view model, listState or the spot changes.
        val z = composerImpl.changedInstance(viewModel) or composerImpl.changed(listState) or composerImpl.changed(spot)
        var autoBoxingState_2 = composerImpl.rememberedValue()
        if (z || autoBoxingState_2 == empty) {
            autoBoxingState_2 = SpotTapAction(viewModel, listState, spot)
            composerImpl.updateRememberedValue(autoBoxingState_2)
        }
        composerImpl.endReplaceGroup()
        val modifierE = modifierH.clickable(onClick = autoBoxingState_2 as () -> Unit)
        val expandedValue_2 = mutableState.value as Boolean
        composerImpl.startReplaceGroup(1160588499)
        val z2 = composerImpl.changedInstance(viewModel) or composerImpl.changed(spot) or composerImpl.changed(selectedState) or composerImpl.changedInstance(callback)
        var autoBoxingState_3 = composerImpl.rememberedValue()
        if (z2 || autoBoxingState_3 == empty) {
            // selectedState is passed as the hapticsEnabled flag.
            autoBoxingState_3 = FavoriteAction(viewModel, spot, callback, selectedState)
            composerImpl.updateRememberedValue(autoBoxingState_3)
        }
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(1160597195)
        val z3 = composerImpl.changedInstance(viewModel) or composerImpl.changed(spot) or composerImpl.changed(selectedState) or composerImpl.changedInstance(callback)
        var autoBoxingState_4 = composerImpl.rememberedValue()
        if (z3 || autoBoxingState_4 == empty) {
            // showDistance is the state this action flips, and selectedState again gates haptics.
            val tapAction = TapAction(viewModel, spot, callback, showDistance, selectedState)
            composerImpl.updateRememberedValue(tapAction)
            autoBoxingState_4 = tapAction
        }
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(1160620324)
        // This callback depends only on mutableState, so it is rebuilt whenever an id change
        // recreates that state.
        val z4 = composerImpl.changed(mutableState)
        var autoBoxingState_5 = composerImpl.rememberedValue()
        if (z4 || autoBoxingState_5 == empty) {
            autoBoxingState_5 = { expanded: Boolean -> mutableState.value = expanded }
            composerImpl.updateRememberedValue(autoBoxingState_5)
        }
        composerImpl.endReplaceGroup()
        SavedSpotItems.SavedSpotItem(spot, showDistanceValue, epochMsValue, fastSelectionMode, distanceText, autoBoxingState_3 as Function0<Unit>, autoBoxingState_4 as Function0<Unit>, expandedValue_2, autoBoxingState_5 as Function1<Boolean, Unit>, modifierE, composerImpl, 0)
        // Closes the group opened at the start of this row.
        composerImpl.endReplaceGroup()
    }
}
}
