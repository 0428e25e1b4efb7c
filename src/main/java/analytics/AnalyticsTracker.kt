package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * App-wide analytics, made once in ZalbeTecApp.onCreate. Sign-up and sign-in are logged as the
 * "sign_up" and "login" events with the method used.
 */
class AnalyticsTracker {
    lateinit var firebaseAnalytics: FirebaseAnalytics

    fun logSignUp(method: String) {
        firebaseAnalytics.logEvent("sign_up", Bundle().apply { putString("method", method) })
    }

    fun logSignIn(method: String) {
        firebaseAnalytics.logEvent("login", Bundle().apply { putString("method", method) })
    }
}
