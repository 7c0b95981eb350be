/*
 * Retrofit endpoint that fetches loans through a sync fallback path. All loan IDs go in a single
 * loanIds query string, and the caller decides how several IDs are joined.
 */
package com.elnera.superapppublic.data.remote.apiservice

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.superapppublic.data.remote.model.response.LoanResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface LoanApi {

    @GET("go-topsheet-serverless/topsheet/v1/sync/fallback/loan")
    suspend fun getLoans(
        @Query("loanIds") loanIds: String,
    ): NetworkResponse<BaseResponse<List<LoanResponse>>, ErrorResponse>

    companion object
}
