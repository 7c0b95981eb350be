/*
 * Fetches at most one task for a task type and survey id. execute forwards both fields of
 * GetTaskByTypeAndSurveyIdUseCaseParam to getTaskByType and returns the result as a Right. When
 * nothing matches, the result is a successful null rather than a failure, so callers must
 * null-check the Task.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher

class GetTaskByTypeAndSurveyIdUseCase(
    private val repository: TaskRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetTaskByTypeAndSurveyIdUseCaseParam, Task?>(dispatcher) {

    override suspend fun execute(param: GetTaskByTypeAndSurveyIdUseCaseParam): Either<SuperAppFailure, Task?> {
        return repository.getTaskByType(param.type, param.surveyId).right()
    }
}
