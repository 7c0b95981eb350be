/*
 * Looks up a task's progress by id. execute unwraps taskId from GetTargetIdUseCaseParam, asks the
 * task repository for getTaskProgress and wraps the integer in a Right. The id is not validated
 * here.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher

class GetTargetIdUseCase(
    private val repository: TaskRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetTargetIdUseCaseParam, Int>(dispatcher) {

    override suspend fun execute(param: GetTargetIdUseCaseParam): Either<SuperAppFailure, Int> {
        return repository.getTaskProgress(param.taskId).right()
    }
}
