/*
 * Changes a task's status through TaskRepositoryPublic.updateTaskStatus and returns Right(null),
 * whatever that call yields.
 */
package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Unlike UpdateMonusWorkingStatusUseCase, this writes no note and goes through
 * TaskRepositoryPublic instead of MonitoringRepository.
 */
class UpdateStatusMonusTaskUseCase(
    private val repository: TaskRepositoryPublic,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateStatusMonusTaskUseCaseParam, Unit?>(dispatcher) {
    /**
     * Hands the param on to updateTaskStatus.
     */
    override suspend fun execute(taskParams: UpdateStatusMonusTaskUseCaseParam): Either<SuperAppFailure, Unit?> {
        return updateTaskStatus(taskParams)
    }

    protected suspend fun updateTaskStatus(param: UpdateStatusMonusTaskUseCaseParam): Either<SuperAppFailure, Unit?> {
        // The repository result is discarded. This returns Right(null) once updateTaskStatus returns.
        repository.updateTaskStatus(param.taskId, param.status)
        return Either.Right(null)
    }
}
