/*
 * Use case that fetches the stored contract paths for a task id and returns them wrapped in
 * Either.Right.
 */
package com.elnera.gradloan.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository

import kotlinx.coroutines.CoroutineDispatcher

class GetGradLoanDisbContractPathUseCase(
    private val repository: GradLoanDisbRepository,
    dispatcher: CoroutineDispatcher
): BaseUseCase<Int, List<String>>(dispatcher){

    override suspend fun execute(
        taskId: Int
    ): Either<SuperAppFailure, List<String>> {

        val result = repository.getContractPaths(taskId)
        // An empty list still comes back as Right, so callers must check the list itself to detect
        // that there are no paths.
        return Either.Right(result)
    }
}
