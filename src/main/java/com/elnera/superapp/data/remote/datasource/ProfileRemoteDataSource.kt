package com.elnera.superapp.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.superapp.data.remote.response.PointSummaryResponse
import com.elnera.superapp.data.remote.response.ProfileSummaryResponse
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Summary detail may carry null data inside a non-null BaseResponse. Callers must check data, not
 * just the response.
 */
@Instrumented
interface ProfileRemoteDataSource {
    /**
     * Get Updated Profile Summary
     * @param userId String
     * @return Object BaseResponse<ProfileSummaryResponse>
     */
    suspend fun getProfileSummary(userId: String): BaseResponse<ProfileSummaryResponse>

    /**
     * Get Detail of Summary
     * @param activityId Int
     * @return Object BaseResponse<List<PointSummaryResponse>>
     */
    suspend fun getSummaryDetail(activityId: Int): BaseResponse<List<PointSummaryResponse>>
}
