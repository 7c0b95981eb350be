// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry serves
// here: the entry point, its settings and the `Firebase.firestore` extension. The database is an
// in-memory document store shared by the whole process (DocumentStore.kt); only the members that
// the app calls are here.
package com.google.firebase.firestore

import com.google.firebase.Firebase

class FirebaseFirestore private constructor() {
    internal val store = DocumentStore()

    var firestoreSettings: FirebaseFirestoreSettings = FirebaseFirestoreSettings.Builder().build()

    /** Null unless a persistent cache is configured, as with the real client. */
    val persistentCacheIndexManager: PersistentCacheIndexManager?
        get() = if (firestoreSettings.isPersistenceEnabled) PersistentCacheIndexManager() else null

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    /** Every collection, at any depth, whose last path segment is [collectionId]. */
    fun collectionGroup(collectionId: String): Query = Query(this, null, collectionId)

    companion object {
        private val default by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = default
    }
}

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()

class FirebaseFirestoreSettings private constructor(
    val isPersistenceEnabled: Boolean,
    val cacheSizeBytes: Long
) {
    class Builder {
        private var persistence = true
        private var cacheSize = 100L * 1024 * 1024

        fun setPersistenceEnabled(value: Boolean) = apply { persistence = value }
        fun setCacheSizeBytes(value: Long) = apply { cacheSize = value }
        fun build() = FirebaseFirestoreSettings(persistence, cacheSize)
    }

    companion object {
        const val CACHE_SIZE_UNLIMITED = -1L
    }
}

/** Index creation has nothing to do in a store that scans its documents. */
class PersistentCacheIndexManager internal constructor() {
    fun enableIndexAutoCreation() {}
}

enum class Source { DEFAULT, SERVER, CACHE }

enum class ListenSource { DEFAULT, CACHE }

enum class MetadataChanges { EXCLUDE, INCLUDE }

class SnapshotListenOptions private constructor(
    val metadataChanges: MetadataChanges,
    val source: ListenSource
) {
    class Builder {
        private var metadataChanges = MetadataChanges.EXCLUDE
        private var source = ListenSource.DEFAULT

        fun setMetadataChanges(value: MetadataChanges) = apply { metadataChanges = value }
        fun setSource(value: ListenSource) = apply { source = value }
        fun build() = SnapshotListenOptions(metadataChanges, source)
    }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String, val code: Code) :
    com.google.firebase.FirebaseException(message) {
    enum class Code {
        ABORTED, DEADLINE_EXCEEDED, FAILED_PRECONDITION, INTERNAL, INVALID_ARGUMENT, NOT_FOUND,
        PERMISSION_DENIED, RESOURCE_EXHAUSTED, UNAVAILABLE
    }
}

/** Stores a property under the given name instead of its bean name. */
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FUNCTION, AnnotationTarget.FIELD,
    AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER
)
annotation class PropertyName(val value: String)

/** Leaves a property, getter or setter out of the stored document. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class Exclude

class SetOptions private constructor() {
    companion object {
        private val MERGE = SetOptions()

        /** Fields in the written data replace or join the stored ones; the rest stay. */
        @JvmStatic
        fun merge(): SetOptions = MERGE
    }
}

class FieldPath private constructor(internal val segments: List<String>) {
    internal val isDocumentId get() = this === DOCUMENT_ID

    override fun equals(other: Any?) = other is FieldPath && other.segments == segments
    override fun hashCode() = segments.hashCode()
    override fun toString() = segments.joinToString(".")

    companion object {
        private val DOCUMENT_ID = FieldPath(listOf("__name__"))

        @JvmStatic
        fun documentId(): FieldPath = DOCUMENT_ID

        internal fun fromDotted(path: String) = FieldPath(path.split('.'))
    }
}

/** Sentinels that a write resolves against the stored document. */
abstract class FieldValue internal constructor() {
    internal object Delete : FieldValue()
    internal class ArrayUnion(val elements: List<Any?>) : FieldValue()

    companion object {
        @JvmStatic
        fun delete(): FieldValue = Delete

        @JvmStatic
        fun arrayUnion(vararg elements: Any?): FieldValue = ArrayUnion(elements.map { Values.encode(it) })
    }
}
