package app.spot.ui

import android.content.Context
import android.location.Location
import P.Y_2
import app.location.MainViewModel
import app.geo.DistanceUtils
import app.format.MoreVertSortIcons
import app.spot.components.SavedSpotItems
import com.zalbetec.app.data.SavedSpotEntity
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement

/**
 * Renders the row for one index of spots. Each remembered callback is rebuilt only when a value it
 * captures changes.
 */
class SavedSpotItemRenderer(
    @JvmField val spots: List<SavedSpotEntity>,
    @JvmField val viewModel: MainViewModel,
    @JvmField val listState: Function1<Any?, Any?>,
    @JvmField val selectedState: Y_2,
    @JvmField val callback: q0.a_2,
    @JvmField val showDistance: Y_2,
    @JvmField val timeSource: P.d0_2,
    @JvmField val selectionMode: Y_2,
    @JvmField val locationState: Y_2,
    @JvmField val context: Context,
    @JvmField val expandedState: Y_2
) : kotlin.jvm.internal.Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?) {
    val scope = o1 as x.c_2
    val index = (o2 as Number).toInt()
    val composer = o3 as P.m_2
    val changed = (o4 as Number).toInt()
    // If the caller left the scope bits (6) unset, they are filled with 4 when the scope changed
    // and 2 when it did not.
    var p4 = if ((changed and 6) == 0) {
        (if ((composer as P.q_2).g(scope)) 4 else 2) or changed
    } else {
        changed
    }
    // The index bits (0x30) are filled the same way, with 32 for a changed index and 16 for an
    // unchanged one.
    if ((changed and 0x30) == 0) {
        p4 = p4 or if ((composer as P.q_2).e(index)) 32 else 16
    }
    // Skip when neither the item scope nor the index changed
    if ((p4 and 0x93) == 146 && (composer as P.q_2).C()) {
        (composer as P.q_2).Q()
    } else {
        // index must lie within spots, otherwise this throws.
        val spot = spots[index]
        val composerImpl = composer as P.q_2
        composerImpl.X(1617621449)
        val id = spot.id
        composerImpl.X(1160558558)
        val idChanged = composerImpl.g(id)
        var autoBoxingState = composerImpl.L()
        val empty = P.l.a
        // The per-row expanded flag starts false. It is recreated when the spot id changes, so a
        // reused row does not keep another spot's state.
        if (idChanged || autoBoxingState == empty) {
            autoBoxingState = P.e_2.P(false, P.S_2.f)
            composerImpl.h0(autoBoxingState)
        }
        val mutableState = autoBoxingState as Y_2
        composerImpl.q(false)
        val showDistanceValue = showDistance.value as Boolean
        val epochMsValue = timeSource.e()
        val fastSelectionMode = selectionMode.value as Boolean
        val location = locationState.value as Location?
        val distanceText = if (location != null) {
            val latitude = location.latitude
            val longitude = location.longitude
            // The distance from the spot to the current location is formatted according to
            // expandedState.
            val d_3 = DistanceUtils.distanceBetween(spot.latitude, spot.longitude, latitude, longitude)
            val expandedValue = expandedState.value as Boolean
            MoreVertSortIcons.formatDistance(context, d_3, expandedValue)
        } else {
            null
        }
        val appearancePlacementSpec = q.K0_2.a
        val intSizeToTarget = G3.a_2.b(1, 1)
        val animationSpring = q.e_2.o(400.0f, V0.h_2(intSizeToTarget), 1)
        val modifierH = LazyLayoutAnimateItemElement(animationSpring).h(androidx.compose.foundation.layout.c_2.a)
        composerImpl.X(1160611777)
        // The tap action is rebuilt when the view model, listState or the spot changes.
        val z = composerImpl.i(viewModel) or composerImpl.g(listState) or composerImpl.g(spot)
        var autoBoxingState_2 = composerImpl.L()
        if (z || autoBoxingState_2 == empty) {
            autoBoxingState_2 = SpotTapAction(viewModel, listState, spot)
            composerImpl.h0(autoBoxingState_2)
        }
        composerImpl.q(false)
        val modifierE = androidx.compose.foundation.a_2.e(modifierH, false, null, autoBoxingState_2 as Function0<*>, 7)
        val expandedValue_2 = mutableState.value as Boolean
        composerImpl.X(1160588499)
        val z2 = composerImpl.i(viewModel) or composerImpl.g(spot) or composerImpl.g(selectedState) or composerImpl.i(callback)
        var autoBoxingState_3 = composerImpl.L()
        if (z2 || autoBoxingState_3 == empty) {
            // selectedState is passed as the hapticsEnabled flag.
            autoBoxingState_3 = FavoriteAction(viewModel, spot, callback, selectedState)
            composerImpl.h0(autoBoxingState_3)
        }
        composerImpl.q(false)
        composerImpl.X(1160597195)
        val z3 = composerImpl.i(viewModel) or composerImpl.g(spot) or composerImpl.g(selectedState) or composerImpl.i(callback)
        var autoBoxingState_4 = composerImpl.L()
        if (z3 || autoBoxingState_4 == empty) {
            // showDistance is the state this action flips, and selectedState again gates haptics.
            val tapAction = TapAction(viewModel, spot, callback, showDistance, selectedState)
            composerImpl.h0(tapAction)
            autoBoxingState_4 = tapAction
        }
        composerImpl.q(false)
        composerImpl.X(1160620324)
        // This callback depends only on mutableState, so it is rebuilt whenever an id change
        // recreates that state.
        val z4 = composerImpl.g(mutableState)
        var autoBoxingState_5 = composerImpl.L()
        if (z4 || autoBoxingState_5 == empty) {
            autoBoxingState_5 = Y5.q_2(mutableState, 2)
            composerImpl.h0(autoBoxingState_5)
        }
        composerImpl.q(false)
        SavedSpotItems.SavedSpotItem(spot, showDistanceValue, epochMsValue, fastSelectionMode, distanceText, autoBoxingState_3 as Function0<*>, autoBoxingState_4 as Function0<*>, expandedValue_2, autoBoxingState_5 as Function1<*, *>, modifierE, composerImpl, 0)
        // Closes the group opened at the start of this row.
        composerImpl.q(false)
    }
}
}
