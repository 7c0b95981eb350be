/*
 * Retrofit endpoint that posts a Withdrawal as the request body. The result is a NetworkResponse
 * that holds either a BaseResponse with a String payload or an ErrorResponse.
 */
package com.elnera.tarikdana.data.remote.service

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.tarikdana.data.local.entity.Withdrawal
import com.newrelic.agent.android.instrumentation.Instrumented

import retrofit2.http.Body
import retrofit2.http.POST

@Instrumented
interface WithdrawalKrakendApi {
    @POST(POST_WITHDRAWAL)
    suspend fun submitWithdrawal(
        @Body request: Withdrawal
    ) :  NetworkResponse<BaseResponse<String>, ErrorResponse>

    companion object {
        // The path has no leading slash, so Retrofit resolves it under the base URL's path.
        const val POST_WITHDRAWAL = "disb/v2/tarik-dana"
    }
}
