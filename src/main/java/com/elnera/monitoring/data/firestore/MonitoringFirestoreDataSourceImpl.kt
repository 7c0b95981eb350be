/*
 * Reads, watches and partially updates monitoring tasks in a Firestore collection. Each read turns
 * a document snapshot into a mutable map, adds the document id under "documentId", turns
 * billInfo.adminFee into a Long, then round-trips the map through the helper's Gson into a
 * TaskFirestore<MonusPayload, MonusMetaData>. The one-shot read suspends on the Firestore task.
 * The two observers wrap a snapshot listener in a channelFlow that emits on each snapshot and
 * removes the listener when collection stops. Errors are logged under "FIRESTORE_ERROR", then
 * rethrown or used to close the flow.
 */
package com.elnera.monitoring.data.firestore

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.helper.FirestoreHelper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.monitoring.data.local.entity.MonusMetaData
import com.elnera.monitoring.data.local.entity.MonusPayload
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.SnapshotListenOptions
import com.google.firebase.firestore.Source
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class MonitoringFirestoreDataSourceImpl(
    private val taskCollection: CollectionReference,
    private val firestoreHelper: FirestoreHelper,
    private val userManagerPreferences: UserManagerPreferences,
) : MonitoringFirestoreDataSource {

    override suspend fun getTask(
        documentId: String,
        source: Source
    ): TaskFirestore<MonusPayload, MonusMetaData>? {
        // Any exception, including a Gson conversion failure, is logged and then rethrown
        // unchanged, so the caller still sees the original error.
        return try {
            val docSnap = taskCollection.document(documentId).get(source).await()

            // A missing document has no data and gives null.
            val data = docSnap.data?.toMutableMap() ?: return null
            // The document id is not one of the stored fields, so it is added to the map here for
            // Gson to fill into the task.
            data["documentId"] = docSnap.id

            // adminFee is stored as a Long (or null) before the Gson conversion
            (data["billInfo"] as? MutableMap<String, Any?>)?.let { billInfo ->
                billInfo["adminFee"] = (billInfo["adminFee"] as? Number)?.toLong()
            }

            // The anonymous TypeToken subclass keeps the generic type arguments at runtime, which
            // the erased class alone would lose.
            val type = object : TypeToken<TaskFirestore<MonusPayload, MonusMetaData>>() {}.type
            // After the adminFee step, a stored 2500.0 is written to JSON as 2500 rather than
            // 2500.0, and a fractional 2500.7 is truncated to 2500.
            val json = firestoreHelper.gson.toJson(data)
            return firestoreHelper.gson.fromJson(json, type)
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Error fetching monitoring task by documentId: $documentId")
            throw e
        }
    }

    override fun observeTask(
        documentId: String,
        source: ListenSource
    ): Flow<TaskFirestore<MonusPayload, MonusMetaData>?> = channelFlow {
        // With metadata changes included, the listener also fires when only metadata changes, such
        // as pending-write state, so the same task data can be emitted more than once.
        val listenOptions = SnapshotListenOptions.Builder()
            .setMetadataChanges(MetadataChanges.INCLUDE)
            .setSource(source)
            .build()
        val reference = taskCollection.document(documentId)
        // The callback runs outside the flow's coroutine, so results go through trySend, which
        // does not suspend, and close(error) ends the flow with that error for the collector.
        val listener = reference.addSnapshotListener(listenOptions) { snapshot, error ->
            if (error != null) {
                Timber.tag("FIRESTORE_ERROR").e(
                    error,
                    "Error fetching monitoring task snapshot by documentId: $documentId - ${error.message}"
                )
                close(error)
                return@addSnapshotListener
            }

            // A missing or deleted document emits null instead of ending the flow, so watching
            // continues.
            if (snapshot == null || !snapshot.exists()) {
                trySend(null)
                return@addSnapshotListener
            }

            try {
                val data = snapshot.data?.toMutableMap() ?: mutableMapOf()
                data["documentId"] = snapshot.id

                (data["billInfo"] as? MutableMap<String, Any?>)?.let { billInfo ->
                    billInfo["adminFee"] = (billInfo["adminFee"] as? Number)?.toLong()
                }

                val type = object : TypeToken<TaskFirestore<MonusPayload, MonusMetaData>>() {}.type
                val json = firestoreHelper.gson.toJson(data)
                val task: TaskFirestore<MonusPayload, MonusMetaData>? = firestoreHelper.gson.fromJson(json, type)
                trySend(task)
            } catch (e: Exception) {
                Timber.tag("FIRESTORE_ERROR").e(
                    e,
                    "Error processing monitoring task snapshot by documentId: $documentId - ${e.message}"
                )
                close(e)
            }
        }

        // awaitClose keeps the flow open until the collector cancels or close is called, then
        // detaches the listener. Without it the flow would finish at once.
        awaitClose { listener.remove() }
    }

    override fun getTasks(
        startAt: String,
        endAt: String,
        statuses: List<TaskStatus>,
        source: ListenSource
    ): Flow<List<TaskFirestore<MonusPayload, MonusMetaData>>> = channelFlow {
        // The user id is read once, each time the flow is collected, so the query keeps that id
        // for the whole collection.
        val userId = userManagerPreferences.getUserId()

        val listenOptions = SnapshotListenOptions.Builder()
            .setMetadataChanges(MetadataChanges.INCLUDE)
            .setSource(source)
            .build()

        // Both startDateTime bounds are inclusive string comparisons, so startAt and endAt must
        // use the same sortable text format as the stored values.
        val query = taskCollection
            .whereIn("type", listOf(TaskType.MU, TaskType.MU_1))
            .whereEqualTo("assigneeId", userId)
            .whereGreaterThanOrEqualTo("startDateTime", startAt)
            .whereLessThanOrEqualTo("startDateTime", endAt)
            .whereIn("status", statuses)

        val listener = query.addSnapshotListener(listenOptions) { snapshot, error ->
            if (error != null) {
                Timber.tag("FIRESTORE_ERROR").e(error, "Error fetching monitoring tasks snapshot: ${error.message}")
                close(error)
                return@addSnapshotListener
            }

            if (snapshot == null) {
                trySend(emptyList())
                return@addSnapshotListener
            }

            try {
                // mapNotNull skips any document that Gson converts to null, so the emitted list
                // can be shorter than the snapshot.
                val tasks = snapshot.documents.mapNotNull { docSnap ->
                    val data = docSnap.data?.toMutableMap() ?: mutableMapOf()
                    data["documentId"] = docSnap.id

                    (data["billInfo"] as? MutableMap<String, Any?>)?.let { billInfo ->
                        billInfo["adminFee"] = (billInfo["adminFee"] as? Number)?.toLong()
                    }

                    val type = object : TypeToken<TaskFirestore<MonusPayload, MonusMetaData>>() {}.type
                    val json = firestoreHelper.gson.toJson(data)
                    firestoreHelper.gson.fromJson<TaskFirestore<MonusPayload, MonusMetaData>?>(json, type)
                }
                trySend(tasks)
            } catch (e: Exception) {
                Timber.tag("FIRESTORE_ERROR").e(e, "Error processing monitoring tasks snapshot: ${e.message}")
                close(e)
            }
        }
        awaitClose { listener.remove() }
    }

    /**
     * The write is not awaited. Failures reported later by Firestore are only logged, and only
     * exceptions thrown while starting the call reach the caller.
     */
    override fun update(documentId: String, data: Map<String, Any?>) {
        try {
            taskCollection.document(documentId).update(data).addOnFailureListener {
                Timber.tag("FIRESTORE_ERROR").e(it, "Failed update document Task Monitoring")
            }
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Failed update monitoring task: ${e.message}")
            throw e
        }
    }
}
