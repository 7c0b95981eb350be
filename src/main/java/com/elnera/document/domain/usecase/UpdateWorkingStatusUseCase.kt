/*
 * Sets a task's TaskStatus through DocumentRepository.updateStatus and returns Right(null) once
 * that suspend call completes. The Nothing left type means execute never yields a failure value
 * itself.
 */
package com.elnera.document.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.document.domain.repository.DocumentRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateWorkingStatusUseCase(
    private val repository: DocumentRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateWorkingStatusUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(
        param: UpdateWorkingStatusUseCaseParam,
    ): Either<Nothing, Nothing?> {
        repository.updateStatus(
            taskId = param.taskId,
            status = param.workingStatus
        )
        return Either.Right(null)
    }
}
