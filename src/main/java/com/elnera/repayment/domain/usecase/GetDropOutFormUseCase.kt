/*
 * Fetches the drop-out form's questions from the public repayment repository and always wraps them
 * in Right; the use case takes no input, so params is typed Nothing? and can only be null.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repaymentPublic.domain.repository.RepaymentRepositoryPublic
import com.elnera.superapppublic.domain.model.DropOutQuestion

import kotlinx.coroutines.CoroutineDispatcher

class GetDropOutFormUseCase(
    private val repository: RepaymentRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Nothing?, List<DropOutQuestion>>(dispatcher) {
    override suspend fun execute(params: Nothing?): Either<SuperAppFailure, List<DropOutQuestion>> =
        Either.Right(repository.fetchDropOutQuestions())
}
