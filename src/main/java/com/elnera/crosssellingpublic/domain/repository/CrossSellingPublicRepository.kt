/*
 * Declares the repository contract for deductions tied to a loan. Labels are fetched by customer
 * number and return an Either. One deduction can be read or fetched by loan id, and a loan's
 * deduction can be observed as a Flow.
 */
package com.elnera.crosssellingpublic.domain.repository

import arrow.core.Either
import com.elnera.common.base.BaseDomain
import com.elnera.common.utils.CustomException
import com.elnera.common.utils.SuperAppFailure
import com.elnera.crosssellingpublic.data.local.entity.DisbursementDeductionEntity
import com.elnera.crosssellingpublic.data.remote.response.DisbursementDeductionLabelsResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface CrossSellingPublicRepository {
    /**
     * A failed fetch comes back as the Left side of the Either, so callers branch on the result
     * instead of catching.
     */
    suspend fun fetchDeductionLabels(customerNumber: String): Either<SuperAppFailure, BaseDomain<List<DisbursementDeductionLabelsResponse>>>

    /**
     * The nullable return means callers must handle an absent deduction.
     */
    suspend fun getDeduction(
        loanId: Int
    ): DisbursementDeductionEntity?

    @Throws(CustomException::class)
    suspend fun fetchDeduction(loanId: Int): DisbursementDeductionEntity?

    fun observeDeductionsByLoanId(loanId: Int): Flow<DisbursementDeductionEntity?>
}
