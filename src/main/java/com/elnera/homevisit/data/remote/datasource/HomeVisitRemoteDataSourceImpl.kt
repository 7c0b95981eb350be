/*
 * Connects the home visit feature to two backends: REST calls through the Krakend API, each
 * unwrapped by handleResponse, and a Firestore collection that is used both to write visit
 * documents and to stream them back. Both Firestore flows follow the same path. Each registers a
 * snapshot listener inside channelFlow and pushes results with trySend. Each removes its listener
 * in awaitClose, which runs when the collector cancels or when an error closes the channel. The
 * sync query depends on the current user id and on the injected date wrapper's bounds for today.
 */
package com.elnera.homevisit.data.remote.datasource

import arrow.core.Either
import com.elnera.common.base.BaseResponse
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.common.extensions.intToStringOrNull
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.valueOrDefault
import com.elnera.common.helper.DateHelper
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.homevisit.data.remote.model.CandidatePaginationResponse
import com.elnera.homevisit.data.remote.model.CandidateRequest
import com.elnera.homevisit.data.remote.model.CandidateResponse
import com.elnera.homevisit.data.remote.model.CreateTaskRequest
import com.elnera.homevisit.data.remote.model.HomeVisitFirestoreDoc
import com.elnera.homevisit.data.remote.model.HomeVisitFirestoreSync
import com.elnera.homevisit.data.remote.service.HomeVisitKrakendApi
import com.elnera.superapppublic.data.remote.model.response.TaskResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.SnapshotListenOptions
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class HomeVisitRemoteDataSourceImpl(
    private val userManagerPreferences: UserManagerPreferences,
    private val collection: CollectionReference,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val dateHelperWrapper: DateHelperWrapper,
    private val krakendApi: HomeVisitKrakendApi,
) : HomeVisitRemoteDataSource {

    /**
     * Logs the failure and also records a new exception that carries the loanId and
     * actualDateTime, so a failed write can be matched to its visit.
     */
    private fun onStoreError(hvDoc: HomeVisitFirestoreDoc, e: Exception) {
        Timber.e("Error Store Data HV : (${e.message}) $e")
        firebaseCrashlytics.recordException(Exception("Error Store Data HV loanId ${hvDoc.loanId}, actualDate ${hvDoc.actualDateTime}. Exception $e"))
    }

    override suspend fun getCandidate(taskId: Int): BaseResponse<CandidateResponse>? {
        return krakendApi.getCandidate(taskId).handleResponse()
    }

    override suspend fun createTask(request: CreateTaskRequest): BaseResponse<TaskResponse>? {
        return krakendApi.createTask(request).handleResponse()
    }

    override suspend fun saveHomeVisitDoc(hvDoc: HomeVisitFirestoreDoc) {
        // The task id as a string is the document key when present. Otherwise the key is built
        // from scheduleId through toIntOrZero and DateHelper.formatWithPrefix.
        val documentId = hvDoc.taskId?.intToStringOrNull()
            ?: DateHelper.formatWithPrefix(hvDoc.scheduleId.toIntOrZero())
        // Merge keeps any fields of an existing document that hvDoc leaves out. The write is not
        // awaited, so this function returns before it completes, and a failure is reported only
        // through the listener.
        collection.document(documentId)
            .set(hvDoc, SetOptions.merge())
            .addOnFailureListener { onStoreError(hvDoc, it) }
    }

    override suspend fun observeHomeVisitSyncs(): Flow<Either<SuperAppFailure, List<HomeVisitFirestoreSync>>> {
        return channelFlow {
            val userId: Int = userManagerPreferences.getUserId()
            val statuses: List<TaskStatus> =
                listOf(TaskStatus.COMPLETED, TaskStatus.REJECT, TaskStatus.PENDING)
            // actualDateTime is compared as a string, so stored values must share the format of
            // these two bounds for the range to select today's entries.
            val startOfToday: String = dateHelperWrapper.formatDateFromParts()

            val endOfTodayTime: String = dateHelperWrapper.formatDateFromParts(23, 59, 59)

            val snapshotListener = collection
                .whereEqualTo("assigneeId", userId)
                .whereIn("status", statuses)
                .whereGreaterThanOrEqualTo("actualDateTime", startOfToday)
                .whereLessThanOrEqualTo("actualDateTime", endOfTodayTime)
                .addSnapshotListener { querySnapshot, error ->
                    try {
                        // An error sends one Left, using fallback text when the message is null,
                        // and then closes the flow. Each snapshot sends the full current result
                        // list, not just the changed documents.
                        when {
                            error != null -> {
                                this@channelFlow.trySend(
                                    Either.Left(
                                        SuperAppFailure(
                                            message = error.message.valueOrDefault("Tidak ada task")
                                        )
                                    )
                                )
                                close(error)
                            }

                            querySnapshot != null -> {
                                val dataList =
                                    querySnapshot.toObjects(HomeVisitFirestoreSync::class.java)
                                this@channelFlow.trySend(Either.Right(dataList))
                            }
                        }
                    } catch (e: Exception) {
                        // Failures while mapping documents are turned into a Left and also end the
                        // flow.
                        trySend(Either.Left(e.toSuperAppFailure()))
                        close(e)
                    }
                }

            // Clean up Firestore listener
            awaitClose {
                snapshotListener.remove()
            }
        }
    }

    override suspend fun getCandidatePagination(request: CandidateRequest): BaseResponse<CandidatePaginationResponse>? {
        // toMap is declared as a member extension of CandidateRequest's companion, so with brings
        // it into scope here.
        val query = with(CandidateRequest) { request.toMap() }
        return krakendApi.getCandidates(query).handleResponse()
    }

    override fun getHomeVisitTaskResult(
        taskId: Int,
        source: ListenSource,
    ): Flow<HomeVisitFirestoreDoc?> {
        return channelFlow {
            // With metadata changes included, the listener also fires when only metadata changes,
            // such as a pending local write being confirmed, so the same document can be emitted
            // several times.
            val options = SnapshotListenOptions.Builder()
                .setMetadataChanges(MetadataChanges.INCLUDE)
                .setSource(source)
                .build()

            val snapshotListener = collection.document(taskId.toString())
                .addSnapshotListener(options) { snapshot, exception ->
                    try {
                        // Rethrowing sends listener errors through the same catch as mapping
                        // failures, so the flow ends with the exception instead of emitting a
                        // value.
                        if (exception != null) {
                            Timber.d(Throwable("Snapshot Home Visit Task Result ${exception.cause}"))
                            throw exception
                        }
                        if (snapshot != null) {
                            // A document that does not exist is emitted as null.
                            trySend(snapshot.toObject(HomeVisitFirestoreDoc::class.java))
                        }
                    } catch (e: Exception) {
                        Timber.d(Throwable("Snapshot Home Visit Task Result ${e.cause}"))
                        close(e)
                    }
                }

            // Removing the listener here stops Firestore callbacks once the flow is closed or its
            // collector is cancelled.
            awaitClose {
                snapshotListener.remove()
            }
        }
    }
}
