/*
 * Reads a loan's disbursement deductions by loan id, either once through a suspending lookup or as
 * a flow.
 */
package com.elnera.crosssellingpublic.data.local.datasource

import com.elnera.crosssellingpublic.data.local.entity.DisbursementDeductionEntity
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface CrossSellingLocalPublicDataSource {
    suspend fun getDeductionByLoanId(loanId: Int): DisbursementDeductionEntity?
    fun observeDeductionsByLoanId(loanId: Int): Flow<DisbursementDeductionEntity?>
}
