package com.zalbetec.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.theme.MapThemes
import com.zalbetec.app.Screen.waitForText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start: ZalbeTecApp, then MainActivity from the launcher; onboarding on the first run only.
 * A class of its own, so that no other test has completed onboarding in this JVM's preferences store.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingTest {
    @get:Rule val compose = createEmptyComposeRule()

    /** Whether the screen shows [color] (each page's picture is a solid shape in its own theme colour). */
    private fun ActivityScenario<MainActivity>.shows(color: Color): Boolean {
        compose.waitForIdle()
        var found = false
        onActivity { a ->
            val view = a.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
            found = pixels.count { it == color.toArgb() } > 1000
        }
        return found
    }

    @Test
    fun firstStartShowsOnboardingAndFinishingItLandsOnTheList() {
        val colors = MapThemes.lightColors
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Save where you parked").assertExists()
            assertTrue(it.shows(colors.primaryContainer) && !it.shows(colors.secondary))
            compose.onNodeWithText("Next").performClick()
            compose.onNodeWithText("Find your way back").assertExists()
            assertTrue(it.shows(colors.secondary))
            compose.onNodeWithText("Back").performClick()
            compose.onNodeWithText("Save where you parked").assertExists()
            compose.onNodeWithText("Next").performClick()
            compose.onNodeWithText("Next").performClick()
            assertTrue(it.shows(colors.tertiary))
            compose.onNodeWithText("Get started").performClick()
            compose.waitForText("No saved spots yet")
        }
        // A second start goes straight to the list.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("No saved spots yet")
            compose.onNodeWithText("Skip").assertDoesNotExist()
        }
    }
}
