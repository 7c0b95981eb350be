/*
 * Wraps a one-shot read of a loan's deduction from the repository in the Either shape that
 * BaseUseCase requires.
 */
package com.elnera.crosssellingpublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.crosssellingpublic.data.local.entity.DisbursementDeductionEntity
import com.elnera.crosssellingpublic.domain.repository.CrossSellingPublicRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
@Deprecated("")
class GetDeductionUseCase(
    private val crossSellingPublicRepository: CrossSellingPublicRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetDeductionUseCaseParam, DisbursementDeductionEntity?>(dispatcher) {
    override suspend fun execute(param: GetDeductionUseCaseParam): Either<SuperAppFailure, DisbursementDeductionEntity?> {
        // The result is always Right. A null deduction passes through as Right(null), and an
        // exception from getDeduction is not turned into a Left here.
        return Either.Right(crossSellingPublicRepository.getDeduction(
            loanId = param.loanId
        ))
    }
}
