/*
 * Reads and watches disbursement task documents in one Firestore collection and turns each raw
 * document map into typed models through Gson. Every read path copies the document data into a
 * mutable map, adds the document id under "documentId", coerces billInfo.adminFee to a Long, then
 * serializes the map to JSON and parses it with a TypeToken. The two fetch functions suspend on
 * the Firestore task with await, while the two observe functions wrap snapshot listeners in
 * channelFlow and remove the listener when the flow ends. Writes go through update, which returns
 * without waiting and only logs failures that arrive later.
 */
package com.elnera.disbursement.data.firestore.datasource

import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.helper.FirestoreHelper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.superapppublic.data.model.DisbursementParticipantFirestore
import com.elnera.superapppublic.data.model.DisbursementPayload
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
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * userManagerPreferences is read only by observeParticipants, to limit its query to the current
 * user.
 */
class DisbursementFirestoreDataSourceImpl(
    private val taskCollection: CollectionReference,
    private val firestoreHelper: FirestoreHelper,
    private val userManagerPreferences: UserManagerPreferences
) : DisbursementFirestoreDataSource {

    /**
     * Used only as the asynchronous failure callback in update.
     */
    private fun logFailure(e: Exception) {
        Timber.tag("FIRESTORE_ERROR").e(e, "Failure")
    }

    /**
     * A missing document does not give null here: its data is null, so Gson parses a map holding
     * only documentId and builds a task with its other fields unset.
     */
    override suspend fun fetchDisbursement(
        documentId: String,
        source: Source
    ): TaskFirestore<DisbursementPayload, JsonObject>? {
        return try {
            val snapshot = taskCollection
                .document(documentId)
                .get(source)
                .await()

            // The copy is needed because snapshot data cannot be changed in place before the id
            // and fee are written into it.
            val raw = snapshot.data?.toMutableMap() ?: mutableMapOf()

            // inject documentId
            raw["documentId"] = snapshot.id

            // store adminFee as a Long
            (raw["billInfo"] as? MutableMap<String, Any?>)?.let {
                // Firestore numbers arrive as Long or Double, so 2500.0 becomes 2500 and 2500.9 is
                // truncated to 2500. A value that is not a number becomes null, and a billInfo
                // that is not a map is left as it is.
                it["adminFee"] = (it["adminFee"] as? Number)?.toLong()
            }

            // The JSON round trip lets the configured Gson adapters handle nested maps. The
            // TypeToken keeps the two generic arguments that erasure would otherwise drop.
            firestoreHelper.gson.let { gson ->
                val json = gson.toJson(raw)
                gson.fromJson<TaskFirestore<DisbursementPayload, JsonObject>>(
                    json,
                    object : TypeToken<TaskFirestore<DisbursementPayload, JsonObject>>() {}.type
                )
            }
        } catch (e: Exception) {
            // CancellationException is an Exception too, so cancellation is logged here before it
            // propagates.
            Timber.tag("FIRESTORE_ERROR").e(e, "Error fetching disbursement task by documentId: $documentId")
            // Rethrown, unlike fetchParticipants, which falls back to an empty list.
            throw e
        }
    }


    /**
     * Because metadata changes are included, a snapshot that differs only in pending-write or
     * cache state is emitted again, so collectors can receive the same content more than once.
     */
    override fun observeDisbursement(
        documentId: String,
        source: ListenSource
    ): Flow<TaskFirestore<DisbursementPayload, JsonObject>?> = channelFlow {

        val options = SnapshotListenOptions.Builder()
            .setMetadataChanges(MetadataChanges.INCLUDE)
            .setSource(source)
            .build()

        val listener = taskCollection
            .document(documentId).addSnapshotListener(options) { snapshot, error ->

                if (error != null) {
                    Timber.tag("FIRESTORE_ERROR").e(error, "Snapshot Disbursement TaskById Error: ${error.message}")
                    // Closing with the error ends the flow with that exception. awaitClose then
                    // removes the listener.
                    close(error)
                    return@addSnapshotListener
                }

                if (snapshot == null) {
                    trySend(null)
                    return@addSnapshotListener
                }

                try {
                    val raw = snapshot.data?.toMutableMap() ?: mutableMapOf()

                    // inject documentId
                    raw["documentId"] = snapshot.id

                    // store adminFee as a Long
                    (raw["billInfo"] as? MutableMap<String, Any?>)?.let {
                        it["adminFee"] = (it["adminFee"] as? Number)?.toLong()
                    }

                    val result = firestoreHelper.gson.let { gson ->
                        val json = gson.toJson(raw)
                        gson.fromJson<TaskFirestore<DisbursementPayload, JsonObject>>(
                            json,
                            object : TypeToken<TaskFirestore<DisbursementPayload, JsonObject>>() {}.type
                        )
                    }

                    // trySend does not suspend, and its result is not checked, so a value the
                    // channel cannot accept is not delivered.
                    trySend(result)

                } catch (ex: Exception) {
                    Timber.tag("FIRESTORE_ERROR").e(ex, "Snapshot Disbursement TaskById Mapping Error: ${ex.message}")
                    // One mapping failure ends the whole stream, not just this snapshot.
                    close(ex)
                }
            }

        awaitClose { listener.remove() }
    }


    /**
     * startDateTime is compared as a string, so the range is lexicographic and includes both
     * startAt and endAt.
     */
    override fun observeParticipants(
        startAt: String,
        endAt: String,
        source: ListenSource
    ): Flow<List<TaskFirestore<DisbursementPayload, JsonObject>>> = channelFlow {

        // The user id is read once, when collection starts, so an active query keeps the user it
        // began with.
        val userId = userManagerPreferences.getUserId()

        val options = SnapshotListenOptions.Builder()
            .setMetadataChanges(MetadataChanges.INCLUDE)
            .setSource(source)
            .build()

        val query = taskCollection
            .whereEqualTo("type", TaskType.DISBURSEMENT)
            .whereEqualTo("assigneeId", userId)
            .whereGreaterThanOrEqualTo("startDateTime", startAt)
            .whereLessThanOrEqualTo("startDateTime", endAt)

        val listener = query.addSnapshotListener(options) { snapshot, error ->

            if (error != null) {
                Timber.tag("FIRESTORE_ERROR").e(error, "Snapshot Disbursement Error: ${error.message}")
                close(error)
                return@addSnapshotListener
            }

            if (snapshot == null) {
                trySend(emptyList())
                return@addSnapshotListener
            }

            try {
                // A document whose Gson result is null is skipped instead of being emitted.
                val results = snapshot.documents.mapNotNull { doc ->
                    val raw = doc.data?.toMutableMap() ?: mutableMapOf()

                    raw["documentId"] = doc.id

                    // store adminFee as a Long
                    (raw["billInfo"] as? MutableMap<String, Any?>)?.let {
                        it["adminFee"] = (it["adminFee"] as? Number)?.toLong()
                    }

                    firestoreHelper.gson.let { gson ->
                        val json = gson.toJson(raw)
                        gson.fromJson<TaskFirestore<DisbursementPayload, JsonObject>>(
                            json,
                            object : TypeToken<TaskFirestore<DisbursementPayload, JsonObject>>() {}.type
                        )
                    }
                }

                trySend(results)

            } catch (ex: Exception) {
                Timber.tag("FIRESTORE_ERROR").e(ex, "Snapshot Disbursement Mapping Error: ${ex.message}")
                // A single unparseable document ends the stream for every participant, not only
                // its own entry.
                close(ex)
            }
        }

        awaitClose { listener.remove() }
    }

    /**
     * Reads the "participants" subcollection under the given task and applies the same id and fee
     * normalization to each document.
     */
    override suspend fun fetchParticipants(
        documentId: String,
        source: Source
    ): List<DisbursementParticipantFirestore?> {
        return try {
            val snapshot = taskCollection
                .document(documentId)
                .collection("participants")
                .get(source)
                .await()

            snapshot.documents.mapNotNull { doc ->
                val raw = doc.data?.toMutableMap() ?: mutableMapOf()

                // inject documentId
                raw["documentId"] = doc.id

                // store adminFee as a Long
                (raw["billInfo"] as? MutableMap<String, Any?>)?.let {
                    it["adminFee"] = (it["adminFee"] as? Number)?.toLong()
                }

                firestoreHelper.gson.let { gson ->
                    val json = gson.toJson(raw)
                    gson.fromJson<DisbursementParticipantFirestore>(
                        json,
                        object : TypeToken<DisbursementParticipantFirestore>() {}.type
                    )
                }
            }

        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine stops. Every other failure,
            // including a cache miss with a cache-only source, returns an empty list, which looks
            // the same as having no participants.
            if (e is CancellationException) throw e
            Timber.tag("FIRESTORE_ERROR").e(e, "Error fetching disbursement participants by documentId: $documentId")
            emptyList()
        }
    }

    /**
     * Not suspending: the write is only scheduled, and Firestore rejects an update to a document
     * that does not exist. That rejection reaches logFailure later and never reaches the caller.
     */
    override fun update(
        documentId: String,
        data: Map<String, Any?>
    ) {
        try {
            taskCollection
                .document(documentId)
                .update(data)
                .addOnFailureListener { logFailure(it) }
        } catch (e: Exception) {
            // Only exceptions thrown synchronously while building the request are caught here, and
            // they are rethrown after logging.
            Timber.tag("FIRESTORE_ERROR").e(e, "Failed update disbursement task: ${e.message}")
            throw e
        }
    }
}
