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
     * Every filter is passed through unchanged, so a null keywords list stays null instead of
     * becoming empty.
     */
    @Throws(CustomException::class)
    override suspend fun getTasksCR(
        id: Int,
        statuses: List<String>,
        types: List<Int>,
        page: Int,
        keywords: List<String>?
    ): BaseResponse<PaginationTaskResponse> = handleResponse(
        response = krakendApi.getTasks(
            userId = id,
            status = statuses,
            types = types,
            page = page,
            keywords = keywords
        )
    )

    override suspend fun putStatusRestructure(id: Int, updateRestructureRequest: UpdateRestructureRequest) {
        // The result of handleResponse is dropped, so the caller gets Unit whatever body comes
        // back.
        handleResponse(response = krakendApi.updateRestructure(id = id, request = updateRestructureRequest))
    }

    /**
     * The return type is inferred from handleResponse and must match the interface's
     * BaseResponse<TaskCRResponse<RestructureResponse>>.
     */
    override suspend fun fetchDetailRestructure(id: Int) =
        handleResponse(response = krakendApi.getRestructure(id = id))

    /**
     * The same filters as getTasksCR are sent, but no user id or page.
     */
    @Throws(CustomException::class)
    override suspend fun getTasksCRCount(
        statuses: List<String>,
        types: List<Int>,
        keywords: List<String>?
    ) = handleResponse(
        response = krakendApi.getCrTasksCount(
            status = statuses,
            types = types,
            keywords = keywords
        )
    )

}
