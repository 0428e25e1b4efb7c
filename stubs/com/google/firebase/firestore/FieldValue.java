// Stand-in for Cloud Firestore's FieldValue, because Firestore is not served.
// serverTimestamp() is stored as the write time by the on-device FirebaseFirestore stand-in.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public final class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue();

    private FieldValue() {
    }

    @NonNull
    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
