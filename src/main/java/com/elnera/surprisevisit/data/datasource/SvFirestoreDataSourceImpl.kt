/*
 * Reads and watches surprise-visit task documents in a Firestore collection and turns each raw
 * document map into a typed TaskFirestore. Every read path copies the document data, adds the
 * document id under "documentId", converts billInfo.adminFee to a Long, and then maps the result
 * through a JSON round trip with the shared Gson. fetchTask is a one-shot suspend read.
 * observeTask and getTasks wrap snapshot listeners in channelFlow, so a listener is only
 * registered while the flow is collected and is removed when collection ends. update writes fields
 * without waiting for the result.
 */
package com.elnera.surprisevisit.data.datasource

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.helper.FirestoreHelper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.surprisevisit.data.firestore.model.MetadataSvModel
import com.elnera.surprisevisit.data.firestore.model.PayloadSvModel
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

class SvFirestoreDataSourceImpl(
    private val taskCollection: CollectionReference,
    private val userManagerPreferences: UserManagerPreferences,
    private val firestoreHelper: FirestoreHelper,
) : SvFirestoreDataSource {

    /**
     * Logs the error under the same tag as the other error paths in this class and appends the
     * exception message to the caller's text.
     */
    private fun logError(message: String, e: Exception) {
        Timber.tag("FIRESTORE_ERROR").e(e, "$message - ${e.message}")
    }

    /**
     * Returns null in two cases: the document is missing, or the read or the mapping throws. A
     * caller cannot tell these two cases apart.
     */
    override suspend fun fetchTask(
        documentId: String,
        source: Source
    ): TaskFirestore<PayloadSvModel, MetadataSvModel>? {
        return try {
            val documentSnapshot = taskCollection
                .document(documentId)
                .get(source)
                .await()

            // When the document does not exist, data is null and the result is null.
            val dataMap = documentSnapshot.data?.toMutableMap() ?: return null
            // Gson can only fill the id field from the map, because the snapshot data does not
            // include the document's own id.
            dataMap["documentId"] = documentSnapshot.id

            // Store adminFee as a Long before mapping with Gson
            (dataMap["billInfo"] as? MutableMap<String, Any?>)?.let { billInfo ->
                billInfo["adminFee"] = (billInfo["adminFee"] as? Number)?.toLong()
            }

            // The anonymous TypeToken subclass keeps both generic arguments at runtime, so Gson
            // builds the nested payload and metadata models instead of plain maps.
            val type = object : TypeToken<TaskFirestore<PayloadSvModel, MetadataSvModel>>() {}.type
            // Serializing the map to JSON and parsing it again lets Gson map Firestore's nested
            // maps and lists onto the model classes.
            firestoreHelper.gson.fromJson(firestoreHelper.gson.toJson(dataMap), type)

        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Error fetching surprise visit task by documentId: $documentId")
            null
        }
    }

    override fun observeTask(
        documentId: String,
        source: ListenSource
    ): Flow<TaskFirestore<PayloadSvModel, MetadataSvModel>?> = channelFlow {
        // With MetadataChanges.INCLUDE, the listener also fires when only the snapshot metadata
        // changes, such as a pending write being confirmed. Collectors can therefore receive an
        // equal task more than once.
        val listenOptions = SnapshotListenOptions.Builder()
            .setMetadataChanges(MetadataChanges.INCLUDE)
            .setSource(source)
            .build()

        val listener = taskCollection.document(documentId)
            .addSnapshotListener(listenOptions) { snapshot, error ->
                if (error != null) {
                    logError("Error listening to surprise visit task by documentId: $documentId", error)
                    // Closing with the error makes the flow fail for the collector, and no further
                    // snapshots are delivered.
                    close(error)
                    return@addSnapshotListener
                }

                if (snapshot == null) {
                    trySend(null)
                    return@addSnapshotListener
                }

                try {
                    // Unlike fetchTask, a missing document falls back to an empty map. It is still
                    // emitted as a task that carries only its documentId.
                    val dataMap = snapshot.data?.toMutableMap() ?: mutableMapOf()
                    dataMap["documentId"] = snapshot.id

                    // Store adminFee as a Long before mapping with Gson
                    (dataMap["billInfo"] as? MutableMap<String, Any?>)?.let { billInfo ->
                        billInfo["adminFee"] = (billInfo["adminFee"] as? Number)?.toLong()
                    }

                    val type = object : TypeToken<TaskFirestore<PayloadSvModel, MetadataSvModel>>() {}.type
                    val task = firestoreHelper.gson.fromJson<TaskFirestore<PayloadSvModel, MetadataSvModel>>(
                        firestoreHelper.gson.toJson(dataMap),
                        type
                    )
                    trySend(task)
                } catch (e: Exception) {
                    logError("Error processing surprise visit task snapshot by documentId: $documentId", e)
                    close(e)
                }
            }
        // awaitClose suspends the producer so the flow stays open. Its block removes the Firestore
        // listener when the collector cancels or the channel is closed.
        awaitClose { listener.remove() }
    }

    override fun getTasks(
        startAt: String,
        endAt: String,
        statuses: List<TaskStatus>,
        source: ListenSource
    ): Flow<List<TaskFirestore<PayloadSvModel, MetadataSvModel>>> = channelFlow {
        // The user id is read once, when collection starts. A later change of user does not affect
        // a flow that is already running.
        val currentUserId = userManagerPreferences.getUserId()

        val listenOptions = SnapshotListenOptions.Builder()
            .setMetadataChanges(MetadataChanges.INCLUDE)
            .setSource(source)
            .build()

        // startDateTime is compared as a string, so the range only works if stored values and
        // bounds use a format that sorts lexicographically in time order.
        val query = taskCollection
            .whereEqualTo("type", TaskType.SV)
            .whereEqualTo("assigneeId", currentUserId)
            .whereGreaterThanOrEqualTo("startDateTime", startAt)
            .whereLessThanOrEqualTo("startDateTime", endAt)
            .whereIn("status", statuses)

        val listener = query.addSnapshotListener(listenOptions) { querySnapshot, error ->
            if (error != null) {
                Timber.tag("FIRESTORE_ERROR")
                    .e(error, "Error listening to surprise visit tasks snapshot: ${error.message}")
                close(error)
                return@addSnapshotListener
            }
            if (querySnapshot == null) {
                trySend(emptyList())
                return@addSnapshotListener
            }
            try {
                // Each emission rebuilds the whole list from every document in the snapshot, using
                // the same mapping as the single-task paths.
                val tasks = querySnapshot.documents.mapNotNull { snapshot ->
                    val dataMap = snapshot.data?.toMutableMap() ?: mutableMapOf()
                    dataMap["documentId"] = snapshot.id

                    // Store adminFee as a Long before mapping with Gson
                    (dataMap["billInfo"] as? MutableMap<String, Any?>)?.let { billInfo ->
                        billInfo["adminFee"] = (billInfo["adminFee"] as? Number)?.toLong()
                    }

                    val type = object : TypeToken<TaskFirestore<PayloadSvModel, MetadataSvModel>>() {}.type
                    firestoreHelper.gson.fromJson<TaskFirestore<PayloadSvModel, MetadataSvModel>>(
                        firestoreHelper.gson.toJson(dataMap),
                        type
                    )
                }
                trySend(tasks)
            } catch (e: Exception) {
                Timber.tag("FIRESTORE_ERROR")
                    .e(e, "Error processing surprise visit tasks snapshot: ${e.message}")
                close(e)
            }
        }
        awaitClose { listener.remove() }
    }

    /**
     * The write is not awaited, so this returns before Firestore completes it. An asynchronous
     * failure is only logged. Only exceptions thrown synchronously while starting the update reach
     * the catch block, which logs them and rethrows.
     */
    override fun update(documentId: String, data: Map<String, Any?>) {
        try {
            taskCollection.document(documentId)
                .update(data)
                .addOnFailureListener { e -> Timber.tag("FIRESTORE_ERROR").e(e, "Failure") }
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Failed update surprise visit task: ${e.message}")
            throw e
        }
    }
}
