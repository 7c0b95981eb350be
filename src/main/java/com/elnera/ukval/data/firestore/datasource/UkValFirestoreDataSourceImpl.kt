/*
 * Reads and writes UK validation task documents in a Firestore collection as TaskFirestore models.
 * Each read that finds a document, whether by query, by document ID or by live listener, goes
 * through mapDocumentToTask, which adds the document ID and round-trips the raw map through the
 * helper's Gson. One-shot reads log errors and return null, the listener closes its flow on error,
 * and updateTask writes payload fields by dotted path.
 */
package com.elnera.ukval.data.firestore.datasource

import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.helper.FirestoreHelper
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.ukval.data.firestore.model.PayloadUkValFirestoreModel
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.SnapshotListenOptions
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

import timber.log.Timber

/**
 * Implementation of UkValFirestoreDataSource.
 * 
 * Uses FirestoreHelper's Gson to convert documents into task models.
 */
@Instrumented
class UkValFirestoreDataSourceImpl(
    private val taskCollection: CollectionReference,
    private val firestoreHelper: FirestoreHelper
) : UkValFirestoreDataSource {

    override suspend fun getTaskById(id: Int, source: Source): TaskFirestore<PayloadUkValFirestoreModel, JsonObject>? {
        return try {
            // Matches the numeric "id" field, not the document ID, and limits results to UK
            // validation tasks.
            val snapshot = taskCollection.whereEqualTo("id", id)
                .whereIn("type", listOf(TaskType.UK_VALIDATION))
                .get(source)
                .await()

            // Only the first matching document is mapped; an empty result returns null without
            // logging.
            val doc = snapshot.documents.firstOrNull() ?: return null
            mapDocumentToTask(doc)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed into a null result by the
            // generic catch below.
            throw e
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Error fetching UK Val task by id: $id")
            null
        }
    }

    override suspend fun getTaskByDocumentId(documentId: String, source: Source): TaskFirestore<PayloadUkValFirestoreModel, JsonObject>? {
        return try {
            // A document that doesn't exist still yields a snapshot; null is returned for it.
            val doc = taskCollection.document(documentId).get(source).await()
            if (!doc.exists()) return null
            mapDocumentToTask(doc)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Error fetching UK Val task by documentId: $documentId")
            null
        }
    }

    override fun getFlowTaskByDocumentId(id: String, source: ListenSource): Flow<TaskFirestore<PayloadUkValFirestoreModel, JsonObject>?> =
        callbackFlow {
            val options = SnapshotListenOptions.Builder().apply {
                // INCLUDE makes the listener fire on metadata-only changes too, such as pending
                // writes being confirmed, so collectors may get the same data more than once.
                setMetadataChanges(MetadataChanges.INCLUDE)
                setSource(source)
            }.build()

            // Unlike getTaskByDocumentId this path never checks exists(), so a missing document
            // maps from an empty map holding only documentId.
            val subscriber = taskCollection.document(id).addSnapshotListener(options) { snapshot, error ->
                if (error != null) {
                    Timber.tag("FIRESTORE_ERROR").e(error, "Snapshot UK Val TaskById Error: ${error.message}")
                    // Ends the flow with the error; awaitClose below then removes the listener.
                    close(error)
                    return@addSnapshotListener
                }

                if (snapshot == null) {
                    trySend(null)
                    return@addSnapshotListener
                }

                try {
                    trySend(mapDocumentToTask(snapshot))
                } catch (e: Exception) {
                    Timber.tag("FIRESTORE_ERROR").e(e, "Snapshot UK Val TaskById Mapping Error: ${e.message}")
                    close(e)
                }
            }
            // Keeps the flow open until the collector cancels or close is called, then detaches
            // the Firestore listener.
            awaitClose { subscriber.remove() }
        }

    override fun updateTask(taskFirestore: TaskFirestore<PayloadUkValFirestoreModel, JsonObject>) {
        try {
            val updateMap = firestoreHelper.toStringMap(taskFirestore).toMutableMap()
            
            // Payload fields become dotted keys, e.g. payload field status becomes
            // "payload.status", so update changes only those nested fields.
            val payloadMap = taskFirestore.payload?.let { payload ->
                firestoreHelper.toStringMap(payload).mapKeys { "payload.${it.key}" }
            } ?: emptyMap()

            updateMap.putAll(payloadMap)
            // Dropped so the whole payload map is not written over the dotted fields.
            updateMap.remove("payload")

            // The write is not awaited: later failures are only logged, and the catch covers only
            // synchronous errors such as a null documentId.
            taskCollection.document(taskFirestore.documentId!!)
                .update(updateMap)
                .addOnFailureListener { logFailure(it) }
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Failed update UK Val task: ${e.message}")
            throw e
        }
    }

    private fun mapDocumentToTask(doc: DocumentSnapshot): TaskFirestore<PayloadUkValFirestoreModel, JsonObject> {
        val data = (doc.data ?: emptyMap<String, Any>()).toMutableMap()
        // Injects the Firestore document ID so the model can be passed back to updateTask.
        data["documentId"] = doc.id
        // Normalize billInfo.adminFee to a Long (null when missing or not a number)
        (data["billInfo"] as? MutableMap<String, Any?>)?.let { info ->
            info["adminFee"] = (info["adminFee"] as? Number)?.toLong()
        }
        
        // The anonymous TypeToken subclass keeps the generic arguments that erasure would
        // otherwise drop when Gson parses.
        val type = object : TypeToken<TaskFirestore<PayloadUkValFirestoreModel, JsonObject>>() {}.type
        val json = firestoreHelper.gson.toJson(data)
        return firestoreHelper.gson.fromJson(json, type)
    }

    private fun logFailure(exception: Exception) {
        Timber.tag("FIRESTORE_ERROR").e(exception, "Failure")
    }
}
