/*
 * Writes task documents to a Firestore collection and listens there for one agent's tasks whose
 * status is REJECT or COMPLETED. It also queues image uploads as one-time WorkManager jobs run by
 * UploadSosialisasiImageMultipartWorker, which wait for a connected network. Each upload job is
 * unique per task id and sosialisasi id pair. Submitting returns a cold flow that emits one
 * Either. Listening returns a flow that stays open until the collector cancels, which removes the
 * Firestore listener.
 */
package com.elnera.sosialisasi.data.remote.datasource

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import arrow.core.Either
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.sosialisasi.data.remote.model.SosialisasiFirestoreResponse
import com.elnera.sosialisasi.data.remote.model.SosialisasiRequest
import com.elnera.sosialisasi.data.worker.UploadSosialisasiImageMultipartWorker
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentChange
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Implementasi data source untuk menyimpan data sosialisasi ke Firebase Firestore
 * dan mengantrekan pekerjaan upload gambar menggunakan WorkManager.
 */
class SosialisasiRemoteDataSourceImpl(
    private val sosialisasiFirestore: CollectionReference,
    private val workManager: WorkManager
) : SosialisasiRemoteDataSource {

    override suspend fun enqueueImageUpload(
        fileName: String,
        imgPath: String,
        targetFolder: String,
        taskId: Int,
        sosialisasiId: Int
    ) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // taskId is stored here as an Int, while enqueueImageUploadForTask stores a String under
        // the same key; sosialisasiId never reaches the worker.
        val data = workDataOf(
            "imgPath" to imgPath,
            "fileName" to fileName,
            "targetFolder" to targetFolder,
            "taskId" to taskId
        )

        val req = OneTimeWorkRequestBuilder<UploadSosialisasiImageMultipartWorker>()
            .setConstraints(constraints)
            .setInputData(data)
            .build()

        // REPLACE cancels any unfinished work with the same name and queues this request in its
        // place. For taskId 5 and sosialisasiId 2, a second upload under the name 5-2 supersedes
        // the first. The Operation result future is not awaited, so this returns once the request
        // is handed over.
        workManager.enqueueUniqueWork("$taskId-$sosialisasiId", ExistingWorkPolicy.REPLACE, req)
            .result
    }

    override suspend fun enqueueImageUploadForTask(
        fileName: String,
        imgPath: String,
        targetFolder: String,
        taskId: String,
        sosialisasiId: Int
    ) {
        val constraints =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        val data =
            workDataOf(
                "imgPath" to imgPath,
                "fileName" to fileName,
                "targetFolder" to targetFolder,
                "taskId" to taskId
            )

        val req =
            OneTimeWorkRequestBuilder<UploadSosialisasiImageMultipartWorker>()
                .setConstraints(constraints)
                .setInputData(data)
                .build()

        // The name is built the same way as above, so a text taskId "5" here and an Int 5 there
        // share the name 5-2 and replace each other.
        workManager.enqueueUniqueWork("$taskId-$sosialisasiId", ExistingWorkPolicy.REPLACE, req)
            .result
    }


    /**
     * Each collection performs the write again; set replaces the whole document named request.id,
     * and await suspends until the write task completes.
     */
    override suspend fun submitSosialisasiFirestore(request: SosialisasiRequest): Flow<Either<SuperAppFailure, Void?>> {
        return flow {

            // Exceptions thrown while creating or completing the write become a Left, so the flow
            // itself does not fail.
            try {
                sosialisasiFirestore.document(request.id).set(request).await()

                emit(Either.Right(null))

            } catch (e: Exception) {
                emit(Either.Left(e.toSuperAppFailure()))

            }
        }

    }

    override fun listenSosialisasiFirestore(assigneeId: Int): Flow<SosialisasiFirestoreResponse> =
        channelFlow {
            Timber.d("listenSosialisasiFirestore: started")
            // Statuses are matched by their toString text. The first snapshot reports every
            // matching document as ADDED, so a collector receives the current set before any later
            // changes.
            val registration = sosialisasiFirestore
                .whereEqualTo("agentId", assigneeId)
                .whereIn(
                    "status",
                    listOf(TaskStatus.REJECT.toString(), TaskStatus.COMPLETED.toString())
                )
                .addSnapshotListener { value, error ->
                    if (error != null) {
                        // The error is only logged and the channel stays open, so collectors see
                        // no failure and simply receive nothing further.
                        error.printStackTrace()
                        Timber.e("listenSosialisasiFirestore: Listen failed. $error")
                        return@addSnapshotListener
                    }

                    if (value != null && !value.isEmpty) {


                        for (dc in value.documentChanges) {

                            // REMOVED changes, such as a document whose status leaves the filter,
                            // fall into the empty branch and are not passed on.
                            when (dc.type) {
                                DocumentChange.Type.ADDED, DocumentChange.Type.MODIFIED -> {

                                    val response =
                                        dc.document.toObject(SosialisasiFirestoreResponse::class.java)
                                    Timber.d("listenSosialisasiFirestore: success ${dc.type} $response")
                                    // trySendBlocking blocks the listener's callback thread while
                                    // the channel buffer is full; its result is not checked, so a
                                    // send after the flow has closed is dropped.
                                    trySendBlocking(response)

                                }
                                else -> {}
                            }

                        }
                    } else {
                        Timber.d("listenSosialisasiFirestore: Current data null or empty")
                    }
                }
            // Suspends until the collector cancels; removing the registration then stops further
            // snapshot callbacks.
            awaitClose {
                registration.remove()
            }
        }
}
