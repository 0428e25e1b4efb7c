package app.spot.ui

import M.v2_2
import M.y1_2
import P.Y_2
import app.ui2.StateUpdater

/**
 * slot selects one of three bodies. Any value other than 0 or 1 takes the last branch.
 */
class ComposableSlotRenderer(@JvmField val slot: Int, @JvmField val visibleState: Y_2) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (slot) {
            0 -> {
                p1 as w.T_2
                val composer = p2 as P.m_2
                val i = (p3 as Number).toInt()
                // This bit test on the changed flags, together with C(), decides whether the call
                // can skip. Q() then skips the whole body.
                if ((i and 17) == 16 && (composer as P.q_2).C()) {
                    (composer as P.q_2).Q()
                } else {
                    val componentImpl = composer as P.q_2
                    componentImpl.X(-1177873320)
                    // The content ahead of the title is emitted only while visibleState is true.
                    // When it is false, the title is drawn alone.
                    if (visibleState.value as Boolean) {
                        val companion = b0.n_2.a
                        val modifierA = androidx.compose.foundation.layout.c_2.k(companion, 20f)
                        val f = 8.0f
                        // The same value f feeds this padding argument and the spacer below, so
                        // changing it changes both.
                        y1_2.a(androidx.compose.foundation.layout.a_2.j(modifierA, 0.0f, 0.0f, f, 0.0f, 11), 0L, 2f, 0L, 0, componentImpl, 390, 26)
                        w.e_2.a(componentImpl, androidx.compose.foundation.layout.c_2.o(companion, f))
                    }
                    componentImpl.q(false)
                    v2_2.b(O5.a_2.p0(componentImpl, 2131624305), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, componentImpl, 0, 0, 131070)
                }
            }
            1 -> {
                p1 as x.c_2
                val composer = p2 as P.m_2
                val i = (p3 as Number).toInt()
                if ((i and 17) == 16 && (composer as P.q_2).C()) {
                    (composer as P.q_2).Q()
                } else {
                    // The toggle shows the value read during this composition. The callback
                    // changes it through StateUpdater.
                    val booleanValue = visibleState.value as Boolean
                    val componentImpl = composer as P.q_2
                    componentImpl.X(1160447189)
                    // The callback is created once and cached in the composer slot. It is rebuilt
                    // only when the slot is still empty, so recompositions get the same instance.
                    var autoBoxingState = componentImpl.L()
                    if (autoBoxingState == P.l.a) {
                        autoBoxingState = StateUpdater(27, visibleState)
                        componentImpl.h0(autoBoxingState)
                    }
                    componentImpl.q(false)
                    M.b0_2.c(booleanValue, autoBoxingState as Function0<*>, IconLambdas.composableN, null, false, null, null, null, null, null, null, null, componentImpl, 432, 0)
                }
            }
            else -> {
                p1 as x.c_2
                val composer = p2 as P.m_2
                val i = (p3 as Number).toInt()
                if ((i and 17) == 16 && (composer as P.q_2).C()) {
                    (composer as P.q_2).Q()
                } else {
                    // Works like slot 1 but with StateUpdater kind 28 and a different icon. Both
                    // toggles read and write visibleState.
                    val booleanValue = visibleState.value as Boolean
                    val componentImpl = composer as P.q_2
                    componentImpl.X(1160456755)
                    var autoBoxingState = componentImpl.L()
                    if (autoBoxingState == P.l.a) {
                        autoBoxingState = StateUpdater(28, visibleState)
                        componentImpl.h0(autoBoxingState)
                    }
                    componentImpl.q(false)
                    M.b0_2.c(booleanValue, autoBoxingState as Function0<*>, IconLambdas.composableO, null, false, null, null, null, null, null, null, null, componentImpl, 432, 0)
                }
            }
        }
    }
}
