/*
 * Checks the two ways MainActivity reaches a saved spot under Robolectric: a deep link and the
 * search screen. Each test instance clears the shared database reference, marks onboarding done
 * and stores two spots before any test method runs. Every test starts its screen through
 * Screen.start, and Screen.closeAll closes it afterwards. Each step waits with Screen.until for a
 * text and acts through semantics actions, never through views.
 */
package com.zalbetec.app

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.spots.UserPreferences
import com.zalbetec.app.data.AppDatabase
import com.zalbetec.app.data.SavedSpotEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reaching a spot: by its link (at launch or to the running app) and by the search screen. */
@RunWith(RobolectricTestRunner::class)
class FindSpotTest {
    /**
     * The database reference is cleared before anything reads it, so the getInstance call in init
     * does not start from an instance held over from an earlier test in this JVM.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>().also { AppDatabase.instance = null }

    init {
        // The preference and DAO calls suspend; blocking here makes the seed complete before any
        // test method starts the activity.
        runBlocking {
            UserPreferences(app).setOnboardingCompleted()
            val dao = AppDatabase.getInstance(app).getPinDao()
            dao.upsert(SavedSpotEntity(id = "spot-1", label = "Grey van", latitude = 48.2, longitude = 16.37, createdAtEpochMs = 1L))
            dao.upsert(SavedSpotEntity(id = "spot-2", label = "Red car", latitude = 48.3, longitude = 16.4, createdAtEpochMs = 2L))
        }
    }

    /**
     * The link's last path segment is the spot id. setClass sends the intent straight to
     * MainActivity instead of resolving the VIEW action.
     */
    private fun link(id: String) = Intent(Intent.ACTION_VIEW, Uri.parse("zalbetec://spot/$id")).setClass(app, MainActivity::class.java)

    /**
     * Runs after every test, so no activity started here stays open into the next one.
     */
    @After fun close() = Screen.closeAll()

    @Test
    fun anUnknownSpotLinkShowsTheListAndALinkToTheRunningAppOpensItsSpot() {
        // "no-such-spot" matches neither seeded id, so the launch ends on the list, which is why
        // the test waits for "Grey van".
        val controller = Screen.start(link("no-such-spot"))
        val activity = controller.get()
        Screen.until { "Grey van" in Screen.texts(activity) }
        // newIntent delivers the link to the activity that is already running rather than starting
        // another. The spot's screen then shows "Reminder title" and no longer the list's "Grey
        // van".
        controller.newIntent(link("spot-2"))
        Screen.until { "Reminder title" in Screen.texts(activity) }
        assertFalse("Grey van" in Screen.texts(activity))
    }

    @Test
    fun searchShowsTheSpotsMatchingTheQueryAndOpensOne() {
        val activity = Screen.start().get()
        Screen.until { "Grey van" in Screen.texts(activity) }
        // The bar's unlabelled icons come last in the tree: search, sort, menu; with the search screen
        // open, its run button takes the search icon's place.
        Screen.clickUnlabeled(activity, -3)
        // single() in typeUnlabeled fails unless exactly one unlabelled text field exists, the
        // search field opened by the click above.
        Screen.typeUnlabeled(activity, "grey")
        Screen.clickUnlabeled(activity, -3)
        Screen.until { "Grey van" in Screen.texts(activity) }
        // "Red car" does not match "grey", so it must be missing from the results.
        assertFalse("Red car" in Screen.texts(activity))
        // Screen.click looks for a clickable merged node showing this text, searching the topmost
        // window first.
        Screen.click(activity, "Grey van")
        Screen.until { "Reminder title" in Screen.texts(activity) }
    }
}
