/*
 * Checks an identifier taken from a scanned QR string against the value stored locally for a loan.
 * It then sets whether the participant may repay: a mismatch disables repayment and returns a
 * Left, and a match enables it and returns the scanned value.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepository
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

class ValidateNikFromAplusQrUseCase(private val repaymentRepository: RepaymentRepository,
                                    dispatcher: CoroutineDispatcher
) : BaseUseCase<ValidateNikFromAplusQrUseCaseParam, String>(dispatcher) {

    override suspend fun execute(param: ValidateNikFromAplusQrUseCaseParam): Either<SuperAppFailure, String> {
        val participantId = param.participantId
        val loanId = param.loanId
        val aplusQrResult = param.aplusQrResult

        // The stored value is looked up by loan id, while the enable flag below is written by
        // participant id.
        val localNik = repaymentRepository.getParticipantName(loanId)
        // Takes everything after the last hyphen, so "AB-12-345" gives "345". With no hyphen, the
        // whole string is used.
        val aplusNik = aplusQrResult.substringAfterLast('-')
        // Exact string comparison, so any difference in case or spacing counts as a mismatch.
        if (aplusNik != localNik) {
            Timber.d("Invalid Aplus QR NIK $aplusNik")
            Timber.d("Local NIK $localNik")
            // The flag is cleared before the Left is returned, so a failed scan leaves the
            // participant disabled.
            repaymentRepository.setRepaymentEnabled(participantId, false)
            return Either.Left(
                SuperAppFailure(
                    message = "Mitra tidak valid"
                )
            )
        }
        repaymentRepository.setRepaymentEnabled(participantId, true)
        return Either.Right(aplusNik)
    }
}
