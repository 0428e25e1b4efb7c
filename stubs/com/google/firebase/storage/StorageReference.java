// Stand-in for Firebase Storage's StorageReference, because Firebase Storage is not served.
// An object path of the on-device FirebaseStorage stand-in: putFile copies a local file in,
// getFile copies the object out, delete removes it; a missing object fails as in the service.
package com.google.firebase.storage;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    @NonNull
    public StorageReference child(@NonNull String pathString) {
        return new StorageReference(storage, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    @NonNull
    public Task<Void> putFile(@NonNull Uri uri) {
        File target = new File(storage.root, path);
        try {
            target.getParentFile().mkdirs();
            File tmp = new File(target.getPath() + ".tmp");
            try (InputStream in = open(uri); OutputStream out = new FileOutputStream(tmp)) {
                copy(in, out);
            }
            if (!tmp.renameTo(target)) {
                throw new IOException("Cannot store " + path);
            }
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    @NonNull
    public Task<Void> getFile(@NonNull Uri destinationUri) {
        File source = new File(storage.root, path);
        if (!source.isFile()) {
            // A plain FirebaseException, unlike the object-not-found StorageException that
            // Firebase Storage gives.
            return Tasks.forException(new FirebaseException("Object does not exist at location."));
        }
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(destinationUri.getPath())) {
            copy(in, out);
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    @NonNull
    public Task<Void> delete() {
        if (!new File(storage.root, path).delete()) {
            return Tasks.forException(new FirebaseException("Object does not exist at location."));
        }
        return Tasks.forResult(null);
    }

    private InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = storage.context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
