/*
 * Asks the public task repository to delete tasks of the type given in the parameter, then returns
 * success holding null.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class DeleteOldTasksByTypeUseCase(
    private val repository: TaskRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<DeleteOldTasksByTypeUseCaseParam, Unit?>(dispatcher) {
    override suspend fun execute(param: DeleteOldTasksByTypeUseCaseParam): Either<SuperAppFailure, Unit?> {
        repository.deleteTasksByType(param.type)
        // Exceptions from the repository are not caught here, so this method never builds a Left
        // itself.
        return Either.Right(null)
    }

}
