/*
 * Writes the updatedAt string through DocumentRepository.updateDocumentName for the given task,
 * then returns Right(null). Because the Left type is Nothing, execute has no failure value to
 * return; the dispatcher goes to BaseUseCase.
 */
package com.elnera.document.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.document.domain.repository.DocumentRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateUpdatedAtUseCase(
    private val repository: DocumentRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateUpdatedAtUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(
        param: UpdateUpdatedAtUseCaseParam,
    ): Either<Nothing, Nothing?> {
        repository.updateDocumentName(
            taskId = param.taskId,
            name = param.updatedAt
        )
        return Either.Right(null)
    }
}
