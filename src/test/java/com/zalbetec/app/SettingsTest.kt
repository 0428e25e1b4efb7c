/*
 * Walks MainActivity through the settings with ActivityScenario and an empty Compose rule,
 * checking each choice where the app uses it. The checks cover the list row's distance text,
 * haptic feedback on the Compose host view, the shadow sound pool, theme colours, stored
 * preferences and the intents that were started. The test first records the defaults on the list
 * and the spot's screen. It then changes every option in settings and opens the shortcuts and
 * legal pages. A second pass on the list confirms the new values. Most waits go through settle or
 * waitForText, because preference writes land some time after a click.
 */
package com.zalbetec.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.Settings
import android.view.HapticFeedbackConstants
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.spots.UserPreferences
import app.theme.MapThemes
import com.zalbetec.app.Screen.settle
import com.zalbetec.app.Screen.waitForText
import com.zalbetec.app.data.AppDatabase
import com.zalbetec.app.data.SavedSpotEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each setting takes effect where the app reads it, and the shortcuts and legal pages open. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * An empty rule starts no activity; ActivityScenario launches one, and the rule finds its
     * Compose content.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * also clears the database reference while prefs is built, before init or the test reads
     * either.
     */
    private val prefs = UserPreferences(app.also { AppDatabase.instance = null })

    init {
        runBlocking { prefs.setOnboardingCompleted() }
    }

    /** The colour a text is drawn in, as its layout gives it. */
    private fun textColor(text: String): Color {
        val layouts = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult fills the given list with the node's layout, and single() requires
        // exactly one. The layout input's style holds the colour the text is drawn in.
        compose.onNodeWithText(text).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        return layouts.single().layoutInput.style.color
    }

    @Test
    fun eachSettingTakesEffectWhereTheAppReadsIt() {
        // Here sits at 48.21, 16.37 and the spot at 48.2, 16.37: 0.01° of latitude, about 1.1 km
        // (0.01 × ~111 km). Converted, 1.11 km ÷ 1.609 ≈ 0.69, which shows as "0.7 mi" later in
        // the test.
        Screen.hereAt(app, 48.21, 16.37)
        runBlocking {
            AppDatabase.getInstance(app).getPinDao()
                .upsert(SavedSpotEntity(id = "a", label = "Grey van", latitude = 48.2, longitude = 16.37, createdAtEpochMs = 1L))
        }
        // The cast holds only because the test application is ZalbeTecApp.
        val sounds = shadowOf((app as ZalbeTecApp).uiSoundPlayer.soundPool)
        // The three UI sounds are marked as loaded in the shadow pool, so that plays of them can
        // be recorded and checked with wasResourcePlayed.
        listOf(R.raw.ui_tap, R.raw.ui_success, R.raw.ui_set).forEach { sounds.notifyResourceLoaded(it, true) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // Haptic feedback goes through the view that holds the screen.
            var composeView: View? = null
            // The ViewRootForTest's view hosts the Compose screen; its shadow records the last
            // haptic constant performed through it.
            scenario.onActivity { composeView = Screen.viewIn(it.window.decorView, ViewRootForTest::class.java)?.view }
            val screen = shadowOf(composeView!!)
            // Metric units, haptics and UI sounds on: the row shows km, a favourite tap is felt and
            // opening the spot plays the tap sound.
            compose.waitForText("1.1 km")
            compose.onNodeWithContentDescription("Favourite").performClick()
            // With haptics on, the favourite tap performs TEXT_HANDLE_MOVE.
            assertEquals(HapticFeedbackConstants.TEXT_HANDLE_MOVE, screen.lastHapticFeedbackPerformed())
            compose.onNodeWithText("Grey van").performClick()
            compose.waitForText("Reminder title")
            // settle rather than a direct check, since the tap sound may play after the spot's
            // screen appears.
            compose.settle { sounds.wasResourcePlayed(R.raw.ui_tap) }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

            compose.waitForText("Grey van")
            compose.onNodeWithContentDescription("Settings").performClick()
            compose.waitForText("Appearance")
            // The light scheme is the default, so the heading uses lightColors.onBackground before
            // Dark is chosen.
            assertEquals(MapThemes.lightColors.onBackground, textColor("Appearance"))
            // Dark: the screen turns to the dark colour scheme.
            compose.onNodeWithText("Dark").performScrollTo().performClick()
            compose.settle { textColor("Appearance") == MapThemes.darkColors.onBackground }
            compose.onNodeWithText("Imperial (mi)").performScrollTo().performClick()
            compose.onNodeWithText("Mapbox").performScrollTo().performClick()
            // Polls the stored provider until the click's write has landed.
            compose.settle { runBlocking { prefs.mapProviderFlow.first() } == "mapbox" }
            // The two switches: haptics, then UI sounds, both turned off.
            compose.onAllNodes(isToggleable())[0].performScrollTo().performClick()
            compose.onAllNodes(isToggleable())[1].performScrollTo().performClick()
            compose.settle { runBlocking { prefs.hapticsEnabledFlow.first() == false && prefs.uiSoundsFlow.first() == false } }

            // The shortcuts open this app's settings page, the location settings and this app's
            // notification settings.
            scenario.onActivity { Screen.clickAfter(it, "Deletes every saved spot and its photos.", 0) }
            // The first button after the delete-all text opens the app-details settings with data
            // "package:" plus this app's package.
            assertEquals("package:com.zalbetec.app", shadowOf(app).nextStartedActivity.apply {
                assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, action)
            }.dataString)
            // The second button after the same text opens the location source settings.
            scenario.onActivity { Screen.clickAfter(it, "Deletes every saved spot and its photos.", 1) }
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)
            // The first button after "Notifications" opens this app's notification settings,
            // naming the package in EXTRA_APP_PACKAGE.
            scenario.onActivity { Screen.clickAfter(it, "Notifications", 0) }
            assertEquals("com.zalbetec.app", shadowOf(app).nextStartedActivity.apply {
                assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, action)
            }.getStringExtra(Settings.EXTRA_APP_PACKAGE))

            // The reminder sound: the ringtone picker opens and the sound picked there is stored.
            compose.onNodeWithText("Choose reminder sound").performScrollTo().performClick()
            // Any content URI serves here; the check below compares its string with the one stored
            // under reminderSoundUriKey.
            val tone = Uri.parse("content://media/internal/audio/media/7")
            scenario.onActivity {
                val picker = shadowOf(it).nextStartedActivityForResult.intent
                assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.action)
                shadowOf(it).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone))
            }
            // Reads the raw DataStore entry, polling until the picker's result has been written.
            compose.settle { runBlocking { prefs.dataStore.data.first()[UserPreferences.reminderSoundUriKey] } == tone.toString() }

            // The legal pages open over the settings with their text; Back closes them.
            for ((title, file) in listOf("Privacy policy" to "privacy.html", "Terms of use" to "terms.html")) {
                compose.onNodeWithText(title).performScrollTo().performClick()
                compose.waitForIdle()
                scenario.onActivity { activity ->
                    val page = Screen.viewIn(activity.window.decorView, WebView::class.java) ?: error("no page shown")
                    // Each legal page loads from the app's assets under legal/.
                    assertEquals("file:///android_asset/legal/$file", shadowOf(page).lastLoadedUrl)
                }
                // The asset must hold an h1 heading that matches the row's title.
                assertTrue(app.assets.open("legal/$file").bufferedReader().readText().contains("<h1>$title</h1>"))
                compose.onNodeWithContentDescription("Back").performClick()
                // shown starts true and becomes false only once no WebView is left in the window's
                // tree.
                compose.settle { var shown = true; scenario.onActivity { shown = Screen.viewIn(it.window.decorView, WebView::class.java) != null }; !shown }
            }

            // Back on the list: miles, no haptic feedback and no sound.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // "0.7 mi" confirms that the imperial choice reached the list (1.11 km ÷ 1.609).
            compose.waitForText("0.7 mi")
            // A mark: the last feedback stays this one when the favourite tap gives none.
            scenario.onActivity { composeView!!.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP) }
            compose.onNodeWithContentDescription("Favourite").performClick()
            assertEquals(HapticFeedbackConstants.KEYBOARD_TAP, screen.lastHapticFeedbackPerformed())
            // Clears earlier plays so that only a play after this point can fail the check.
            sounds.clearPlayed()
            compose.onNodeWithText("Grey van").performClick()
            compose.waitForText("Reminder title")
            // waitForIdle lets any pending play run before its absence is asserted, since no wait
            // targets it.
            compose.waitForIdle()
            assertFalse(sounds.wasResourcePlayed(R.raw.ui_tap))
        }
    }
}
