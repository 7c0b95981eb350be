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
     * id is forwarded to the API as the user id, and keywords may be null, unlike the other
     * filters.
     */
    @Throws(CustomException::class)
    suspend fun getTasksCR(
        id: Int,
        statuses: List<String>,
        types: List<Int>,
        page: Int,
        keywords: List<String>?
    ): BaseResponse<PaginationTaskResponse>

    /**
     * No result is returned, so callers see only whether the call completes.
     */
    suspend fun putStatusRestructure(
        id: Int,
        updateRestructureRequest: UpdateRestructureRequest
    )

    suspend fun fetchDetailRestructure(
        id: Int
    ): BaseResponse<TaskCRResponse<RestructureResponse>>

    /**
     * Unlike getTasksCR, this takes no user id or page.
     */
    @Throws(CustomException::class)
    suspend fun getTasksCRCount(
        statuses: List<String>,
        types: List<Int>,
        keywords: List<String>?
    ): BaseResponse<TaskCRCountResponse>
}
