package com.zalbetec.app

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.spots.UserPreferences
import com.zalbetec.app.data.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The list asks for location once by itself. A class of its own, so that no other test has made
 * that attempt in this JVM's preferences store.
 */
@RunWith(RobolectricTestRunner::class)
class LocationPromptTest {
    private val app = ApplicationProvider.getApplicationContext<Application>().also { AppDatabase.instance = null }

    private fun startList() = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller ->
        Screen.until { "No saved spots yet" in Screen.texts(controller.get()) }
    }

    @Test
    fun theFirstListStartAsksForLocationAndTheNextDoesNot() {
        runBlocking { UserPreferences(app).setOnboardingCompleted() }
        val first = startList()
        Screen.until { shadowOf(first.get()).lastRequestedPermission != null }
        assertEquals(
            listOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
            shadowOf(first.get()).lastRequestedPermission.requestedPermissions.toList(),
        )
        first.pause().stop().destroy()
        val second = startList()
        // Time for the prompt check to read the store and (wrongly) ask again.
        repeat(20) { Thread.sleep(50); Screen.idle() }
        assertNull(shadowOf(second.get()).lastRequestedPermission)
    }
}
