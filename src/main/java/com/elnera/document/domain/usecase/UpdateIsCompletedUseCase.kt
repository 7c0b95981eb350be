/*
 * Sets whether one section of a task's document is completed by passing the task id, section key
 * and flag, in that order, to the repository's updateSectionState.
 */
package com.elnera.document.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.document.domain.repository.DocumentRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateIsCompletedUseCase(
    private val repository: DocumentRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateIsCompletedUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(param: UpdateIsCompletedUseCaseParam): Either<Nothing, Unit?> {
        repository.updateSectionState(
            param.taskId,
            param.documentSectionKey,
            param.isCompleted
        )
        // Always Right(null), and the Nothing left type means no Left result is possible.
        return Either.Right(null)
    }
}
