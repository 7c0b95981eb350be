package com.elnera.tarikdana.domain.usecase

import arrow.core.Either
import arrow.core.right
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

/**
 * The dispatcher is only handed to the base class.
 */
@Instrumented
class GetWithdrawalTaskPrioUseCase(
    private val repo: WithdrawalRepository,
    private val repository: UserRepositoryPublic,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlowWithoutParam<List<TaskView>>(dispatcher) {

    override fun execute(): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // The range is fixed when execute is called, so a collector that stays active keeps that
        // same range even after the day changes.
        val (startDate, endDate) = TaskSchedule.TODAY.toDateRange(dateHelperWrapper)

        // Every emission from the repository is mapped as a whole list, and an empty list stays
        // empty.
        return repo.getWithdrawalWithTaskTodayPrio(startDate, endDate).map { data ->
            data.map {
                // workingStatus and workingUpdatedAt stay null when a row has no working task.
                with(TaskModel) {
                    // A null score becomes zero through orZero, and both date-times are
                    // reformatted by DateHelper.formatOffsetDateTime.
                    TaskModel(
                        taskId = it.incomingTask.id,
                        type = it.incomingTask.type,
                        startDateTime = DateHelper.formatOffsetDateTime(it.incomingTask.startDateTime),
                        endDateTime = DateHelper.formatOffsetDateTime(it.incomingTask.endDateTime),
                        incomingStatus = it.incomingTask.status,
                        incomingUpdatedAt = it.incomingTask.updatedAt,
                        workingStatus = it.workingTask?.status,
                        workingUpdatedAt = it.workingTask?.updatedAt,
                        targetType = it.incomingTask.targetType,
                        rejectedCause = it.incomingTask.rejectedCause,
                        tags = it.incomingTask.tags,
                        score = it.incomingTask.score.orZero()
                    )
                .toDomain() }
            }
        }.map { it.right() }
    }
}
