/*
 * Queries mitra quality records from one aggregator endpoint. Records are requested either for a
 * list of agents or by single agent, branch, area or region filters.
 */
package com.elnera.superapp.data.remote.apiservice

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.superapp.data.remote.response.MitraQualityResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface MitraQualityKrakendApi {
    /**
     * Each id becomes its own agentIds[] parameter, so [3, 7] sends the key twice. A null or empty
     * list sends no parameter.
     */
    @GET("igor-api/v1/aggregator/mitra-quality")
    suspend fun getMitraQualityByAgents(
        @Query("agentIds[]") agentIds: List<Int>?
    ): NetworkResponse<BaseResponse<List<MitraQualityResponse>>, ErrorResponse>

    /**
     * Retrofit drops any null filter from the query, so passing only branchId = 5 sends just
     * branchId=5.
     */
    @GET("igor-api/v1/aggregator/mitra-quality")
    suspend fun getMitraQuality(
        @Query("agentId") agentId: Int?,
        @Query("branchId") branchId: Int?,
        @Query("areaId") areaId: Int?,
        @Query("regionId") regionId: Int?
    ): NetworkResponse<BaseResponse<List<MitraQualityResponse>>, ErrorResponse>

    companion object
}
