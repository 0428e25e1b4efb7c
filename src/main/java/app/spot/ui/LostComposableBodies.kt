/*
 * Gives each named composable slot a fixed object. Four holder classes extend LostBody, and their
 * companions keep one instance per slot in static fields. Their invoke is LostBody's, which at
 * most calls skipToGroupEnd and never emits a node. The onboarding picture fields instead wrap
 * OnboardingPicture, passing a shape and a ColorScheme extension that picks the fill colour. The
 * restore label runs Text with the restore_title string through runComposable. The private
 * constructors keep every instance inside its companion.
 */
package app.spot.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import com.zalbetec.app.R

// Holders of the composable bodies that MainComposables, SettingsComposables and OnboardingComposables
// wrap, one static instance per body. Every body here draws nothing and only skips its group when the
// composer allows it, except the onboarding pictures and the restore label below.

class ComposableSingletonsC private constructor() : LostBody() {
    /**
     * These are distinct objects that share the LostBody behaviour, so any two of them act alike
     * even though they differ by identity.
     */
    companion object {
        @JvmField val mainLambda1 = ComposableSingletonsC()
        @JvmField val mainLambda2 = ComposableSingletonsC()
        @JvmField val mainLambda3 = ComposableSingletonsC()
        @JvmField val mainLambda5 = ComposableSingletonsC()
        @JvmField val mainLambda8 = ComposableSingletonsC()
        @JvmField val mainLambda13 = ComposableSingletonsC()
        @JvmField val mainLambda19 = ComposableSingletonsC()
        @JvmField val mainLambda22 = ComposableSingletonsC()
        @JvmField val mainLambda23 = ComposableSingletonsC()
        @JvmField val mainLambda26 = ComposableSingletonsC()
        @JvmField val mainLambda27 = ComposableSingletonsC()
        // The onboarding pages' pictures: plain placeholders, one solid shape each in the theme's colours.
        @JvmField val onboardingPicture1: @Composable () -> Unit = { OnboardingPicture(CircleShape) { primaryContainer } }
        /**
         * A rounded square with 24dp corners, filled with the scheme's secondary colour.
         */
        @JvmField val onboardingPicture2: @Composable () -> Unit = { OnboardingPicture(RoundedCornerShape(24.dp)) { secondary } }
        /**
         * Square corners with a tertiary fill.
         */
        @JvmField val onboardingPicture3: @Composable () -> Unit = { OnboardingPicture(RectangleShape) { tertiary } }
        @JvmField val settingsLambda1 = ComposableSingletonsC()
        @JvmField val settingsLambda12 = ComposableSingletonsC()
    }
}

/**
 * Follows the same pattern as ComposableSingletonsC: it has no members of its own, only one
 * instance per slot.
 */
class ComposableSingletonsD private constructor() : LostBody() {
    companion object {
        @JvmField val mainLambda10 = ComposableSingletonsD()
        @JvmField val mainLambda11 = ComposableSingletonsD()
        @JvmField val mainLambda12 = ComposableSingletonsD()
        @JvmField val mainLambda14 = ComposableSingletonsD()
        @JvmField val mainLambda15 = ComposableSingletonsD()
        @JvmField val mainLambda16 = ComposableSingletonsD()
        @JvmField val mainLambda17 = ComposableSingletonsD()
        @JvmField val mainLambda18 = ComposableSingletonsD()
        @JvmField val onboardingLambda4 = ComposableSingletonsD()
        @JvmField val onboardingLambda5 = ComposableSingletonsD()
        @JvmField val onboardingLambda6 = ComposableSingletonsD()
        @JvmField val onboardingLambda7 = ComposableSingletonsD()
    }
}

/**
 * Most fields are LostBody instances; restoreButtonLabel is the only field here that draws
 * something.
 */
