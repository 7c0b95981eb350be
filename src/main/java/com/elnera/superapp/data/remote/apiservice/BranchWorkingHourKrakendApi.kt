/*
 * Fetches the working-hour information of one branch through a single suspend call, returning a
 * NetworkResponse whose success body wraps BranchWorkingHourResponse in BaseResponse.
 */
package com.elnera.superapp.data.remote.apiservice

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.common.responses.BranchWorkingHourResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Branch working hours endpoints accessed via KrakenD gateway.
 */
interface BranchWorkingHourKrakendApi {
    /**
     * A branchId of 12 is sent as the query ?branchId=12.
     */
    @GET("go-point/api/v1/working-hour/branch-info")
    suspend fun getBranchWorkingHour(
        @Query("branchId") branchId: Int
    ): NetworkResponse<BaseResponse<BranchWorkingHourResponse>, ErrorResponse>

    companion object
}
