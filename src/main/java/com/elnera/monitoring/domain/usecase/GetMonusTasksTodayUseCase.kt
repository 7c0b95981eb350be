package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import arrow.core.right

import com.elnera.common.base.BaseUseCaseFlowWithoutParam
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.monitoring.domain.repository.MonitoringRepository
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.domain.model.TaskView
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Instrumented
class GetMonusTasksTodayUseCase(
    private val repo: MonitoringRepository,
    private val userManagerPreferences: UserManagerPreferences,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseFlowWithoutParam<List<TaskView>>(dispatcher) {
    /**
     * The stream follows the repository: each emission re-maps the whole list, so five tasks mean
     * five getMonusLoan calls every time the repository emits.
     */
    override fun execute(): Flow<Either<SuperAppFailure, List<TaskView>>> {
        return repo.observeMonusTasksV2(userManagerPreferences.getUserId().toIntOrZero())
            .map { monusTaskEntities ->
                monusTaskEntities.map {
                    with(TaskModel) {
                        // Working status and time stay null when the entity has no workingTask,
                        // and participantsCount passes the nullable participants size through
                        // toIntOrZero.
                        TaskModel(
                            title = repo.getMonusLoan(it.incomingTask.targetId.toIntOrZero()).borrowerName,
                            taskId = it.incomingTask.id,
                            type = it.incomingTask.type,
                            targetType = it.incomingTask.targetType,
                            score = it.incomingTask.score.toIntOrZero(),
                            participantsCount = it.incomingTask.participants?.size.toIntOrZero(),
                            startDateTime = DateHelper.formatOffsetDateTime(it.incomingTask.startDateTime),
                            endDateTime = DateHelper.formatOffsetDateTime(it.incomingTask.endDateTime),
                            incomingStatus = it.incomingTask.status,
                            incomingUpdatedAt = it.incomingTask.updatedAt,
                            rejectedCause = it.incomingTask.rejectedCause,
                            tags = it.incomingTask.tags,
                            workingStatus = it.workingTask?.status,
                            workingUpdatedAt = it.workingTask?.updatedAt,
                        )
                    .toDomain() }
                }
            }.map { it.right() }
    }
}
