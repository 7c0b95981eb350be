/*
 * Declares the remote calls for submitting a disbursement and for paging through graduation loan
 * disbursement tasks. Submission returns a NetworkResponse that holds either a success body or an
 * ErrorResponse, while task fetching returns a plain BaseResponse.
 */
package com.elnera.disbursement.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.disbursement.data.remote.request.SubmitDisbursementRequest
import com.elnera.superapppublic.data.local.entity.GraduationLoanDisbursementTask
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface DisbursementRemoteDataSource {

     suspend fun submitDisbursement(
        request: SubmitDisbursementRequest
    ): NetworkResponse<BaseResponse<String>, ErrorResponse>

    /**
     * The page and size values are passed straight to the paged API call, and no range is checked
     * here.
     */
    suspend fun getDisbursementTasks(
        page: Int,
        size: Int
    ): BaseResponse<List<GraduationLoanDisbursementTask>>
}
