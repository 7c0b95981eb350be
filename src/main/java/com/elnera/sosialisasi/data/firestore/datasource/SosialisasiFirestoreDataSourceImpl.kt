/*
 * Reads and writes sosialisasi task documents in one Firestore collection. The four write methods
 * start a Firestore task, attach a listener that only logs failure, and rethrow anything thrown
 * before the task starts. All reads map data the same way: the snapshot's field map gets the
 * document id under "documentId", a nested billInfo.adminFee is coerced to Long, and the map is
 * round-tripped through the helper's Gson into TaskFirestore. getTask awaits one fetch, while
 * observeTask and getTasks wrap snapshot listeners in callbackFlow and remove them when collection
 * stops.
 */
package com.elnera.sosialisasi.data.firestore.datasource

import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.helper.FirestoreHelper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasi
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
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
 * userManagerPreferences supplies the assignee id for getTasks, and firestoreHelper supplies both
 * the map conversion used by saveTask and the Gson used by every read.
 */
class SosialisasiFirestoreDataSourceImpl(
    private val taskCollection: CollectionReference,
    private val userManagerPreferences: UserManagerPreferences,
    private val firestoreHelper: FirestoreHelper
) : SosialisasiFirestoreDataSource {

    /**
     * Builds a partial update rather than a full write, so fields absent from dataMap keep their
     * stored values; update() fails when the document does not exist.
     */
    override fun saveTask(taskFirestore: TaskFirestore<PayloadSosialisasi, JsonObject>) {
        try {
            val dataMap = firestoreHelper.toStringMap(taskFirestore).toMutableMap()
            // When tags is null, whatever toStringMap produced for "tags" stays in the map
            // unchanged.
            taskFirestore.tags?.let { tags ->
                dataMap["tags"] = tags.map { it.toMap() }
            }
            // Payload fields are written with dot notation so only nested fields are updated
            val customPayloadMap = taskFirestore.payload?.let { firestoreHelper.toStringMap(it) }
                ?.mapKeys { "payload.${it.key}" } ?: emptyMap()

            // For example payload {status=done} arrives here as the key "payload.status"; a null
            // payload adds nothing.
            dataMap.putAll(customPayloadMap)
            // Dropping the whole "payload" entry is needed, or update() would overwrite the nested
            // map and lose payload fields not present in this object.
            dataMap.remove("payload")

            // A null documentId throws NullPointerException here, which the catch logs and
            // rethrows; remote failures only reach logUpdateFailure.
            taskCollection.document(taskFirestore.documentId!!).update(dataMap)
                .addOnFailureListener { e -> logUpdateFailure(e) }
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Failed update sosialisasi task: ${e.message}")
            throw e
        }
    }

    /**
     * Returns null on any failure except cancellation, which is rethrown so the calling coroutine
     * still cancels; a missing document has null data and maps to a task carrying only its id
     * rather than null.
     */
    override suspend fun getTask(
        taskId: String,
        source: Source
    ): TaskFirestore<PayloadSosialisasi, JsonObject>? {
        return try {
            val snapshot = taskCollection.document(taskId).get(source).await()

            // Coercion example for the adminFee step below: 2500.0 becomes 2500, 12.9 is truncated
            // to 12, and a non-number becomes null.
            val mapModel = (snapshot.data ?: mutableMapOf()).toMutableMap()
            // Setting it after copying overrides any stored documentId field, so the result always
            // names the document it came from.
            mapModel["documentId"] = snapshot.id

            // Normalize the admin fee to a Long before Gson mapping
            (mapModel["billInfo"] as? MutableMap<String, Any?>)?.let { billInfo ->
                billInfo["adminFee"] = (billInfo["adminFee"] as? Number)?.toLong()
            }

            // Serializing the plain map to JSON and back lets Gson build the generic TaskFirestore
            // type, which cannot be read straight from a Firestore map.
            val type = object : TypeToken<TaskFirestore<PayloadSosialisasi, JsonObject>>() {}.type
            val gson = firestoreHelper.gson
            val json = gson.toJson(mapModel)
            gson.fromJson(json, type)

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Error fetching sosialisasi task by id: $taskId")
            null
        }
    }

    /**
     * Because metadata changes are included, the flow also emits when only pending-write or cache
     * state changes, so identical data can arrive more than once.
     */
    override fun observeTask(
        id: String,
        source: ListenSource
    ): Flow<TaskFirestore<PayloadSosialisasi, JsonObject>?> = callbackFlow {
        val listenOptions = SnapshotListenOptions.Builder()
            .setMetadataChanges(MetadataChanges.INCLUDE)
            .setSource(source)
            .build()

        val registration = taskCollection.document(id)
            .addSnapshotListener(listenOptions) { snapshot, error ->
                if (error != null) {
                    Timber.tag("FIRESTORE_ERROR").e(error, "Snapshot Sosialisasi TaskById Error: ${error.message}")
                    // Closing with the error makes the collector's flow throw it; awaitClose then
                    // removes the listener.
                    close(error)
                    return@addSnapshotListener
                }

                if (snapshot == null) {
                    // A deleted or missing document still gives a non-null snapshot with null
                    // data, so it is mapped below and emitted as an id-only task, not null.
                    trySend(null)
                    return@addSnapshotListener
                }

                try {
                    val mapModel = (snapshot.data ?: mutableMapOf()).toMutableMap()
                    mapModel["documentId"] = snapshot.id

                    (mapModel["billInfo"] as? MutableMap<String, Any?>)?.let { billInfo ->
                        billInfo["adminFee"] = (billInfo["adminFee"] as? Number)?.toLong()
                    }

                    val type = object : TypeToken<TaskFirestore<PayloadSosialisasi, JsonObject>>() {}.type
                    val gson = firestoreHelper.gson
                    val json = gson.toJson(mapModel)
                    val mappedTask: TaskFirestore<PayloadSosialisasi, JsonObject>? = gson.fromJson(json, type)
                    
                    // trySend does not suspend; its result is ignored, so a value is lost if the
                    // channel is closed or its buffer is full.
                    trySend(mappedTask)
                } catch (e: Exception) {
                    Timber.tag("FIRESTORE_ERROR").e(e, "Snapshot Sosialisasi TaskById Mapping Error: ${e.message}")
                    close(e)
                }
            }

        awaitClose {
            // awaitClose keeps the producer running until the collector cancels or the flow
            // closes, then unregisters the listener.
            registration.remove()
        }
    }

    /**
     * startDateTime is compared as a string, so startAt and endAt only bound correctly when they
     * use the same sortable format as stored values; both bounds are inclusive.
     */
    override fun getTasks(
        startAt: String,
        endAt: String,
        source: ListenSource
    ): Flow<List<TaskFirestore<PayloadSosialisasi, JsonObject>>> =
        callbackFlow {
            // Read once per collection, so a later change of user does not alter an active query.
            val uid = userManagerPreferences.getUserId()
            val listenOptions = SnapshotListenOptions.Builder()
                .setMetadataChanges(MetadataChanges.INCLUDE)
                .setSource(source)
                .build()

            val query = taskCollection
                .whereEqualTo("type", TaskType.SOSIALISASI)
                .whereEqualTo("assigneeId", uid)
                .whereGreaterThanOrEqualTo("startDateTime", startAt)
                .whereLessThanOrEqualTo("startDateTime", endAt)

            val registration = query.addSnapshotListener(listenOptions) { snapshot, error ->
                if (error != null) {
                    Timber.tag("FIRESTORE_ERROR")
                        .e(error, "Snapshot Sosialisasi Error: ${error.message}")
                    close(error)
                    return@addSnapshotListener
                }

                if (snapshot == null) {
                    trySend(emptyList())
                    return@addSnapshotListener
                }

                try {
                    // mapNotNull drops documents Gson maps to null, but one thrown mapping error
                    // fails the whole snapshot and closes the flow.
                    val mappedTasks = snapshot.documents.mapNotNull { doc ->
                        val mapModel = (doc.data ?: mutableMapOf()).toMutableMap()
                        mapModel["documentId"] = doc.id

                        (mapModel["billInfo"] as? MutableMap<String, Any?>)?.let { billInfo ->
                            billInfo["adminFee"] = (billInfo["adminFee"] as? Number)?.toLong()
                        }

                        val type =
                            object : TypeToken<TaskFirestore<PayloadSosialisasi, JsonObject>>() {}.type
                        val gson = firestoreHelper.gson
                        val json = gson.toJson(mapModel)
                        gson.fromJson<TaskFirestore<PayloadSosialisasi, JsonObject>>(json, type)
                    }

                    trySend(mappedTasks)
                } catch (e: Exception) {
                    Timber.tag("FIRESTORE_ERROR")
                        .e(e, "Snapshot Sosialisasi Mapping Error: ${e.message}")
                    close(e)
                }
            }

            awaitClose {
                registration.remove()
            }
        }

    override fun deleteTask(id: String) {
        try {
            // Returns at once; a failed delete is only logged.
            taskCollection.document(id).delete().addOnFailureListener { e -> logDeleteFailure(e) }
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Failed delete sosialisasi task: ${e.message}")
            throw e
        }
    }

    override fun updateTask(taskFirestore: TaskFirestore<PayloadSosialisasi, JsonObject>) {
        // Throws IllegalArgumentException before the try, so a null payload is not logged here.
        requireNotNull(taskFirestore.payload)

        try {
            // set() replaces the entire document with the serialized object and creates it if
            // missing, unlike saveTask's field-by-field update.
            taskCollection.document(taskFirestore.documentId!!).set(taskFirestore)
                .addOnFailureListener { e ->
                    logCreateFailure(e)
                }
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Failed to create sosialisasi task: ${e.message}")
            throw e
        }
    }

    override fun updatePhotoPaths(documentId: String, fields: List<String>) {
        try {
            // Each listed field path maps to a delete sentinel, so update() removes those fields;
            // dotted paths remove nested fields.
            val updatePayload = fields.associateWith { FieldValue.delete() }
            taskCollection.document(documentId).update(updatePayload as Map<String, Any>)
                .addOnFailureListener { e -> logDeleteFieldsFailure(e) }
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Failed delete fields sosialisasi task: ${e.message}")
            throw e
        }
    }

    /**
     * These helpers only log, since the failure arrives asynchronously after the calling method
     * has already returned.
     */
    private fun logCreateFailure(e: Exception) {
        Timber.tag("FIRESTORE_ERROR").e(e, "Failed to create sosialisasi task")
    }

    private fun logDeleteFailure(e: Exception) {
        Timber.tag("FIRESTORE_ERROR").e(e, "Failure")
    }
    
    private fun logDeleteFieldsFailure(e: Exception) {
        Timber.tag("FIRESTORE_ERROR").e(e, "Failed to delete fields")
    }

    private fun logUpdateFailure(e: Exception) {
        Timber.tag("FIRESTORE_ERROR").e(e, "Failure")
    }
}
