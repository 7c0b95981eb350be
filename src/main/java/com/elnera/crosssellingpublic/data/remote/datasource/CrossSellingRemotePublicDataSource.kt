/*
 * Defines the remote calls for disbursement deductions and account labels, with each result
 * already unwrapped into a BaseResponse.
 */
package com.elnera.crosssellingpublic.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.utils.CustomException
import com.elnera.crosssellingpublic.data.local.entity.DisbursementDeductionEntity
import com.elnera.crosssellingpublic.data.remote.response.DisbursementDeductionLabelsResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface CrossSellingRemotePublicDataSource {

    @Throws(CustomException::class)
    suspend fun getDisbursementDeductionLabels(customerNumber: String): BaseResponse<List<DisbursementDeductionLabelsResponse>>

    @Throws(CustomException::class)
    suspend fun getDisbursementDeductionsByLoanId(loanId: Int): BaseResponse<List<DisbursementDeductionEntity>>

    /**
     * Takes no loan id, so the request carries no loanId filter.
     */
    suspend fun getDisbursementDeductions(): BaseResponse<List<DisbursementDeductionEntity>>

}
