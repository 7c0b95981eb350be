/*
 * Returns the payment channels the repository gives for an Int id, always wrapped in Right; the
 * repository's list is passed through unchanged, and any exception it throws is not caught here.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepository
import com.elnera.superapppublic.data.local.domain.ParticipantPaymentChannel

import kotlinx.coroutines.CoroutineDispatcher

class GetListPaymentChannelUseCase(
    private val repository: RepaymentRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, List<ParticipantPaymentChannel>>(dispatcher) {
    override suspend fun execute(params: Int): Either<SuperAppFailure, List<ParticipantPaymentChannel>> =
        Either.Right(repository.getPaymentChannels(params))
}
