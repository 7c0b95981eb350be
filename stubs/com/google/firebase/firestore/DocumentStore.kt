// Stand-in for Cloud Firestore's database (com.google.firebase:firebase-firestore), which no
// registry serves here: documents kept in memory by path for the life of the process, and the
// snapshot listeners, called on the main thread with each change that touches what they watch.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.TreeMap

internal class DocumentStore {
    private val documents = TreeMap<String, Map<String, Any?>>()
    private val watchers = mutableListOf<Watcher>()
    private val mainThread by lazy { Handler(Looper.getMainLooper()) }

    private abstract inner class Watcher(val fromCache: Boolean) : ListenerRegistration {
        @Volatile
        var removed = false

        /** Posts an event when what this watcher sees has changed since the last one. */
        abstract fun refresh(initial: Boolean)

        fun post(event: () -> Unit) = mainThread.post { if (!removed) event() }

        override fun remove() {
            removed = true
            synchronized(this@DocumentStore) { watchers.remove(this) }
        }
    }

    @Synchronized
    fun document(ref: DocumentReference, fromCache: Boolean) =
        StoredDocumentSnapshot(ref, documents[ref.path], SnapshotMetadata(fromCache))

    @Synchronized
    fun snapshot(query: Query, fromCache: Boolean, previous: List<DocumentSnapshot>?): QuerySnapshot {
        // isFromCache here follows only the source asked for, so a default read or listener always
        // reports false. The real client sets it by whether the data came from the server.
        val metadata = SnapshotMetadata(fromCache)
        val docs = query.arrange(documents.entries.filter { query.matches(it.key, it.value) }.map { it.key to it.value })
            .map { (path, data) -> StoredDocumentSnapshot(DocumentReference(query.firestore, path), data, metadata) }
        val before = previous.orEmpty().associateBy { it.reference.path }
        val changes = docs.mapNotNull { doc ->
            val old = before[doc.reference.path]
            when {
                old == null -> DocumentChange(DocumentChange.Type.ADDED, doc)
                old.data != doc.data -> DocumentChange(DocumentChange.Type.MODIFIED, doc)
                else -> null
            }
        } + (before.keys - docs.map { it.reference.path }.toSet())
            .map { DocumentChange(DocumentChange.Type.REMOVED, before.getValue(it)) }
        val metadataOnly = docs.filter { doc ->
            val old = before[doc.reference.path]
            old != null && old.metadata.isFromCache != doc.metadata.isFromCache && old.data == doc.data
        }.map { DocumentChange(DocumentChange.Type.MODIFIED, it) }
        return QuerySnapshot(docs, changes, metadata, metadataOnly)
    }

    /** Drops every document, as a fresh database holds none; watchers see them go. */
    fun clear() = synchronized(this) {
        documents.clear()
        watchers.toList().forEach { it.refresh(false) }
    }

    /** Replaces the document at [path] by what [change] makes of it (null deletes it). */
    fun write(path: String, change: (Map<String, Any?>?) -> Map<String, Any?>?): Task<Void> = try {
        synchronized(this) {
            val next = change(documents[path])
            if (next == null) documents.remove(path) else documents[path] = next
            watchers.toList().forEach { it.refresh(false) }
        }
        // The task is already complete when write returns. The real client's write task completes
        // only once the server has acknowledged the write.
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    fun listen(query: Query, fromCache: Boolean, listener: EventListener<QuerySnapshot>): ListenerRegistration =
        watch(object : Watcher(fromCache) {
            var last: QuerySnapshot? = null

            override fun refresh(initial: Boolean) {
                val next = snapshot(query, fromCache, last?.documents)
                if (!initial && next.documentChanges.isEmpty()) return
                last = next
                post { listener.onEvent(next, null) }
            }
        })

    fun listen(ref: DocumentReference, fromCache: Boolean, listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        watch(object : Watcher(fromCache) {
            var last: Map<String, Any?>? = null

            override fun refresh(initial: Boolean) {
                val next = documents[ref.path]
                if (!initial && next == last) return
                last = next
                val snapshot = StoredDocumentSnapshot(ref, next, SnapshotMetadata(fromCache))
                post { listener.onEvent(snapshot, null) }
            }
        })

    @Synchronized
    private fun watch(watcher: Watcher): ListenerRegistration {
        watchers += watcher
        watcher.refresh(true)
        return watcher
    }
}
