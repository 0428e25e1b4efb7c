package com.google.maps.android.compose.streetview

import A5.m_2

import L1.C_2
import L1.F_2
import L1.N_2
import L1.f_2

import M.a2_2

import M5.c_2

import P.G_2
import P.Y_2
import P.c0_2

import U4.v_2

import W5.E_2

import android.content.Context
import android.net.Uri
import android.widget.Toast

import androidx.lifecycle.V_2
import androidx.lifecycle.p_2

import com.google.android.gms.maps.StreetViewPanoramaView

import java.io.File

import navigation.RouteScreen
import navigation.RouteScreenWithArg

import screens.CopyUrisTask
import screens.ImportUriTask
import screens.LeadingRowItem
import app.spot.ui.ShowMessageCoroutine
import screens.SingleStateItem
import screens.TripleStateItem

import viewmodel.AddPhotosTask
import viewmodel.MainViewModel

import x.g_2

import z5.o_2

/**
 * Single-argument callback shared by several screens; [kind] selects which behaviour runs.
 */
class a_2 private constructor(
    val kind: Int,
    val holder: Any?,
    val context: Any?,
    val target: Any?,
    val extra: Any?,
) : c_2<Any?, Any?> {
    /**
     * Each constructor fixes kind and which field carries which object, so the casts below only
     * hold for the field layout of the matching constructor; anything else throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as G_2
                return StreetViewKt.e(
                    target as StreetViewPanoramaView,
                    holder as Y_2<*>,
                    extra as p_2,
                    context as Context,
                    scope,
                )
            }
            1 -> {
                val builder = p1 as C_2
                val viewModel = target as MainViewModel
                val navController = extra as F_2
                v_2.u(builder, "list", null, null, X.a_2(2032792570, RouteScreen(viewModel, navController, 0), true), 254)
                v_2.u(builder, "create_spot", null, null, X.a_2(-618375503, RouteScreen(viewModel, navController, 1), true), 254)
                v_2.u(builder, "map_overview", null, null, X.a_2(599904114, RouteScreen(viewModel, navController, 2), true), 254)
                v_2.u(
                    builder,
                    "settings",
                    null,
                    null,
                    X.a_2(1818183731, RouteScreenWithArg(viewModel, navController, holder, 0), true),
                    254,
                )
                // Only the detail route declares an argument and a deep link, and the {spotId}
                // placeholder in the link matches the one in the route pattern.
                val arguments = n3.e_2.O(L1.e_2(f_2(N_2.d)))
                val deepLinks = n3.e_2.O(L1.v_2("zalbetec://spot/{spotId}"))
                val appContext = this.context as Context
                // Unlike the four routes above, this call passes real argument and deep link lists
                // instead of null, and a different final value.
                v_2.u(
                    builder,
                    "detail/{spotId}",
                    arguments,
                    deepLinks,
                    X.a_2(-1258503948, RouteScreenWithArg(viewModel, navController, appContext, 1), true),
                    248,
                )
                return o_2.a
            }
            2 -> {
                val uris = p1 as List<*>
                // An empty pick leaves the selection untouched and shows no message.
                if (!uris.isEmpty()) {
                    // An existing photo file takes one of the five slots
                    val existing = if ((extra as c0_2).e() >= 0 && (target as File).exists() && target.length() > 0L) 1 else 0
                    // The cap is five in total, so with an existing photo counted only four new
                    // entries fit.
                    val remaining = 5 - existing
                    // Clamped so a negative remainder becomes zero.
                    val limit = if (remaining >= 0) remaining else 0
                    val context = this.context as Context
                    val applicationContext = context.applicationContext
                    val copied = W5.G_2.B(d6.d_2.c, CopyUrisTask(uris, applicationContext, null)) as List<*>
                    val selected = holder as Y_2<Any?>
                    val current = selected.value as Collection<*>
                    val merged = m_2.J0(m_2.N0(m_2.A0(copied, current)))
                    val kept = m_2.F0(merged, limit)
                    // The message appears only when trimming to limit actually dropped something.
                    if (merged.size > kept.size) {
                        // The formatted number matches the hard-coded cap of five.
                        Toast.makeText(context, context.getString(2131624222, 5), Toast.LENGTH_LONG).show()
                    }
                    selected.value = kept
                }
                return o_2.a
            }
            3 -> {
                val uri = p1 as Uri?
                if (uri != null) {
                    val viewModel = extra as MainViewModel
                    val state = holder as Y_2<*>
                    val context = this.context as Context
                    val task = ImportUriTask(context, uri, viewModel, state, null)
                    W5.G_2.x(target as b6.c_2, null, null, task, 3)
                }
                return o_2.a
            }
            4 -> {
                // A denied result shows a message on the given scope instead of calling the view
                // model.
                if (p1 as Boolean) {
                    (target as MainViewModel).onPermissionGranted()
                } else {
                    val context = this.context as Context
                    val messageHost = extra as a2_2
                    val task = ShowMessageCoroutine(messageHost, context, null)
                    W5.G_2.x(holder as E_2, null, null, task, 3)
                }
                return o_2.a
            }
            5 -> {
                val uris = p1 as List<*>
                if (!uris.isEmpty()) {
                    var room = 0
                    // If the list already holds more than five, left goes negative and room stays
                    // zero. Example: three held, four picked gives room 2, two accepted, and the
                    // message shown.
                    val left = 5 - ((holder as Y_2<*>).value as List<*>).size
                    if (left >= 0) {
                        room = left
                    }
                    val context = this.context as Context
                    // At the cap nothing is added and only the message is shown.
                    if (room == 0) {
                        Toast.makeText(context, context.getString(2131624222, 5), Toast.LENGTH_LONG).show()
                    } else {
                        val accepted = m_2.F0(uris, room)
                        if (uris.size > room) {
                            Toast.makeText(context, context.getString(2131624222, 5), Toast.LENGTH_LONG).show()
                        }
                        val viewModel = target as MainViewModel
                        val spotId = extra as String
                        W5.G_2.x(V_2.i(viewModel), null, null, AddPhotosTask(viewModel, spotId, accepted, null), 3)
                    }
                }
                return o_2.a
            }
            else -> {
                val scope = p1 as g_2
                val first = holder as Y_2<*>
                val second = target as Y_2<*>
                val third = extra as Y_2<*>
                val fourth = context as Y_2<*>
                // The order of these calls sets the order of the items.
                g_2.l(scope, null, X.a_2(-1952202735, LeadingRowItem(first, second, third, fourth), true), 3)
                g_2.l(scope, null, X.a_2(-96153926, SingleStateItem(1, second), true), 3)
                g_2.l(scope, null, X.a_2(-1740102695, SingleStateItem(2, third), true), 3)
                g_2.l(scope, null, X.a_2(910915832, TripleStateItem(first, second, third, 2), true), 3)
                return o_2.a
            }
        }
    }

    /**
     * The fourth state is stored in the context field, which the fallback branch reads back as a
     * state.
     */
    constructor(
        firstState: Y_2<*>,
        secondState: Y_2<*>,
        thirdState: Y_2<*>,
        fourthState: Y_2<*>,
    ) : this(
        6,
        holder = firstState,
        context = fourthState,
        target = secondState,
        extra = thirdState,
    )

    constructor(
        context: Context,
        viewModel: MainViewModel,
        spotId: String,
        photos: Y_2<*>,
    ) : this(
        5,
        holder = photos,
        context = context,
        target = viewModel,
        extra = spotId,
    )

    constructor(
        mainViewModel: MainViewModel,
        navController: F_2,
        starterSpotIds: Y_2<*>,
        context: Context,
    ) : this(
        1,
        holder = starterSpotIds,
        context = context,
        target = mainViewModel,
        extra = navController,
    )

    /**
     * This and the next constructor differ only in parameter order; the caller supplies kind.
     */
    constructor(
        target: Any?,
        context: Context,
        extra: Any?,
        holder: Y_2<*>,
        kind: Int,
    ) : this(
        kind,
        holder = holder,
        context = context,
        target = target,
        extra = extra,
    )

    constructor(
        target: Any?,
        holder: Any?,
        extra: Any?,
        context: Context,
        kind: Int,
    ) : this(
        kind,
        holder = holder,
        context = context,
        target = target,
        extra = extra,
    )
}
