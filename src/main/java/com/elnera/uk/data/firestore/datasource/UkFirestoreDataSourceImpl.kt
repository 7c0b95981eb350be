/*
 * Reads, watches, creates, updates and deletes task documents of the UK and RE_UK types in one
 * Firestore collection. Each read copies the snapshot's field map, adds the snapshot id under
 * "documentId", serializes the map with the helper's Gson and parses it back into a TaskFirestore
 * with a UK payload. The suspend reads catch any Exception, log it under FIRESTORE_ERROR and
 * return null. Writes are started without waiting, so their failures reach only the log listeners,
 * while exceptions thrown synchronously are logged and rethrown.
 */
package com.elnera.uk.data.firestore.datasource

import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.helper.FirestoreHelper
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.ukpublic.data.firestore.model.PayloadUkFirestoreModel
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SnapshotListenOptions
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import timber.log.Timber

@Instrumented
class UkFirestoreDataSourceImpl(
    private val taskCollection: CollectionReference,
    private val firestoreHelper: FirestoreHelper
) : UkFirestoreDataSource {

    /**
     * Filters on the numeric "id" field and the two UK types; if several documents match, only the
     * first returned is mapped. For example, id 42 with no match gives an empty result, so
     * firstOrNull is null and the method returns null.
     */
    override suspend fun getTaskById(id: Int, source: Source): TaskFirestore<PayloadUkFirestoreModel, JsonObject>? {
        return try {
            val querySnapshot = taskCollection
                .whereEqualTo("id", id)
                .whereIn("type", listOf(TaskType.UK, TaskType.RE_UK))
                .get(source)
                .await()

            val documentSnapshot = querySnapshot.documents.firstOrNull()

            if (documentSnapshot != null) {
                // Null data falls back to an empty map, so "documentId" can still be set and
                // parsed.
                val resultMap = documentSnapshot.data?.toMutableMap() ?: mutableMapOf()
                // The parsed task carries its document key this way, and updateTask and createTask
                // need it to be non-null.
                resultMap["documentId"] = documentSnapshot.id

                // The anonymous TypeToken subclass keeps the generic arguments at runtime, so Gson
                // can build the nested payload and JsonObject types instead of plain maps.
                val objectType = object : TypeToken<TaskFirestore<PayloadUkFirestoreModel, JsonObject>>() {}.type
                val gson = firestoreHelper.gson
                // The map is turned into a JSON string and read back, so the helper's Gson
                // settings decide how Firestore values become model fields.
                val json = gson.toJson(resultMap)
                gson.fromJson<TaskFirestore<PayloadUkFirestoreModel, JsonObject>>(json, objectType)
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Error fetching UK task by id: $id")
            null
        }
    }

    /**
     * With MetadataChanges.INCLUDE, cache and pending-write changes also fire the listener, so the
     * same data can be emitted more than once.
     */
    override fun getFlowTaskByDocumentId(id: String, source: ListenSource): Flow<TaskFirestore<PayloadUkFirestoreModel, JsonObject>?> =
        callbackFlow {
            val options = SnapshotListenOptions.Builder()
                .setMetadataChanges(MetadataChanges.INCLUDE)
                .setSource(source)
                .build()

            val registration = taskCollection.document(id)
                .addSnapshotListener(options) { snapshot, error ->
                    if (error != null) {
                        Timber.tag("FIRESTORE_ERROR").e(error, "Snapshot UK TaskById Error: ${error.message}")
                        // Closing with the error ends the flow, and the collector sees it as an
                        // exception; the listener is not restarted.
                        close(error)
                        return@addSnapshotListener
                    }

                    if (snapshot == null) {
                        trySend(null)
                        return@addSnapshotListener
                    }

                    try {
                        // A snapshot of a missing document has null data, so it maps from a map
                        // holding only "documentId".
                        val resultMap = snapshot.data?.toMutableMap() ?: mutableMapOf()
                        resultMap["documentId"] = snapshot.id
                        val objectType = object : TypeToken<TaskFirestore<PayloadUkFirestoreModel, JsonObject>>() {}.type
                        val gson = firestoreHelper.gson
                        val json = gson.toJson(resultMap)
                        val data = gson.fromJson<TaskFirestore<PayloadUkFirestoreModel, JsonObject>>(json, objectType)
                        trySend(data)
                    } catch (e: Exception) {
                        Timber.tag("FIRESTORE_ERROR").e(e, "Snapshot UK TaskById Mapping Error: ${e.message}")
                        close(e)
                    }
                }

            // Keeps the producer alive until the collector cancels or the flow is closed, then
            // removes the listener registration.
            awaitClose { registration.remove() }
        }

    override fun updateTask(taskFirestore: TaskFirestore<PayloadUkFirestoreModel, JsonObject>) {
        try {
            // Top-level fields become the base of the update map.
            val dataMap = firestoreHelper.toStringMap(taskFirestore).toMutableMap()
            // Payload fields are written as dot paths so only those nested fields change
            val payloadMap = taskFirestore.payload?.let {
                firestoreHelper.toStringMap(it).mapKeys { (key, _) -> "payload.$key" }
            } ?: emptyMap()
            dataMap.putAll(payloadMap)
            // Dropping "payload" stops the whole nested object from being replaced. For example,
            // payload {raw: ...} is sent only as "payload.raw".
            dataMap.remove("payload")

            // A null documentId throws here, and the exception is logged and rethrown. An update
            // to a missing document fails later and only reaches logUpdateFailure.
            taskCollection.document(taskFirestore.documentId!!)
                .update(dataMap)
                .addOnFailureListener { logUpdateFailure(it) }
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Failed update UK task: ${e.message}")
            throw e
        }
    }

    override suspend fun getTaskByDocumentId(documentId: String, source: Source): TaskFirestore<PayloadUkFirestoreModel, JsonObject>? {
        return try {
            // Source picks server, cache or the default behaviour for this single read.
            val documentSnapshot = taskCollection.document(documentId).get(source).await()
            if (!documentSnapshot.exists()) return null

            // A missing document returns null above, so only existing documents are mapped here.
            val resultMap = documentSnapshot.data?.toMutableMap() ?: mutableMapOf()
            resultMap["documentId"] = documentSnapshot.id

            val objectType = object : TypeToken<TaskFirestore<PayloadUkFirestoreModel, JsonObject>>() {}.type
            val gson = firestoreHelper.gson
            val json = gson.toJson(resultMap)
            gson.fromJson<TaskFirestore<PayloadUkFirestoreModel, JsonObject>>(json, objectType)
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Error fetching UK task by documentId: $documentId")
            null
        }
    }

    override fun deleteTask(id: String) {
        try {
            // The delete is not awaited; the caller returns before the server confirms it.
            taskCollection.document(id)
                .delete()
                .addOnFailureListener { logDeleteFailure(it) }

        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Failed delete UK task: ${e.message}")
            throw e
        }
    }

    override fun createTask(taskFirestore: TaskFirestore<PayloadUkFirestoreModel, JsonObject>) {
        // This check runs before the try, so a null payload throws IllegalArgumentException
        // without being logged.
        requireNotNull(taskFirestore.payload)
        try {
            // set writes the whole object with Firestore's own mapping rather than Gson and
            // replaces any existing document with the same id.
            taskCollection.document(taskFirestore.documentId!!)
                .set(taskFirestore)
                .addOnFailureListener { logCreateFailure(it) }
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Failed to create UK task: ${e.message}")
            throw e
        }
    }

    /**
     * Matches the NIK against payload.raw.client_ktp, and the descending order with limit 1
     * returns the most recently updated matching task. Documents without updatedAt are left out by
     * the orderBy.
     */
    override suspend fun getTaskByNik(nik: String, source: Source): TaskFirestore<PayloadUkFirestoreModel, JsonObject>? {
        return try {
            val querySnapshot = taskCollection
                .whereEqualTo("payload.raw.client_ktp", nik)
                .whereIn("type", listOf(TaskType.UK, TaskType.RE_UK))
                .orderBy("updatedAt", Query.Direction.DESCENDING)
                .limit(1)
                .get(source)
                .await()

            val documentSnapshot = querySnapshot.documents.firstOrNull()

            if (documentSnapshot != null) {
                val resultMap = documentSnapshot.data?.toMutableMap() ?: mutableMapOf()
                resultMap["documentId"] = documentSnapshot.id

                val objectType = object : TypeToken<TaskFirestore<PayloadUkFirestoreModel, JsonObject>>() {}.type
                val gson = firestoreHelper.gson
                val json = gson.toJson(resultMap)
                gson.fromJson<TaskFirestore<PayloadUkFirestoreModel, JsonObject>>(json, objectType)
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Error fetching UK task by nik: $nik")
            null
        }
    }

    /**
     * These log helpers serve as the failure listeners for the asynchronous writes; update and
     * delete failures log the same generic message.
     */
    private fun logCreateFailure(e: Exception) {
        Timber.tag("FIRESTORE_ERROR").e(e, "Failed to create UK task")
    }

    private fun logUpdateFailure(e: Exception) {
        Timber.tag("FIRESTORE_ERROR").e(e, "Failure")
    }

    private fun logDeleteFailure(e: Exception) {
        Timber.tag("FIRESTORE_ERROR").e(e, "Failure")
    }
}
