/*
 * Renders one saved spot in a lazy list, looked up by the item index in spots. It first builds
 * dirty flags from the item scope and index to decide whether to skip. It then reads the shared
 * states, formats the distance to the current location, and builds an animated, full-width,
 * clickable modifier. Four callbacks are stored in the composer and rebuilt only when their inputs
 * change: the tap action, FavoriteAction, ToggleArchivedAction, and a setter for a per-item menu
 * state. All of this goes to SavedSpotItems.SavedSpotItem.
 */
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

class SavedSpotItemRenderer(
    @JvmField val spots: List<SavedSpotEntity>,
    @JvmField val viewModel: MainViewModel,
    @JvmField val onSpotSelected: Function1<Any?, Any?>,
    @JvmField val hapticsEnabled: MutableState<Boolean>,
    @JvmField val haptic: HapticFeedback,
    @JvmField val archivedState: MutableState<Boolean>,
    @JvmField val timeSource: MutableLongState,
    @JvmField val selectionMode: MutableState<Boolean>,
    @JvmField val locationState: MutableState<Location?>,
    @JvmField val context: Context,
    @JvmField val imperialUnits: MutableState<Boolean>
) : kotlin.jvm.internal.Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?) {
    val scope = o1 as LazyItemScope
    val index = (o2 as Number).toInt()
    val composer = o3 as Composer
    val changed = (o4 as Number).toInt()
    // Bits 2 and 4 mark the scope as unchanged or changed. They are computed only when the caller
    // left bits 2 and 4 of changed at zero; otherwise the caller's bits are kept.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(scope)) 4 else 2) or changed
    } else {
        changed
    }
    // Bits 16 and 32 do the same for the index. For example, changed = 0 with an unchanged scope
    // and index gives dirty = 2 or 16 = 18.
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(index)) 32 else 16
    }
    // Skip when neither the item scope nor the index changed
    if ((dirty and 0x93) == 146 && composer.skipping) {
        // Skipping needs bits 2, 16 and 128 set and bit 1 clear. With dirty = 18 the masked value
        // is 18, not 146, so the body still runs unless the caller's changed carried bit 128.
        composer.skipToGroupEnd()
    } else {
        // index must be within spots; an index out of range throws.
        val spot = spots[index]
        composer.startReplaceGroup(1617621449)
        val id = spot.id
        composer.startReplaceGroup(1160558558)
        // The menu state is keyed on the spot id. When a different spot lands on this index, a
        // fresh false state replaces the old one, so an open menu does not carry over to the other
        // spot.
        val idChanged = composer.changed(id)
        var rememberedExpanded = composer.rememberedValue()
        val empty = Composer.Empty
        if (idChanged || rememberedExpanded == empty) {
            rememberedExpanded = mutableStateOf(false, structuralEqualityPolicy())
            composer.updateRememberedValue(rememberedExpanded)
        }
        val menuExpanded = rememberedExpanded as MutableState<Boolean>
        composer.endReplaceGroup()
        // Reading these states here subscribes the item to them, so a change to any of them
        // recomposes it.
        val archived = archivedState.value
        val now = timeSource.longValue
        val highlighted = selectionMode.value
        val location = locationState.value
        val distanceText = if (location != null) {
            val latitude = location.latitude
            val longitude = location.longitude
            // The distance from the spot to the current location is formatted according to
            // imperialUnits.
            val meters = FloatArray(1).also { Location.distanceBetween(spot.latitude, spot.longitude, latitude, longitude, it) }[0]
            val imperial = imperialUnits.value
            formatDistance(context, meters, imperial)
        } else {
            null
        }
        val offsetThreshold = IntOffset(1, 1)
        // The placement spring has stiffness 400 and settles once the offset is within 1 pixel on
        // each axis. Passing null for both fade specs turns fading off.
        val animationSpring = spring(stiffness = 400.0f, visibilityThreshold = offsetThreshold)
        val itemModifier = with(scope) { Modifier.animateItem(fadeInSpec = null, placementSpec = animationSpring, fadeOutSpec = null) }.then(Modifier.fillMaxWidth())
        composer.startReplaceGroup(1160611777)
        // The tap action is rebuilt when the view model, onSpotSelected or the spot changes.
        val tapChanged = composer.changedInstance(viewModel) or composer.changed(onSpotSelected) or composer.changed(spot)
        var onTap = composer.rememberedValue()
        if (tapChanged || onTap == empty) {
            onTap = SpotTapAction(viewModel, onSpotSelected, spot)
            composer.updateRememberedValue(onTap)
        }
        composer.endReplaceGroup()
        // The click is attached to the full-width item modifier, so a tap anywhere on the row runs
        // SpotTapAction.
        val clickableModifier = itemModifier.clickable(onClick = onTap as () -> Unit)
        // Reading the menu value here means opening or closing the menu recomposes this item.
        val menuExpandedValue = menuExpanded.value
        composer.startReplaceGroup(1160588499)
        // Otherwise the stored FavoriteAction is reused across recompositions.
        val favoriteChanged = composer.changedInstance(viewModel) or composer.changed(spot) or composer.changed(hapticsEnabled) or composer.changedInstance(haptic)
        var onFavorite = composer.rememberedValue()
        if (favoriteChanged || onFavorite == empty) {
            // hapticsEnabled gates the favorite action's haptics.
            onFavorite = FavoriteAction(viewModel, spot, haptic, hapticsEnabled)
            composer.updateRememberedValue(onFavorite)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1160597195)
        // archivedState is not a key here, because ToggleArchivedAction reads its value only when
        // clicked.
        val archiveChanged = composer.changedInstance(viewModel) or composer.changed(spot) or composer.changed(hapticsEnabled) or composer.changedInstance(haptic)
        var onToggleArchived = composer.rememberedValue()
        if (archiveChanged || onToggleArchived == empty) {
            // archivedState is the state this action flips, and hapticsEnabled again gates haptics.
            val toggleArchived = ToggleArchivedAction(viewModel, spot, haptic, archivedState, hapticsEnabled)
            composer.updateRememberedValue(toggleArchived)
            onToggleArchived = toggleArchived
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1160620324)
        // This callback depends only on menuExpanded, so it is rebuilt whenever an id change
        // recreates that state.
        val menuChanged = composer.changed(menuExpanded)
        var onMenuExpandedChange = composer.rememberedValue()
        if (menuChanged || onMenuExpandedChange == empty) {
            // Writing the state recomposes the item, which passes the new value back in as
            // menuExpandedValue.
            onMenuExpandedChange = { expanded: Boolean -> menuExpanded.value = expanded }
            composer.updateRememberedValue(onMenuExpandedChange)
        }
        composer.endReplaceGroup()
        SavedSpotItems.SavedSpotItem(spot, archived, now, highlighted, distanceText, onFavorite as Function0<Unit>, onToggleArchived as Function0<Unit>, menuExpandedValue, onMenuExpandedChange as Function1<Boolean, Unit>, clickableModifier, composer, 0)
        composer.endReplaceGroup()
    }
}
}
