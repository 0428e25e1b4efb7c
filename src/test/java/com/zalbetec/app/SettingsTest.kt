package com.zalbetec.app

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.spots.UserPreferences
import com.zalbetec.app.Screen.settle
import com.zalbetec.app.Screen.waitForText
import com.zalbetec.app.data.AppDatabase
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings screen stores each choice, and the legal pages and the backup work. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = UserPreferences(app.also { AppDatabase.instance = null })

    init {
        runBlocking { prefs.setOnboardingCompleted() }
    }

    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun eachSettingIsStoredAndTheLegalPagesOpen() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForText("No saved spots yet")
            compose.onNodeWithContentDescription("Settings").performClick()
            compose.waitForText("Appearance")
            compose.onNodeWithText("Dark").performScrollTo().performClick()
            compose.settle { runBlocking { prefs.themeModeFlow.first() } == "dark" }
            compose.onNodeWithText("Imperial (mi)").performScrollTo().performClick()
            compose.settle { runBlocking { prefs.distanceUnitFlow.first() } == "imperial" }
            compose.onNodeWithText("Mapbox").performScrollTo().performClick()
            compose.settle { runBlocking { prefs.mapProviderFlow.first() } == "mapbox" }
            // The second switch is the UI sounds one.
            compose.onAllNodes(isToggleable())[1].performScrollTo().performClick()
            compose.settle { runBlocking { prefs.uiSoundsFlow.first() } == false }

            compose.onNodeWithText("Privacy policy").performScrollTo().performClick()
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val page = webView(activity.window.decorView) ?: error("no page shown")
                assertEquals("file:///android_asset/legal/privacy.html", shadowOf(page).lastLoadedUrl)
            }
            assertTrue(app.assets.open("legal/privacy.html").bufferedReader().readText().contains("Privacy policy"))
        }
    }

    @Test
    fun backupBringsSpotsAndPhotosBackAndRefusesOtherFiles() = runBlocking {
        val activity = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val repo = activity.viewModel.spotRepo
        val photo = File(app.filesDir, "p.jpg").apply { writeBytes(ByteArray(16) { 7 }) }
        repo.createSpot(1.0, 2.0, "Car", "n", null, arrayListOf(photo))
        repo.createSpot(3.0, 4.0, "Bike", "", null, arrayListOf())
        val backup = repo.exportBackup()
        repo.deleteAllSpots()
        assertEquals(0, repo.savedSpotDao.getAllSpots().size)

        assertTrue(repo.importBackup("not a backup").isFailure)
        assertEquals(0, repo.savedSpotDao.getAllSpots().size)

        assertEquals(2, repo.importBackup(backup).getOrThrow())
        val spots = repo.savedSpotDao.getAllSpots().associateBy { it.label }
        assertEquals(setOf("Car", "Bike"), spots.keys)
        val restored = repo.spotPhotoDao.getPhotosForSpot(spots.getValue("Car").id).single()
        assertEquals(16L, File(restored.filePath).length())
    }
}
