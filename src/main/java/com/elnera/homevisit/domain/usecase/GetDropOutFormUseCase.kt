/*
 * Returns the repayment repository's drop-out questions; no input is needed, so callers pass null.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repaymentPublic.domain.repository.RepaymentRepositoryPublic
import com.elnera.superapppublic.domain.model.DropOutQuestion

import kotlinx.coroutines.CoroutineDispatcher

class GetDropOutFormUseCase(
    private val repaymentRepository: RepaymentRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Void?, List<DropOutQuestion>>(dispatcher) {
    /**
     * The fetched list is always wrapped in Right, so this method itself builds no failure value.
     */
    override suspend fun execute(params: Void?): Either<SuperAppFailure, List<DropOutQuestion>> {
        return Either.Right(repaymentRepository.fetchDropOutQuestions())
    }

}
