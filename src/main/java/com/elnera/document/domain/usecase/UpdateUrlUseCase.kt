/*
 * Passes the url as the description argument of DocumentRepository.updateDescription for the given
 * task and then returns Right(null); the dispatcher is only forwarded to BaseUseCase.
 */
package com.elnera.document.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.document.domain.repository.DocumentRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateUrlUseCase(
    private val repository: DocumentRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateUrlUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(
        param: UpdateUrlUseCaseParam,
    ): Either<Nothing, Nothing?> {
        repository.updateDescription(
            taskId = param.taskId,
            description = param.url
        )
        return Either.Right(null)
    }
}
