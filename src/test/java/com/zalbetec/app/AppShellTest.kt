/*
 * Drives MainActivity end to end under Robolectric, seeding a completed onboarding and one spot,
 * then recognises screens by the texts they show. The tests cover top-bar and add-button
 * navigation with back, a spot link opening its detail, and the interstitial on leaving a detail,
 * judged by InterstitialAds' last-shown time.
 */
package com.zalbetec.app

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ads.InterstitialAds
import app.spots.UserPreferences
import com.zalbetec.app.Screen.settle
import com.zalbetec.app.Screen.waitForText
import com.zalbetec.app.data.AppDatabase
import com.zalbetec.app.data.SavedSpotEntity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What ties the screens together: top-bar navigation, spot links, ads. */
@RunWith(RobolectricTestRunner::class)
class AppShellTest {
    /**
     * Empty because ActivityScenario launches the activity; the rule only finds and clicks nodes
     * in it.
     */
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Clearing the singleton makes each test instance open its own database.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>().also { AppDatabase.instance = null }

    /**
     * Marks onboarding done and stores one spot, so launch lands on the list showing "Grey van".
     */
    private fun onboarded() = runBlocking {
        UserPreferences(app).setOnboardingCompleted()
        AppDatabase.getInstance(app).getPinDao()
            .upsert(SavedSpotEntity(id = "spot-1", label = "Grey van", latitude = 48.2, longitude = 16.37, createdAtEpochMs = 1L))
    }

    /**
     * The explicit class sends the view link straight to MainActivity.
     */
    private fun link(id: String) = Intent(Intent.ACTION_VIEW, Uri.parse("zalbetec://spot/$id")).setClass(app, MainActivity::class.java)

    @Test
    fun topBarActionsOpenTheirScreensAndBackReturns() {
        onboarded()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForText("Grey van")
            // "Appearance" and "Notes" below serve as markers that the settings screen and the
            // new-spot form are open.
            compose.onNodeWithContentDescription("Settings").performClick()
            compose.waitForText("Appearance")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForText("Grey van")
            compose.onNodeWithContentDescription("Add spot").performClick()
            compose.waitForText("Notes")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForText("Grey van")
        }
    }

    @Test
    fun aSpotLinkOpensThatSpot() {
        onboarded()
        ActivityScenario.launch<MainActivity>(link("spot-1")).use {
            // "Reminder title" marks the detail screen, showing the link's id reached it.
            compose.waitForText("Reminder title")
        }
    }

    @Test
    fun leavingASpotShowsTheInterstitialAtMostOnceInThreeMinutes() {
        onboarded()
        // The detail's back arrow: the top bar's unlabelled icon before its menu.
        val unlabelled = SemanticsMatcher("unlabelled") {
            SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
        }
        // Fetched anew on each call because the node set changes between screens; the back arrow
        // is the second-to-last unlabelled clickable node.
        val back = { compose.onAllNodes(hasClickAction() and unlabelled).fetchSemanticsNodes().let { it[it.size - 2] } }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("Grey van")
            // An ad must already be waiting once the list shows.
            assertNotNull(InterstitialAds.pendingAd)
            compose.onNodeWithText("Grey van").performClick()
            compose.waitForText("Reminder title")
            compose.onNode(SemanticsMatcher("back") { it.id == back().id }).performClick()
            // The ad is asked for 400 ms after leaving.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // Waits until the ad's show time has been recorded.
            compose.settle { InterstitialAds.lastShownAtMs > 0 }
            val shownAt = InterstitialAds.lastShownAtMs
            // The next ad is loaded at once, but is not shown again within three minutes.
            compose.waitForText("Grey van")
            compose.onNodeWithText("Grey van").performClick()
            compose.waitForText("Reminder title")
            compose.onNode(SemanticsMatcher("back") { it.id == back().id }).performClick()
            // The ad is asked for 400 ms after leaving.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            compose.waitForText("ZalbeTec")
            // An unchanged show time proves the second exit within three minutes showed no ad.
            assertEquals(shownAt, InterstitialAds.lastShownAtMs)
            assertNotNull(InterstitialAds.pendingAd)
        }
    }
}
