/*
 * Records a participant's mortality file path and death date through the repository's
 * saveSyncState call, then returns Right(Unit) without checking what that call did.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateMortalityDataUseCase(
    private val repaymentRepository: RepaymentRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateMortalityDataUseCaseParam, Unit>(dispatcher) {

    override suspend fun execute(param: UpdateMortalityDataUseCaseParam): Either<SuperAppFailure, Unit> {
        // The third argument is a fixed false rather than a value taken from the param.
        repaymentRepository.saveSyncState(
            param.participantId,
            param.path,
            false,
            param.deathDate
        )
        return Either.Right(Unit)
    }
}
