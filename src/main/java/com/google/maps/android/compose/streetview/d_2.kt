package com.google.maps.android.compose.streetview

import P.Y_2

import android.view.KeyEvent

import androidx.lifecycle.n_2
import androidx.lifecycle.s_2
import androidx.lifecycle.u_2

import com.google.android.gms.maps.StreetViewPanoramaView

import app.ui.A_2
import app.ui.f_2
import app.ui.k_2

/**
 * Lifecycle observer that either forwards events to a [StreetViewPanoramaView] or, on creation,
 * hands the activity's back-invoked dispatcher to an [A_2].
 */
class d_2(
    val owner: Any?,
    val callback: KeyEvent.Callback,
    val kind: Int,
) : s_2 {
    override fun onStateChanged(
        source: u_2,
        event: n_2,
    ) {
        // Kind 0 forwards every event. Other kinds act only on ON_CREATE, storing the invoker on
        // the dispatcher before calling d with its g.
        when (kind) {
            0 -> StreetViewKt.b(owner as Y_2<*>, callback as StreetViewPanoramaView, source, event)
            else -> {
                val dispatcher = owner as A_2
                val activity = callback as k_2
                if (event == n_2.ON_CREATE) {
                    val invoker = f_2.a.a(activity)
                    dispatcher.e = invoker
                    dispatcher.d(dispatcher.g)
                }
            }
        }
    }
}
