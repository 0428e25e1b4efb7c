/*
 * Exercises sync through the files the app writes under its files directory: one document per spot
 * under the user's id, plus stored photo files. The first test creates, edits, signs out and in
 * again, then deletes. The second checks that no document appears for a spot saved while signed
 * out.
 */
package com.zalbetec.app

import app.location.EmailSignUpCoroutine
import app.location.signInWithEmail
import app.location.signOut
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Cloud sync while signed in: a saved spot and its photo reach the store, edits and deletes follow. */
@RunWith(RobolectricTestRunner::class)
class CloudSyncTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own activity and view model.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val vm = activity.viewModel

    /**
     * About two seconds of idling in 50 ms steps, giving background sync time to run.
     */
    private fun settle() = repeat(40) { Screen.idle(); Thread.sleep(50) }

    /**
     * One document.json per spot, at users/<uid>/spots/<id>.
     */
    private fun remote(uid: String, id: String) = File(activity.filesDir, "firestore_standin/users/$uid/spots/$id/document.json")

    @Test
    fun spotAndPhotoRoundTripThroughTheCloud() = runBlocking {
        EmailSignUpCoroutine(vm, "me@example.com", "secret1")()
        settle()
        val uid = vm.authHelper.auth.currentUser!!.uid
        // Three bytes, so the length check after signing in again shows the photo came back whole.
        val photo = File(activity.filesDir, "p.jpg").apply { writeBytes(byteArrayOf(9, 9, 9)) }
        val id = vm.spotRepo.createSpot(1.0, 2.0, "Car", "", null, arrayListOf(photo))
        settle()
        assertTrue(remote(uid, id).exists())
        val stored = File(activity.filesDir, "firebase_storage_standin").walk().filter { it.isFile }.toList()
        // Exactly one stored file: the photo was uploaded once.
        assertEquals(1, stored.size)

        vm.spotRepo.updateSpot(id, "Bike", "n2", null, null)
        settle()
        assertTrue(remote(uid, id).readText().contains("Bike"))

        // Signing out clears the local data; signing in again pulls the spot and its photo back.
        vm.signOut()
        settle()
        // Zero local spots shows that sign-out cleared them before sign-in restores them.
        assertEquals(0, vm.spotRepo.savedSpotDao.getAllSpots().size)
        vm.signInWithEmail("me@example.com", "secret1")
        settle()
        assertEquals(listOf("Bike"), vm.spotRepo.savedSpotDao.getAllSpots().map { it.label })
        val photos = vm.spotRepo.spotPhotoDao.getPhotosForSpot(id)
        assertEquals(3L, File(photos.single().filePath).length())

        vm.spotRepo.deleteSpot(id)
        settle()
        assertFalse(remote(uid, id).exists())
    }

    @Test
    fun nothingIsSentWhileSignedOut() = runBlocking {
        val id = vm.spotRepo.createSpot(1.0, 1.0, "X", "", null, arrayListOf())
        settle()
        // No path anywhere under the store may contain the id.
        assertFalse(File(activity.filesDir, "firestore_standin").walk().any { it.path.contains(id) })
    }
}
