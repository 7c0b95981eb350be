/*
 * Hands back, without suspending, the repository's observed count stream for one task id, wrapped
 * in a Right; the class is deprecated.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

@Deprecated("today count")
class GetSuccessNominalUseCase(
    private val repository: DisbursementRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutSuspend<GetSuccessNominalUseCaseParam, Flow<Int>>(dispatcher) {
    override fun execute(param: GetSuccessNominalUseCaseParam): Either<SuperAppFailure, Flow<Int>> {

        // The flow is returned uncollected, so work starts only when the caller collects it, and
        // this method never returns a Left.
        return Either.Right(repository.observeDetailCount(param.taskId))
    }
}
