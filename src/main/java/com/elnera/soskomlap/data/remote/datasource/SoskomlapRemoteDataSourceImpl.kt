/*
 * Reads and writes the Firestore collections for soskomlap, pre-survey and field committee tasks,
 * and queues image uploads through WorkManager. Each write method returns a cold flow that calls
 * set() on the document keyed by a task or committee id. It emits Right(null), or Left with the
 * converted exception if the call throws. Each read method wraps a Firestore snapshot listener in
 * a callbackFlow, and the listener lives until the collector cancels. Callers must collect these
 * flows, because no Firestore call starts before collection.
 */
package com.elnera.soskomlap.data.remote.datasource

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.soskomlap.data.remote.model.request.KomLapFirestoreRequest
import com.elnera.soskomlap.data.remote.model.request.PreSurveyRequest
import com.elnera.soskomlap.data.remote.model.request.SoskomlapRequest
import com.elnera.soskomlap.data.remote.model.response.KomLapFirestoreResponse
import com.elnera.soskomlap.data.remote.model.response.SoskomlapFirestoreResponse
import com.elnera.soskomlap.data.worker.UploadKomLapMultipartWorker
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.QuerySnapshot
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

import timber.log.Timber

@Instrumented
class SoskomlapRemoteDataSourceImpl(
    private val userManagerPreferences: UserManagerPreferences,
    private val soskomlapFirestore: CollectionReference,
    private val preSurveyFirestore: CollectionReference,
    private val fieldCommitteeFirestore: CollectionReference,
    private val workManager: WorkManager
) : SoskomlapRemoteDataSource {

    /**
     * The document id is the committee id as text, so a second request with the same id replaces
     * that document. Right(null) is emitted after set() is called, without waiting for the Task it
     * returns.
     */
    override suspend fun sendKomLapToFirestore(request: KomLapFirestoreRequest) = flow {
        try {
            fieldCommitteeFirestore
                .document(request.fieldCommitteeId.toString())
                .set(request)
            emit(null.right())
        } catch (exception: Exception) {
            emit(exception.toSuperAppFailure().left())
        }
    }

    override suspend fun submitSoskomlapData(
        fileName: String,
        imgPath: String,
        targetFolder: String,
        taskId: Int,
        agentId: Int,
        soskomlapId: String?
    ) {

        // The upload waits until some network is connected.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // These keys are what the worker receives as input. taskId is stored as an Int, and
        // documentId may be null.
        val soskomlapInputData = workDataOf(
            "imgPath" to imgPath,
            "fileName" to fileName,
            "targetFolder" to targetFolder,
            "taskId" to taskId,
            "documentId" to soskomlapId,
        )

        val submitSoskomlapRequest =
            OneTimeWorkRequest.Builder(UploadKomLapMultipartWorker::class.java)
                .setConstraints(constraints)
                .setInputData(soskomlapInputData)
                .build()

        // The unique name joins both ids, so taskId 12 with agentId 7 gives "12-7". REPLACE
        // cancels any unfinished work of that name before this request runs.
        workManager.enqueueUniqueWork(
            "$taskId-$agentId", ExistingWorkPolicy.REPLACE, submitSoskomlapRequest
        ).result
    }

    override fun submitPreSurvey(data: PreSurveyRequest) = flow {
        try {
            preSurveyFirestore
                .document(data.taskId.toString())
                .set(data)
            emit(null.right())
        } catch (exception: Exception) {
            emit(exception.toSuperAppFailure().left())
        }
    }

    override fun submitSoskomlap(data: SoskomlapRequest) = flow {
        try {
            soskomlapFirestore
                .document(data.taskId.toString())
                .set(data)
            emit(null.right())
        } catch (exception: Exception) {
            emit(exception.toSuperAppFailure().left())
        }
    }

    /**
     * Emits the caller's soskomlap tasks each time the query result changes.
     */
    override suspend fun getSoskomlapTaskFirestore(): Flow<Either<SuperAppFailure, List<SoskomlapFirestoreResponse>>> =
        callbackFlow {
            // The user id is read once, when collection starts, and serves both the query and the
            // later filter.
            val userId = userManagerPreferences.getUserId()
            val document = soskomlapFirestore
                .whereEqualTo("agentId", userId)
                .addSnapshotListener { snapshot, e ->
                    onSoskomlapTaskSnapshot(this, userId, snapshot, e)
                }
            // Suspends until the collector cancels, then detaches the listener so Firestore stops
            // pushing snapshots.
            awaitClose {
                document.remove()
            }
        }

    /**
     * Turns one snapshot callback into one flow item. With a snapshot, it sends Right with the
     * models whose agentId equals agentId. Without one, it sends Left built from e, or the "Tidak
     * ada task" failure if e is also null.
     */
    private fun onSoskomlapTaskSnapshot(
        scope: ProducerScope<Either<SuperAppFailure, List<SoskomlapFirestoreResponse>>>,
        agentId: Int,
        snapshot: QuerySnapshot?,
        e: com.google.firebase.firestore.FirebaseFirestoreException?,
    ) {
        try {
            val res = snapshot
                ?.toObjects(SoskomlapFirestoreResponse::class.java)
                ?.mapNotNull { model ->
                    when (model.agentId?.let { aid -> aid == agentId } == true) {
                        true -> model
                        else -> null
                    }
                }
                ?.right()
                ?: (e?.toSuperAppFailure() ?: SuperAppFailure(message = "Tidak ada task"))
                    .left()
            // The callback is not a coroutine, so trySend returns at once instead of suspending.
            scope.trySend(res)
        } catch (e: Exception) {
            // A failure in object mapping is sent as Left, so the flow keeps running.
            scope.trySend(e.toSuperAppFailure().left())
        }
    }

    override fun fetchKomLapFirestoreData(assigneeId: Int): Flow<KomLapFirestoreResponse> =
        callbackFlow {
            Timber.d("listenKomLapFirestore: started")

            // Only this assignee's documents whose status is REJECT or COMPLETED match.
            val docRef = fieldCommitteeFirestore
                .whereEqualTo("agentId", assigneeId)
                .whereIn(
                    "status", listOf(
                        TaskStatus.REJECT.toString(),
                        TaskStatus.COMPLETED.toString()
                    )
                )

            val listener = docRef.addSnapshotListener { snapshot, e ->
                if (e != null) {
                    e.printStackTrace()
                    Timber.e("listenKomLapFirestore: Listen failed. $e")
                    return@addSnapshotListener
                }
                if (snapshot != null && !snapshot.isEmpty) {
                    // The first snapshot lists every matching document as ADDED, and later ones
                    // list only what changed. REMOVED changes are ignored.
                    for (dc in snapshot.documentChanges) {
                        when (dc.type) {
                            DocumentChange.Type.ADDED,
                            DocumentChange.Type.MODIFIED -> {
                                val data =
                                    dc.document.toObject(KomLapFirestoreResponse::class.java)
                                Timber.d("listenKomLapFirestore: success ${dc.type} $data")

                                // Blocks the callback thread until the channel takes the item, so
                                // no change is lost when the collector is slow.
                                trySendBlocking(data)
                            }
                            else -> Unit
                        }
                    }
                } else {
                    Timber.d("listenKomLapFirestore: Current data null or empty")
                }
            }
            // Detaching the listener on close ends the Firestore subscription for this query.
            awaitClose {
                listener.remove()
            }
        }
}
