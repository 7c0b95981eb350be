/*
 * Turns Firestore snapshots of schedule plans into SchedulePlanFirestore<JsonObject> lists, either
 * through callbacks or by sending into a coroutine ProducerScope. Every path copies each
 * document's fields into a map, adds the document ID as documentId and coerces billInfo.adminFee
 * to Long or null. It then round-trips the map through Gson JSON to build the typed object.
 * handleFirstSnapshot is for a listener's first event and records trace attributes before stopping
 * the trace, while handleContinuousSnapshot takes later events and drops server events with no
 * document changes. collection and performanceTracer are internal so SchedulesSnapshotProducer can
 * build its own query and trace.
 */
package com.elnera.superapppublic.data.firestore.schedule

import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.data.local.enums.toDayLabel
import com.elnera.common.helper.FirestoreHelper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.PerformanceTracer
import com.elnera.common.utils.Trace
import com.elnera.superapppublic.data.model.SchedulePlanFirestore
import com.google.firebase.FirebaseException
import com.google.firebase.Timestamp
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SnapshotListenOptions
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

@Instrumented
class SchedulePlanFirestoreDataSourceImpl(
    internal val collection: CollectionReference,
    private val userManagerPreferences: UserManagerPreferences,
    private val firestoreHelper: FirestoreHelper,
    internal val performanceTracer: PerformanceTracer
) : SchedulePlanFirestoreDataSource {

    /**
     * Matches documents whose type is in types, whose schemaValue is today's label, whose
     * assigneeId is the current user, whose endSchedule is after the moment of registration and
     * whose deletedAt is null. MetadataChanges.INCLUDE makes the callback fire on metadata-only
     * changes too, so onSnapshot can receive the same list more than once.
     */
    override fun addTasksSnapshotListener(
        types: List<TaskType>,
        source: ListenSource,
        onSnapshot: (List<SchedulePlanFirestore<JsonObject>>) -> Unit,
        onError: (Throwable) -> Unit
    ): ListenerRegistration {
        // today, userId and Timestamp.now() are read once here, so the query keeps these values
        // for the whole life of the registration.
        val today = TaskSchedule.TODAY.toDayLabel()
        val userId = userManagerPreferences.getUserId()
        val options = SnapshotListenOptions.Builder()
            .setMetadataChanges(MetadataChanges.INCLUDE)
            .setSource(source)
            .build()
        return collection
            .whereIn("type", types)
            .whereEqualTo("schemaValue", today)
            .whereEqualTo("assigneeId", userId)
            .whereGreaterThan("endSchedule", Timestamp.now())
            .whereEqualTo("deletedAt", null)
            .addSnapshotListener(options) { snapshot, e ->
                if (e != null) {
                    Timber.e(e, "Snapshot listener error for tasks")
                    onError.invoke(e)
                    // On an error the snapshot is ignored and only onError runs.
                    return@addSnapshotListener
                }
                // A null snapshot without an error produces no callback at all.
                snapshot?.let {
                    try {
                        val list = it.documents.mapNotNull { doc ->
                            val data = doc.data?.toMutableMap() ?: mutableMapOf()
                            // Set after copying the fields, so it replaces any stored field named
                            // documentId.
                            data["documentId"] = doc.id // Inject ID
                            // Store adminFee as Long, or null when it is missing or not a number
                            val billInfo = data["billInfo"] as? MutableMap<String, Any?>
                            if (billInfo != null) {
                                // Example: a stored 2500.0 becomes 2500L, 2500.7 is truncated to
                                // 2500L, and a string "2500" becomes null.
                                billInfo["adminFee"] = (billInfo["adminFee"] as? Number)?.toLong()
                            }
                            // The anonymous TypeToken keeps the generic argument, so Gson builds
                            // the JsonObject payload instead of an erased type.
                            firestoreHelper.gson.fromJson<SchedulePlanFirestore<JsonObject>>(
                                firestoreHelper.gson.toJson(data),
                                object :
                                    TypeToken<SchedulePlanFirestore<JsonObject>>() {}.type
                            )
                        }
                        // Receives the full matching set each time, not just changes, and an empty
                        // list when nothing matches.
                        onSnapshot(list)
                    } catch (ex: Exception) {
                        Timber.e(ex, "Snapshot listener mapping failure")
                        onError.invoke(ex)
                    }
                }
            }
    }

    /**
     * Handles every event after the first. Closing the scope with an error ends the producer's
     * awaitClose, which removes the listener.
     */
    internal fun handleContinuousSnapshot(
        snapshot: QuerySnapshot?,
        e: FirebaseException?,
        scope: ProducerScope<List<SchedulePlanFirestore<JsonObject>>>
    ) {
        if (e != null) {
            Timber.tag("FIRESTORE_ERROR").e(e, "ContinuousSnapshot Error: ${e.message}")
            scope.close(e)
            return
        }
        // A null snapshot without an error is ignored and the channel stays open.
        if (snapshot == null) {
            return
        }
        try {
            val isFromCache = snapshot.metadata.isFromCache
            // Example: a cached result was already sent, then the server confirms the same
            // documents. documentChanges is empty and isFromCache is false, so that event is
            // dropped. Cache events are always sent, even when they are empty.
            if (snapshot.documentChanges.isEmpty() && !isFromCache) {
                Timber.tag("Query Improvement").d("Data from server is same as cache \u2014 no actual changes.")
                return
            }
            val list = snapshot.documents.mapNotNull { doc ->
                val data = doc.data?.toMutableMap() ?: mutableMapOf()
                data["documentId"] = doc.id // Inject ID
                // Store adminFee as Long, or null when it is missing or not a number
                val billInfo = data["billInfo"] as? MutableMap<String, Any?>
                if (billInfo != null) {
                    billInfo["adminFee"] = (billInfo["adminFee"] as? Number)?.toLong()
                }
                firestoreHelper.gson.fromJson<SchedulePlanFirestore<JsonObject>>(
                    firestoreHelper.gson.toJson(data),
                    object :
                        TypeToken<SchedulePlanFirestore<JsonObject>>() {}.type
                )
            }
            // trySend does not suspend, and its result is not checked, so a list the channel
            // cannot accept is dropped.
            scope.trySend(list)
        } catch (ex: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(ex, "ContinuousSnapshot Exception: ${ex.message}")
            scope.close(ex)
        }
    }

    /**
     * Handles a listener's first event and reports its outcome on trace.
     */
    internal fun handleFirstSnapshot(
        snapshot: QuerySnapshot?,
        e: FirebaseException?,
        trace: Trace,
        scope: ProducerScope<List<SchedulePlanFirestore<JsonObject>>>
    ) {
        try {
            if (e != null) {
                trace.addAttribute("status", "error")
                Timber.tag("FIRESTORE_ERROR").e(e, "InitialSnapshot Error: ${e.message}")
                trace.recordMetric("exception_count", 1L)
                scope.close(e)
                return
            }
            if (snapshot == null) {
                trace.addAttribute("status", "error")
                // close() without a cause ends the flow normally, so the collector sees no error.
                scope.close()
                return
            }
            // Records whether the first result came from the local cache or the server.
            trace.addAttribute("snapshot_source", if (snapshot.metadata.isFromCache) "CACHE" else "SERVER")
            trace.addAttribute("status", "success")
            // Counts every document in the snapshot, before any mapping.
            trace.recordMetric("document_count", snapshot.size().toLong())
            val list = snapshot.documents.mapNotNull { doc ->
                val data = doc.data?.toMutableMap() ?: mutableMapOf()
                data["documentId"] = doc.id // Inject ID
                // Store adminFee as Long, or null when it is missing or not a number
                val billInfo = data["billInfo"] as? MutableMap<String, Any?>
                if (billInfo != null) {
                    billInfo["adminFee"] = (billInfo["adminFee"] as? Number)?.toLong()
                }
                firestoreHelper.gson.fromJson<SchedulePlanFirestore<JsonObject>>(
                    firestoreHelper.gson.toJson(data),
                    object :
                        TypeToken<SchedulePlanFirestore<JsonObject>>() {}.type
                )
            }
            scope.trySend(list)
        } catch (ex: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(ex, "InitialSnapshot Exception: ${ex.message}")
            // "exception" marks a mapping failure, as distinct from the "error" status of a
            // Firestore or null result.
            trace.addAttribute("status", "exception")
            trace.recordMetric("exception_count", 1L)
            scope.close(ex)
        } finally {
            // Runs on every path, including the early returns, so one call stops the trace exactly
            // once.
            trace.stop()
        }
    }
}
