/*
 * Checks a local ID card number against an Aplus QR result, writes the match outcome as the
 * disbursement flag through the repository, then returns the number or a failure.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import arrow.core.Either.Left
import arrow.core.Either.Right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

@Deprecated("unused")
class ValidateIdCardNoQrUseCase(
    private val repository: DisbursementRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<ValidateIdCardNoQrUseCaseParam, String>(dispatcher) {
    override suspend fun execute(param: ValidateIdCardNoQrUseCaseParam): Either<SuperAppFailure, String> {
        // Destructuring is positional, so taskId receives the param's loanId.
        val (taskId, idCardNo, qrResultFromAplus) = param
        // aplus qr result
        val aplusIdCardNo = qrResultFromAplus.substringBefore('-')

        // Only the text before the first '-' is compared, so "123-X" matches "123", and a QR
        // result without a '-' is compared whole.
        return if (idCardNo != aplusIdCardNo) {
            Timber.d("Invalid Aplus QR NIK $aplusIdCardNo")
            Timber.d("Local NIK $idCardNo")
            repository.updateDisbursementFlag(id = taskId, flag = false)
            Left(
                SuperAppFailure(
                    message = "Mitra tidak valid"
                )
            )
        } else {
            repository.updateDisbursementFlag(id = taskId, flag = true)
            return Right(idCardNo)
        }
    }
}
