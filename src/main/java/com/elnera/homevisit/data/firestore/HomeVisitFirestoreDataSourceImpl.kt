/*
 * Reads and writes home-visit tasks and schedule plans in Firestore and turns each document into
 * an app model. Every read copies the document fields into a mutable map, adds the document id
 * under "documentId", turns billInfo.adminFee into a Long, and then runs the map through Gson into
 * the target type. The observe methods wrap snapshot listeners in callbackFlow; they log and close
 * the flow on listener or mapping errors, and they remove the listener when collection stops. The
 * fetch methods are one-shot suspend reads. Some of them rethrow errors, while the participant and
 * homeVisitV2 reads log the error and return an empty list.
 */
package com.elnera.homevisit.data.firestore

import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.data.local.enums.toDayLabel
import com.elnera.common.helper.FirestoreHelper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.homevisit.data.firestore.model.HomeVisitParticipant
import com.elnera.homevisit.data.firestore.model.HomeVisitPayload
import com.elnera.superapppublic.data.model.SchedulePlanFirestore
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.Timestamp
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SnapshotListenOptions
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * taskCollection holds tasks and their "participants" subcollections, and scheduleCollection holds
 * schedule plans. firestore is used directly for the "homeVisitV2" collection and the
 * "participants" collection group. The assignee filters use the user id from
 * userManagerPreferences.
 */
