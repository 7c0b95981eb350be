/*
 * Reads and writes task documents and their "participants" subcollection in Firestore, and turns
 * raw document maps into typed models by converting them to JSON with Gson and parsing them back.
 * Every read copies the snapshot data, adds the Firestore document id under "documentId", turns
 * billInfo.adminFee into a Long, and then parses the map into the target type. observeTask streams
 * one document as a Flow. The suspend getters run one-shot queries and return null or an empty
 * list on failure. update writes fields back after converting list items through the helper.
 * Looking up participants by task id first resolves the task's documentId through getTaskById.
 */
package com.elnera.majelisVisitPublic.data.firestore.datasource

import com.elnera.common.helper.FirestoreHelper
import com.elnera.majelisVisitPublic.data.firestore.model.MvParticipantFirestore
import com.elnera.majelisVisitPublic.data.firestore.model.MvPayloadFirestore
import com.elnera.majelisVisitPublic.data.firestore.model.MvTaskMetadataFirestore
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.SnapshotListenOptions
import com.google.firebase.firestore.Source
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * taskCollection is the root of every query here, and participant queries go into the
 * "participants" subcollection of its documents.
 */
class MvFirestoreDataSourceImpl(
    private val taskCollection: CollectionReference,
    private val firestoreHelper: FirestoreHelper
) : MvFirestoreDataSource {
    override fun observeTask(
        documentId: String,
        source: ListenSource
    ): Flow<TaskFirestore<MvPayloadFirestore, MvTaskMetadataFirestore>?> = callbackFlow {
        // MetadataChanges.INCLUDE makes the listener fire on metadata-only changes as well, such
        // as a pending write being confirmed, so the same data can be emitted more than once.
        // source selects where the listener reads from.
        val options = SnapshotListenOptions.Builder()
            .setMetadataChanges(MetadataChanges.INCLUDE)
            .setSource(source)
            .build()
        val docRef = taskCollection.document(documentId)

        // The listener callback runs outside the flow's coroutine, so results are pushed with
        // trySend. handleSnapshot receives the producer scope and the outer instance as explicit
        // parameters.
        val listenerRegistration = docRef.addSnapshotListener(options) { snapshot, error ->
            fun handleSnapshot(
                scope: ProducerScope<TaskFirestore<MvPayloadFirestore, MvTaskMetadataFirestore>?>,
                impl: MvFirestoreDataSourceImpl,
                snapshot: DocumentSnapshot?,
                error: FirebaseFirestoreException?
            ) {
                // An error closes the flow with that exception, so collectors see it thrown, and
                // awaitClose then removes the listener.
                if (error != null) {
                    Timber.tag("FIRESTORE_ERROR").e(error, "Snapshot MajelisVisit TaskById Error: ${error.message}")
                    scope.close(error)
                    return
                }

                // A null snapshot is emitted as null and the flow stays open.
                if (snapshot == null) {
                    scope.trySend(null)
                    return
                }

                try {
                    val helper = impl.firestoreHelper
                    // Copy the document data with its id and adminFee as a Long
                    val docData: MutableMap<String, Any> = snapshot.data?.toMutableMap() ?: linkedMapOf()
                    docData["documentId"] = snapshot.id
                    // The cast is unchecked. If billInfo is missing or is not a map, this step is
                    // skipped.
                    val billInfo = docData["billInfo"] as? MutableMap<String, Any?>
                    if (billInfo != null) {
                        // A number such as 2500.0 becomes 2500 and 2500.7 is truncated to 2500. A
                        // missing or non-numeric value is stored as null.
                        billInfo["adminFee"] = (billInfo["adminFee"] as? Number)?.toLong()
                    }
                    // The anonymous TypeToken subclass keeps the generic arguments, which are
                    // erased at runtime, so Gson can build the nested payload and metadata types.
                    val type = object : TypeToken<TaskFirestore<MvPayloadFirestore, MvTaskMetadataFirestore>>() {}.type
                    val json = helper.gson.toJson(docData)
                    val mappedData = helper.gson.fromJson<TaskFirestore<MvPayloadFirestore, MvTaskMetadataFirestore>>(json, type)
                    // The result of trySend is not checked, so a value the channel refuses is
                    // dropped silently.
                    scope.trySend(mappedData)
                } catch (e: Exception) {
                    Timber.tag("FIRESTORE_ERROR").e(e, "Snapshot MajelisVisit TaskById Mapping Error: ${e.message}")
                    // A mapping failure also closes the flow, so one malformed document ends the
                    // observation.
                    scope.close(e)
                }
            }

            handleSnapshot(this, this@MvFirestoreDataSourceImpl, snapshot, error)
        }

        // Keeps the producer running until the collector cancels or close is called, then
        // unregisters the Firestore listener.
        awaitClose { listenerRegistration.remove() }
    }

    /**
     * The match is on the "id" field, not on the document id. With limit 1, if several documents
     * share the id, only the first returned one is used.
     */
    override suspend fun getTaskById(taskId: Int, source: Source): TaskFirestore<MvPayloadFirestore, MvTaskMetadataFirestore>? {
        return try {
            val snapshot = taskCollection
                .whereEqualTo("id", taskId)
                .limit(1L)
                .get(source)
                .await()

            if (snapshot.isEmpty) {
                return null
            }

            val document = snapshot.documents.first()
            // Copy the document data with its id and adminFee as a Long
            val docData: MutableMap<String, Any> = document.data?.toMutableMap() ?: linkedMapOf()
            docData["documentId"] = document.id
            val billInfo = docData["billInfo"] as? MutableMap<String, Any?>
            if (billInfo != null) {
                billInfo["adminFee"] = (billInfo["adminFee"] as? Number)?.toLong()
            }
            val type = object : TypeToken<TaskFirestore<MvPayloadFirestore, MvTaskMetadataFirestore>>() {}.type
            val json = firestoreHelper.gson.toJson(docData)
            firestoreHelper.gson.fromJson<TaskFirestore<MvPayloadFirestore, MvTaskMetadataFirestore>>(json, type)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Error fetching majelis visit task by taskId: $taskId")
            null
        }
    }

    /**
     * The query keeps only participants whose deletedAt equals null or the empty string. Any
     * failure, including a mapping error, yields an empty list.
     */
    private suspend fun getParticipants(documentId: String, source: Source): List<MvParticipantFirestore> {
        return try {
            val snapshot = taskCollection
                .document(documentId)
                .collection("participants")
                .whereIn("deletedAt", listOf(null, ""))
                .get(source)
                .await()

            snapshot.documents.mapNotNull { doc ->
                // Copy the document data with its id and adminFee as a Long
                val docData: MutableMap<String, Any> = doc.data?.toMutableMap() ?: linkedMapOf()
                docData["documentId"] = doc.id
                val billInfo = docData["billInfo"] as? MutableMap<String, Any?>
                if (billInfo != null) {
                    billInfo["adminFee"] = (billInfo["adminFee"] as? Number)?.toLong()
                }
                val type = object : TypeToken<MvParticipantFirestore>() {}.type
                val json = firestoreHelper.gson.toJson(docData)
                firestoreHelper.gson.fromJson<MvParticipantFirestore>(json, type)
            }
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Error fetching majelis visit participants by documentId: $documentId")
            emptyList()
        }
    }

    /**
     * This takes two round trips. The task's documentId comes from the snapshot id set in
     * getTaskById and is used as the path for the participants subcollection. A missing task gives
     * an empty list.
     */
    override suspend fun getParticipants(taskId: Int, source: Source): List<MvParticipantFirestore> {
        return try {
            val task = getTaskById(taskId, source)
            val documentId = task?.documentId
            if (documentId == null) {
                Timber.d("Task not found for taskId: $taskId")
                return emptyList()
            }

            getParticipants(documentId, source)
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Error fetching majelis visit participants by taskId: $taskId")
            emptyList()
        }
    }

    /**
     * The task document is addressed by the decimal string of taskId, for example 42 becomes "42",
     * instead of being resolved through getTaskById as the list lookup does.
     */
    override suspend fun getParticipantById(taskId: Int, participantId: Int, source: Source): MvParticipantFirestore? {
        return try {
            val snapshot = taskCollection
                .document(taskId.toString())
                .collection("participants")
                .whereEqualTo("id", participantId)
                .limit(1L)
                .get(source)
                .await()

            // An empty result means no participant has this id under that document.
            if (snapshot.isEmpty) {
                Timber.d("Participant not found for taskId: $taskId, participantId: $participantId")
                return null
            }

            val participantDoc = snapshot.documents.first()
            // Copy the document data with its id and adminFee as a Long
            val docData: MutableMap<String, Any> = participantDoc.data?.toMutableMap() ?: linkedMapOf()
            docData["documentId"] = participantDoc.id
            val billInfo = docData["billInfo"] as? MutableMap<String, Any?>
            if (billInfo != null) {
                billInfo["adminFee"] = (billInfo["adminFee"] as? Number)?.toLong()
            }
            val type = object : TypeToken<MvParticipantFirestore>() {}.type
            val json = firestoreHelper.gson.toJson(docData)
            firestoreHelper.gson.fromJson<MvParticipantFirestore>(json, type)
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Error fetching majelis visit participant by id: taskId=$taskId, participantId=$participantId")
            null
        }
    }

    /**
     * The method does not suspend. The write runs in the background, and its failures are only
     * logged by the failure listener. Exceptions thrown while mapping or starting the write are
     * logged and rethrown.
     */
    @Suppress("TooGenericExceptionCaught")
    override fun update(documentId: String, data: Map<String, Any>) {
        try {
            // Only top-level List values are transformed. Each non-null item passes through
            // toStringMap, null items stay null, and all other values are written unchanged.
            val mappedData = data.mapValues { (_, value) ->
                when (value) {
                    is List<*> -> value.map { item -> item?.let { firestoreHelper.toStringMap(it) } }
                    else -> value
                }
            }
            taskCollection.document(documentId).update(mappedData)
                .addOnFailureListener {
                    Timber.tag("FIRESTORE_ERROR").e(it, "Failure")
                }
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Failed update majelis visit task: ${e.message}")
            throw e
        }
    }
}
