/*
 * Use case that removes a task's contract through the repository and reports success.
 */
package com.elnera.gradloan.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository

import kotlinx.coroutines.CoroutineDispatcher

class DeleteGradLoanDisbContractUseCase(
    private val repository: GradLoanDisbRepository,
    dispatcher: CoroutineDispatcher
): BaseUseCase<Int, Nothing?>(dispatcher){

    override suspend fun execute(
        taskId: Int
    ): Either<SuperAppFailure, Nothing?> {
        // An exception from deleteContract propagates out of execute, so Right is reached only
        // after a normal return.
        repository.deleteContract(taskId)
        // Nothing? admits only null, so Right(null) signals success with no payload.
        return Either.Right(null)
    }
}
