/*
 * Registers an auth-state listener built around the producer, sends the current user at once, then
 * suspends until the producer closes, when DeferredAction kind 0 removes that listener.
 */
package app.auth

import com.google.firebase.auth.FirebaseUser

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

import app.auth.AuthManager

suspend fun collectAuthState(collector: ProducerScope<FirebaseUser?>, authHolder: AuthManager) {
    val listener = AuthStateForwarder(collector)
    val auth = authHolder.auth
    auth.addAuthStateListener(listener)
    val currentUser = authHolder.auth.getCurrentUser()
    collector.trySend(currentUser)
    collector.awaitClose(DeferredAction(0, authHolder, listener))
}
