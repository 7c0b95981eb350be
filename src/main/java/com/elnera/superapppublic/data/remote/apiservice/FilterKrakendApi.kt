/*
 * Retrofit endpoint that fetches branch filter options. The branch ID is sent as a request header,
 * not in the path. The result is wrapped in NetworkResponse, with ErrorResponse for error bodies.
 */
package com.elnera.superapppublic.data.remote.apiservice

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.superapppublic.data.remote.model.response.DataOptionFilterResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface FilterKrakendApi {

    @GET("go-point/api/v1/branch/option")
    suspend fun getBranchOptions(
        @Header("X-Amartha-Branch-ID") branchId: String,
    ): NetworkResponse<BaseResponse<DataOptionFilterResponse>, ErrorResponse>

    companion object
}
