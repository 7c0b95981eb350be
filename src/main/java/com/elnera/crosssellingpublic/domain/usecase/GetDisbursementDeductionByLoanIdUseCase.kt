/*
 * Exposes the repository's stream of a loan's deduction through the non-suspending use case base.
 * Callers get a Flow back and collect it themselves.
 */
package com.elnera.crosssellingpublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.crosssellingpublic.data.local.entity.DisbursementDeductionEntity
import com.elnera.crosssellingpublic.domain.repository.CrossSellingPublicRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

@Instrumented
@Deprecated("")
class GetDisbursementDeductionByLoanIdUseCase(
    private val crossSellingPublicRepository: CrossSellingPublicRepository,
    dispatcher: CoroutineDispatcher,
) :
    BaseUseCaseWithoutSuspend<GetDisbursementDeductionByLoanIdUseCaseParam, Flow<DisbursementDeductionEntity?>>(
        dispatcher
    ) {
    /**
     * This method does not suspend because it only builds the Flow without collecting it.
     * Emissions may be null, so collectors must handle an absent deduction.
     */
    override fun execute(param: GetDisbursementDeductionByLoanIdUseCaseParam): Either<SuperAppFailure, Flow<DisbursementDeductionEntity?>> {
        // The result is always Right. Errors raised while the Flow runs surface in the collector,
        // because this Either has already been returned.
        return Either.Right(
            crossSellingPublicRepository.observeDeductionsByLoanId(
                loanId = param.loanId
            )
        )
    }
}
