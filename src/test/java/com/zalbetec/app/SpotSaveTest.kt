package com.zalbetec.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.zalbetec.app.Screen.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The core loop: the new-spot form saves a spot at the current location, and the list shows it. */
@RunWith(RobolectricTestRunner::class)
class SpotSaveTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun hereAt(lat: Double, lon: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; accuracy = 5f; time = System.currentTimeMillis()
        })
    }

    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    @Test
    fun savedSpotIsStoredAtTheLocationWithItsPhotoAndListed() {
        hereAt(48.2, 16.37)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNodeWithText("Skip").performClick()
            compose.waitForText("No saved spots yet")
            compose.onNodeWithContentDescription("Add spot").performClick()
            compose.waitForIdle()
            // The camera writes the photo into the form's file, then answers OK.
            compose.onNode(hasContentDescription("capture-photo")).performScrollTo().performClick()
            var vm: app.location.MainViewModel? = null
            scenario.onActivity { activity ->
                vm = activity.viewModel
                activity.viewModel.captureTempFile().writeBytes(ByteArray(64) { it.toByte() })
                val request = shadowOf(activity).nextStartedActivityForResult
                shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
            }
            compose.waitForIdle()
            field("Name").performTextInput("Blue car")
            field("Notes").performTextInput("Level 2")
            compose.onNodeWithText("Street").performScrollTo().performClick()
            compose.onNodeWithText("Garage").performClick()
            compose.onNodeWithText("Save").performClick()
            repeat(20) { Screen.idle(); Thread.sleep(50); compose.waitForIdle() }

            val spot = runBlocking { vm!!.spotRepo.savedSpotDao.getAllSpots() }.single()
            assertEquals("Blue car", spot.label)
            assertEquals("Level 2", spot.note)
            assertEquals("Garage", spot.category)
            assertEquals(48.2, spot.latitude, 1e-9)
            assertEquals(16.37, spot.longitude, 1e-9)
            val photo = runBlocking { vm!!.spotRepo.spotPhotoDao.getPhotosForSpot(spot.id) }.single()
            assertTrue(File(photo.filePath).path.startsWith(File(app.filesDir, "spot_photos").path))
            assertEquals(64L, File(photo.filePath).length())

            compose.waitForText("Blue car")
        }
    }
}
