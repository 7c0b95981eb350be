// Stand-in for Cloud Firestore's snapshots (com.google.firebase:firebase-firestore), which no
// registry serves here: copies of the in-memory store's documents at one moment (DocumentSnapshot
// itself is in DocumentSnapshot.java).
package com.google.firebase.firestore

class SnapshotMetadata internal constructor(val isFromCache: Boolean) {
    /** Writes land in the store at once, so none is ever pending. */
    fun hasPendingWrites(): Boolean = false
}

internal class StoredDocumentSnapshot(
    private val reference: DocumentReference,
    private val fields: Map<String, Any?>?,
    private val metadata: SnapshotMetadata
) : DocumentSnapshot() {
    override fun getId(): String = reference.id
    override fun getReference() = reference
    override fun getMetadata() = metadata

    @Suppress("UNCHECKED_CAST")
    override fun getData(): Map<String, Any>? = fields?.let { Values.copy(it) as Map<String, Any> }

    override fun exists(): Boolean = fields != null

    override fun getLong(field: String): Long? =
        fields?.let { (Values.lookup(it, FieldPath.fromDotted(field).segments)?.value as? Number)?.toLong() }

    override fun <T> toObject(valueType: Class<T>): T? = fields?.let { Values.toObject(it, valueType) }
}

class DocumentChange internal constructor(val type: Type, val document: DocumentSnapshot) {
    enum class Type { ADDED, MODIFIED, REMOVED }
}

class QuerySnapshot internal constructor(
    val documents: List<DocumentSnapshot>,
    val documentChanges: List<DocumentChange>,
    val metadata: SnapshotMetadata,
    private val metadataOnlyChanges: List<DocumentChange> = emptyList()
) {
    val isEmpty: Boolean get() = documents.isEmpty()

    /** With INCLUDE, also the documents whose data stayed but whose metadata changed. */
    fun getDocumentChanges(metadataChanges: MetadataChanges): List<DocumentChange> =
        if (metadataChanges == MetadataChanges.INCLUDE) documentChanges + metadataOnlyChanges else documentChanges

    fun size(): Int = documents.size

    fun <T> toObjects(clazz: Class<T>): List<T> = documents.mapNotNull { it.toObject(clazz) }
}
