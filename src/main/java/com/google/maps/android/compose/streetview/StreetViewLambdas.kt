@file:JvmName("StreetViewLambdas")

package com.google.maps.android.compose.streetview

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.StreetViewPanoramaOptions
import com.google.android.gms.maps.StreetViewPanoramaView

// Bodies of maps-compose StreetView lambdas (private in the library's StreetViewKt) that the merged
// classes ScreenCallback, DefaultValueSupplier and LifecycleEventForwarder call; same code as maps-compose 6.4.1.

/** StreetView's default panoramaOptionsFactory (DefaultValueSupplier kind 0). */
fun defaultPanoramaOptions(): StreetViewPanoramaOptions = StreetViewPanoramaOptions()

/** StreetViewLifecycle's DisposableEffect body (ScreenCallback kind 0); LifecycleEventForwarder kind 0 is its lifecycle observer. */
@Suppress("UNCHECKED_CAST")
fun streetViewLifecycleEffect(
    streetView: StreetViewPanoramaView,
    previousState: MutableState<*>,
    lifecycle: Lifecycle,
    context: Context,
    scope: DisposableEffectScope,
): DisposableEffectResult {
    val streetViewLifecycleObserver = LifecycleEventForwarder(previousState, streetView, 0)
    val callbacks = object : ComponentCallbacks2 {
        override fun onConfigurationChanged(config: Configuration) {}

        @Deprecated("Deprecated in Java", ReplaceWith("onTrimMemory(level)"))
        override fun onLowMemory() {
            streetView.onLowMemory()
        }

        override fun onTrimMemory(level: Int) {
            streetView.onLowMemory()
        }
    }
    lifecycle.addObserver(streetViewLifecycleObserver)
    context.registerComponentCallbacks(callbacks)
    return with(scope) {
        onDispose {
            lifecycle.removeObserver(streetViewLifecycleObserver)
            context.unregisterComponentCallbacks(callbacks)
            streetView.onDestroy()
        }
    }
}

/** StreetView's lifecycle observer body (LifecycleEventForwarder kind 0): forwards each event to the panorama view. */
@Suppress("UNCHECKED_CAST")
fun streetViewLifecycleEvent(
    previousState: MutableState<*>,
    streetView: StreetViewPanoramaView,
    source: LifecycleOwner,
    event: Lifecycle.Event,
) {
    when (event) {
        // Skips onCreate when the lifecycle did not go through onDestroy.
        Lifecycle.Event.ON_CREATE -> if (previousState.value != Lifecycle.Event.ON_STOP) streetView.onCreate(Bundle())
        Lifecycle.Event.ON_START -> streetView.onStart()
        Lifecycle.Event.ON_RESUME -> streetView.onResume()
        Lifecycle.Event.ON_PAUSE -> streetView.onPause()
        Lifecycle.Event.ON_STOP -> streetView.onStop()
        Lifecycle.Event.ON_DESTROY -> {
            // handled in onDispose
        }
        else -> throw IllegalStateException()
    }
    (previousState as MutableState<Any?>).value = event
}
