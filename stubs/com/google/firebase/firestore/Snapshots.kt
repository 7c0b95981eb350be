// Stand-in for Cloud Firestore's snapshots (com.google.firebase:firebase-firestore), which no
// registry serves here: copies of the in-memory store's documents at one moment.
package com.google.firebase.firestore

class SnapshotMetadata internal constructor(val isFromCache: Boolean) {
    /** Writes land in the store at once, so none is ever pending. */
    fun hasPendingWrites(): Boolean = false
}

class DocumentSnapshot internal constructor(
    val reference: DocumentReference,
    private val fields: Map<String, Any?>?,
    val metadata: SnapshotMetadata
) {
    val id: String get() = reference.id

    /** A fresh copy of the fields, or null when the document does not exist. */
    @Suppress("UNCHECKED_CAST")
    val data: Map<String, Any>?
        get() = fields?.let { Values.copy(it) as Map<String, Any> }

    fun exists(): Boolean = fields != null

    fun getLong(field: String): Long? =
        fields?.let { (Values.lookup(it, FieldPath.fromDotted(field).segments)?.value as? Number)?.toLong() }

    /** Maps the fields onto [valueType] through its no-argument constructor, setters and fields. */
    fun <T> toObject(valueType: Class<T>): T? = fields?.let { Values.toObject(it, valueType) }
}

class DocumentChange internal constructor(val type: Type, val document: DocumentSnapshot) {
    enum class Type { ADDED, MODIFIED, REMOVED }
}

class QuerySnapshot internal constructor(
    val documents: List<DocumentSnapshot>,
    val documentChanges: List<DocumentChange>,
    val metadata: SnapshotMetadata
) {
    val isEmpty: Boolean get() = documents.isEmpty()

    fun size(): Int = documents.size

    fun <T> toObjects(clazz: Class<T>): List<T> = documents.mapNotNull { it.toObject(clazz) }
}
