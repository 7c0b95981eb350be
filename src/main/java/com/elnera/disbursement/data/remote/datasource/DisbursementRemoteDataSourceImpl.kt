package com.elnera.disbursement.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.disbursement.data.remote.request.SubmitDisbursementRequest
import com.elnera.disbursement.data.remote.service.DisbursementKrakendApi
import com.elnera.superapppublic.data.local.entity.GraduationLoanDisbursementTask
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The concrete implementation of [DisbursementRemoteDataSource].
 *
 * Submission responses are returned as received from the API; fetched disbursement tasks
 * are unwrapped with [handleResponse].
 *
 * @param api The Disbursement Krakend API service.
 */
@Instrumented
class DisbursementRemoteDataSourceImpl(
    private val api: DisbursementKrakendApi
) : DisbursementRemoteDataSource {

    override suspend fun submitDisbursement(
        request: SubmitDisbursementRequest
    ): NetworkResponse<BaseResponse<String>, ErrorResponse> {
        // The API result is returned unmodified, so both success and ErrorResponse outcomes reach
        // the caller as the API reported them.
        return api.submitDisbursement(request)
    }

    override suspend fun getDisbursementTasks(
        page: Int,
        size: Int
    ): BaseResponse<List<GraduationLoanDisbursementTask>> {
        // Tasks are read from the loan-agreement endpoint, and page and size are passed through
        // unchanged.
        val response = api.fetchLoanAgreements(page, size)

        // Unlike submitDisbursement, this result is unwrapped here, so callers receive a
        // BaseResponse rather than a NetworkResponse.
        return response.handleResponse()
    }


}
