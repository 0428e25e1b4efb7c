/*
 * Robolectric tests of the saved-spot list: how the sort menu orders rows, what a row shows for
 * its timers and favourite star, and how archived spots are hidden and shown. Spots are upserted
 * into a fresh database before the activity starts, and the tests read the screen's texts in order
 * to check rows. Icon buttons without labels are reached by their index from the end.
 */
package com.zalbetec.app

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.spots.UserPreferences
import com.zalbetec.app.data.AppDatabase
import com.zalbetec.app.data.SavedSpotEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The list of saved spots: its sort menu, and what a row shows and offers. */
@RunWith(RobolectricTestRunner::class)
class SpotListTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val dao = AppDatabase.getInstance(app.also { AppDatabase.instance = null }).getPinDao()

    init {
        runBlocking { UserPreferences(app).setOnboardingCompleted() }
    }

    @After fun close() = Screen.closeAll()

    @Test
    fun theListSortsByRecencyNameAndDistance() {
        // The location is the Zoo's position; bank lies about 0.05, 0.03 away and Mall about 0.1,
        // 0.13, so distance order is Zoo, bank, Mall.
        Screen.hereAt(app, 48.2, 16.37)
        runBlocking {
            // Creation times 3, 2, 1 give the recency order Mall, Zoo, bank.
            dao.upsert(SavedSpotEntity(id = "a", label = "Mall", latitude = 48.3, longitude = 16.5, createdAtEpochMs = 3L))
            dao.upsert(SavedSpotEntity(id = "b", label = "Zoo", latitude = 48.2, longitude = 16.37, createdAtEpochMs = 2L))
            dao.upsert(SavedSpotEntity(id = "c", label = "bank", latitude = 48.25, longitude = 16.4, createdAtEpochMs = 1L))
        }
        val activity = Screen.start().get()
        // Screen texts come in on-screen order, so the filtered list is the row order.
        val rows = { Screen.texts(activity).filter { it in setOf("Mall", "Zoo", "bank") } }
        Screen.until { rows() == listOf("Mall", "Zoo", "bank") }
        // The sort button is the top bar's second unlabelled icon, after search and before the menu.
        for ((item, order) in listOf("Name" to listOf("bank", "Mall", "Zoo"), "Distance" to listOf("Zoo", "bank", "Mall"), "Most recent" to listOf("Mall", "Zoo", "bank"))) {
            // Index -2 picks the second-last unlabelled icon, the sort button.
            Screen.clickUnlabeled(activity, -2)
            Screen.click(activity, item)
            Screen.until { rows() == order }
        }
    }

    @Test
    fun rowsShowTheirTimersAndTheStarMarksAFavourite() {
        val now = System.currentTimeMillis()
        runBlocking {
            // The van's reminder ends in 10 minutes and its stopwatch started 5 minutes ago.
            dao.upsert(SavedSpotEntity(id = "van", label = "Van", latitude = 48.2, longitude = 16.37, createdAtEpochMs = 2L,
                reminderEndEpochMs = now + 600_000, elapsedStartedAtEpochMs = now - 300_000))
            // The car's reminder ended a second ago, so its row shows "Reminder ended".
            dao.upsert(SavedSpotEntity(id = "car", label = "Car", latitude = 48.2, longitude = 16.37, createdAtEpochMs = 1L, reminderEndEpochMs = now - 1_000))
        }
        val activity = Screen.start().get()
        Screen.until { "Reminder ended" in Screen.texts(activity) }
        val texts = Screen.texts(activity)
        // The patterns allow for seconds passing: 10:00 may already read 9:59, and the 5-minute
        // stopwatch can read 5:00 or more.
        assertTrue(texts.toString(), texts.any { it.matches(Regex("(9:\\d\\d|10:00) left")) } && texts.any { it.matches(Regex("Parked for 5:\\d\\d")) })
        // The first row's star is the van's.
        Screen.click(activity, "Favourite")
        Screen.until { runBlocking { dao.getSpotById("van")!!.isFavorite && !dao.getSpotById("car")!!.isFavorite } }
    }

    @Test
    fun anArchivedSpotShowsUnderShowArchivedAndIsRestoredFromItsDetail() {
        runBlocking { dao.upsert(SavedSpotEntity(id = "van", label = "Van", latitude = 48.2, longitude = 16.37, createdAtEpochMs = 1L)) }
        val activity = Screen.start().get()
        // A spot saved with the default place type is listed under that type's name.
        Screen.until { Screen.texts(activity).containsAll(listOf("Van", "Street")) }
        Screen.click(activity, "Van")
        Screen.until { "Reminder title" in Screen.texts(activity) }
        // Index -1 opens the detail top bar's overflow menu.
        Screen.clickUnlabeled(activity, -1)
        Screen.click(activity, "Archive")
        Screen.until { runBlocking { dao.getSpotById("van")!!.isArchived } }
        activity.onBackPressedDispatcher.onBackPressed()
        // The archived spot is hidden, so the list shows the empty message.
        Screen.until { "No saved spots yet" in Screen.texts(activity) }

        // The list's menu (its last unlabelled icon) shows the archived spots under their heading.
        Screen.clickUnlabeled(activity, -1)
        Screen.click(activity, "Show archived")
        Screen.until { Screen.texts(activity).containsAll(listOf("Archived", "Van")) }
        Screen.click(activity, "Van")
        Screen.until { "Reminder title" in Screen.texts(activity) }
        Screen.click(activity, "Restore")
        Screen.until { runBlocking { !dao.getSpotById("van")!!.isArchived } }
        activity.onBackPressedDispatcher.onBackPressed()
        // Once restored, the van is listed without the "Archived" heading.
        Screen.until { "Van" in Screen.texts(activity) && "Archived" !in Screen.texts(activity) }
    }
}
