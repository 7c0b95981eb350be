/*
 * Retrofit endpoint that posts a FoPingRequest as the JSON body. The success body has no data
 * (BaseResponse<Unit>), so callers learn only success or an ErrorResponse.
 */
package com.elnera.superapppublic.data.remote.apiservice

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.superapppublic.data.remote.model.request.FoPingRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface LocationTrackingKrakendApi {
    @POST("fo-ping")
    suspend fun sendFoPing(
        @Body foPingRequest: FoPingRequest,
    ): NetworkResponse<BaseResponse<Unit>, ErrorResponse>

    companion object
}
