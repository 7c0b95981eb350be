/*
 * Passes a participant's face path and its matched and uploaded flags to the repository in one
 * call. It then reports success with a null value, and the repository call's outcome is never
 * inspected.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateBiometricRepaymentUseCase(
    private val repository: RepaymentRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateBiometricRepaymentUseCase.Param, Unit?>(dispatcher) {

    override suspend fun execute(param: Param): Either<SuperAppFailure, Unit?> {
        repository.updatePaymentFlags(
            param.participantId, param.facePath, param.isFaceMatched, param.isFaceUploaded
        )
        // Right(null) matches the nullable Unit result type declared for this use case.
        return Either.Right(null)
    }

    data class Param(
        val participantId: Int,
        val facePath: String,
        val isFaceMatched: Boolean,
        val isFaceUploaded: Boolean
    )

}
