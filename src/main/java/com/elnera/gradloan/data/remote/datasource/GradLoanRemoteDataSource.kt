/*
 * Remote contract for graduation loans. It fetches the agreement tasks for an id and submits a new
 * disbursement agreement. The two calls report failure differently, so callers handle each in its
 * own way.
 */
package com.elnera.gradloan.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.gradloan.data.remote.model.request.GraduationLoanDisbursementRequest
import com.elnera.gradloan.data.remote.model.response.GraduationLoanDisbursementTaskResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface GradLoanRemoteDataSource {
    /**
     * Returns the BaseResponse directly, with no error wrapper.
     */
    suspend fun getAgreementList(id: Int): BaseResponse<List<GraduationLoanDisbursementTaskResponse>>
    /**
     * Failures come back in the NetworkResponse with an ErrorResponse, so callers must check which
     * case they got.
     */
    suspend fun createDisbursementAgreement(request: GraduationLoanDisbursementRequest): NetworkResponse<BaseResponse<String>, ErrorResponse>
}
