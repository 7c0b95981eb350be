/*
 * Updates a stored task's start and end times through two separate updateTaskResult calls, one per
 * field name, with start written first. It then returns Right(null) without reading the result of
 * either call, so the caller sees success regardless of what the repository does.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateStartDateTimeUseCase(
    private val repository: TaskRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateStartDateTimeUseCaseParam, Nothing?>(dispatcher) {
    override suspend fun execute(param: UpdateStartDateTimeUseCaseParam): Either<SuperAppFailure, Nothing?> {
        repository.updateTaskResult(param.taskId, "startDateTime", param.startDateTime)
        repository.updateTaskResult(param.taskId, "endDateTime", param.endDateTime)
        return Either.Right(null)
    }
}
