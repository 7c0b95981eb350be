package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher

class UpdateTaskStatusUseCase(
    private val repository: TaskRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateTaskStatusUseCaseParam, Nothing?>(dispatcher) {

    /**
     * The updateTaskStatus result is ignored; once it returns, the result is Right(null), so callers
     * never see a failure from here.
     */
    override suspend fun execute(param: UpdateTaskStatusUseCaseParam): Either<SuperAppFailure, Nothing?> {
        repository.updateTaskStatus(param.taskId, param.status)
        return Either.Right(null)
    }
}
