/*
 * Reads, watches and updates task documents in one Firestore collection. All three read paths copy
 * a document's fields into a mutable map, add the document id under "documentId", turn
 * billInfo.adminFee into a Long, and then pass the map through the helper's Gson to build a
 * TaskFirestore with KomLap payload and metadata types. fetchTask does a single suspending read
 * and returns null on any non-cancellation error. observeTask and observeTasks wrap snapshot
 * listeners in callback flows; these close with the error when the listener or the mapping fails,
 * and remove the listener when collection stops. update starts a write without waiting for it and
 * only logs a failure that arrives later.
 */
package com.elnera.soskomlap.data.firestore.datasource

import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.helper.FirestoreHelper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.soskomlap.data.firestore.model.MetaDataKomLapModel
import com.elnera.soskomlap.data.firestore.model.PayloadKomLapModel
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.SnapshotListenOptions
import com.google.firebase.firestore.Source
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import timber.log.Timber

@Instrumented
class KomLapFirestoreDataSourceImpl(
    private val taskCollection: CollectionReference,
    private val userManagerPreferences: UserManagerPreferences,
    private val firestoreHelper: FirestoreHelper
) : KomLapFirestoreDataSource {

    override suspend fun fetchTask(
        documentId: String,
        source: Source
    ): TaskFirestore<PayloadKomLapModel, MetaDataKomLapModel>? {
        return try {
            // The Source decides whether the read goes to the server, the cache or either one;
            // await suspends until the read finishes and turns a failed read into an exception
            // caught below.
            val doc = taskCollection.document(documentId).get(source).await()

            // A missing document has null data, so null is returned for it.
            val raw = doc.data ?: return null
            val map = raw.toMutableMap()
            // The id is written into the map so Gson can fill a documentId field, and it
            // overwrites any stored field with that name; a document "abc" yields
            // map["documentId"] = "abc".
            map["documentId"] = doc.id

            // Normalize billInfo.adminFee to a Long before mapping with Gson
            map["billInfo"]?.let { bill ->
                if (bill is MutableMap<*, *>) {
                    // The cast runs only when billInfo is a map; any other value is passed to Gson
                    // unchanged.
                    @Suppress("UNCHECKED_CAST")
                    val billMap = bill as MutableMap<String, Any?>
                    // Any Number is truncated to a Long, so 2500.0 becomes 2500 and 2500.9 becomes
                    // 2500; a non-number such as "2500" becomes null.
                    billMap["adminFee"] = (billMap["adminFee"] as? Number)?.toLong()
                }
            }

            // The anonymous subclass keeps the generic arguments at runtime, which Gson needs in
            // order to build the nested payload and metadata types.
            val type =
                object : TypeToken<TaskFirestore<PayloadKomLapModel, MetaDataKomLapModel>>() {}.type
            val json = firestoreHelper.gson.toJson(map)
            firestoreHelper.gson.fromJson<TaskFirestore<PayloadKomLapModel, MetaDataKomLapModel>>(
                json,
                type
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled caller is not handed a null result as
            // if the document were missing.
            throw e
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR")
                .e(e, "Error fetching komite lapang task by documentId: $documentId")
            // Network, cache-miss and parsing errors all end here, so callers cannot tell a
            // failure apart from a missing document.
            null
        }
    }

    override fun observeTask(
        documentId: String,
        source: ListenSource
    ): Flow<TaskFirestore<PayloadKomLapModel, MetaDataKomLapModel>?> = callbackFlow {
        // With INCLUDE, the listener also fires on metadata-only changes, such as a pending write
        // being confirmed, so the same data can be emitted more than once.
        val options = SnapshotListenOptions.Builder()
            .setMetadataChanges(MetadataChanges.INCLUDE)
            .setSource(source)
            .build()

        val doc = taskCollection.document(documentId)
        val reg = doc.addSnapshotListener(options) { snapshot, e ->
            if (e != null) {
                Timber.tag("FIRESTORE_ERROR")
                    .e(e, "Snapshot KomLap TaskById Error: ${e.message}")
                // Closing with the exception ends the flow, and collectors receive the error.
                close(e)
                return@addSnapshotListener
            }
            if (snapshot == null) {
                trySend(null)
                return@addSnapshotListener
            }

            try {
                // Unlike fetchTask, a missing document yields an empty map, so a task carrying
                // only its documentId is emitted instead of null.
                val raw = snapshot.data ?: emptyMap<String, Any>()
                val map = raw.toMutableMap()
                map["documentId"] = snapshot.id

                // Normalize billInfo.adminFee to a Long before mapping with Gson
                map["billInfo"]?.let { bill ->
                    if (bill is MutableMap<*, *>) {
                        @Suppress("UNCHECKED_CAST")
                        val billMap = bill as MutableMap<String, Any?>
                        billMap["adminFee"] = (billMap["adminFee"] as? Number)?.toLong()
                    }
                }

                val type =
                    object : TypeToken<TaskFirestore<PayloadKomLapModel, MetaDataKomLapModel>>() {}.type
                val json = firestoreHelper.gson.toJson(map)
                val task =
                    firestoreHelper.gson.fromJson<TaskFirestore<PayloadKomLapModel, MetaDataKomLapModel>>(
                        json,
                        type
                    )
                // trySend does not suspend, and its result is ignored, so a value the channel
                // refuses is dropped.
                trySend(task)
            } catch (mapEx: Exception) {
                Timber.tag("FIRESTORE_ERROR")
                    .e(mapEx, "Snapshot KomLap TaskById Mapping Error: ${mapEx.message}")
                close(mapEx)
            }
        }
        // awaitClose keeps the producer running until the flow is cancelled or closed, then
        // unregisters the listener.
        awaitClose { reg.remove() }
    }

    override fun observeTasks(
        startAt: String,
        endAt: String,
        source: ListenSource
    ): Flow<List<TaskFirestore<PayloadKomLapModel, MetaDataKomLapModel>>> = callbackFlow {
        // The user id is read once per collection, so a change of user takes effect only when the
        // flow is collected again.
        val userId = userManagerPreferences.getUserId()
        val options = SnapshotListenOptions.Builder()
            .setMetadataChanges(MetadataChanges.INCLUDE)
            .setSource(source)
            .build()

        // The startDateTime bounds are strings, so the inclusive range compares them
        // lexicographically.
        val query = taskCollection.whereEqualTo("type", TaskType.KOMITE_LAPANG)
            .whereEqualTo("assigneeId", userId)
            .whereGreaterThanOrEqualTo("startDateTime", startAt)
            .whereLessThanOrEqualTo("startDateTime", endAt)

        val reg = query.addSnapshotListener(options) { snapshot, e ->
            if (e != null) {
                Timber.tag("FIRESTORE_ERROR").e(e, "Snapshot KomLap Error: ${e.message}")
                close(e)
                return@addSnapshotListener
            }
            if (snapshot == null) {
                trySend(emptyList())
                return@addSnapshotListener
            }

            try {
                // mapNotNull drops documents that Gson maps to null, but a single document that
                // throws closes the whole flow.
                val list = snapshot.documents.mapNotNull { doc ->
                    val raw = doc.data ?: emptyMap<String, Any>()
                    val map = raw.toMutableMap()
                    map["documentId"] = doc.id

                    // Normalize billInfo.adminFee to a Long before mapping with Gson
                    map["billInfo"]?.let { bill ->
                        if (bill is MutableMap<*, *>) {
                            @Suppress("UNCHECKED_CAST")
                            val billMap = bill as MutableMap<String, Any?>
                            billMap["adminFee"] = (billMap["adminFee"] as? Number)?.toLong()
                        }
                    }

                    val type =
                        object : TypeToken<TaskFirestore<PayloadKomLapModel, MetaDataKomLapModel>>() {}.type
                    val json = firestoreHelper.gson.toJson(map)
                    firestoreHelper.gson.fromJson<TaskFirestore<PayloadKomLapModel, MetaDataKomLapModel>>(
                        json,
                        type
                    )
                }
                trySend(list)
            } catch (mapEx: Exception) {
                Timber.tag("FIRESTORE_ERROR").e(mapEx, "Snapshot KomLap Mapping Error: ${mapEx.message}")
                close(mapEx)
            }
        }
        awaitClose { reg.remove() }
    }

    override fun update(documentId: String, data: Map<String, Any?>) {
        try {
            // The write is not awaited, so this returns before Firestore answers; a rejected
            // update, for example on a missing document, is only logged.
            taskCollection.document(documentId).update(data).addOnFailureListener { e ->
                logFailure(e)
            }
        } catch (e: Exception) {
            // Only synchronous errors, such as an invalid document path, reach this catch; they
            // are logged and rethrown to the caller.
            Timber.tag("FIRESTORE_ERROR").e(e, "Failed update komite lapang task: ${e.message}")
            throw e
        }
    }

    private fun logFailure(e: Exception) {
        Timber.tag("FIRESTORE_ERROR").e(e, "Failure")
    }
}
