package com.elnera.document.data.firestore

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.helper.FirestoreHelper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.document.data.local.entities.DocumentMetaData
import com.elnera.document.data.local.entities.DocumentPayload
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SnapshotListenOptions
import com.google.firebase.firestore.Source
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class DocumentFirestoreDataSourceImpl(
    private val taskCollection: CollectionReference,
     private val firestoreHelper: FirestoreHelper,
     private val userManagerPreferences: UserManagerPreferences,
) : DocumentFirestoreDataSource {


    override suspend fun getTaskById(
        id: String,
        source: Source
    ): TaskFirestore<DocumentPayload, DocumentMetaData>? {

        val doc = taskCollection
            .document(id)
            .get(source)
            .await()

        // The TypeToken keeps the generic arguments, so Gson builds DocumentPayload and
        // DocumentMetaData instead of plain maps.
        val type = object : com.google.gson.reflect.TypeToken<TaskFirestore<DocumentPayload, DocumentMetaData>>() {}.type

        // A missing document has null data, so a missing task returns null.
        val map = (doc.data ?: return null).toMutableMap()
        // This is set after the fields are copied, so the snapshot id overrides any stored
        // documentId field.
        map["documentId"] = doc.id
        // --- START TYPE NORMALIZATION ---
        (map["billInfo"] as? MutableMap<String, Any?>)?.let { billInfo ->
            val fee = billInfo["adminFee"]
            // Konversi Double/Float ke Long
            billInfo["adminFee"] = (fee as? Number)?.toLong()
        }
        // --- END TYPE NORMALIZATION ---
        val json = firestoreHelper.gson.toJson(map)

        return firestoreHelper.gson.fromJson(json, type)
    }

    /**
     * ProducerScope menggunakan untuk getById:Tasks (Snapshot Listener)
     *
     * Mengambil satu Document dari Firestore sebagai Flow.
     * Digunakan untuk Snapshot Listener.
     */
    override fun getFlowTaskById(
        source: ListenSource,
        documentId: String
    ): Flow<TaskFirestore<DocumentPayload, DocumentMetaData>?> = callbackFlow {
        // Opsi listener
        val options = SnapshotListenOptions.Builder()
            .setMetadataChanges(MetadataChanges.INCLUDE) // Listen untuk cache dan server
            .setSource(source)
            .build()

        // Because metadata changes are included, the listener also fires on cache or pending-write
        // changes alone, so the same data can be emitted more than once.
        val docRef = taskCollection.document(documentId)

        // Memulai listener Snapshot pada Document
        val listener = docRef.addSnapshotListener(options) { snapshot, error ->
            handleSnapshot(this, snapshot, error)
        }

        // Menutup listener ketika Flow di cancel
        awaitClose { listener.remove() }
    }


    private fun handleSnapshot(
        scope: ProducerScope<TaskFirestore<DocumentPayload, DocumentMetaData>?>,
        snapshot: DocumentSnapshot?,
        error: FirebaseFirestoreException?
    ) {
        // The error ends the flow with that exception; there is no retry here.
        if (error != null) {
            Timber.tag("FIRESTORE_ERROR").e(error, "Snapshot Document TaskById Error: ${error.message}")
            scope.close(error) // Tutup Flow dengan error
            return
        }

        // A null or missing snapshot emits null and leaves the flow open.
        if (snapshot == null || !snapshot.exists()) {
            scope.trySend(null) // Data tidak ditemukan
            return
        }

        try {
            // Logika Mapping sama dengan getTaskById
            val type = object : TypeToken<TaskFirestore<DocumentPayload, DocumentMetaData>>() {}.type

            val map = (snapshot.data ?: emptyMap<String, Any?>()).toMutableMap()
            map["documentId"] = snapshot.id
            (map["billInfo"] as? MutableMap<String, Any?>)?.let { billInfo ->
                val fee = billInfo["adminFee"]
                // This drops any fraction so the JSON holds a whole number; for example 2500.75
                // becomes 2500. A non-number or absent adminFee is set to null, and nothing
                // changes when billInfo is not a map.
                billInfo["adminFee"] = (fee as? Number)?.toLong()
            }
            val json = firestoreHelper.gson.toJson(map)

            val entity: TaskFirestore<DocumentPayload, DocumentMetaData>? =
                firestoreHelper.gson.fromJson(json, type)

            // The trySend result is ignored, so a value is dropped when the flow buffer is full.
            scope.trySend(entity) // Kirim hasil yang sudah di-map

        } catch (ex: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(ex, "Snapshot Document TaskById Mapping Error: ${ex.message}")
            scope.close(ex)
        }
    }

    /**
     * ProducerScope menggunakan untuk getTasks:List (Snapshot Listener)
     *
     * Mengambil data Tugas Asuransi milik user saat ini dari Firestore
     * sebagai Flow dengan snapshot listener.
     */
    override fun getTasks(
        source: ListenSource,
        startAt: String,
        endAt: String,
        statuses: List<TaskStatus>
    ): Flow<List<TaskFirestore<DocumentPayload, DocumentMetaData>>> = callbackFlow {

        // The user id is read once per collection, so a different user needs a new collect. Field
        // names come from the property names, so renaming a property changes the queried field.
        // The startDateTime bounds are inclusive and compared as strings, so startAt and endAt
        // must match the stored format. Firestore rejects an empty statuses list in whereIn.
        val uid = userManagerPreferences.getUserId()

        // 1. Optimalisasi Listener: Mendengarkan Metadata Changes
        val options = SnapshotListenOptions.Builder()
            .setMetadataChanges(MetadataChanges.INCLUDE) // Penting untuk melihat status sinkronisasi
            .setSource(source)
            .build()

        // Query Insurance Tasks (HANYA UNTUK User Saat Ini)
        val query = taskCollection
            .whereEqualTo(TaskFirestore<DocumentPayload, DocumentMetaData>::type.name, TaskType.DOCUMENT_INSURANCE)
            .whereEqualTo(TaskFirestore<DocumentPayload, DocumentMetaData>::assigneeId.name, uid)
            .whereGreaterThanOrEqualTo(TaskFirestore<DocumentPayload, DocumentMetaData>::startDateTime.name, startAt)
            .whereLessThanOrEqualTo(TaskFirestore<DocumentPayload, DocumentMetaData>::startDateTime.name, endAt)
            .whereIn(TaskFirestore<DocumentPayload, DocumentMetaData>::status.name, statuses)

        // Memulai listener
        val listener = query.addSnapshotListener(options) { snapshot, error ->
            handleSnapshot(this, snapshot, error)
        }

        // 3. Pastikan Listener dihapus saat Flow di cancel (awaitClose)
        awaitClose {
            // This runs on cancel or close, so no callback arrives after the flow ends.
            listener.remove()
        }
    }

    private fun handleSnapshot(
        scope: ProducerScope<List<TaskFirestore<DocumentPayload, DocumentMetaData>>>,
        snapshot: QuerySnapshot?,
        error: FirebaseFirestoreException?
    ) {
        if (error != null) {
            Timber.tag("FIRESTORE_ERROR").e(error, "Snapshot Document Error: ${error.message}")
            scope.close(error) // Tutup Flow dengan error
            return
        }

        // An empty list is sent and the flow stays open.
        if (snapshot == null) {
            scope.trySend(emptyList()) // Kirim list kosong jika tidak ada data
            return
        }

        try {
            val type = object : TypeToken<TaskFirestore<DocumentPayload, DocumentMetaData>>() {}.type

            // One document that fails to map throws and ends the whole flow, not just that entry.
            // Null results from Gson are dropped.
            val entities = snapshot.documents.mapNotNull { doc ->
                val map = (doc.data ?: emptyMap<String, Any?>()).toMutableMap()
                map["documentId"] = doc.id
                // --- START TYPE NORMALIZATION ---
                (map["billInfo"] as? MutableMap<String, Any?>)?.let { billInfo ->
                    billInfo["adminFee"] = (billInfo["adminFee"] as? Number)?.toLong()
                }
                // --- END TYPE NORMALIZATION ---
                val json = firestoreHelper.gson.toJson(map)
                // Logika Mapping: sama dengan getTaskById
                val entity:TaskFirestore<DocumentPayload, DocumentMetaData>? = firestoreHelper.gson.fromJson(json, type)
                entity
            }

            scope.trySend(entities) // Kirim list baru ke Flow

        } catch (ex: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(ex, "Snapshot Document Mapping Error: ${ex.message}")
            scope.close(ex)
        }
    }
}
