package com.elnera.superapp.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.superapp.data.remote.apiservice.ProfileKrakendApi
import com.elnera.superapp.data.remote.response.PointSummaryResponse
import com.elnera.superapp.data.remote.response.ProfileSummaryResponse
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The profile summary comes from getTaskCompletion and the detail from getBranchTaskSummaries.
 * Unlike the mitra quality source, both return the whole BaseResponse from handleResponse rather
 * than unwrapping data.
 */
@Instrumented
class ProfileRemoteDataSourceImpl(
    private val profileKrakendApi: ProfileKrakendApi
) : ProfileRemoteDataSource {

    /**
     * @suppress Get updated profile summary
     * @param userId String
     * @return BaseResponse<ProfileSummaryResponse>
     * @see [ProfileKrakendApi.getTaskCompletion]
     */
    override suspend fun getProfileSummary(userId: String): BaseResponse<ProfileSummaryResponse> = profileKrakendApi.getTaskCompletion(userId).handleResponse()

    /**
     * @suppress Get detail of summary
     * @param activityId Int
     * @return BaseResponse<List<PointSummaryResponse>>
     * @see [ProfileKrakendApi.getBranchTaskSummaries]
     */
    override suspend fun getSummaryDetail(activityId: Int): BaseResponse<List<PointSummaryResponse>> = profileKrakendApi.getBranchTaskSummaries(activityId).handleResponse()
}
