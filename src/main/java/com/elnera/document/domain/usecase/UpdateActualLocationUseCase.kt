/*
 * Records the actual location of a task: execute passes the task id and location to the
 * repository's updateLocation, then reports success.
 */
package com.elnera.document.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.document.domain.repository.DocumentRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateActualLocationUseCase(
    private val repository: DocumentRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateActualLocationUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(param: UpdateActualLocationUseCaseParam): Either<Nothing, Unit?> {
        repository.updateLocation(
            param.taskId,
            param.actualLocation
        )
        // The result is always Right with a null value, and the Nothing left type means no Left is
        // ever built here.
        return Either.Right(null)
    }
}
