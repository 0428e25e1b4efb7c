// Stand-in for Firebase Auth's FirebaseAuth, because Firebase Auth is not served.
// A plain on-device account service: e-mail accounts and Google accounts are kept in the app's
// SharedPreferences ("firebase_auth_standin"), together with the signed-in user, so sign-up,
// sign-in with the right or wrong password and sign-out behave as the service does.
// A Google credential is accepted when its ID token is one that the Google Sign-In stand-in
// (GoogleSignInClient) issues: "standin-google:<e-mail>"; any other token fails.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth auth);
    }

    static final String GOOGLE_TOKEN_PREFIX = "standin-google:";
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static FirebaseAuth instance;

    private final Context context;
    private final SharedPreferences prefs;
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseUser currentUser;

    private FirebaseAuth(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("firebase_auth_standin", Context.MODE_PRIVATE);
        String uid = prefs.getString("current_uid", null);
        if (uid != null) {
            currentUser = new FirebaseUser(uid, prefs.getString("email:" + uid, null));
        }
    }

    /** One instance per application (a new application, e.g. in a new test, gets a new one). */
    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        Context app = applicationContext();
        if (instance == null || instance.context != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("No application context", e);
        }
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(@NonNull AuthStateListener listener) {
        // The listener is only called on later sign-ins and sign-outs, on the calling thread.
        // Firebase Auth also calls a listener right after it is registered, and calls it on the UI
        // thread.
        listeners.add(listener);
    }

    public void removeAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.remove(listener);
    }

    @NonNull
    public Task<AuthResult> createUserWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        if (email.isEmpty() || password.isEmpty()) {
            // Here an empty e-mail or password gives a failed task. The real FirebaseAuth throws
            // this IllegalArgumentException from the call itself.
            return Tasks.forException(new IllegalArgumentException("Given String is empty or null"));
        }
        if (!EMAIL.matcher(email).matches()) {
            // Every failure here is a plain FirebaseAuthException carrying the service's code.
            // Firebase Auth throws subclasses instead: FirebaseAuthInvalidCredentialsException,
            // FirebaseAuthWeakPasswordException or FirebaseAuthUserCollisionException. Code that
            // checks for those types will not match here.
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_EMAIL",
                    "The email address is badly formatted."));
        }
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WEAK_PASSWORD",
                    "The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        String key = email.toLowerCase();
        if (prefs.contains("uid_for:" + key)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        String uid = newAccount(key, email);
        prefs.edit().putString("password:" + uid, hash(password)).apply();
        return Tasks.forResult(signedIn(uid, email, true));
    }

    @NonNull
    public Task<AuthResult> signInWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        if (email.isEmpty() || password.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Given String is empty or null"));
        }
        if (!EMAIL.matcher(email).matches()) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_EMAIL",
                    "The email address is badly formatted."));
        }
        String uid = prefs.getString("uid_for:" + email.toLowerCase(), null);
        String stored = uid == null ? null : prefs.getString("password:" + uid, null);
        if (stored == null || !stored.equals(hash(password))) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is incorrect, malformed or has expired."));
        }
        return Tasks.forResult(signedIn(uid, prefs.getString("email:" + uid, email), false));
    }

    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        String token = credential.idToken;
        if (!"google.com".equals(credential.getProvider()) || token == null
                || !token.startsWith(GOOGLE_TOKEN_PREFIX)
                || !EMAIL.matcher(token.substring(GOOGLE_TOKEN_PREFIX.length())).matches()) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed or has expired."));
        }
        String email = token.substring(GOOGLE_TOKEN_PREFIX.length());
        String key = email.toLowerCase();
        String uid = prefs.getString("uid_for:" + key, null);
        boolean isNew = uid == null;
        if (isNew) {
            uid = newAccount(key, email);
        }
        return Tasks.forResult(signedIn(uid, email, isNew));
    }

    public void signOut() {
        prefs.edit().remove("current_uid").apply();
        currentUser = null;
        notifyListeners();
    }

    private String newAccount(String key, String email) {
        String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
        prefs.edit().putString("uid_for:" + key, uid).putString("email:" + uid, email).apply();
        return uid;
    }

    private AuthResult signedIn(String uid, String email, boolean isNewUser) {
        prefs.edit().putString("current_uid", uid).apply();
        currentUser = new FirebaseUser(uid, email);
        notifyListeners();
        return new AuthResult(currentUser, new AdditionalUserInfo(isNewUser));
    }

    private void notifyListeners() {
        for (AuthStateListener listener : new ArrayList<>(listeners)) {
            listener.onAuthStateChanged(this);
        }
    }

    private static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
