/*
 * Declares the Retrofit GET calls for disbursement deductions and borrower account info. Each call
 * suspends and returns a NetworkResponse that holds either the BaseResponse body or an
 * ErrorResponse, so the caller must check which one it got.
 */
package com.elnera.crosssellingpublic.data.remote.apiservice

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.crosssellingpublic.data.local.entity.DisbursementDeductionEntity
import com.elnera.crosssellingpublic.data.remote.response.DisbursementDeductionLabelsResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@Instrumented
interface CrossSellingPublicKrakendApi {

    companion object

    /**
     * loanId is sent as a query parameter, so loan 42 gives a request ending in
     * disbursement-deduction?loanId=42.
     */
    @GET("go-topsheet-serverless/topsheet/v1/sync/disbursement-deduction")
    suspend fun fetchDisbursementDeductionsByLoanId(
        @Query("loanId") loanId: Int
    ): NetworkResponse<BaseResponse<List<DisbursementDeductionEntity>>, ErrorResponse>

    /**
     * Calls the same path as above but sends no loanId filter.
     */
    @GET("go-topsheet-serverless/topsheet/v1/sync/disbursement-deduction")
    suspend fun fetchDisbursementDeductions(
    ): NetworkResponse<BaseResponse<List<DisbursementDeductionEntity>>, ErrorResponse>

    /**
     * customerNumber is placed into the path, and Retrofit URL-encodes it by default.
     */
    @GET("go-topsheet-serverless/topsheet/v1/borrower/account-info/{customerNumber}")
    suspend fun fetchAccountInfo(
        @Path("customerNumber") customerNumber: String
    ): NetworkResponse<BaseResponse<List<DisbursementDeductionLabelsResponse>>, ErrorResponse>
}
