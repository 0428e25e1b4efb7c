/*
 * Robolectric tests of saving a new spot from the form, with the location set and with location
 * off. The first test goes from onboarding through the form, adding a camera photo and gallery
 * picks up to the cap of five, then checks every stored field and where the photo files were
 * copied. The second test disables all location providers and expects a toast and an empty table.
 * Resetting the database singleton when the application is fetched gives each test an empty
 * database.
 */
package com.zalbetec.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import app.spots.UserPreferences
import com.zalbetec.app.data.AppDatabase
import com.zalbetec.app.data.SavedSpotEntity

/** The core loop: the new-spot form saves a spot at the current location, and the list shows it. */
@RunWith(RobolectricTestRunner::class)
class SpotSaveTest {
    /**
     * Onboarding is not marked done here, so the first test must skip it.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>().also { AppDatabase.instance = null }

    @After fun close() = Screen.closeAll()

    @Test
    fun savedSpotIsStoredAtTheLocationWithItsPhotoAndListed() {
        Screen.hereAt(app, 48.2, 16.37)
        val activity = Screen.start().get()
        val vm = activity.viewModel
        Screen.until { "Skip" in Screen.texts(activity) }
        Screen.click(activity, "Skip")
        Screen.until { "No saved spots yet" in Screen.texts(activity) }
        Screen.click(activity, "Add spot")
        // The form shows the position with five decimals, followed by "(OsmStandard)".
        Screen.until { "48.20000, 16.37000 (OsmStandard)" in Screen.texts(activity) }

        // The camera writes the photo into the form's file, then answers OK.
        Screen.click(activity, "capture-photo")
        // The 64 bytes make this photo's copy recognisable by size at the end.
        vm.captureTempFile().writeBytes(ByteArray(64) { it.toByte() })
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        Screen.until { "1 of 5 photos" in Screen.texts(activity) }
        // Five more picked from the gallery: the form takes four, and then offers the gallery no more.
        Screen.click(activity, "choose-photo")
        // Five files picked while one photo is held; the form keeps four, reaching five.
        val picked = (1..5).map { n -> Uri.fromFile(File(app.cacheDir, "p$n.jpg").apply { writeBytes(ByteArray(32)) }) }
        val result = Intent().apply { clipData = ClipData.newRawUri(null, picked[0]).apply { picked.drop(1).forEach { addItem(ClipData.Item(it)) } } }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, result)
        Screen.until { "5 of 5 photos" in Screen.texts(activity) }
        // At five photos the gallery button is no longer shown.
        assertFalse("choose-photo" in Screen.texts(activity))

        Screen.type(activity, "Name", "Blue car")
        Screen.type(activity, "Notes", "Level 2")
        // "Street" is the default place type; clicking it opens the choices, where "Garage" is
        // picked.
        Screen.click(activity, "Street")
        Screen.click(activity, "Garage")
        Screen.click(activity, "timer-15")
        Screen.type(activity, "Reminder", "Meter")
        Screen.type(activity, "Message", "Feed it")
        // The time is taken before Save, so the reminder end must fall 15 minutes to 15 minutes
        // plus 5 seconds after it.
        val savedAt = System.currentTimeMillis()
        Screen.click(activity, "Save")
        // The list shows the spot with its place type.
        Screen.until { Screen.texts(activity).containsAll(listOf("Blue car", "Garage")) && "Notes" !in Screen.texts(activity) }

        val spot = runBlocking { vm.spotRepo.savedSpotDao.getAllSpots() }.single()
        assertEquals("Blue car", spot.label)
        assertEquals("Level 2", spot.note)
        assertEquals("Garage", spot.category)
        assertEquals("Meter" to "Feed it", spot.reminderCustomTitle to spot.reminderCustomBody)
        assertTrue(spot.reminderEndEpochMs!! - savedAt in 15 * 60_000L..15 * 60_000L + 5_000L)
        assertEquals(48.2, spot.latitude, 1e-9)
        assertEquals(16.37, spot.longitude, 1e-9)
        val photos = runBlocking { vm.spotRepo.spotPhotoDao.getPhotosForSpot(spot.id) }
        assertEquals(5, photos.size)
        // Every photo is copied under filesDir/spot_photos.
        assertTrue(photos.all { File(it.filePath).path.startsWith(File(app.filesDir, "spot_photos").path) })
        // The lowest sortIndex is the camera photo, so its file should hold the 64 bytes written
        // earlier.
        assertEquals(64L, File(photos.minBy { it.sortIndex }.filePath).length())
    }

    @Test
    fun withLocationOffTheFormSaysSoAndStoresNothing() {
        // Permission is granted while every provider is disabled, so only a location failure can
        // stop the save.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        lm.allProviders.forEach { shadowOf(lm).setProviderEnabled(it, false) }
        runBlocking { UserPreferences(app).setOnboardingCompleted() }
        val activity = Screen.start().get()
        Screen.until { "No saved spots yet" in Screen.texts(activity) }
        Screen.click(activity, "Add spot")
        Screen.type(activity, "Name", "Blue car")
        Screen.click(activity, "Save")
        // A toast with the couldnt_get_position text reports the failure.
        Screen.until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.couldnt_get_position) }
        // Nothing may be stored when no position was obtained.
        assertEquals(emptyList<Any>(), runBlocking { activity.viewModel.spotRepo.savedSpotDao.getAllSpots() })
    }
}