class HomeVisitFirestoreDataSourceImpl(
    private val taskCollection: CollectionReference,
    private val scheduleCollection: CollectionReference,
    private val firestoreHelper: FirestoreHelper,
    private val userManagerPreferences: UserManagerPreferences,
    private val firestore: FirebaseFirestore
) : HomeVisitFirestoreDataSource {
    /**
     * The update is not awaited, so the catch block only sees exceptions thrown while building the
     * call, such as an invalid document path. Asynchronous failures, including a document that
     * does not exist, reach logUpdateFailure instead and are never returned to the caller.
     */
    override fun update(documentId: String, data: Map<String, Any?>) {
        try {
            taskCollection
                .document(documentId)
                .update(data)
                .addOnFailureListener { logUpdateFailure(it) }
        } catch (e: Exception) {
            Timber.Forest.tag("FIRESTORE_ERROR").e(e, "Failed update home visit task: ${e.message}")
            throw e
        }
    }

    /**
     * Writes to the schedule collection, not the task collection. The returned Task is not
     * observed, so neither success nor failure reaches the caller, and Firestore update fails if
     * the document does not exist.
     */
    override fun setHomeVisit(documentId: String, data: Map<String, Any?>) {
        val docRef = scheduleCollection.document(documentId)
        docRef.update(data)
    }

    /**
     * Receives only the asynchronous failures that update reports through its failure listener.
     */
    private fun logUpdateFailure(exception: Exception) {
        Timber.Forest.tag("FIRESTORE_ERROR").e(exception, "Failure")
    }

    /**
     * Emits the task each time its document changes. Emits null only when the listener delivers no
     * snapshot. A document that does not exist still has a snapshot with null data, so it maps to
     * a task that carries only documentId.
     */
    override fun observeHomeVisit(
        documentId: String,
        source: ListenSource
    ): Flow<TaskFirestore<HomeVisitPayload, JsonObject>?> {
        return callbackFlow {
            // MetadataChanges.INCLUDE makes the listener fire again when only metadata changes,
            // for example when a pending local write is confirmed. Collectors can therefore
            // receive the same task more than once. The source argument decides whether the
            // listener uses the server and cache or the cache alone.
            val options = SnapshotListenOptions.Builder()
                .setMetadataChanges(MetadataChanges.INCLUDE)
                .setSource(source)
                .build()
            val docRef = taskCollection.document(documentId)
            val registration =
                docRef.addSnapshotListener(options) { snapshot, error ->
                    if (error != null) {
                        Timber.Forest.tag("FIRESTORE_ERROR")
                            .e(error, "Snapshot HomeVisit TaskById Error: ${error.message}")
                        // Closing with the error ends the flow with that exception for the
                        // collector, and awaitClose then removes the registration.
                        close(error)
                        return@addSnapshotListener
                    }
                    if (snapshot == null) {
                        trySend(null)
                        return@addSnapshotListener
                    }
                    try {
                        // The id is not part of the document data, so it is injected under
                        // "documentId" for the model to read.
                        val map = snapshot.data.orEmpty().toMutableMap()
                        map["documentId"] = snapshot.id
                        // adminFee is stored as a Long before Gson mapping
                        val billInfo = map["billInfo"] as? MutableMap<String, Any?>
                        // Runs only when billInfo is a map. A Number is truncated to Long, so
                        // 2500.0 becomes 2500 and 2500.75 becomes 2500. A missing or non-numeric
                        // adminFee is set to null.
                        billInfo?.set("adminFee", (billInfo["adminFee"] as? Number)?.toLong())
                        // Serializing the map and parsing it back lets Gson fill the nested
                        // generic model. The anonymous TypeToken subclass keeps the type arguments
                        // available at runtime.
                        val task = firestoreHelper.gson.fromJson<TaskFirestore<HomeVisitPayload, JsonObject>?>(
                            firestoreHelper.gson.toJson(map),
                            object : TypeToken<TaskFirestore<HomeVisitPayload, JsonObject>>() {}.type
                        )
                        // The result of trySend is not checked. If the callbackFlow buffer is full
                        // because the collector is slow, this emission is dropped.
                        trySend(task)
                    } catch (e: Exception) {
                        Timber.Forest.tag("FIRESTORE_ERROR")
                            .e(e, "Snapshot HomeVisit TaskById Mapping Error: ${e.message}")
                        // A single document that fails to map ends the whole observation, and the
                        // collector has to collect again to resume.
                        close(e)
                    }
                }
            // Keeps the producer suspended until the collector cancels or close is called, then
            // detaches the Firestore listener.
            awaitClose { registration.remove() }
        }
    }

    /**
     * Lists the current user's home-visit tasks whose startDateTime lies within the given bounds.
     * The bounds are strings, so the range is lexicographic. It matches chronological order only
     * when the stored values and both bounds share one fixed-width, sortable format.
     */
    private fun observeTasks(
        source: ListenSource,
        startAt: String,
        endAt: String
    ): Flow<List<TaskFirestore<HomeVisitPayload, JsonObject>>> {
        return callbackFlow {
            // The user id is read once when collection starts. A user change is not reflected
            // until the flow is collected again.
            val userId = userManagerPreferences.getUserId()
            val options = SnapshotListenOptions.Builder()
                .setMetadataChanges(MetadataChanges.INCLUDE)
                .setSource(source)
                .build()
            // deletedAt must equal the empty string. Documents that lack the field or hold null
            // are excluded.
            val query = taskCollection
                .whereEqualTo("type", TaskType.HOME_VISIT)
                .whereEqualTo("assigneeId", userId)
                .whereGreaterThanOrEqualTo("startDateTime", startAt)
                .whereLessThanOrEqualTo("startDateTime", endAt)
                .whereEqualTo("deletedAt", "")
            val registration =
                query.addSnapshotListener(options) { snapshot, error ->
                    if (error != null) {
                        Timber.Forest.tag("FIRESTORE_ERROR")
                            .e(error, "Snapshot HomeVisit Error: ${error.message}")
                        close(error)
                        return@addSnapshotListener
                    }
                    if (snapshot == null) {
                        trySend(emptyList())
                        return@addSnapshotListener
                    }
                    try {
                        // There is no per-document try. One malformed document fails the whole
                        // snapshot and closes the flow, unlike getHomeVisitByTaskId, which skips
                        // bad documents.
                        val tasks = snapshot.documents.mapNotNull { document ->
                            val map = document.data.orEmpty().toMutableMap()
                            map["documentId"] = document.id
                            val billInfo = map["billInfo"] as? MutableMap<String, Any?>
                            billInfo?.set("adminFee", (billInfo["adminFee"] as? Number)?.toLong())
                            firestoreHelper.gson.fromJson<TaskFirestore<HomeVisitPayload, JsonObject>?>(
                                firestoreHelper.gson.toJson(map),
                                object : TypeToken<TaskFirestore<HomeVisitPayload, JsonObject>>() {}.type
                            )
                        }
                        trySend(tasks)
                    } catch (e: Exception) {
                        Timber.Forest.tag("FIRESTORE_ERROR")
                            .e(e, "Snapshot HomeVisit Mapping Error: ${e.message}")
                        close(e)
                    }
                }
            awaitClose { registration.remove() }
        }
    }

    /**
     * Lists the current user's home-visit plans whose schemaValue equals today's label and whose
     * endSchedule has not yet passed.
     */
    override fun observeSchedulePlans(): Flow<List<SchedulePlanFirestore<JsonObject>>> {
        return callbackFlow {
            val userId = userManagerPreferences.getUserId()
            // The label and Timestamp.now() below are captured once per collection. A long-running
            // flow keeps the original day and keeps plans whose endSchedule passes after the flow
            // started, until it is collected again.
            val today = TaskSchedule.TODAY.toDayLabel()
            val options = SnapshotListenOptions.Builder()
                .setMetadataChanges(MetadataChanges.INCLUDE)
                .setSource(ListenSource.DEFAULT)
                .build()
            // whereEqualTo with null matches only documents where deletedAt is stored as null, not
            // documents missing the field. This differs from the empty-string filter used for
            // tasks.
            val query = scheduleCollection
                .whereEqualTo("type", TaskType.HOME_VISIT)
                .whereEqualTo("schemaValue", today)
                .whereEqualTo("assigneeId", userId)
                .whereGreaterThanOrEqualTo(
                    "endSchedule",
                    Timestamp.now()
                )
                .whereEqualTo("deletedAt", null)
            val registration =
                query.addSnapshotListener(options) { snapshot, error ->
                    if (error != null) {
                        Timber.Forest.tag("FIRESTORE_ERROR")
                            .e(error, "Snapshot HomeVisit Schedules Error: ${error.message}")
                        close(error)
                        return@addSnapshotListener
                    }
                    if (snapshot == null) {
                        trySend(emptyList())
                        return@addSnapshotListener
                    }
                    try {
                        // A mapping exception in any plan closes the flow, just as in
                        // observeTasks.
                        val plans = snapshot.documents.mapNotNull { document ->
                            val map = document.data.orEmpty().toMutableMap()
                            map["documentId"] = document.id
                            val billInfo = map["billInfo"] as? MutableMap<String, Any?>
                            billInfo?.set("adminFee", (billInfo["adminFee"] as? Number)?.toLong())
                            firestoreHelper.gson.fromJson<SchedulePlanFirestore<JsonObject>?>(
                                firestoreHelper.gson.toJson(map),
                                object : TypeToken<SchedulePlanFirestore<JsonObject>?>() {}.type
                            )
                        }
                        trySend(plans)
                    } catch (e: Exception) {
                        Timber.Forest.tag("FIRESTORE_ERROR")
                            .e(e, "Snapshot HomeVisit Schedules Mapping Error: ${e.message}")
                        close(e)
                    }
                }
            awaitClose { registration.remove() }
        }
    }

    /**
     * Reading with Source.CACHE throws when the document is not cached. That failure, like any
     * other, is logged and rethrown. A missing document yields a task with only documentId set.
     */
    override suspend fun fetchHomeVisit(
        documentId: String,
        source: Source
    ): TaskFirestore<HomeVisitPayload, JsonObject>? {
        return try {
            val snapshot = taskCollection
                .document(documentId)
                .get(source)
                .await()
            val map = snapshot.data.orEmpty().toMutableMap()
            map["documentId"] = snapshot.id
            val billInfo = map["billInfo"] as? MutableMap<String, Any?>
            billInfo?.set("adminFee", (billInfo["adminFee"] as? Number)?.toLong())
            firestoreHelper.gson.fromJson<TaskFirestore<HomeVisitPayload, JsonObject>?>(
                firestoreHelper.gson.toJson(map),
                object : TypeToken<TaskFirestore<HomeVisitPayload, JsonObject>>() {}.type
            )
        } catch (e: Exception) {
            Timber.Forest.tag("FIRESTORE_ERROR")
                .e(e, "Error fetching home visit task by documentId: $documentId")
            throw e
        }
    }

    /**
     * Maps the payload as HomeVisitPayload, while observeSchedulePlans keeps plan payloads as raw
     * JsonObject. Null and error handling follow observeHomeVisit.
     */
    override fun observeSchedulePlan(
        documentId: String,
        source: ListenSource
    ): Flow<SchedulePlanFirestore<HomeVisitPayload>?> {
        return callbackFlow {
            val options = SnapshotListenOptions.Builder()
                .setMetadataChanges(MetadataChanges.INCLUDE)
                .setSource(source)
                .build()
            val docRef =
                scheduleCollection.document(documentId)
            val registration =
                docRef.addSnapshotListener(options) { snapshot, error ->
                    if (error != null) {
                        Timber.Forest.tag("FIRESTORE_ERROR")
                            .e(error, "Snapshot HomeVisit ScheduleById Error: ${error.message}")
                        close(error)
                        return@addSnapshotListener
                    }
                    if (snapshot == null) {
                        trySend(null)
                        return@addSnapshotListener
                    }
                    try {
                        val map = snapshot.data.orEmpty().toMutableMap()
                        map["documentId"] = snapshot.id
                        val billInfo = map["billInfo"] as? MutableMap<String, Any?>
                        billInfo?.set("adminFee", (billInfo["adminFee"] as? Number)?.toLong())
                        val plan = firestoreHelper.gson.fromJson<SchedulePlanFirestore<HomeVisitPayload>?>(
                            firestoreHelper.gson.toJson(map),
                            object : TypeToken<SchedulePlanFirestore<HomeVisitPayload>>() {}.type
                        )
                        trySend(plan)
                    } catch (e: Exception) {
                        Timber.Forest.tag("FIRESTORE_ERROR")
                            .e(e, "Snapshot HomeVisit ScheduleById Mapping Error: ${e.message}")
                        close(e)
                    }
                }
            awaitClose { registration.remove() }
        }
    }

    /**
     * Has no try/catch, so read and mapping exceptions propagate to the caller without being
     * logged.
     */
    override suspend fun fetchSchedulePlan(
        documentId: String,
        source: Source
    ): SchedulePlanFirestore<HomeVisitPayload>? {
        val snapshot = scheduleCollection.document(documentId).get(source).await()
        val map = snapshot.data.orEmpty().toMutableMap()
        map["documentId"] = snapshot.id
        val billInfo = map["billInfo"] as? MutableMap<String, Any?>
        billInfo?.set("adminFee", (billInfo["adminFee"] as? Number)?.toLong())
        return firestoreHelper.gson.fromJson(
            firestoreHelper.gson.toJson(map),
            object : TypeToken<SchedulePlanFirestore<HomeVisitPayload>>() {}.type
        )
    }

    /**
     * Returns HomeVisitPayload records from "homeVisitV2" that match all three filters, read
     * through the default get source. A document that fails to parse is logged and skipped. A
     * failed query is logged and returns an empty list, so callers cannot tell a failure from no
     * matches.
     */
    suspend fun getHomeVisitByTaskId(
        paymentMethod: Int,
        taskId: String,
        paymentOption: String
    ): List<HomeVisitPayload> {
        return try {
            val query = firestore.collection("homeVisitV2")
                .whereEqualTo("taskId", taskId)
                .whereEqualTo("paymentMethod", paymentMethod)
                .whereEqualTo("paymentOption", paymentOption)
                .get()
                .await()
            // Returns early on an empty result. Mapping an empty result would give the same empty
            // list.
            if (query.isEmpty) return emptyList()
            query.documents.mapNotNull {
                try {
                    val map = it.data.orEmpty().toMutableMap()
                    map["documentId"] = it.id
                    val billInfo = map["billInfo"] as? MutableMap<String, Any?>
                    billInfo?.set("adminFee", (billInfo["adminFee"] as? Number)?.toLong())
                    firestoreHelper.gson.fromJson<HomeVisitPayload?>(
                        firestoreHelper.gson.toJson(map),
                        object : TypeToken<HomeVisitPayload>() {}.type
                    )
                } catch (ex: Exception) {
                    Timber.Forest.tag("FIRESTORE_ERROR").e(ex, "Error parsing HomeVisitPayload document")
                    null
                }
            }
        } catch (e: Exception) {
            Timber.Forest.tag("FIRESTORE_ERROR")
                .e(e, "Error fetching getHomeVisitByTaskId for taskId: $taskId")
            emptyList()
        }
    }

    /**
     * Reads the participants subcollection of one task. Because no try sits inside the mapping,
     * one unparseable participant makes the whole call return an empty list.
     */
    override suspend fun fetchParticipantsWithSource(
        documentId: String,
        source: Source
    ): List<HomeVisitParticipant> {
        return try {
            val participants = taskCollection
                .document(documentId)
                .collection("participants")
                .get(source)
                .await()
            participants.documents.mapNotNull { doc ->
                val map = doc.data.orEmpty().toMutableMap()
                map["documentId"] = doc.id
                val billInfo = map["billInfo"] as? MutableMap<String, Any?>
                billInfo?.set("adminFee", (billInfo["adminFee"] as? Number)?.toLong())
                firestoreHelper.gson.fromJson<HomeVisitParticipant?>(
                    firestoreHelper.gson.toJson(map),
                    object : TypeToken<HomeVisitParticipant>() {}.type
                )
            }
        } catch (e: Exception) {
            Timber.Forest.tag("FIRESTORE_ERROR")
                .e(e, "Error fetching home visit participants by documentId: $documentId")
            emptyList()
        }
    }

    /**
     * Searches every "participants" subcollection through the collection group. It compares
     * participantId with the numeric taskId and returns at most the two most recently created
     * matches. Ordering by createdAt leaves out documents that lack that field.
     */
    override suspend fun fetchParticipantsByTask(taskId: Int): List<HomeVisitParticipant> {
        return try {
            val participantsQuery = firestore.collectionGroup("participants")
                .whereEqualTo("participantId", taskId)
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .limit(2)
            val participantsResult = participantsQuery
                .get()
                .await()
            if (participantsResult.isEmpty) return emptyList()
            // Each participant is parsed on its own. A bad document is logged and dropped, so the
            // result can hold fewer than the two documents fetched.
            participantsResult.documents.mapNotNull { doc ->
                try {
                    val map = doc.data.orEmpty().toMutableMap()
                    map["documentId"] = doc.id
                    val billInfo = map["billInfo"] as? MutableMap<String, Any?>
                    billInfo?.set("adminFee", (billInfo["adminFee"] as? Number)?.toLong())
                    firestoreHelper.gson.fromJson<HomeVisitParticipant?>(
                        firestoreHelper.gson.toJson(map),
                        object : TypeToken<HomeVisitParticipant>() {}.type
                    )
                } catch (e: Exception) {
                    Timber.Forest.tag("FIRESTORE_ERROR").e(e, "Error parsing participant document")
                    null
                }
            }
        } catch (e: Exception) {
            // A failed query or a missing collection-group index ends up here, and the caller
            // receives an empty list.
            Timber.Forest.tag("FIRESTORE_ERROR")
                .e(e, "Error fetching participants from collectionGroup for loanId: $taskId")
            emptyList()
        }
    }
}
