/*
 * Two more holder classes extend LostBody, so each of their static instances only skips its group
 * when the changed flags and the composer allow it. Their companions hold one distinct object per
 * dialog, list or marker slot. The private constructors keep creation inside those companions.
 * applyMapModifier and showScreen take a MainViewModel and three callbacks, and their empty bodies
 * run none of them.
 */
package app.spot.ui

import androidx.compose.runtime.Composable
import app.location.MainViewModel

// Holders of the composable bodies that DialogComposables, ListComposables and MapComposables wrap,
// one static instance per body. Every body here draws nothing (LostBody, in LostComposableBodies.kt).

class ComposableSingletonsA private constructor() : LostBody() {
    /**
     * Each instance is built once, when the companion is first loaded, and is never replaced
     * because the fields are vals.
     */
    companion object {
        @JvmField val dialogComposable1 = ComposableSingletonsA()
        @JvmField val dialogComposable2 = ComposableSingletonsA()
        @JvmField val listComposable1 = ComposableSingletonsA()
        @JvmField val listComposable2 = ComposableSingletonsA()
        @JvmField val listComposable8 = ComposableSingletonsA()
        @JvmField val listComposable9 = ComposableSingletonsA()
        @JvmField val listComposable10 = ComposableSingletonsA()
        @JvmField val listComposable14 = ComposableSingletonsA()
        @JvmField val listComposable15 = ComposableSingletonsA()
        @JvmField val listComposable16 = ComposableSingletonsA()
        @JvmField val listComposable17 = ComposableSingletonsA()
        @JvmField val markerComposable1 = ComposableSingletonsA()
        @JvmField val markerComposable2 = ComposableSingletonsA()
        @JvmField val markerComposable3 = ComposableSingletonsA()
    }
}

/**
 * Has the same shape as ComposableSingletonsA; which holder a slot lives in has no effect on its
 * behaviour.
 */
class ComposableSingletonsB private constructor() : LostBody() {
    companion object {
        @JvmField val dialogComposable3 = ComposableSingletonsB()
        @JvmField val listComposable3 = ComposableSingletonsB()
        @JvmField val listComposable4 = ComposableSingletonsB()
        @JvmField val listComposable5 = ComposableSingletonsB()
        @JvmField val listComposable6 = ComposableSingletonsB()
        @JvmField val listComposable7 = ComposableSingletonsB()
        @JvmField val listComposable11 = ComposableSingletonsB()
        @JvmField val listComposable12 = ComposableSingletonsB()
        @JvmField val listComposable13 = ComposableSingletonsB()
        @JvmField val listComposable18 = ComposableSingletonsB()
        @JvmField val markerComposable4 = ComposableSingletonsB()
        @JvmField val markerComposable5 = ComposableSingletonsB()
        @JvmField val markerComposable6 = ComposableSingletonsB()
        @JvmField val markerComposable7 = ComposableSingletonsB()
        @JvmField val markerComposable8 = ComposableSingletonsB()
        @JvmField val markerComposable9 = ComposableSingletonsB()
        @JvmField val markerComposable10 = ComposableSingletonsB()
        @JvmField val markerComposable11 = ComposableSingletonsB()
    }
}

// The two screens that MapEffectWrapper variants 0 and 1 restart (a view model and three callbacks):
// no screen of that shape exists in the app, so they draw nothing as well.
@Composable
fun applyMapModifier(viewModel: MainViewModel, first: () -> Unit, second: () -> Unit, third: () -> Unit) {
}

/**
 * As in applyMapModifier, the three callbacks are accepted but never called, so a caller sees no
 * effect from them.
 */
@Composable
fun showScreen(viewModel: MainViewModel, first: () -> Unit, second: () -> Unit, third: () -> Unit) {
}
