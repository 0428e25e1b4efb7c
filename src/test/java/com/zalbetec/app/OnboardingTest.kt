package com.zalbetec.app

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.zalbetec.app.Screen.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: ZalbeTecApp, then MainActivity from the launcher; onboarding on the first run only.
 * A class of its own, so that no other test has completed onboarding in this JVM's preferences store.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun firstStartShowsOnboardingAndFinishingItLandsOnTheList() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Save where you parked").assertExists()
            compose.onNodeWithText("Next").performClick()
            compose.onNodeWithText("Find your way back").assertExists()
            compose.onNodeWithText("Back").performClick()
            compose.onNodeWithText("Save where you parked").assertExists()
            compose.onNodeWithText("Next").performClick()
            compose.onNodeWithText("Next").performClick()
            compose.onNodeWithText("Get started").performClick()
            compose.waitForText("No saved spots yet")
        }
        // A second start goes straight to the list.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("No saved spots yet")
            compose.onNodeWithText("Skip").assertDoesNotExist()
        }
    }
}
