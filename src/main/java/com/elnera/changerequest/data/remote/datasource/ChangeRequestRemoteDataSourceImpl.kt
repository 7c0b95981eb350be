/*
 * Implements the change request data source by forwarding each call to ChangeRequestKrakendApi
 * with named arguments and passing the result through handleResponse. The only state is the
 * injected API, and no method depends on another, so the calls can be made in any order. The task
 * list and count calls take the same type, assignee and status filters.
 */
package com.elnera.changerequest.data.remote.datasource

import com.elnera.changerequest.data.remote.apiservice.ChangeRequestKrakendApi
import com.elnera.changerequest.data.remote.model.request.UpdateRestructureRequest
import com.elnera.changerequest.data.remote.model.response.PaginationTaskResponse
import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.common.utils.CustomException
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ChangeRequestRemoteDataSourceImpl(private val krakendApi: ChangeRequestKrakendApi) :
    ChangeRequestRemoteDataSource {
    /**
     * Every filter is passed through unchanged, so a null statuses list stays null instead of
     * becoming empty.
     */
    @Throws(CustomException::class)
    override suspend fun getTasksCR(
        page: Int,
        types: List<String>,
        assigneeIds: List<Int>,
        limit: Int,
        statuses: List<String>?
    ): BaseResponse<PaginationTaskResponse> = krakendApi.getCrTasks(
        page = page,
        types = types,
        assigneeIds = assigneeIds,
        limit = limit,
        statuses = statuses
    ).handleResponse()

    /**
     * The value returned by handleResponse is dropped, so this method returns Unit.
     */
    override suspend fun putStatusRestructure(id: Int, updateRestructureRequest: UpdateRestructureRequest) {
        krakendApi.updateRestructure(taskId = id, request = updateRestructureRequest).handleResponse()
    }

    /**
     * The return type is inferred from handleResponse and must match
     * BaseResponse<TaskCRResponse<RestructureResponse>> from the interface.
     */
    override suspend fun getDetailRestructure(id: Int) =
        krakendApi.getRestructure(taskId = id).handleResponse()

    /**
     * The same filters as getTasksCR are sent, but no page or limit.
     */
    @Throws(CustomException::class)
    override suspend fun getTasksCRCount(
        types: List<String>,
        assigneeIds: List<Int>,
        statuses: List<String>?
    ) = krakendApi.getCrTasksCount(
        types = types,
        assigneeIds = assigneeIds,
        statuses = statuses
    ).handleResponse()

}