class ScreenLambdas private constructor() : LostBody() {
    companion object {
        @JvmField val mainLambda4 = ScreenLambdas()
        @JvmField val mainLambda6 = ScreenLambdas()
        @JvmField val mainLambda7 = ScreenLambdas()
        @JvmField val mainLambda9 = ScreenLambdas()
        // The restore dialog's confirm label (drawn in RestoreConfirmButton).
        @JvmField val restoreButtonLabel = object : Function3<RowScope, Composer, Int, Unit> {
            // The row scope and the changed flags are ignored; only the composer is passed on, to
            // runComposable.
            override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
                runComposable(composer) { Text(stringResource(R.string.restore_title)) }
        }
        @JvmField val mainLambda21 = ScreenLambdas()
        @JvmField val mainLambda24 = ScreenLambdas()
        @JvmField val mainLambda25 = ScreenLambdas()
        @JvmField val settingsLambda3 = ScreenLambdas()
        @JvmField val settingsLambda6 = ScreenLambdas()
        @JvmField val settingsLambda9 = ScreenLambdas()
        @JvmField val settingsLambda10 = ScreenLambdas()
        @JvmField val settingsLambda11 = ScreenLambdas()
        @JvmField val settingsLambda18 = ScreenLambdas()
        @JvmField val settingsLambda19 = ScreenLambdas()
        @JvmField val settingsLambda23 = ScreenLambdas()
        @JvmField val settingsLambda24 = ScreenLambdas()
        @JvmField val settingsLambda25 = ScreenLambdas()
        @JvmField val settingsLambda28 = ScreenLambdas()
        @JvmField val settingsLambda29 = ScreenLambdas()
        @JvmField val settingsLambda30 = ScreenLambdas()
        @JvmField val settingsLambda31 = ScreenLambdas()
        @JvmField val settingsLambda32 = ScreenLambdas()
    }
}

/**
 * A settings-only holder with the same behaviour as the other LostBody subclasses.
 */
class SettingsLambdas private constructor() : LostBody() {
    companion object {
        @JvmField val settingsLambda2 = SettingsLambdas()
        @JvmField val settingsLambda4 = SettingsLambdas()
        @JvmField val settingsLambda5 = SettingsLambdas()
        @JvmField val settingsLambda7 = SettingsLambdas()
        @JvmField val settingsLambda8 = SettingsLambdas()
        @JvmField val settingsLambda13 = SettingsLambdas()
        @JvmField val settingsLambda14 = SettingsLambdas()
        @JvmField val settingsLambda15 = SettingsLambdas()
        @JvmField val settingsLambda16 = SettingsLambdas()
        @JvmField val settingsLambda17 = SettingsLambdas()
        @JvmField val settingsLambda20 = SettingsLambdas()
        @JvmField val settingsLambda21 = SettingsLambdas()
        @JvmField val settingsLambda22 = SettingsLambdas()
        @JvmField val settingsLambda26 = SettingsLambdas()
        @JvmField val settingsLambda27 = SettingsLambdas()
        @JvmField val settingsLambda33 = SettingsLambdas()
        @JvmField val settingsLambda34 = SettingsLambdas()
        @JvmField val settingsLambda35 = SettingsLambdas()
        @JvmField val settingsLambda36 = SettingsLambdas()
    }
}

/**
 * Always draws a 120dp square box. The shape bounds the fill, so CircleShape gives a disc inside
 * that square.
 */
@Composable
private fun OnboardingPicture(shape: Shape, color: ColorScheme.() -> Color) {
    // MaterialTheme.colorScheme is read here, so the picture follows theme changes on
    // recomposition.
    Box(Modifier.size(120.dp).background(MaterialTheme.colorScheme.color(), shape))
}

/** A body that draws nothing and only skips its group when the composer allows it. */
abstract class LostBody : Function2<Composer, Int, Unit> {
    /**
     * Only the low two bits of changed are tested, and nothing is emitted on either path.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Kotlin's infix and binds tighter than ==, so this reads as (changed and 3) == 2.
        // Example: changed 6 gives 2, and a skipping composer skips. Changed 0 or 5 returns at
        // once without a skip call.
        if (changed and 3 == 2 && composer.skipping) composer.skipToGroupEnd()
    }
}
