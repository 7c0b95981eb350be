/*
 * Reads repayment tasks and their participants from a Firestore task collection and sends field
 * updates back to it. Every read copies a document's data into a map, adds the Firestore document
 * id as "documentId", turns billInfo.adminFee into a Long, then converts the map to JSON and back
 * with the helper's Gson to get a typed model. Participant reads find the task document first and
 * then query its "participants" subcollection. getParticipantsByTaskId relies on getTaskById to
 * supply that document id. Read failures are logged with Timber and become null or an empty list.
 */
package com.elnera.repayment.data.remote.datasource

import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.helper.FirestoreHelper
import com.elnera.repayment.data.remote.model.firestore.RepaymentFirestoreParticipant
import com.elnera.repayment.data.remote.model.firestore.RepaymentFirestorePayload
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.SnapshotListenOptions
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Every query starts from taskCollection, and firestoreHelper's gson does all map-to-model
 * conversion.
 */
class RepaymentFirestoreDataSourceImpl(
    private val taskCollection: CollectionReference,
    private val firestoreHelper: FirestoreHelper
) : RepaymentFirestoreDataSource {
    /**
     * Matches both the numeric "id" field and "type". Because of limit(1), at most one document is
     * read. Returns null when nothing matches.
     */
    override suspend fun getTaskById(
        taskId: Int,
        source: Source,
        type: TaskType
    ): TaskFirestore<RepaymentFirestorePayload, JsonObject>? = try {
        val snapshot = taskCollection
            .whereEqualTo("id", taskId)
            .whereEqualTo("type", type)
            .limit(1)
            .get(source)
            .await()
        val doc = snapshot.documents.firstOrNull()

        doc?.let {
            // If the data is null, an empty map is used so that documentId is still set, and the
            // task parses with only that field.
            val rawData = it.data?.toMutableMap() ?: mutableMapOf()
            rawData["documentId"] = it.id

            // Firestore may return a number as Long or Double. Gson writes the Double 2500.0 as
            // 2500.0, but after toLong it is written as 2500. A fraction such as 12.7 becomes 12.
            // A value that is not a number becomes null.
            val billInfo = rawData["billInfo"] as? MutableMap<String, Any?>
            billInfo?.let {
                val adminFee = (it["adminFee"] as? Number)?.toLong()
                it["adminFee"] = adminFee
            }

            // The anonymous TypeToken keeps the generic arguments at runtime, so Gson can build
            // the payload type.
            val type =
                object : TypeToken<TaskFirestore<RepaymentFirestorePayload, JsonObject>>() {}.type
            // Going through a JSON string lets Gson's own field naming map Firestore keys onto the
            // model.
            val jsonString = firestoreHelper.gson.toJson(rawData)
            firestoreHelper.gson.fromJson<TaskFirestore<RepaymentFirestorePayload, JsonObject>>(
                jsonString,
                type
            )
        }
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation from being turned into a null result.
        throw e
    } catch (e: Exception) {
        // Query and parse errors end up as null, just like a missing task.
        Timber.tag("FIRESTORE_ERROR").e(e, "Error fetching repayment task by taskId: $taskId")
        null
    }

    /**
     * With MetadataChanges.INCLUDE, events also fire when only metadata changes, so the same task
     * can be emitted several times.
     */
    override fun getFlowTaskById(taskId: Int, source: ListenSource): Flow<TaskFirestore<RepaymentFirestorePayload, JsonObject>?> = callbackFlow {
            val options = SnapshotListenOptions.Builder()
                .setMetadataChanges(MetadataChanges.INCLUDE)
                .setSource(source)
                .build()

            // Unlike getTaskById, this listens to the first task whose "id" field is taskId.
            val reference = taskCollection.whereEqualTo("id", taskId).limit(1)
            val registration = reference.addSnapshotListener(options) { querySnapshot, e ->
                if (e != null) {
                    Timber.tag("FIRESTORE_ERROR").e(e, "Snapshot Repayment TaskById Error: ${e.message}")
                    // close(e) ends the flow with the error for collectors, and awaitClose then
                    // removes the listener.
                    close(e)
                    return@addSnapshotListener
                }

                val snapshot = querySnapshot?.documents?.firstOrNull()
                if (snapshot == null) {
                    // Null is emitted when nothing matches, and the flow stays open, so a document
                    // created later is still delivered.
                    trySend(null)
                    return@addSnapshotListener
                }

                try {
                    // The document data is copied into a map and documentId is added to it.
                    val map = snapshot.data?.toMutableMap() ?: mutableMapOf<String, Any?>()
                    map["documentId"] = snapshot.id

                    val billInfo = map["billInfo"] as? MutableMap<String, Any?>
                    billInfo?.let {
                        val adminFee = (it["adminFee"] as? Number)?.toLong()
                        it["adminFee"] = adminFee
                    }

                    val type = object : TypeToken<TaskFirestore<RepaymentFirestorePayload, JsonObject>>() {}.type
                    val task = firestoreHelper.gson.fromJson<TaskFirestore<RepaymentFirestorePayload, JsonObject>>(firestoreHelper.gson.toJson(map), type)
                    // trySend does not suspend inside the callback, and its result is not checked.
                    trySend(task)
                } catch (ex: Exception) {
                    Timber.tag("FIRESTORE_ERROR").e(ex, "Snapshot Repayment TaskById Mapping Error: ${ex.message}")
                    // A mapping failure closes the whole flow, not just this one event.
                    close(ex)
                }
            }

            // Keeps the flow alive until it is closed or its collector cancels, then detaches the
            // snapshot listener.
            awaitClose { registration.remove() }
        }

    override suspend fun getParticipantById(taskId: Int, participantId: Int, source: Source): RepaymentFirestoreParticipant? {
        try {
            // Here the task document is first resolved by its "id" field.
            val taskDoc = taskCollection.whereEqualTo("id", taskId).limit(1).get(source).await()
                .documents.firstOrNull() ?: return null
            // taskDoc.id is the Firestore document id, which is separate from the numeric "id"
            // field used to find it.
            val snapshot = taskCollection.document(taskDoc.id)
                .collection("participants")
                .whereEqualTo("id", participantId)
                .limit(1)
                .get(source)
                .await()

            // Null is returned when no participant matches, the same as when no task is found.
            if (snapshot.isEmpty) return null
            val doc = snapshot.documents.first()

            val rawData = doc.data?.toMutableMap() ?: mutableMapOf()
            rawData["documentId"] = doc.id

            val billInfo = rawData["billInfo"] as? MutableMap<String, Any?>
            billInfo?.let {
                val adminFee = (it["adminFee"] as? Number)?.toLong()
                it["adminFee"] = adminFee
            }

            val jsonString = firestoreHelper.gson.toJson(rawData)
            val type = object : TypeToken<RepaymentFirestoreParticipant>() {}.type
            return firestoreHelper.gson.fromJson(jsonString, type)
        } catch (e: Exception) {
            Timber.d(e)
            return null
        }

    }

    override suspend fun getParticipantsByTaskId(
        taskId: Int,
        source: Source,
        type: TaskType
    ): List<RepaymentFirestoreParticipant> {
        try {
            // getTaskById is called with its default source. The given source is used only for the
            // participants query.
            val task = getTaskById(taskId, type = type)
            val taskDocId = task?.documentId
            if (taskDocId == null) {
                Timber.w("Task for TaskId: $taskId not found")
                return emptyList()
            }

            // Keeps only participants whose deletedAt is null or an empty string. Firestore does
            // not match documents that have no deletedAt field.
            val snapshot = taskCollection.document(taskDocId)
                .collection("participants")
                .whereIn("deletedAt", listOf(null, ""))
                .get(source)
                .await()

            if (snapshot.isEmpty) return emptyList()

            return snapshot.documents.mapNotNull { doc ->
                val rawData = doc.data?.toMutableMap() ?: mutableMapOf()
                // Each participant gets its own subcollection document id, not the task's.
                rawData["documentId"] = doc.id

                val billInfo = rawData["billInfo"] as? MutableMap<String, Any?>
                billInfo?.let {
                    val adminFee = (it["adminFee"] as? Number)?.toLong()
                    it["adminFee"] = adminFee
                }

                val jsonString = firestoreHelper.gson.toJson(rawData)
                val type = object : TypeToken<RepaymentFirestoreParticipant>() {}.type
                firestoreHelper.gson.fromJson<RepaymentFirestoreParticipant>(jsonString, type)
            }
        } catch (e: Exception) {
            Timber.d(e)
            return emptyList()
        }
    }

    /**
     * Does not suspend: the write is started, and the method returns before it finishes. Later
     * failures only reach the failure listener.
     */
    override fun update(documentId: String, data: Map<String, Any>) {
        try {
            // Convert list items to maps
            val firestoreData = data.mapValues { (_, value) ->
                if (value is List<*>) {
                    // Each list item is converted to a map with toStringMap, null items stay null,
                    // and values that are not lists pass through unchanged.
                    value.map { item ->
                        item?.let { firestoreHelper.toStringMap(it) }
                    }
                } else value
            }

            // Only the given fields change; a dotted key such as "payload.checkIn.url" names a
            // nested field.
            taskCollection.document(documentId)
                .update(firestoreData)
                .addOnFailureListener {
                    Timber.tag("FIRESTORE_ERROR").e(it, "Failure")
                }
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Failed update repayment task: ${e.message}")
            // Unlike the reads, errors thrown at once are rethrown after logging.
            throw e
        }
    }
}
