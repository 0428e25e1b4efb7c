// Stand-in for Firebase Storage's FirebaseStorage, because Firebase Storage is not served.
// A small working replacement that keeps the stored objects on the device: the object at path
// "a/b/c.jpg" is the file <filesDir>/firebase_storage_standin/a/b/c.jpg. Calls complete at once
// and return finished play-services Tasks.
package com.google.firebase.storage;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    final Context context;
    final File root;

    private FirebaseStorage(Context context) {
        this.context = context;
        this.root = new File(context.getFilesDir(), "firebase_storage_standin");
    }

    /** One instance per application (a new application, e.g. in a new test, gets a new one). */
    @NonNull
    public static synchronized FirebaseStorage getInstance() {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("No application context", e);
        }
        if (instance == null || instance.context != app) {
            instance = new FirebaseStorage(app);
        }
        return instance;
    }

    @NonNull
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
