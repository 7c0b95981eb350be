/*
 * Declares the remote calls for change request tasks: a paged task list, a task count under the
 * same type, assignee and status filters, and reading and updating one restructure task by its id.
 */
package com.elnera.changerequest.data.remote.datasource

import com.elnera.changerequest.data.remote.model.request.UpdateRestructureRequest
import com.elnera.changerequest.data.remote.model.response.PaginationTaskResponse
import com.elnera.changerequest.data.remote.model.response.RestructureResponse
import com.elnera.changerequest.data.remote.model.response.TaskCRCountResponse
import com.elnera.changerequest.data.remote.model.response.TaskCRResponse
import com.elnera.common.base.BaseResponse
import com.elnera.common.utils.CustomException
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface ChangeRequestRemoteDataSource {
    /**
     * assigneeIds are sent as the API's assignee ids, and statuses may be null, unlike the other
     * filters.
     */
    @Throws(CustomException::class)
    suspend fun getTasksCR(
        page: Int,
        types: List<String>,
        assigneeIds: List<Int>,
        limit: Int,
        statuses: List<String>?
    ): BaseResponse<PaginationTaskResponse>

    /**
     * There is no return value, so the caller gets no response body back from a status update.
     */
    suspend fun putStatusRestructure(
        id: Int,
        updateRestructureRequest: UpdateRestructureRequest
    )

    /**
     * The restructure payload comes back inside the generic TaskCRResponse wrapper, which is
     * itself inside BaseResponse.
     */
    suspend fun getDetailRestructure(
        id: Int
    ): BaseResponse<TaskCRResponse<RestructureResponse>>

    /**
     * Unlike getTasksCR there is no page or limit parameter, so only the filters shape the
     * request.
     */
    @Throws(CustomException::class)
    suspend fun getTasksCRCount(
        types: List<String>,
        assigneeIds: List<Int>,
        statuses: List<String>?
    ): BaseResponse<TaskCRCountResponse>
}
