package com.google.maps.android.compose.streetview

import androidx.compose.runtime.MutableState

import android.view.KeyEvent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.maps.StreetViewPanoramaView

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.ComponentActivity

/**
 * Lifecycle observer that either forwards events to a [StreetViewPanoramaView] or, on creation,
 * hands the activity's back-invoked dispatcher to an [OnBackPressedDispatcher].
 */
class LifecycleEventForwarder(
    val holder: Any?,
    val callback: KeyEvent.Callback,
    val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // Kind 0 forwards every event. Other kinds act only on ON_CREATE, storing the activity's
        // back-invoked dispatcher on the back-press dispatcher.
        when (kind) {
            0 -> streetViewLifecycleEvent(holder as MutableState<*>, callback as StreetViewPanoramaView, source, event)
            else -> {
                val dispatcher = holder as OnBackPressedDispatcher
                val activity = callback as ComponentActivity
                if (event == Lifecycle.Event.ON_CREATE) {
                    val invoker = activity.onBackInvokedDispatcher
                    // The setter stores the invoker and updates the callback registration.
                    dispatcher.setOnBackInvokedDispatcher(invoker)
                }
            }
        }
    }
}
