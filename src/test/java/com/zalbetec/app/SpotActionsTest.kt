/*
 * Robolectric tests that open one seeded spot's detail screen through its deep link and check what
 * each button and overflow-menu item writes to the database, puts on the clipboard, or starts as
 * an intent. Each test builds a fresh database and stores spot-1 at 48.2, 16.37 with label "Grey
 * van" and note "Row 4"; the asserted strings depend on these values. stored() and photos() read
 * the database back while Screen.until polls. Current location is set with Screen.hereAt before
 * the screen opens, and it decides where re-pinning and duplicating place a spot.
 */
package com.zalbetec.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.spots.UserPreferences
import com.zalbetec.app.data.AppDatabase
import com.zalbetec.app.data.SavedSpotEntity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The detail screen's menu and buttons, each on the stored spot. */
@RunWith(RobolectricTestRunner::class)
class SpotActionsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The database singleton is cleared first, so getInstance builds it for this test's
     * application instead of reusing one built earlier.
     */
    private val db = AppDatabase.getInstance(app.also { AppDatabase.instance = null }).getPinDao()

    init {
        runBlocking {
            UserPreferences(app).setOnboardingCompleted()
            // The seeded coordinates 48.2 and 16.37 are what the navigation, geo and share strings
            // below contain.
            db.upsert(SavedSpotEntity(id = "spot-1", label = "Grey van", note = "Row 4", latitude = 48.2, longitude = 16.37, createdAtEpochMs = 1L))
        }
    }

    /**
     * The !! makes a read of a deleted or missing spot fail the test at once.
     */
    private fun stored(id: String = "spot-1") = runBlocking { db.getSpotById(id) }!!

    private fun photos() = runBlocking { AppDatabase.getInstance(app).getSpotPhotoDao().getPhotosForSpot("spot-1") }

    private fun onDetail(): Activity {
        // setClass makes the deep link resolve to MainActivity, which opens the spot named in the
        // path.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zalbetec://spot/spot-1")).setClass(app, MainActivity::class.java)
        // "Reminder title" appears only on the detail screen, so its presence means the spot has
        // loaded.
        return Screen.start(link).get().also { a ->
            Screen.until { "Reminder title" in Screen.texts(a) }
        }
    }

    /** Opens the detail top bar's overflow menu (its last, unlabelled button) and picks [item]. */
    private fun menu(activity: Activity, item: String) {
        // Index -1 picks the last unlabelled control, the overflow button.
        Screen.clickUnlabeled(activity, -1)
        Screen.click(activity, item)
    }

    @After fun close() = Screen.closeAll()

    @Test
    fun menuAndButtonsChangeTheStoredSpot() {
        // The location is set before the activity starts, so re-pinning moves the spot to 48.3,
        // 16.4.
        Screen.hereAt(app, 48.3, 16.4)
        val a = onDetail()
        Screen.click(a, "Favourite")
        Screen.until { stored().isFavorite }
        Screen.click(a, "Start stopwatch")
        Screen.until { stored().elapsedStartedAtEpochMs != null }
        menu(a, "Stop stopwatch")
        Screen.until { stored().elapsedStartedAtEpochMs == null }
        // The "15" minute choice must be picked before "Set reminder" schedules anything.
        Screen.click(a, "15")
        Screen.click(a, "Set reminder")
        Screen.until { stored().reminderEndEpochMs != null }
        menu(a, "Clear reminder")
        Screen.until { stored().reminderEndEpochMs == null }
        menu(a, "Re-pin to my location")
        Screen.until { stored().latitude == 48.3 && stored().longitude == 16.4 }
        menu(a, "Copy coordinates")
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // Copied coordinates are latitude and longitude joined by a comma with no space, here the
        // re-pinned 48.3 and 16.4.
        assertEquals("48.3,16.4", clip.getItemAt(0).text)
        Screen.until { app.getString(R.string.coordinates_copied) in Screen.texts(a) }
        menu(a, "Archive")
        Screen.until { stored().isArchived && "Restore" in Screen.texts(a) }
        Screen.click(a, "Restore")
        Screen.until { !stored().isArchived }

        // The copy is opened: it has none of the original's reminder, whose end shows on its card.
        Screen.click(a, "15")
        Screen.click(a, "Set reminder")
        // A text starting with " - " is the reminder end shown on the spot's card.
        Screen.until { Screen.texts(a).any { it.startsWith(" - ") } }
        menu(a, "Duplicate")
        // Two stored spots and no " - " text mean the copy, which has no reminder, is now the one
        // on screen.
        Screen.until { runBlocking { db.getAllSpots() }.size == 2 && Screen.texts(a).none { it.startsWith(" - ") } }
        val copy = runBlocking { db.getAllSpots() }.single { it.id != "spot-1" }
        // The copy takes the re-pinned position but not the favourite flag.
        assertEquals(48.3 to 16.4, copy.latitude to copy.longitude)
        assertEquals(false, copy.isFavorite)
    }

    @Test
    fun categoryColourAndPhotosAreStored() {
        val a = onDetail()
        Screen.click(a, "Category")
        Screen.click(a, "Car park")
        Screen.until { stored().category == "Car park" }
        Screen.click(a, "Category")
        Screen.click(a, "Street")
        // Picking "Street" stores a null category.
        Screen.until { stored().category == null }
        // The first unlabelled control is the first colour of the palette.
        Screen.clickUnlabeled(a, 0)
        Screen.until { stored().pinColorArgb != null }
        Screen.click(a, "Clear colour")
        Screen.until { stored().pinColorArgb == null }

        // One photo from the camera, then six picked from the gallery after one that is gone: a spot keeps five; one is then deleted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Screen.click(a, "Take photo")
        (a as MainActivity).viewModel.captureTempFile().writeBytes(ByteArray(16))
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        Screen.until { photos().size == 1 }
        Screen.click(a, "Pick from gallery")
        // gone.jpg is never written; p1 to p6 each hold 32 bytes filled with their number. With
        // the camera photo stored, six readable picks would exceed the cap of five.
        val picked = listOf(Uri.fromFile(File(app.cacheDir, "gone.jpg"))) + (1..6).map { n -> Uri.fromFile(File(app.cacheDir, "p$n.jpg").apply { writeBytes(ByteArray(32) { n.toByte() }) }) }
        val result = Intent().apply {
            clipData = ClipData.newRawUri(null, picked[0]).apply { picked.drop(1).forEach { addItem(ClipData.Item(it)) } }
        }
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, result)
        Screen.until { photos().size == 5 && "Delete photo" in Screen.texts(a) }
        // A tap on the photo opens the viewer; its close button shuts it.
        Screen.clickUnlabeled(a, 0)
        val viewer = ShadowDialog.getLatestDialog()
        assertTrue(viewer.isShowing)
        Screen.clickUnlabeled(a, -1)
        Screen.until { !viewer.isShowing }
        Screen.click(a, "Delete photo")
        // Deleting one photo of five leaves four.
        Screen.until { photos().size == 4 }
    }

    @Test
    fun navigateAndShareStartTheirIntents() {
        val a = onDetail()
        menu(a, "Google Maps")
        // Google Maps navigation takes the seeded coordinates in a google.navigation:q= URI.
        assertEquals("google.navigation:q=48.2,16.37", shadowOf(a).nextStartedActivity.dataString)
        menu(a, "Other maps app")
        assertEquals("geo:48.2,16.37?q=48.2,16.37", shadowOf(a).nextStartedActivity.dataString)
        menu(a, "Share")
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text is carried in the intent wrapped inside the chooser.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text starts with the label and a geo URI whose query puts the URL-encoded label in
        // parentheses, and ends with the note.
        assertTrue(text, text.startsWith("Grey van\ngeo:48.2,16.37?q=48.2,16.37(Grey%20van)\n") && text.endsWith("Row 4\n"))
    }
}
