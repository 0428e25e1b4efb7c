// Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth), because Google Sign-In is
// not served. The sign-in Intent already holds the result of the account choice: the account
// named by GoogleSignInOptions.setAccountName, else "google.user@gmail.com", with the ID token
// the FirebaseAuth stand-in accepts for it.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    @NonNull
    public Intent getSignInIntent() {
        String email = options.getAccount() != null ? options.getAccount().name : "google.user@gmail.com";
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .setPackage(context.getPackageName())
                .putExtra(GoogleSignIn.EXTRA_EMAIL, email)
                .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "standin-google:" + email);
    }
}
