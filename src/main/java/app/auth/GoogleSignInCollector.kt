/*
 * Turns a Google sign-in result intent into a Firebase sign-in and returns a Result. It fails for
 * a null intent, an ApiException or a missing ID token, and on success it carries whether Firebase
 * reports a new user.
 */
package app.auth

import android.content.Intent

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.GoogleAuthProvider

import kotlinx.coroutines.tasks.await

import app.auth.AuthManager

suspend fun collectGoogleSignIn(intent: Intent?, authHolder: AuthManager): Result<SignInOutcome> {
    if (intent == null) {
        return Result.failure(IllegalStateException("no_result"))
    }
    val task = GoogleSignIn.getSignedInAccountFromIntent(intent)

    val account = try {
        task.getResult(ApiException::class.java)
    } catch (e: ApiException) {
        return Result.failure(e)
    }

    val idToken = account.idToken
    if (idToken == null) {
        return Result.failure(IllegalStateException("no_id_token"))
    }

    val credential = GoogleAuthProvider.getCredential(idToken, null)
    val firebaseTask = authHolder.auth.signInWithCredential(credential)
    // A failing Firebase sign-in throws here rather than returning a failure Result.
    val authResult = firebaseTask.await()

    // Missing additional user info counts as not new.
    val isNewUser = authResult.additionalUserInfo?.isNewUser == true
    return Result.success(SignInOutcome(isNewUser))
}
