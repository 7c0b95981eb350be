/*
 * Declares the Retrofit endpoints for repayment data: a repayment rate by id, paginated cash
 * repayment lists by agent and by branch, and cash payment creation. Every call is a suspend
 * function whose result is a NetworkResponse holding either the typed body or an ErrorResponse.
 */
package com.elnera.repayment.data.remote.service

import com.elnera.common.base.BaseMetaPaginationResponse
import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.repayment.data.remote.model.response.CashRepaymentsByBranchResponse
import com.elnera.repayment.data.remote.model.response.CashRepaymentsResponse
import com.elnera.repayment.domain.model.CreateCashPaymentRequest
import com.elnera.repayment.domain.model.CreateCashPaymentResponse
import com.elnera.repaymentPublic.data.remote.model.response.RepaymentRateResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@Instrumented
interface RepaymentKrakendApi {

    /**
     * The mmId argument is substituted into the {id} segment of the path.
     */
    @GET(GET_REPAYMENT_RATE)
    suspend fun getRepaymentRate(@Path(value = "id") mmId: Int): NetworkResponse<BaseResponse<RepaymentRateResponse>, ErrorResponse>

    /**
     * Every query parameter is nullable, and Retrofit leaves out any query parameter passed as
     * null, so callers can send only the ones they need.
     */
    @GET(GET_REPAYMENTS_BY_AGENT)
    suspend fun getRepaymentsByAgent(
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
        @Query("nextCursor") nextCursor: String?,
        @Query("state") state: String?
    ): NetworkResponse<BaseMetaPaginationResponse<CashRepaymentsResponse>, ErrorResponse>

    /**
     * Takes the same parameters as getRepaymentsByAgent, but calls the bp path and returns
     * branch-level items.
     */
    @GET(GET_REPAYMENTS_BY_BRANCH)
    suspend fun getRepaymentsByBranch(
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
        @Query("nextCursor") nextCursor: String?,
        @Query("state") state: String?
    ): NetworkResponse<BaseMetaPaginationResponse<CashRepaymentsByBranchResponse>, ErrorResponse>

    /**
     * The idempotency key is non-null, so every payment request carries the X-Idempotency-Key
     * header.
     */
    @POST(CREATE_CASH_PAYMENT)
    suspend fun createCashPayment(
        @Header("X-Idempotency-Key") idempotencyKey: String,
        @Body request: CreateCashPaymentRequest
    ): NetworkResponse<BaseResponse<CreateCashPaymentResponse>, ErrorResponse>

    /**
     * These paths have no leading slash, so Retrofit resolves them relative to the base URL's
     * path.
     */
    companion object {
        private const val GET_REPAYMENT_RATE = "go-topsheet-serverless/topsheet/v1/repayment-rate/{id}"

        private const val GET_REPAYMENTS_BY_AGENT = "go-collection-kube/api/v1/repayments"

        private const val GET_REPAYMENTS_BY_BRANCH = "go-collection-kube/api/v1/bp/repayments"

        private const val CREATE_CASH_PAYMENT = "go-collection-kube/api/v1/payments"

    }
}
