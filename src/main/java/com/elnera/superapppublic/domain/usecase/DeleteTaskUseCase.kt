/*
 * Deletes the task with a given id through the task repository and reports success as an empty
 * Right.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic

import kotlinx.coroutines.CoroutineDispatcher

class DeleteTaskUseCase(
    private val repository: TaskRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<DeleteTaskUseCaseParam, Void?>(dispatcher) {
    /**
     * The repository call's outcome is not inspected, so Right(null) follows whenever
     * deleteTaskById returns without throwing.
     */
    override suspend fun execute(param: DeleteTaskUseCaseParam): Either<SuperAppFailure, Void?> {
        repository.deleteTaskById(param.taskId)
        return Either.Right(null)
    }
}
