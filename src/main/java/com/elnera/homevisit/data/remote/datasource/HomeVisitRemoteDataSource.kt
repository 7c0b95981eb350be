/*
 * Declares the remote calls that home visits need. Backend requests for candidates and task
 * creation return a nullable BaseResponse, while home visit documents are written to Firestore and
 * their results and syncs are observed as flows.
 */
package com.elnera.homevisit.data.remote.datasource

import arrow.core.Either

import com.elnera.common.base.BaseResponse
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.data.remote.model.CandidatePaginationResponse
import com.elnera.homevisit.data.remote.model.CandidateRequest
import com.elnera.homevisit.data.remote.model.CandidateResponse
import com.elnera.homevisit.data.remote.model.CreateTaskRequest
import com.elnera.homevisit.data.remote.model.HomeVisitFirestoreDoc
import com.elnera.homevisit.data.remote.model.HomeVisitFirestoreSync
import com.elnera.superapppublic.data.remote.model.response.TaskResponse
import com.google.firebase.firestore.ListenSource
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow

@Instrumented
interface HomeVisitRemoteDataSource {
    /**
     * A null return is possible, so callers must handle it as well as the response body.
     */
    suspend fun getCandidate(borrowerId: Int): BaseResponse<CandidateResponse>?
    suspend fun createTask(createTaskRequest: CreateTaskRequest): BaseResponse<TaskResponse>?
    suspend fun saveHomeVisitDoc(doc: HomeVisitFirestoreDoc)
    /**
     * Failures can arrive as Left values inside the stream, so collectors must handle both sides
     * of the Either.
     */
    suspend fun observeHomeVisitSyncs(): Flow<Either<SuperAppFailure, List<HomeVisitFirestoreSync>>>
    /**
     * The request object carries the paging and filter fields; a null response must be handled as
     * with getCandidate.
     */
    suspend fun getCandidatePagination(req: CandidateRequest): BaseResponse<CandidatePaginationResponse>?
    fun getHomeVisitTaskResult(taskId: Int, source: ListenSource = ListenSource.DEFAULT): Flow<HomeVisitFirestoreDoc?>
}
