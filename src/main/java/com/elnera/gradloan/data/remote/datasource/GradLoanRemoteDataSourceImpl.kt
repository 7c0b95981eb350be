/*
 * Implements the remote data source by delegating each call to GraduationLoanKrakendApi. The
 * agreement list goes through handleResponse to become the BaseResponse the interface promises.
 * The creation call returns the API's NetworkResponse unchanged.
 */
package com.elnera.gradloan.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.gradloan.data.remote.model.request.GraduationLoanDisbursementRequest
import com.elnera.gradloan.data.remote.model.response.GraduationLoanDisbursementTaskResponse
import com.elnera.gradloan.data.remote.service.GraduationLoanKrakendApi
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class GradLoanRemoteDataSourceImpl(
    private val graduationLoanKrakendApi: GraduationLoanKrakendApi
) : GradLoanRemoteDataSource {
    override suspend fun getAgreementList(id: Int): BaseResponse<List<GraduationLoanDisbursementTaskResponse>> {
        // handleResponse turns the API result into this method's BaseResponse, and any failure
        // handling happens inside it.
        return graduationLoanKrakendApi.getAgentDisbursementTasks(id).handleResponse()
    }

    override suspend fun createDisbursementAgreement(request: GraduationLoanDisbursementRequest): NetworkResponse<BaseResponse<String>, ErrorResponse> {
        // Passed through as is, so error cases reach the caller inside the NetworkResponse.
        return graduationLoanKrakendApi.createDisbursementAgreement(request)
    }

}
