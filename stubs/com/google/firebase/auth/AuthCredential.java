// Stand-in for Firebase Auth's AuthCredential, because Firebase Auth is not served.
// A provider name and the provider's ID token, checked by the FirebaseAuth stand-in.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class AuthCredential {
    private final String provider;
    final String idToken;

    AuthCredential(String provider, String idToken) {
        this.provider = provider;
        this.idToken = idToken;
    }

    @NonNull
    public String getProvider() {
        return provider;
    }
}
