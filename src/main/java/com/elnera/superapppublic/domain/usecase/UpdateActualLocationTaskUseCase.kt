/*
 * Saves an actual location for a task through the repository. The isLocationMatched flag is passed
 * as the repository's replace argument. The use case returns Right(null) without reading the
 * result of saveTaskLocation, so any repository outcome is reported as success.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("")
@Instrumented
class UpdateActualLocationTaskUseCase(
    private val repository: TaskRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateActualLocationTaskUseCaseParam, Nothing?>(dispatcher) {
    override suspend fun execute(param: UpdateActualLocationTaskUseCaseParam): Either<SuperAppFailure, Nothing?> {
        repository.saveTaskLocation(
            taskId = param.taskId,
            locationData = param.actualLocation,
            replace = param.isLocationMatched
        )
        return Either.Right(null)
    }
}
