/*
 * Compose-rule tests of the spot detail screen, launched by the spot's deep link through
 * ActivityScenario. Each test finds the editable fields by their labels, edits or clicks, then
 * polls the database with settle until the expected change is stored. Constructing the test resets
 * the database singleton, marks onboarding done and seeds spot-1, which every test opens through
 * onDetail.
 */
package com.zalbetec.app

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.spots.UserPreferences
import com.zalbetec.app.Screen.settle
import com.zalbetec.app.Screen.waitForText
import com.zalbetec.app.data.AppDatabase
import com.zalbetec.app.data.SavedSpotEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The detail screen, opened by the spot's link: its edits and actions change the stored spot. */
@RunWith(RobolectricTestRunner::class)
class SpotDetailTest {
    /**
     * An empty compose rule is used because the activity is launched by ActivityScenario, not by
     * the rule.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = AppDatabase.getInstance(app.also { AppDatabase.instance = null }).getPinDao()
    /**
     * Initialising id also seeds the database, so the spot exists before any test runs.
     */
    private val id = runBlocking {
        UserPreferences(app).setOnboardingCompleted()
        db.upsert(SavedSpotEntity(id = "spot-1", label = "Grey van", latitude = 48.2, longitude = 16.37, createdAtEpochMs = 1L))
        "spot-1"
    }

    private fun stored() = runBlocking { db.getSpotById(id) }
    /**
     * Matches the editable node that has the label text, which keeps it apart from buttons with
     * the same word.
     */
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    private fun <T> onDetail(block: () -> T): T =
        ActivityScenario.launch<MainActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("zalbetec://spot/$id")).setClass(app, MainActivity::class.java)).use {
            compose.waitForText("Grey van")
            block()
        }

    @Test
    fun editsAreSavedWithTheReminderTextsCapped() = onDetail {
        field("Label").performTextReplacement("Red car")
        field("Note").performTextReplacement("Row 4")
        // Eighty characters go in; the stored title should be cut to 60.
        field("Reminder title").performTextReplacement("T".repeat(80))
        // The surrounding spaces should be trimmed before the message is stored.
        field("Reminder message").performTextReplacement("  Move it  ")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        // Waiting for the label is enough, since Save stores every field together.
        compose.settle { stored()!!.label == "Red car" }
        val spot = stored()!!
        assertEquals("Row 4", spot.note)
        assertEquals(60, spot.reminderCustomTitle!!.length)
        assertEquals("Move it", spot.reminderCustomBody)
    }

    @Test
    fun customReminderMinutesAreScheduled() = onDetail {
        val before = System.currentTimeMillis()
        field("Minutes").performScrollTo().performTextReplacement("30")
        compose.onNodeWithText("Set reminder").performClick()
        compose.settle { stored()!!.reminderEndEpochMs != null }
        // The end must fall between 30 minutes and 30 minutes plus 5 seconds after the time taken
        // before the click.
        assertTrue(stored()!!.reminderEndEpochMs!! - before in 30 * 60_000L..30 * 60_000L + 5_000L)
    }

    @Test
    fun zeroReminderMinutesShowTheErrorAndChangeNothing() = onDetail {
        // 0 is outside the accepted range of 1 to 720 minutes.
        field("Minutes").performScrollTo().performTextReplacement("0")
        compose.onNodeWithText("Set reminder").performClick()
        compose.waitForText("Enter 1 to 720 minutes")
        // The rejected input must leave the reminder unset.
        assertNull(stored()!!.reminderEndEpochMs)
    }

    @Test
    fun deleteRemovesTheSpot() = onDetail {
        compose.onNodeWithText("Delete").performScrollTo().performClick()
        compose.settle { stored() == null }
    }
}
