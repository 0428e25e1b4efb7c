// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth), because Google Sign-In is not
// served. GoogleSignInClient.getSignInIntent() gives an Intent that carries the chosen account
// (EXTRA_EMAIL) and its ID token (EXTRA_ID_TOKEN); getSignedInAccountFromIntent reads them back.
// An Intent carrying EXTRA_STATUS_CODE (a CommonStatusCodes/GoogleSignInStatusCodes value) gives a
// failed sign-in (ApiException with that code), and an ID token the FirebaseAuth stand-in does not
// know gives a failed Firebase credential: both are what a test puts in the result Intent.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public final class GoogleSignIn {
    public static final String EXTRA_EMAIL = "standin.google.email";
    public static final String EXTRA_ID_TOKEN = "standin.google.idToken";
    public static final String EXTRA_STATUS_CODE = "standin.google.statusCode";

    private GoogleSignIn() {
    }

    @NonNull
    public static GoogleSignInClient getClient(@NonNull Context context, @NonNull GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    @NonNull
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR)));
        }
        int statusCode = data.getIntExtra(EXTRA_STATUS_CODE, CommonStatusCodes.SUCCESS);
        String email = data.getStringExtra(EXTRA_EMAIL);
        if (statusCode != CommonStatusCodes.SUCCESS || email == null) {
            return Tasks.forException(new ApiException(new Status(
                    statusCode != CommonStatusCodes.SUCCESS ? statusCode : GoogleSignInStatusCodes.SIGN_IN_FAILED)));
        }
        GoogleSignInAccount account = GoogleSignInAccount.zaa(
                null, data.getStringExtra(EXTRA_ID_TOKEN), email, null, null, null, null,
                System.currentTimeMillis() / 1000L + 3600L, email, Collections.emptySet());
        return Tasks.forResult(account);
    }
}
