package com.elnera.tarikdana.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlowWithoutParam
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.toDateRange
import com.elnera.common.extensions.orZero
import com.elnera.common.helper.DateHelper
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.elnera.tarikdana.repositories.WithdrawalRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Instrumented
class GetWithdrawalTaskUseCase(
    private val repo: WithdrawalRepository,
    private val repository: UserRepositoryPublic,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseFlowWithoutParam<List<TaskView>>(dispatcher) {

    override fun execute(): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // The range is read once, when execute() is called, not on each emission. A
        // flow still collected after the day ends keeps the range it was built with.
        val (startDate, endDate) = TaskSchedule.TODAY.toDateRange(dateHelperWrapper)
        return repo.getWithdrawalWithTaskToday(startDate, endDate).map {
            // Each row maps to one view, in the repository's order.
            it.map { task ->
                val incomingTask = task.incomingTask

                // A row may have no working task; then both the working status and the working
                // update time in the model are null.
                val workingTask = task.workingTask
                val workingTaskStatus = workingTask?.status
                val workingTaskUpdatedAt = workingTask?.updatedAt
                with(TaskModel) {
                    // Start and end times pass through DateHelper.formatOffsetDateTime instead of
                    // being copied as they are; the other incoming fields are copied directly.
                    TaskModel(
                        taskId = incomingTask.id,
                        type = incomingTask.type,
                        startDateTime = DateHelper.formatOffsetDateTime(incomingTask.startDateTime),
                        endDateTime = DateHelper.formatOffsetDateTime(incomingTask.endDateTime),
                        incomingStatus = incomingTask.status,
                        incomingUpdatedAt = incomingTask.updatedAt,
                        workingStatus = workingTaskStatus,
                        workingUpdatedAt = workingTaskUpdatedAt,
                        rejectedCause = incomingTask.rejectedCause,
                        targetType = incomingTask.targetType,
                        tags = incomingTask.tags,
                        score = incomingTask.score.orZero()
                    )
                .toDomain() }
            }
        }.map {
            // No Left is built here, so every emitted list reaches callers as Right.
            Either.Right(it)
        }
    }

}
