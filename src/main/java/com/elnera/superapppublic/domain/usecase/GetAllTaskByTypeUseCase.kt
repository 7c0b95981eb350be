/*
 * Looks up every task of one TaskType through the task repository and returns the list wrapped in
 * Right, with no failure branch.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic

import kotlinx.coroutines.CoroutineDispatcher

internal class GetAllTaskByTypeUseCase(
    private val repository: TaskRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetAllTaskByTypeUseCaseParam, List<Task>>(dispatcher) {
    /**
     * The repository list passes through unchanged, so an empty list is still a Right and never a
     * Left.
     */
    override suspend fun execute(param: GetAllTaskByTypeUseCaseParam): Either<SuperAppFailure, List<Task>> {
        val list = repository.getTasksByType(param.type)
        return Either.Right(list)
    }
}
