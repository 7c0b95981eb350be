/*
 * Stores whether a task's mandatory fields are filled by passing the task id and
 * isMandatoryFieldFilled to the repository's updateCompleted, then reports success.
 */
package com.elnera.document.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.document.domain.repository.DocumentRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateIsMandatoryFieldFilledUseCase(
    private val repository: DocumentRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateIsMandatoryFieldFilledUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(param: UpdateIsMandatoryFieldFilledUseCaseParam): Either<Nothing, Unit?> {
        repository.updateCompleted(
            param.taskId,
            param.isMandatoryFieldFilled
        )
        // Always Right(null), and the Nothing left type rules out a Left result.
        return Either.Right(null)
    }

}
