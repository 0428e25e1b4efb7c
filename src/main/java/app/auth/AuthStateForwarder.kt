package app.auth

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

import kotlinx.coroutines.channels.ProducerScope

/** Sends the signed-in user into collectAuthState's channel on every auth state change. */
class AuthStateForwarder(private val collector: ProducerScope<FirebaseUser?>) : FirebaseAuth.AuthStateListener {
    override fun onAuthStateChanged(auth: FirebaseAuth) {
        collector.trySend(auth.currentUser)
    }
}
