/*
 * Streams the current agent's monitoring tasks as display-ready TaskView lists, emitting again
 * whenever the repository's observed task list changes. The user id from preferences selects the
 * agent. Each MonusWithTask gets its title from a loan lookup and is merged into a TaskModel from
 * the incoming task and the optional working task, then converted to the domain view. This mapping
 * produces only successful Either values.
 */
package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseFlowWithoutParam
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.monitoring.data.local.entity.MonusWithTask
import com.elnera.monitoring.domain.repository.MonitoringRepository
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.domain.model.TaskView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetMonusTasksTodayPrioUseCase(
    private val repo: MonitoringRepository,
    private val userManagerPreferences: UserManagerPreferences,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlowWithoutParam<List<TaskView>>(
    dispatcher
) {

    override fun execute(): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // Each emission of the observed list triggers one loan lookup per task, done one after
        // another, so a list of ten tasks means ten lookups before anything is emitted.
        return repo.observeMonusTasks(
            agentId = userManagerPreferences.getUserId().toIntOrZero()
        ).map { taskItemModels: List<MonusWithTask> ->
            taskItemModels.map {
                // The loan of the task's target supplies the displayed name
                val borrowerName =
                    repo.getMonusLoan(it.incomingTask.targetId.toIntOrZero()).borrowerName
                with(TaskModel) {
                    // When workingTask is null, the working status and updated time stay null, and
                    // the other fields come from the incoming task alone.
                    TaskModel(
                        taskId = it.incomingTask.id,
                        type = it.incomingTask.type,
                        startDateTime = DateHelper.formatOffsetDateTime(it.incomingTask.startDateTime),
                        endDateTime = DateHelper.formatOffsetDateTime(it.incomingTask.endDateTime),
                        title = borrowerName,
                        incomingStatus = it.incomingTask.status,
                        incomingUpdatedAt = it.incomingTask.updatedAt,
                        workingStatus = it.workingTask?.status,
                        workingUpdatedAt = it.workingTask?.updatedAt,
                        rejectedCause = it.incomingTask.rejectedCause,
                        targetType = it.incomingTask.targetType,
                        participantsCount = it.incomingTask.participants?.size.toIntOrZero(),
                        tags = it.incomingTask.tags,
                        score = it.incomingTask.score.toIntOrZero()
                    )
                .toDomain() }
            }
        }.map {
            // Every mapped list is wrapped as Right, so this chain never builds a Left itself.
            it.right()
        }
    }
}
