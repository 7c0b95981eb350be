/*
 * Declares the change-request data operations that the domain use cases depend on. These cover
 * fetching one page of tasks, streaming tasks for paging, counting tasks, and loading and updating
 * a restructure. Most operations return failures as a SuperAppFailure on an Either.
 */
package com.elnera.changerequest.domain.repository

import androidx.paging.PagingData
import arrow.core.Either
import com.elnera.changerequest.data.remote.model.request.UpdateRestructureRequest
import com.elnera.changerequest.data.remote.model.response.PaginationTaskResponse
import com.elnera.changerequest.data.remote.model.response.TaskCRResponse
import com.elnera.changerequest.domain.model.DetailRestructure
import com.elnera.common.base.BaseDomain
import com.elnera.common.utils.SuperAppFailure
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface ChangeRequestRepository {
    /**
     * Returns the page chosen by the page number; GetTasksCRUseCase always asks for page 1.
     */
    suspend fun fetchTaskCRPage(
        page: Int,
        type: List<String>,
        assigneeId: List<Int>,
        limit: Int,
        status: List<String>?
    ): Either<SuperAppFailure, BaseDomain<PaginationTaskResponse>>

    /**
     * Returns Unit rather than an Either, unlike the other members.
     */
    suspend fun updateRestructure(id: Int, request: UpdateRestructureRequest)

    /**
     * Takes the same filters as fetchTaskCRPage but no page number, since the returned stream
     * loads pages itself.
     */
    suspend fun getTasksCRPaging(
        type: List<String>,
        assigneeId: List<Int>,
        limit: Int,
        status: List<String>?
    ): Flow<PagingData<TaskCRResponse<*>>>

    suspend fun getTasksCRCount(
        type: List<String>,
        assigneeId: List<Int>,
        status: List<String>?
    ): Either<SuperAppFailure, Int>

    /**
     * Passes GetDetailRestructureUseCase's id straight through.
     */
    suspend fun getDetailRestructure(id: Int): Either<SuperAppFailure, DetailRestructure>
}
