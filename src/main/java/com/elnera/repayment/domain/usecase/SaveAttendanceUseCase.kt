/*
 * Records a participant's presence, absence cause and payment location by passing every field of
 * SaveAttendanceUseCaseParam straight to RepaymentRepository.updateCustomerInfo.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepository
import kotlinx.coroutines.CoroutineDispatcher

class SaveAttendanceUseCase(
    private val repository: RepaymentRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<SaveAttendanceUseCaseParam, Unit>(dispatcher) {
    override suspend fun execute(param: SaveAttendanceUseCaseParam): Either<SuperAppFailure, Unit> {
        repository.updateCustomerInfo(
            id = param.participantId,
            isPresence = param.isPresence,
            absenceCause = param.absenceCause,
            paymentLocation = param.paymentLocation,
        )
        // The result is always Right(Unit) once the update call returns; this method builds no
        // Left value itself.
        return Unit.right()
    }
}
