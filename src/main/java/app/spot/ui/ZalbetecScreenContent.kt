package app.spot.ui

import M.C2_2
import M.D1_2
import M.D2_2
import M.v2_2
import app.spot.common.IndexedStateAction

// kind 0: title card with an action button, 1: start/end time card, 2: dropdown menu items
class ZalbetecScreenContent(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (w.w_2, P.m_2, Int) -> Unit {

    /**
     * The arguments arrive as (second, first) and are stored the other way round. Both must be
     * P.Y_2, because dropdownContent casts them.
     */
    constructor(second: P.Y_2, first: P.Y_2) : this(2, first, second)

    override fun invoke(scope: w.w_2, composer: P.m_2, changed: Int) {
        // Any kind other than 0 or 1 falls through to the dropdown, not just kind 2.
        when (this.kind) {
            0 -> titleCardContent(composer, changed)
            1 -> timeCardContent(composer, changed)
            else -> dropdownContent(composer, changed)
        }
    }

    private fun dropdownContent(composer: P.m_2, changed: Int) {
        // When bits 0x11 of changed are exactly 16 (bit 4 set, bit 0 clear) and C() is true,
        // nothing below is emitted.
        if ((changed and 0x11) == 16 && (composer as P.q_2).C()) {
            (composer as P.q_2).Q()
        } else {
            val firstText = MenuComposables.firstItemText
            val composerImpl = composer as P.q_2
            composerImpl.X(175160363)
            // A new action is built only when the value read back equals the empty marker;
            // otherwise the earlier object is reused as is.
            var firstAction: Any? = composerImpl.L()
            val empty = P.l.a
            val secondState = this.second as P.Y_2
            val firstState = this.first as P.Y_2
            if (firstAction == empty) {
                // Each item passes the same two states with its own index (4, 5, 6), which tells
                // the three actions apart.
                firstAction = MenuItemAction(secondState, firstState, 4)
                composerImpl.h0(firstAction)
            }
            composerImpl.q(false)
            // The action reaches here either fresh or reused, and it is cast to () -> Unit either
            // way.
            M.q_2.b(firstText, firstAction as () -> Unit, null, null, null, false, null, null, null, composerImpl, 54, 508)
            val secondText = MenuComposables.secondItemText
            composerImpl.X(175171753)
            var secondAction: Any? = composerImpl.L()
            if (secondAction == empty) {
                secondAction = MenuItemAction(secondState, firstState, 5)
                composerImpl.h0(secondAction)
            }
            composerImpl.q(false)
            M.q_2.b(secondText, secondAction as () -> Unit, null, null, null, false, null, null, null, composerImpl, 54, 508)
            val thirdText = MenuComposables.thirdItemText
            composerImpl.X(175183213)
            var thirdAction: Any? = composerImpl.L()
            if (thirdAction == empty) {
                thirdAction = MenuItemAction(secondState, firstState, 6)
                composerImpl.h0(thirdAction)
            }
            composerImpl.q(false)
            M.q_2.b(thirdText, thirdAction as () -> Unit, null, null, null, false, null, null, null, composerImpl, 54, 508)
        }
    }

    private fun titleCardContent(composer: P.m_2, changed: Int) {
        // This uses the same skip test as dropdownContent. This card needs first to be a String
        // and second to be a P.Y_2.
        if ((changed and 0x11) == 16 && (composer as P.q_2).C()) {
            (composer as P.q_2).Q()
        } else {
            val modifier = b0.n_2.a
            // The row is padded by 16 and holds a column of two texts followed by the icon button.
            val rowModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.c_2.a, 16f)
            val rowPolicy = w.Q_2.a(w.m_2.f, b0.b_2.u, composer, 54)
            val composerImpl = composer as P.q_2
            val rowKeyHash = composerImpl.P_3
            val rowLocals = composerImpl.n()
            val rowMaterialized = b0.a_2.d(composer, rowModifier)
            val nodeFactory = A0.j_2.b
            // Every node here opens with the same steps: b0, then m(nodeFactory) when O is true or
            // k0 otherwise, then policy, locals, key hash and modifier.
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.k0()
            }
            val setMeasurePolicy = A0.j_2.e
            P.e_2.W(setMeasurePolicy, composer, rowPolicy)
            val setLocalMap = A0.j_2.d
            P.e_2.W(setLocalMap, composer, rowLocals)
            val setKeyHash = A0.j_2.f
            // The key hash is written only when O is true or the stored value differs from the
            // current one.
            if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            val setModifier = A0.j_2.c
            P.e_2.W(setModifier, composer, rowMaterialized)
            val columnPolicy = w.u_2.a(w.m_2.c, b0.b_2.w, composer, 0)
            val columnKeyHash = composerImpl.P_3
            val columnLocals = composerImpl.n()
            val columnMaterialized = b0.a_2.d(composer, modifier)
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.k0()
            }
            P.e_2.W(setMeasurePolicy, composer, columnPolicy)
            P.e_2.W(setLocalMap, composer, columnLocals)
            if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            P.e_2.W(setModifier, composer, columnMaterialized)
            val heading = O5.a_2.p0(composer, 2131624051)
            val typography = D2_2.a
            v2_2.b(heading, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.l(typography) as C2_2).m, composer, 0, 0, 65534)
            val bodyStyle = (composerImpl.l(typography) as C2_2).h
            val fontWeight = O0.k_2.e
            // The body text is this.first, drawn in the bodyStyle typography with fontWeight
            // applied.
            v2_2.b(this.first as String, null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                bodyStyle, composer, 196608, 0, 65502)
            // The click action is built once with IndexedStateAction(23, second); later passes
            // reuse the stored one.
            var onClick: Any? = O1.a_2.c(composerImpl, true, 282213919)
            if (onClick == P.l.a) {
                onClick = IndexedStateAction(23, this.second as P.Y_2)
                composerImpl.h0(onClick)
            }
            composerImpl.q(false)
            D1_2.e(onClick as () -> Unit, null, false, null, null, CardComposables.iconButtonContent, composer, 196614, 30)
            composerImpl.q(true)
        }
    }

    private fun timeCardContent(composer: P.m_2, changed: Int) {
        // Both first and second must be Long? here. Each row is drawn only when its value is
        // non-null, so null on both leaves an empty padded column.
        if ((changed and 0x11) == 16 && (composer as P.q_2).C()) {
            (composer as P.q_2).Q()
        } else {
            val modifier = b0.n_2.a
            // The whole card is padded by 18 on every side.
            val columnModifier = androidx.compose.foundation.layout.a_2.g(modifier, 18f)
            val columnPolicy = w.u_2.a(w.m_2.c, b0.b_2.w, composer, 0)
            val composerImpl = composer as P.q_2
            val columnKeyHash = composerImpl.P_3
            val columnLocals = composerImpl.n()
            val columnMaterialized = b0.a_2.d(composer, columnModifier)
            val nodeFactory = A0.j_2.b
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.k0()
            }
            val setMeasurePolicy = A0.j_2.e
            P.e_2.W(setMeasurePolicy, composer, columnPolicy)
            val setLocalMap = A0.j_2.d
            P.e_2.W(setLocalMap, composer, columnLocals)
            val setKeyHash = A0.j_2.f
            if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = A0.j_2.c
            P.e_2.W(setModifier, composer, columnMaterialized)
            // This call and the q(false) after the if both run whether or not startTime is null,
            // so the pair always matches.
            composerImpl.X(-2133636487)
            val centerVertically = b0.b_2.u
            val startTime = this.first as Long?
            if (startTime != null) {
                // The icon and label sit 12 apart and are centred vertically.
                val rowPolicy = w.Q_2.a(w.m_2.g(12f), centerVertically, composer, 54)
                val rowKeyHash = composerImpl.P_3
                val rowLocals = composerImpl.n()
                val rowMaterialized = b0.a_2.d(composer, modifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                P.e_2.W(setMeasurePolicy, composer, rowPolicy)
                P.e_2.W(setLocalMap, composer, rowLocals)
                if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                P.e_2.W(setModifier, composer, rowMaterialized)
                val icon = s0.c_2.y()
                // Both rows use a 32 by 32 icon.
                val iconModifier = androidx.compose.foundation.layout.c_2.k(modifier, 32f)
                val colorScheme = M.e0_2.a
                M.W0_2.a(icon, null, iconModifier, (composerImpl.l(colorScheme) as M.c0_2).a, composer, 432, 0)
                val label: String
                // Times at or before zero get their own text instead of a formatted time
                if (startTime <= 0L) {
                    composerImpl.X(2100714780)
                    label = O5.a_2.p0(composer, 2131624237)
                    composerImpl.q(false)
                } else {
                    composerImpl.X(2100853939)
                    // A positive start time is formatted by G3.a_2.r and inserted into the string
                    // resource as its one argument.
                    label = O5.a_2.o0(2131624241, arrayOf<Any?>(G3.a_2.r(startTime)), composer)
                    composerImpl.q(false)
                }
                val style = (composerImpl.l(D2_2.a) as C2_2).f
                val fontWeight = O0.k_2.e
                v2_2.b(label, null, (composerImpl.l(colorScheme) as M.c0_2).i, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, style, composer, 196608, 0, 65498)
                composerImpl.q(true)
            }
            composerImpl.q(false)
            composerImpl.X(-2133587988)
            val endTime = this.second as Long?
            if (endTime != null) {
                // The end row gets a 12 top gap only when a start row sits above it; on its own it
                // has no top gap.
                val rowModifier = androidx.compose.foundation.layout.a_2.j(modifier, 0.0f, if (startTime != null) 12f else 0f,
                    0.0f, 0.0f, 13)
                val rowPolicy = w.Q_2.a(w.m_2.g(12f), centerVertically, composer, 54)
                val rowKeyHash = composerImpl.P_3
                val rowLocals = composerImpl.n()
                val rowMaterialized = b0.a_2.d(composer, rowModifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                P.e_2.W(setMeasurePolicy, composer, rowPolicy)
                P.e_2.W(setLocalMap, composer, rowLocals)
                if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                P.e_2.W(setModifier, composer, rowMaterialized)
                val icon = s0.c_2.y()
                val iconModifier = androidx.compose.foundation.layout.c_2.k(modifier, 32f)
                val colorScheme = M.e0_2.a
                M.W0_2.a(icon, null, iconModifier, (composerImpl.l(colorScheme) as M.c0_2).f, composer, 432, 0)
                // Unlike the start time, zero or negative end times get no special text and are
                // formatted like any other value.
                val label = O5.a_2.o0(2131624054, arrayOf<Any?>(G3.a_2.r(endTime)), composer)
                val style = (composerImpl.l(D2_2.a) as C2_2).g
                val fontWeight = O0.k_2.e
                v2_2.b(label, null, (composerImpl.l(colorScheme) as M.c0_2).f, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, style, composer, 196608, 0, 65498)
                composerImpl.q(true)
            }
            composerImpl.q(false)
            composerImpl.q(true)
        }
    }
}
