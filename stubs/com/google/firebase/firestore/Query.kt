// Stand-in for Cloud Firestore's references and queries (com.google.firebase:firebase-firestore),
// which no registry serves here. They read and write the in-memory DocumentStore; reads complete
// at once, listeners are called on the main thread.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    /** The collection's path, or null for a collection group. */
    internal val collectionPath: String?,
    internal val collectionGroup: String?,
    internal val filters: List<Filter> = emptyList(),
    internal val orders: List<Pair<FieldPath, Direction>> = emptyList(),
    internal val limit: Long? = null
) {
    enum class Direction { ASCENDING, DESCENDING }

    internal enum class Op { EQ, IN, GT, GTE, LTE }

    internal class Filter(val path: FieldPath, val op: Op, val value: Any?)

    private fun copy(
        filters: List<Filter> = this.filters,
        orders: List<Pair<FieldPath, Direction>> = this.orders,
        limit: Long? = this.limit
    ) = Query(firestore, collectionPath, collectionGroup, filters, orders, limit)

    private fun where(path: FieldPath, op: Op, value: Any?) =
        copy(filters = filters + Filter(path, op, Values.encode(value)))

    fun whereEqualTo(field: String, value: Any?): Query = where(FieldPath.fromDotted(field), Op.EQ, value)
    /**
     * The list is not checked here. The real client throws IllegalArgumentException for an empty
     * list, while here an empty list simply matches no document.
     */
    fun whereIn(field: String, values: List<Any?>): Query = where(FieldPath.fromDotted(field), Op.IN, values)
    fun whereIn(fieldPath: FieldPath, values: List<Any?>): Query = where(fieldPath, Op.IN, values)
    fun whereGreaterThan(field: String, value: Any): Query = where(FieldPath.fromDotted(field), Op.GT, value)
    fun whereGreaterThanOrEqualTo(field: String, value: Any): Query =
        where(FieldPath.fromDotted(field), Op.GTE, value)

    fun whereLessThanOrEqualTo(field: String, value: Any): Query =
        where(FieldPath.fromDotted(field), Op.LTE, value)

    fun orderBy(field: String, direction: Direction): Query =
        copy(orders = orders + (FieldPath.fromDotted(field) to direction))

    fun limit(limit: Long): Query = copy(limit = limit)

    fun get(): Task<QuerySnapshot> = get(Source.DEFAULT)

    /**
     * Every source reads the same in-memory store at once, and the source only sets isFromCache.
     * The real client goes to the server for SERVER and to its local cache for CACHE.
     */
    fun get(source: Source): Task<QuerySnapshot> =
        Tasks.forResult(firestore.store.snapshot(this, source == Source.CACHE, null))

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        addSnapshotListener(SnapshotListenOptions.Builder().build(), listener)

    fun addSnapshotListener(
        options: SnapshotListenOptions,
        listener: EventListener<QuerySnapshot>
    ): ListenerRegistration = firestore.store.listen(this, options.source == ListenSource.CACHE, listener)

    /** Whether the document at [path] holding [data] is in this query's result. */
    internal fun matches(path: String, data: Map<String, Any?>): Boolean {
        val parent = path.substringBeforeLast('/')
        val inScope = if (collectionPath != null) parent == collectionPath
        else parent.substringAfterLast('/') == collectionGroup
        if (!inScope) return false
        val id = path.substringAfterLast('/')
        return filters.all { f ->
            val found = if (f.path.isDocumentId) Values.Found(id) else Values.lookup(data, f.path.segments)
            found != null && when (f.op) {
                Op.EQ -> Values.equal(found.value, f.value)
                Op.IN -> (f.value as List<*>).any { Values.equal(found.value, it) }
                Op.GT -> Values.sameKind(found.value, f.value) && Values.compare(found.value, f.value) > 0
                Op.GTE -> Values.sameKind(found.value, f.value) && Values.compare(found.value, f.value) >= 0
                Op.LTE -> Values.sameKind(found.value, f.value) && Values.compare(found.value, f.value) <= 0
            }
        } && orders.all { (field, _) -> Values.lookup(data, field.segments) != null }
    }

    /** Orders matching documents by the orderBy fields, then by path, and applies the limit. */
    internal fun arrange(docs: List<Pair<String, Map<String, Any?>>>): List<Pair<String, Map<String, Any?>>> {
        val sorted = docs.sortedWith { a, b ->
            for ((field, direction) in orders) {
                val c = Values.compare(
                    Values.lookup(a.second, field.segments)?.value,
                    Values.lookup(b.second, field.segments)?.value
                )
                if (c != 0) return@sortedWith if (direction == Direction.ASCENDING) c else -c
            }
            // Ties are broken by ascending path whatever directions were given. The real client
            // breaks ties by document name in the direction of the last orderBy.
            a.first.compareTo(b.first)
        }
        return if (limit != null) sorted.take(limit.toInt()) else sorted
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, val path: String) :
    Query(firestore, path, null) {
    val id: String get() = path.substringAfterLast('/')

    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, "$path/$documentPath")
}

class DocumentReference internal constructor(internal val firestore: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(firestore, "$path/$collectionPath")

    fun get(): Task<DocumentSnapshot> = get(Source.DEFAULT)

    fun get(source: Source): Task<DocumentSnapshot> =
        Tasks.forResult(firestore.store.document(this, source == Source.CACHE))

    /** Replaces the whole document with [data] (a map or an object with getters). */
    fun set(data: Any): Task<Void> = firestore.store.write(path) { _ -> Values.applyMerge(null, Values.encodeDocument(data)) }

    fun set(data: Any, options: SetOptions): Task<Void> =
        firestore.store.write(path) { old -> Values.applyMerge(old, Values.encodeDocument(data)) }

    /** Sets the given dotted field paths in an existing document; fails with NOT_FOUND otherwise. */
    fun update(data: Map<String, Any?>): Task<Void> = firestore.store.write(path) { old ->
        if (old == null) throw FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND)
        Values.applyUpdate(old, data)
    }

    fun delete(): Task<Void> = firestore.store.write(path) { _ -> null }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        addSnapshotListener(SnapshotListenOptions.Builder().build(), listener)

    fun addSnapshotListener(
        options: SnapshotListenOptions,
        listener: EventListener<DocumentSnapshot>
    ): ListenerRegistration = firestore.store.listen(this, options.source == ListenSource.CACHE, listener)
}
