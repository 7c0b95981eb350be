/*
 * Reads and writes documents in the Firestore "tasks" collection and turns them into TaskFirestore
 * objects with JsonObject type parameters. Each read path copies a document's data into a mutable
 * map, adds the document id under "documentId", coerces billInfo.adminFee to a Long, and then
 * round-trips the map through the helper's Gson to build the model. Live queries are exposed in
 * one of two ways: as a callbackFlow, whose listener is removed when collection ends, or as a raw
 * ListenerRegistration that the caller must remove. observeTasks handles its first snapshot
 * separately so it can finish a performance trace, and it suppresses later server snapshots that
 * carry no changes.
 */
package com.elnera.superapp.data.firestore

import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.helper.FirestoreHelper
import com.elnera.common.utils.PerformanceTracer
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.prefetch.CollectionPrefetcher
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.FirebaseException
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SnapshotListenOptions
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * The Firestore instance is queried directly, the helper supplies the Gson used for every
 * conversion, and the prefetcher is used only by batchPrefetchRelatedCollections.
 */
class TaskFirestoreDataSourceImpl(
    private val firestore: FirebaseFirestore,
    private val firestoreHelper: FirestoreHelper,
    private val collectionPrefetcher: CollectionPrefetcher,
    private val performanceTracer: PerformanceTracer
) : TaskFirestoreDataSource {

    /**
     * Turns every document in the snapshot into one task, keeping the snapshot's document order.
     */
    private fun mapSnapshotToTasks(snapshot: QuerySnapshot): List<TaskFirestore<JsonObject, JsonObject>> {
        return snapshot.documents.mapNotNull { doc ->
            val map = (doc.data ?: emptyMap<String, Any>()).toMutableMap().apply {
                // This is written after the stored data is copied, so it replaces any stored field
                // that is also named documentId.
                this["documentId"] = doc.id

                // convert adminFee inside billInfo to Long safely
                (this["billInfo"] as? MutableMap<String, Any?>)?.also { billInfo ->
                    billInfo["adminFee"] = (billInfo["adminFee"] as? Number)?.toLong()
                }
            }
            // The anonymous TypeToken subclass keeps the generic arguments at runtime, so Gson can
            // build TaskFirestore<JsonObject, JsonObject> instead of a raw type.
            val type = object : TypeToken<TaskFirestore<JsonObject, JsonObject>>() {}.type
            // The model is built by Gson's field mapping of this JSON, not by Firestore's own
            // object mapping, so field names must match what Gson expects.
            val json = firestoreHelper.gson.toJson(map) // serialize cleaned map
            firestoreHelper.gson.fromJson<TaskFirestore<JsonObject, JsonObject>>(json, type).apply {
                // Pending-write and cache flags live in document metadata rather than in the data,
                // so they are copied onto the parsed task; an unsynced local edit gives
                // hasPendingWrites true.
                hasPendingWrites = doc.metadata.hasPendingWrites()
                isFromCache = doc.metadata.isFromCache
            }
        }
    }

    /**
     * This is a one-shot read that uses the given Source. A document that does not exist is not
     * null: it yields a task built from a map that holds only documentId. Every exception, whether
     * from the read or from parsing, is logged and turned into null.
     */
    override suspend fun fetchTask(taskId: String, source: Source): TaskFirestore<JsonObject, JsonObject>? {
        return try {
            val doc = firestore.collection("tasks")
                .document(taskId)
                .get(source)
                .await()

            // Convert Firestore doc → Map
            val map = (doc.data ?: emptyMap<String, Any>()).toMutableMap().apply {
                // This is the same conversion as mapSnapshotToTasks, but hasPendingWrites and
                // isFromCache are not set here, so they keep the model's defaults.
                this["documentId"] = doc.id
                (this["billInfo"] as? MutableMap<String, Any?>)?.also { billInfo ->
                    billInfo["adminFee"] = (billInfo["adminFee"] as? Number)?.toLong()
                }
            }

            // Convert Map → JSON → TaskFirestore
            val type = object : TypeToken<TaskFirestore<JsonObject, JsonObject>>() {}.type
            val json = firestoreHelper.gson.toJson(map)
            firestoreHelper.gson.fromJson<TaskFirestore<JsonObject, JsonObject>>(json, type)

        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e,"Error fetching task by documentId: $taskId")
            null
        }
    }

    /**
     * Both bounds on startDateTime are inclusive and are compared as strings, so the bounds and
     * the stored values must share a format whose text order matches time order.
     */
    override fun observeTasks(
        startDateTime: String,
        endDateTime: String,
        assigneeId: Int,
        source: ListenSource
    ): Flow<List<TaskFirestore<JsonObject, JsonObject>>> {
        return callbackFlow {
            // Exactly the first callback, whether it carries data or an error, goes to
            // forwardInitialSnapshot; every later callback goes to the continuous path.
            var isFirstSnapshot = true

            // The trace starts when collection begins and is stopped in forwardInitialSnapshot, so
            // it measures the time until the first snapshot, from cache or server.
            val trace: Trace = performanceTracer.startTrace("initial_get_task_firestore")
            trace.start()

            val collection = firestore.collection("tasks")

            // Including metadata changes makes the listener fire even when only flags change, such
            // as a pending write being confirmed; this is why the continuous path filters out
            // empty server snapshots.
            val options = SnapshotListenOptions.Builder()
                .setMetadataChanges(MetadataChanges.INCLUDE)
                .setSource(source)
                .build()

            // Combining an equality filter on assigneeId with a range on startDateTime requires a
            // composite index in Firestore.
            val listenerRegistration = collection
                .whereEqualTo("assigneeId", assigneeId)
                .whereGreaterThanOrEqualTo("startDateTime", startDateTime)
                .whereLessThanOrEqualTo("startDateTime", endDateTime)
                .addSnapshotListener(options) { snapshot, error ->
                    if (isFirstSnapshot) {
                        forwardInitialSnapshot(snapshot, error, trace, this)
                        isFirstSnapshot = false
                    } else {
                        forwardContinuousSnapshot(snapshot, error, this)
                    }
                }

            // This suspends until the collector cancels or a forward method closes the channel,
            // and then detaches the Firestore listener.
            awaitClose { listenerRegistration.remove() }
        }
    }

    /**
     * With a null endDateTime the query has no upper bound. The returned registration belongs to
     * the caller, and nothing here removes it.
     */
    override fun listenToTasks(
        startDateTime: String,
        endDateTime: String?,
        assigneeId: Int,
        source: ListenSource,
        onSnapshot: (List<TaskFirestore<JsonObject, JsonObject>>) -> Unit,
        onError: (Throwable) -> Unit
    ): ListenerRegistration {
        val query = firestore.collection("tasks")

        val options = SnapshotListenOptions.Builder()
            .setMetadataChanges(MetadataChanges.INCLUDE)
            .setSource(source)
            .build()

        val listenerQuery = if (endDateTime == null) {
            // No upper date limit
            query.whereEqualTo("assigneeId", assigneeId)
                .whereGreaterThanOrEqualTo("startDateTime", startDateTime)
        } else {
            // With upper date limit
            query.whereEqualTo("assigneeId", assigneeId)
                .whereGreaterThanOrEqualTo("startDateTime", startDateTime)
                .whereLessThanOrEqualTo("startDateTime", endDateTime)
        }

        return listenerQuery.addSnapshotListener(options) { snapshot, error ->
            when {
                // Both listener errors and mapping failures reach onError, but the registration is
                // left in place either way.
                error != null -> {
                    Timber.tag("FIRESTORE_ERROR").e(error, "Failed snapshot: ${error.message}")
                    onError(error)
                }

                snapshot != null -> {
                    try {
                        val tasks = mapSnapshotToTasks(snapshot)
                        onSnapshot(tasks)
                    } catch (e: Exception) {
                        Timber.tag("FIRESTORE_ERROR").e(e, "Failed update home visit task: ${e.message}")
                        onError(e)
                    }
                }
            }
        }
    }

    /**
     * An error or a mapping exception closes the channel with that cause, which ends the flow with
     * an exception for the collector. trySend does not suspend, and its result is not checked.
     */
    private fun forwardContinuousSnapshot(
        snapshot: QuerySnapshot?,
        error: FirebaseException?,
        channel: ProducerScope<List<TaskFirestore<JsonObject, JsonObject>>>
    ) {
        when {
            error != null -> {
                Timber.tag("FIRESTORE_ERROR").e(error, "ContinuousSnapshot Error: ${error.message}")
                channel.close(error)
            }

            snapshot != null -> {
                try {
                    // For example, a server snapshot with zero document changes returns early,
                    // while a cache snapshot with zero changes is still mapped and sent.
                    val isFromCache = snapshot.metadata.isFromCache
                    // A server snapshot with no document or metadata changes only confirms what the
                    // cache already showed, so it is not emitted again. Cache snapshots are always
                    // forwarded.
                    if (snapshot.getDocumentChanges(MetadataChanges.INCLUDE).isEmpty() && !isFromCache) {
                        Timber.tag("Query Improvement").d("Data from server is same as cache — no actual changes.")
                        return
                    }
                    val tasks = mapSnapshotToTasks(snapshot)
                    channel.trySend(tasks)
                } catch (e: Exception) {
                    Timber.tag("FIRESTORE_ERROR").e(e, "ContinuousSnapshot Exception: ${e.message}")
                    channel.close(e)
                }
            }
        }
    }

    /**
     * This runs only once per flow, so trace.stop in the finally block runs once. If both the
     * snapshot and the error are null, the channel closes normally without emitting, and the flow
     * completes empty.
     */
    private fun forwardInitialSnapshot(
        snapshot: QuerySnapshot?,
        error: FirebaseException?,
        trace: Trace,
        channel: ProducerScope<List<TaskFirestore<JsonObject, JsonObject>>>
    ) {
        try {
            when {
                error != null -> {
                    trace.addAttribute("status", "error")
                    Timber.tag("FIRESTORE_ERROR").e(error, "InitialSnapshot Error: ${error.message}")
                    trace.recordMetric("exception_count", 1)
                    channel.close(error)
                }

                snapshot != null -> {
                    val isFromCache = snapshot.metadata.isFromCache
                    trace.addAttribute("snapshot_source", if (isFromCache) "CACHE" else "SERVER")
                    trace.addAttribute("status", "success")
                    // This records the size of the first snapshot, so a first result of 12 cached
                    // documents records 12.
                    trace.recordMetric("document_count", snapshot.size().toLong())

                    val tasks = mapSnapshotToTasks(snapshot)
                    channel.trySend(tasks)

                }

                else -> {
                    trace.addAttribute("status", "error")
                    channel.close()
                }
            }
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "InitialSnapshot Exception: ${e.message}")
            trace.addAttribute("status", "exception")
            trace.recordMetric("exception_count", 1)
            channel.close(e)
        } finally {
            trace.stop()
        }
    }

    /**
     * The query has only a lower bound on startDateTime. Unlike observeTasks, every snapshot is
     * emitted, including metadata-only ones, and a callback with neither snapshot nor error emits
     * an empty list instead of closing.
     */
    override fun observeTasksForUser(
        startDateTime: String,
        assigneeId: Int,
        source: ListenSource
    ): Flow<List<TaskFirestore<JsonObject, JsonObject>>> = callbackFlow {
        val collection = firestore.collection("tasks")

        val options = SnapshotListenOptions.Builder()
            .setMetadataChanges(MetadataChanges.INCLUDE)
            .setSource(source)
            .build()

        val listener = collection
            .whereEqualTo("assigneeId", assigneeId)
            .whereGreaterThanOrEqualTo("startDateTime", startDateTime)
            .addSnapshotListener(options) { snapshot, error ->
                when {
                    error != null -> {
                        Timber.tag("FIRESTORE_ERROR").e(error, "Snapshot Tasks Error: ${error.message}")
                        close(error) // cancel the flow and propagate error
                    }

                    snapshot != null -> {
                        try {
                            val tasks = mapSnapshotToTasks(snapshot)
                            trySend(tasks)
                        } catch (e: Exception) {
                            Timber.tag("FIRESTORE_ERROR").e(e, "Snapshot Tasks Mapping Error: ${e.message}")
                            close(e)
                        }
                    }

                    else -> {
                        trySend(emptyList()) // emit empty list
                    }
                }
            }

        awaitClose { listener.remove() } // cleanup Firestore listener on cancel
    }

    /**
     * The ids are passed to the prefetcher in groups of at most 10, one call after another, so 23
     * ids make calls of 10, 10 and 3, and an empty list makes none.
     */
    suspend fun batchPrefetchRelatedCollections(targetType: TargetType, targetIds: List<Int>) {
        targetIds.chunked(10).forEach { taskIds -> collectionPrefetcher.batchPrefetchByTargetType(targetType, taskIds) }
    }

    /**
     * The write is fire-and-forget: an asynchronous failure is only logged, while an exception
     * thrown while building the request is logged and rethrown to the caller.
     */
    override fun update(documentId: String, data: Map<String, Any?>) {
        try {
            firestore.collection("tasks").document(documentId)
                .update(data)
                .addOnFailureListener {
                    Timber.tag("FIRESTORE_ERROR").e(it, "Failed update document Task")
                }
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Failed update document Task: ${e.message}")
            throw e
        }
    }
}
