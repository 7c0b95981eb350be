/*
 * Stores a task's actual date-time string through the repository's updateTitle call and always
 * answers Right(null).
 */
package com.elnera.document.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.document.domain.repository.DocumentRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateActualDateTimeUseCase(
    private val repository: DocumentRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateActualDateTimeUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(params: UpdateActualDateTimeUseCaseParam): Either<SuperAppFailure, Nothing?> {
        // actualDateTime is passed in the customerNumber argument; this method turns no repository
        // failure into a Left.
        repository.updateTitle(
            taskId = params.taskId,
            customerNumber = params.actualDateTime
        )
        return Either.Right(null)
    }
}
