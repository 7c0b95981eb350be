/*
 * Stores a file path as a section value of a task's document. execute hands the task id, section
 * key and path to DocumentRepository.updateSectionValue, waits for that suspend call, then returns
 * Right(null); the dispatcher is only passed on to BaseUseCase.
 */
package com.elnera.document.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.document.domain.repository.DocumentRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdatePathUseCase(
    private val repository: DocumentRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdatePathUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(
        param: UpdatePathUseCaseParam,
    ): Either<Nothing, Nothing?> {
        repository.updateSectionValue(
            taskId = param.taskId,
            key = param.documentSectionKey,
            value = param.path
        )
        return Either.Right(null)
    }
}
