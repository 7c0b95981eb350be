package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher

class UpdateStatusMonusTaskUseCase(
    private val repository: TaskRepositoryPublic,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase(dispatcher) {
    /**
     * A param of any other type throws a ClassCastException.
     */
    override suspend fun execute(taskParams: Any): Either<*, *> {
        return updateTaskStatus(taskParams as UpdateStatusMonusTaskUseCaseParam)
    }

    protected suspend fun updateTaskStatus(param: UpdateStatusMonusTaskUseCaseParam): Either<*, *> {
        // The repository result is discarded. This returns Right(null) once updateStatus returns.
        repository.updateStatus(param.taskId, param.status)
        return Either.Right(null)
    }
}
