// Stand-in for Cloud Firestore's model.SnapshotVersion, because Firestore is not served.
// Only the type is needed: SpotDataSource's merged RemoteEvent.toString (kind 6) casts to it.
package com.google.firebase.firestore.model;

public final class SnapshotVersion {
    private SnapshotVersion() {
    }
}
