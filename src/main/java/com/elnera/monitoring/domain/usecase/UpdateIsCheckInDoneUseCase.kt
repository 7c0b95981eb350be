/*
 * Passes a task id and check-in flag to MonitoringRepository.updateTaskFlagged, then reports
 * success, while the dispatcher goes to BaseUseCase.
 */
package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.monitoring.domain.repository.MonitoringRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("")
@Instrumented
class UpdateIsCheckInDoneUseCase(
    private val repository: MonitoringRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateIsCheckInDoneUseCaseParam, Unit?>(dispatcher) {
    override suspend fun execute(param: UpdateIsCheckInDoneUseCaseParam): Either<SuperAppFailure, Unit?> {
        // isCheckInDone is forwarded unchanged as the flag value for the given task id, and any
        // thrown error escapes execute.
        repository.updateTaskFlagged(param.taskId,param.isCheckInDone)
        return Either.Right(null)
    }
}
