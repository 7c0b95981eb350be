/*
 * Implements the remote data source by forwarding each call to the Retrofit API and passing the
 * NetworkResponse through handleResponse, which returns the BaseResponse body. The only field is
 * the injected API, so the methods can be called in any order.
 */
package com.elnera.crosssellingpublic.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.common.utils.CustomException
import com.elnera.crosssellingpublic.data.local.entity.DisbursementDeductionEntity
import com.elnera.crosssellingpublic.data.remote.apiservice.CrossSellingPublicKrakendApi
import com.elnera.crosssellingpublic.data.remote.response.DisbursementDeductionLabelsResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CrossSellingRemotePublicDataSourceImpl(
    private val krakendApiService: CrossSellingPublicKrakendApi
) : CrossSellingRemotePublicDataSource{

    @Throws(CustomException::class)
    override suspend fun getDisbursementDeductionLabels(customerNumber: String): BaseResponse<List<DisbursementDeductionLabelsResponse>> {
        // customerNumber is placed into the account-info path, and the list of labels in the body
        // is returned as handleResponse gives it.
        return krakendApiService.fetchAccountInfo(customerNumber).handleResponse()
    }

    @Throws(CustomException::class)
    override suspend fun getDisbursementDeductionsByLoanId(loanId: Int): BaseResponse<List<DisbursementDeductionEntity>> {
        // loanId becomes the query parameter, and the result is returned as handleResponse gives
        // it.
        return krakendApiService.fetchDisbursementDeductionsByLoanId(loanId).handleResponse()
    }

    override suspend fun getDisbursementDeductions(): BaseResponse<List<DisbursementDeductionEntity>> {
        // Uses the same endpoint as the loan-id call, but without the loanId parameter.
        return krakendApiService.fetchDisbursementDeductions().handleResponse()
    }
}
