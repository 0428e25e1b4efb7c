// Stand-in for Cloud Firestore's DocumentSnapshot, because Firestore is not served.
// The fields of one document of the on-device FirebaseFirestore stand-in as they were read.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.Timestamp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, JSONObject json) {
        this.reference = reference;
        if (json == null) {
            this.data = null;
        } else {
            this.data = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                data.put(key, decode(json.opt(key)));
            }
        }
    }

    @NonNull
    public String getId() {
        return reference.getId();
    }

    @NonNull
    public DocumentReference getReference() {
        return reference;
    }

    @Nullable
    public Map<String, Object> getData() {
        return data == null ? null : new HashMap<>(data);
    }

    @Nullable
    public Long getLong(@NonNull String field) {
        Object value = data == null ? null : data.get(field);
        // A field that is not a number throws ClassCastException here. Firestore throws a
        // RuntimeException that names the field.
        return value == null ? null : ((Number) value).longValue();
    }

    private static Object decode(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        if (value instanceof JSONObject) {
            JSONObject tagged = (JSONObject) value;
            if (tagged.has("double")) {
                return tagged.optDouble("double");
            }
            JSONArray timestamp = tagged.optJSONArray("timestamp");
            if (timestamp != null) {
                return new Timestamp(timestamp.optLong(0), timestamp.optInt(1));
            }
        }
        return value;
    }
}
