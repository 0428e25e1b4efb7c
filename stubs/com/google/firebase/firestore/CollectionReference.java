// Stand-in for Cloud Firestore's CollectionReference, because Firestore is not served.
// A collection of the on-device FirebaseFirestore stand-in; get() lists its documents.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        // The strings are joined without a check. Firestore throws IllegalArgumentException for a
        // path that names no document.
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    @NonNull
    public Task<QuerySnapshot> get() {
        try {
            List<DocumentSnapshot> documents = new ArrayList<>();
            for (String id : firestore.documentIds(path)) {
                DocumentReference reference = document(id);
                documents.add(new DocumentSnapshot(reference, firestore.read(reference.path)));
            }
            return Tasks.forResult(new QuerySnapshot(documents));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
