package com.zalbetec.app

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.location.EmailSignUpCoroutine
import app.spots.UserPreferences
import com.zalbetec.app.data.AppDatabase
import java.io.File
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings' sync, restore, export and import, each showing its result; the screen's title; clearing the saved spots. */
@RunWith(RobolectricTestRunner::class)
class SettingsResultsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>().also { AppDatabase.instance = null }

    init {
        runBlocking { UserPreferences(app).setOnboardingCompleted() }
    }

    @After fun close() = Screen.closeAll()

    /** Answers the document picker or creator that the last click opened with [file]. */
    private fun pick(a: Activity, file: File) {
        val request = shadowOf(a).nextStartedActivityForResult.intent
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun closeResult(a: Activity, text: String) {
        Screen.until { text in Screen.texts(a) }
        Screen.click(a, "Close")
        Screen.until { text !in Screen.texts(a) }
    }

    @Test
    fun syncRestoreExportAndImportShowTheirResults() {
        val a = Screen.start().get()
        val repo = a.viewModel.spotRepo
        val labels = { runBlocking { repo.savedSpotDao.getAllSpots() }.map { it.label }.toSet() }
        // Signed in, the app pulls the (empty) account under the view model's lock; the spots are saved apart from it.
        val saved = a.viewModel.viewModelScope.launch {
            EmailSignUpCoroutine(a.viewModel, "me@example.com", "secret1")()
            a.viewModel.syncLock.withLock {
                repo.createSpot(1.0, 2.0, "Car", "", null, arrayListOf(File(app.filesDir, "p.jpg").apply { writeBytes(ByteArray(16) { 7 }) }))
                repo.createSpot(3.0, 4.0, "Bike", "", null, arrayListOf())
            }
        }
        Screen.until { saved.isCompleted }
        Screen.until { "Car" in Screen.texts(a) }
        Screen.click(a, "Settings")
        Screen.until { Screen.texts(a).containsAll(listOf("Settings", "me@example.com")) }

        // Sync now is the button after the sync text.
        Screen.clickAfter(a, "Last sync", 0)
        closeResult(a, "Sync finished.")

        // Restore: the dialog's confirm brings the account's spots back.
        runBlocking { repo.deleteAllSpots() }
        Screen.clickAfter(a, "Bring back the spots saved in your account.", 0)
        Screen.until { "Cancel" in Screen.texts(a) }
        Screen.click(a, "Restore")
        closeResult(a, "Your spots were restored.")
        assertEquals(setOf("Car", "Bike"), labels())

        // Export (the backup's first button) writes both spots; the import (its second) brings them back.
        val backup = File(app.cacheDir, "spots.json")
        Screen.clickAfter(a, "Backup", 0)
        pick(a, backup)
        Screen.until { backup.length() > 0 }
        runBlocking { repo.deleteAllSpots() }
        Screen.clickAfter(a, "Backup", 1)
        pick(a, backup)
        closeResult(a, "Imported 2 spots")
        assertEquals(setOf("Car", "Bike"), labels())
        val car = runBlocking { repo.savedSpotDao.getAllSpots() }.single { it.label == "Car" }
        assertEquals(16L, File(runBlocking { repo.spotPhotoDao.getPhotosForSpot(car.id) }.single().filePath).length())

        // A file that is not a backup is refused and changes nothing.
        val other = File(app.cacheDir, "notes.json").apply { writeText("{\"notes\": []}") }
        Screen.clickAfter(a, "Backup", 1)
        pick(a, other)
        closeResult(a, "Import failed: Invalid backup file")
        assertEquals(setOf("Car", "Bike"), labels())

        // The Saved spots section's second button deletes every spot and cancels the meter reminder.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        runBlocking { a.viewModel.setReminder(car.id, 30) }
        assertEquals(1, alarms.scheduledAlarms.size)
        Screen.clickAfter(a, "Saved spots", 1)
        Screen.until { labels().isEmpty() }
        a.onBackPressedDispatcher.onBackPressed()
        Screen.until { "No saved spots yet" in Screen.texts(a) }
        assertEquals(0, alarms.scheduledAlarms.size)
    }
}
