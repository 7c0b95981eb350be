/*
 * Returns a flow of the task count that the task repository reports for the user repository's id
 * and the current date, passed in its string form. Both values are read once per execute call and
 * handed to the repository as fixed arguments. Any failure the repository returns is passed
 * straight back to the caller.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspendAndParam
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.repository.TaskRepository
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

/**
 * UseCase to observe the count of draft tasks for the current user and today's date.
 */
@Instrumented
class CountDraftTaskUseCase(
    private val taskRepository: TaskRepository,
    private val userRepositoryPublic: UserRepositoryPublic,
    private val dateHelperWrapper: DateHelperWrapper
): BaseUseCaseWithoutSuspendAndParam<Flow<Int>>() {

    override fun execute(): Either<SuperAppFailure, Flow<Int>> {
        val organizationId = userRepositoryPublic.getUserId()
        val todayDate = dateHelperWrapper.getCurrentDate().toString()
        return taskRepository.observeTaskCount(organizationId, todayDate)
    }
}
