/*
 * Streams the current agent's monus tasks for one schedule and set of statuses as lists of
 * TaskView, each list wrapped in Either.Right. The repository emits task rows, each paired with an
 * optional local monus entity. On every emission, each row gets its borrower name from a loan
 * lookup and is rebuilt as a TaskModel before being converted. The user id is read once per
 * execute call, so a later change of user needs a new call.
 */
package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlow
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
class GetMonusFilteredTaskUseCase(
    private val repo: MonitoringRepository,
    private val userManagerPreferences: UserManagerPreferences,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlow<GetMonusFilteredTaskUseCaseParam, List<TaskView>>(dispatcher) {

    override fun execute(param: GetMonusFilteredTaskUseCaseParam): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // The stored user id, converted with toIntOrZero, becomes the agent filter for the
        // repository query.
        val agentId = userManagerPreferences.getUserId().toIntOrZero()

        // A loan lookup runs for every task on every emission, so a list of n tasks costs n
        // getMonusLoan calls each time the source changes. The task's targetId is used as the loan
        // id.
        return repo.observeMonusTasksBySchedule(
            agentId = agentId,
            schedule = param.schedule,
            statuses = param.listStatus
        )
        .map { monusTasks ->
            monusTasks.map { monusWithTask ->
                val borrowerName = repo.getMonusLoan(monusWithTask.task.targetId.toIntOrZero()).borrowerName
                // The task's own status/update time and the local monus ones are passed separately
                with(TaskModel) {
                    // The title is the borrower name, not a task field. The working status and
                    // update time stay null when the row has no local monus entity, and
                    // participantsCount comes from the size of the participants list.
                    TaskModel(
                        taskId = monusWithTask.task.id,
                        type = monusWithTask.task.type,
                        startDateTime = DateHelper.formatOffsetDateTime(monusWithTask.task.startDateTime),
                        endDateTime = DateHelper.formatOffsetDateTime(monusWithTask.task.endDateTime),
                        title = borrowerName,
                        incomingStatus = monusWithTask.task.status,
                        incomingUpdatedAt = monusWithTask.task.updatedAt,
                        workingStatus = monusWithTask.monusEntity?.status,
                        workingUpdatedAt = monusWithTask.monusEntity?.updatedAt,
                        rejectedCause = monusWithTask.task.rejectedCause,
                        targetType = monusWithTask.task.targetType,
                        participantsCount = monusWithTask.task.participants?.size.toIntOrZero(),
                        tags = monusWithTask.task.tags,
                        score = monusWithTask.task.score,
                    )
                .toDomain() }
            }
        }
        .map { Either.Right(it) }
    }
}
