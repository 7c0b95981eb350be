/*
 * Looks up a loan's customer number through the loan repository, then fetches the deduction labels
 * for that customer. It returns the cross-selling repository's Either unchanged, and the two calls
 * must run in this order.
 */
package com.elnera.crosssellingpublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseDomain
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.crosssellingpublic.data.remote.response.DisbursementDeductionLabelsResponse
import com.elnera.crosssellingpublic.domain.repository.CrossSellingPublicRepository
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetDisbursementDeductionLabelsUseCase(
    private val crossSellingPublicRepository: CrossSellingPublicRepository,
    private val loanRepository: LoanRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetDisbursementDeductionLabelsUseCaseParam, BaseDomain<List<DisbursementDeductionLabelsResponse>>>(dispatcher) {
    override suspend fun execute(param: GetDisbursementDeductionLabelsUseCaseParam): Either<SuperAppFailure, BaseDomain<List<DisbursementDeductionLabelsResponse>>> {
        val domain = loanRepository.getLoanById(param.loanId)
        // If getLoanById returns null or the chain yields null, an empty string is passed on. The
        // label fetch then still runs instead of failing here.
        val customerNumber =  domain?.customerNumber ?: ""

        // A failed label fetch comes back as its Left. An exception from getLoanById is not caught
        // in this method.
        return crossSellingPublicRepository.fetchDeductionLabels(customerNumber)
    }
}
