/*
 * Creates a manual survey task by passing the task, branch and borrower identity to the survey
 * repository. It wraps the Int the repository returns in Either.Right.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.uk.domain.repository.SurveyRepository
import kotlinx.coroutines.CoroutineDispatcher

class CreateSurveyTaskUseCase(
    private val repository: SurveyRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<CreateSurveyTaskUseCaseParam, @JvmSuppressWildcards Int>(dispatcher) {

    override suspend fun execute(param: CreateSurveyTaskUseCaseParam): Either<SuperAppFailure, Int> {
        // Destructuring is positional, so reordering the param's fields would silently shift these
        // values.
        val (task, branchId, fullName, nik, isNetworkAvailable) = param
        return Either.Right(
            repository.createManualSurveyTask(task, branchId, fullName, nik, isNetworkAvailable),
        )
    }
}
