// Stand-in for Cloud Firestore's FirebaseFirestore, because Firestore is not served.
// A small working replacement that keeps the documents on the device: the document at path
// "c1/d1/c2/d2" is the JSON file <filesDir>/firestore_standin/c1/d1/c2/d2/document.json, so a
// document's subcollections are folders beside its file (deleting a document leaves them, as in
// Firestore). Calls complete at once and return finished play-services Tasks.
package com.google.firebase.firestore;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FirebaseFirestore {
    static final String DOCUMENT_FILE = "document.json";
    private static FirebaseFirestore instance;

    private final Context context;
    final File root;

    private FirebaseFirestore(Context context) {
        this.context = context;
        this.root = new File(context.getFilesDir(), "firestore_standin");
    }

    /** One instance per application (a new application, e.g. in a new test, gets a new one). */
    @NonNull
    public static synchronized FirebaseFirestore getInstance() {
        Context app = applicationContext();
        if (instance == null || instance.context != app) {
            instance = new FirebaseFirestore(app);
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

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized JSONObject read(String documentPath) {
        File file = new File(new File(root, documentPath), DOCUMENT_FILE);
        if (!file.isFile()) {
            return null;
        }
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Unreadable document " + documentPath, e);
        }
    }

    synchronized void write(String documentPath, JSONObject json) throws IOException {
        File dir = new File(root, documentPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File tmp = new File(dir, DOCUMENT_FILE + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (!tmp.renameTo(new File(dir, DOCUMENT_FILE))) {
            throw new IOException("Cannot write " + documentPath);
        }
    }

    synchronized void delete(String documentPath) {
        new File(new File(root, documentPath), DOCUMENT_FILE).delete();
    }

    synchronized String[] documentIds(String collectionPath) {
        File[] dirs = new File(root, collectionPath).listFiles();
        if (dirs == null) {
            return new String[0];
        }
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (File dir : dirs) {
            if (new File(dir, DOCUMENT_FILE).isFile()) {
                ids.add(dir.getName());
            }
        }
        java.util.Collections.sort(ids);
        return ids.toArray(new String[0]);
    }
}
