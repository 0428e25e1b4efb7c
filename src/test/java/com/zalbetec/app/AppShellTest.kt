package com.zalbetec.app

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: ZalbeTecApp, then MainActivity from the launcher; onboarding on the first run only. */
@RunWith(RobolectricTestRunner::class)
class AppShellTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun firstStartShowsOnboardingAndFinishingItLandsOnTheList() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Save where you parked").assertExists()
            compose.onNodeWithText("Next").performClick()
            compose.onNodeWithText("Find your way back").assertExists()
            compose.onNodeWithText("Next").performClick()
            compose.onNodeWithText("Get started").performClick()
            compose.waitForIdle()
            compose.onNodeWithText("No saved spots yet").assertExists()
        }
        // A second start goes straight to the list.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("No saved spots yet").assertExists()
        }
    }
}
