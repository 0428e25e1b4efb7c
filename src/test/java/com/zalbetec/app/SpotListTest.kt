package com.zalbetec.app

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.spots.UserPreferences
import com.zalbetec.app.data.AppDatabase
import com.zalbetec.app.data.SavedSpotEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The list of saved spots and its sort menu. */
@RunWith(RobolectricTestRunner::class)
class SpotListTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After fun close() = Screen.closeAll()

    @Test
    fun theListSortsByRecencyNameAndDistance() {
        Screen.hereAt(app, 48.2, 16.37)
        runBlocking {
            UserPreferences(app).setOnboardingCompleted()
            val dao = AppDatabase.getInstance(app.also { AppDatabase.instance = null }).getPinDao()
            dao.upsert(SavedSpotEntity(id = "a", label = "Mall", latitude = 48.3, longitude = 16.5, createdAtEpochMs = 3L))
            dao.upsert(SavedSpotEntity(id = "b", label = "Zoo", latitude = 48.2, longitude = 16.37, createdAtEpochMs = 2L))
            dao.upsert(SavedSpotEntity(id = "c", label = "bank", latitude = 48.25, longitude = 16.4, createdAtEpochMs = 1L))
        }
        val activity = Screen.start().get()
        val rows = { Screen.texts(activity).filter { it in setOf("Mall", "Zoo", "bank") } }
        Screen.until { rows() == listOf("Mall", "Zoo", "bank") }
        // The sort button is the top bar's second unlabelled icon, after search.
        for ((item, order) in listOf("Name" to listOf("bank", "Mall", "Zoo"), "Distance" to listOf("Zoo", "bank", "Mall"), "Most recent" to listOf("Mall", "Zoo", "bank"))) {
            Screen.clickUnlabeled(activity, -1)
            Screen.click(activity, item)
            Screen.until { rows() == order }
        }
    }
}
