/*
 * Robolectric tests that drive sign-in from the settings screen by its visible texts, through the
 * shared Screen helper that starts the activity, waits, clicks and types. Each test reaches the
 * sign-in screen through signInScreen, which first waits for the empty spot list, then opens the
 * settings and then the sign-in screen. The account outcome is checked in two places: the view
 * model's isSignedIn and errorMessages, and the guest-mode flag in UserPreferences. Screens are
 * closed after every test.
 */
package com.zalbetec.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.spots.UserPreferences
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.CommonStatusCodes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign-in from the settings: e-mail account, sign-out, wrong and right password; Google; guest mode. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = UserPreferences(app)

    /**
     * Onboarding is marked completed before any screen starts, so the app opens on the spot list
     * that signInScreen waits for.
     */
    init {
        runBlocking { prefs.setOnboardingCompleted() }
    }

    @After fun close() = Screen.closeAll()

    /** The settings, then the sign-in screen from the signed-out account section. */
    private fun signInScreen(): MainActivity {
        val a = Screen.start().get()
        // Settings is only clicked once the empty list shows, so the click lands on the list
        // screen.
        Screen.until { "No saved spots yet" in Screen.texts(a) }
        Screen.click(a, "Settings")
        openSignIn(a)
        return a
    }

    private fun openSignIn(a: Activity) {
        Screen.until { "Sign in to back up your spots." in Screen.texts(a) }
        Screen.click(a, "Sign in")
        // The "Create account" button marks the sign-in screen as shown.
        Screen.until { "Create account" in Screen.texts(a) }
    }

    /**
     * Both checks are needed because the typed e-mail is also on the sign-in form; only its
     * absence there proves the settings show the account.
     */
    private fun backOnSettingsAs(a: Activity, email: String) =
        Screen.until { "Create account" !in Screen.texts(a) && email in Screen.texts(a) }

    @Test
    fun emailAccountIsCreatedSignedOutAndSignedInAgain() {
        val a = signInScreen()
        Screen.type(a, "E-mail", "me@example.com")
        Screen.type(a, "Password", "secret1")
        Screen.click(a, "Create account")
        backOnSettingsAs(a, "me@example.com")

        // Sign-out is the account section's last button, after the restore button; it returns to guest mode.
        Screen.clickAfter(a, "Bring back the spots saved in your account.", 1)
        openSignIn(a)
        // The guest-mode flag is read from the stored preferences on each poll until it turns true
        // after sign-out.
        Screen.until { runBlocking { prefs.guestModeFlow.first() } }
        Screen.type(a, "E-mail", "me@example.com")
        Screen.type(a, "Password", "wrong-password")
        Screen.click(a, "Sign in")
        // Waits until the view model holds an error and that same text is on screen; a null
        // message means no error yet.
        Screen.until { a.viewModel.errorMessages.value.let { it != null && it in Screen.texts(a) } }
        assertFalse(a.viewModel.isSignedIn.value)

        Screen.type(a, "Password", "secret1")
        Screen.click(a, "Sign in")
        backOnSettingsAs(a, "me@example.com")
        assertTrue(a.viewModel.isSignedIn.value)
    }

    @Test
    fun googleSignInItsFailureAndGuestMode() {
        val a = signInScreen()
        // The sign-in intent goes to the Google sign-in service; a failed answer shows its message.
        Screen.click(a, "Sign in with Google")
        // Robolectric records the activity started for a result, so its intent can be answered
        // directly.
        val request = shadowOf(a).nextStartedActivityForResult.intent
        // A cancelled answer with the NETWORK_ERROR status code in its extra should show the
        // network-error string.
        shadowOf(a).receiveResult(request, Activity.RESULT_CANCELED, Intent().putExtra(GoogleSignIn.EXTRA_STATUS_CODE, CommonStatusCodes.NETWORK_ERROR))
        Screen.until { a.getString(R.string.google_signin_network_error) in Screen.texts(a) }

        Screen.click(a, "Sign in with Google")
        val again = shadowOf(a).nextStartedActivityForResult.intent
        shadowOf(a).receiveResult(again, Activity.RESULT_OK, again)
        backOnSettingsAs(a, "google.user@gmail.com")

        // Signed out, the user goes on without an account: guest mode, still signed out.
        Screen.clickAfter(a, "Bring back the spots saved in your account.", 1)
        openSignIn(a)
        Screen.click(a, "Continue without an account")
        // Both guest mode in the preferences and the signed-out prompt in the settings must hold.
        Screen.until { runBlocking { prefs.guestModeFlow.first() } && "Sign in to back up your spots." in Screen.texts(a) }
        assertEquals(false, a.viewModel.isSignedIn.value)
    }
}
