// Stand-in for Cloud Firestore's DocumentReference, because Firestore is not served.
// A document of the on-device FirebaseFirestore stand-in: set() replaces its fields, delete()
// removes it (its subcollections stay, as in Firestore).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    @NonNull
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    @NonNull
    public Task<Void> set(@NonNull Object data) {
        try {
            JSONObject json = new JSONObject();
            // A non-Map argument fails the task with a ClassCastException. Firestore also maps
            // plain objects to fields.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                json.put((String) entry.getKey(), encode(entry.getValue()));
            }
            firestore.write(path, json);
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    @NonNull
    public Task<Void> delete() {
        firestore.delete(path);
        return Tasks.forResult(null);
    }

    /** Numbers keep their kind: whole numbers come back as Long, others as Double. */
    private static Object encode(Object value) throws Exception {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Double || value instanceof Float) {
            return new JSONObject().put("double", ((Number) value).doubleValue());
        }
        Timestamp timestamp = value instanceof FieldValue ? Timestamp.now()
                : value instanceof Timestamp ? (Timestamp) value : null;
        if (timestamp != null) {
            return new JSONObject().put("timestamp",
                    new JSONArray().put(timestamp.getSeconds()).put(timestamp.getNanoseconds()));
        }
        // Nested maps, lists, GeoPoints, Blobs and references fail the task here, though Firestore
        // stores them.
        throw new IllegalArgumentException("Unsupported field value " + value.getClass().getName());
    }
}
