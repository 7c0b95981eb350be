/*
 * Converts each DropOutQuestion to a form value and saves the resulting list for the participant
 * through RepaymentRepository.saveDropOutForm.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepository
import kotlinx.coroutines.CoroutineDispatcher

class SaveDropOutFormValuesUseCase(
    private val repository: RepaymentRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<SaveDropOutFormValuesUseCaseParam, Unit?>(dispatcher) {
    override suspend fun execute(param: SaveDropOutFormValuesUseCaseParam): Either<SuperAppFailure, Unit?> {
        repository.saveDropOutForm(
            param.participantId,
            param.dropOutQuestions.map { it.toDropOutFormValue() }
        )
        // Success carries a null payload, as the nullable Unit? result type allows.
        return Either.Right(null)
    }
}
