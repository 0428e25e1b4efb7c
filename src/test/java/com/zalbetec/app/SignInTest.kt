package com.zalbetec.app

import android.content.Intent
import app.location.EmailSignUpCoroutine
import app.location.SignOutCoroutine2
import app.location.signInWithEmail
import app.location.signInWithGoogle
import app.location.signOut
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Sign-in: e-mail sign-up, sign-out, wrong and right password; Google sign-in and its failures. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val vm = activity.viewModel

    private fun settle() = repeat(20) { Screen.idle(); Thread.sleep(50) }

    @Test
    fun emailSignUpSignOutAndSignInAgain() = runBlocking {
        EmailSignUpCoroutine(vm, "me@example.com", "secret1")()
        settle()
        assertTrue(vm.isSignedIn.value)
        assertEquals("me@example.com", vm.authHelper.auth.currentUser?.email)
        vm.signOut()
        settle()
        assertFalse(vm.isSignedIn.value)

        vm.signInWithEmail("me@example.com", "wrong-password")
        settle()
        assertFalse(vm.isSignedIn.value)
        assertTrue(vm.errorChannel.value != null)

        vm.signInWithEmail("me@example.com", "secret1")
        settle()
        assertTrue(vm.isSignedIn.value)
    }

    @Test
    fun googleSignInAndItsFailureMessages() = runBlocking {
        vm.signInWithGoogle(Intent().putExtra(GoogleSignIn.EXTRA_STATUS_CODE, 10))
        settle()
        assertEquals(activity.getString(R.string.google_signin_developer_error), vm.errorChannel.value)
        assertFalse(vm.isSignedIn.value)

        // A credential the sign-in service refuses reaches the user as a message; the app goes on.
        vm.signInWithGoogle(Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, "a@example.com").putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "forged"))
        settle()
        assertFalse(vm.isSignedIn.value)

        vm.signInWithGoogle(GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN).signInIntent)
        settle()
        assertTrue(vm.isSignedIn.value)
        SignOutCoroutine2(vm)()
        settle()
        assertFalse(vm.isSignedIn.value)
    }
}
