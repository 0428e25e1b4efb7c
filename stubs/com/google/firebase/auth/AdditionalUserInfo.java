// Stand-in for Firebase Auth's AdditionalUserInfo, because Firebase Auth is not served.
// Tells whether a sign-in created the account.
package com.google.firebase.auth;

public class AdditionalUserInfo {
    private final boolean newUser;

    AdditionalUserInfo(boolean newUser) {
        this.newUser = newUser;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
