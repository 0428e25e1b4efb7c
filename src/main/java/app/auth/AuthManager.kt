package app.auth

import android.content.Context
import android.content.Intent

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

/**
 * The app's Firebase Auth holder: the signed-in user as a flow, Google sign-in from the sign-in
 * activity's result, e-mail sign-up and sign-out.
 */
class AuthManager(context: Context) {

    val auth: FirebaseAuth = FirebaseAuth.getInstance()

    val firebaseAuth: FirebaseAuth
        get() = auth

    val userFlow: Flow<FirebaseUser?> = callbackFlow { collectAuthState(this, this@AuthManager) }

    // A failed Firebase credential comes back as a failure, like the other sign-in failures.
    suspend fun signIn(intent: Intent?): Result<SignInOutcome> =
        runCatching { collectGoogleSignIn(intent, this).getOrThrow() }

    suspend fun signUp(email: String, password: String) {
        auth.createUserWithEmailAndPassword(email, password).await()
    }

    fun signOut() {
        auth.signOut()
    }
}
