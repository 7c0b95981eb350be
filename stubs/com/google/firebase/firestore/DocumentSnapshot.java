// Stand-in for Cloud Firestore's DocumentSnapshot (com.google.firebase:firebase-firestore), which
// no registry serves here. Written in Java, as the real class is, so that Kotlin callers see its
// map with platform types (`data?.toMutableMap() ?: mutableMapOf<String, Any?>()`); the store's
// copies are StoredDocumentSnapshot in Snapshots.kt.
package com.google.firebase.firestore;

import java.util.Map;

public abstract class DocumentSnapshot {
    DocumentSnapshot() {
    }

    public abstract String getId();

    public abstract DocumentReference getReference();

    public abstract SnapshotMetadata getMetadata();

    /** A fresh copy of the fields, or null when the document does not exist. */
    public abstract Map<String, Object> getData();

    public abstract boolean exists();

    public abstract Long getLong(String field);

    /** Maps the fields onto the class through its no-argument constructor, setters and fields. */
    public abstract <T> T toObject(Class<T> valueType);
}
