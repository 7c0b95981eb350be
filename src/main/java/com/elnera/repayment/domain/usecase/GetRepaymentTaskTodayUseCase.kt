package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlowWithoutParam
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepository
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.data.local.domain.TaskModel.Companion.toDomain
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.repository.GroupRepositoryV2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetRepaymentTaskTodayUseCase constructor(
    private val repository: RepaymentRepository,
    private val groupRepository: GroupRepositoryV2,
    private val userPreferences: UserManagerPreferences,
    private val dateHelper: DateHelperWrapper,
    private val coroutineDispatcher: CoroutineDispatcher,
) : BaseUseCaseFlowWithoutParam<List<TaskView>>(coroutineDispatcher) {
    /**
     * The agent id is read once, when execute builds the flow, so a user change takes effect only
     * on the next call to execute.
     */
    override fun execute(): Flow<Either<SuperAppFailure, List<TaskView>>> =
        repository
            .observeTodayRepayments(agentId = userPreferences.getUserId().toIntOrZero())
            .map { rows ->
                val targetIds = rows
                    .mapNotNull { it.incomingTask.targetId }
                    .toSet()
                // The set drops duplicate target ids, so each group is requested once, and rows
                // without a target id stay out of the lookup. orEmpty makes a null result an empty
                // map, so every title then falls back.
                val groupMap = groupRepository
                    .getGroupsByIds(targetIds.toList())
                    .orEmpty().associate { it.id to it.name }

                rows.map { row ->
                    val incoming = row.incomingTask
                    // The id is converted to Int to match the map keys; a group missing from the
                    // result gets its title from nonEmptyOrDash.
                    val targetName = groupMap[incoming.targetId.toIntOrZero()].nonEmptyOrDash()
                    // workingStatus and workingUpdatedAt stay null when the row has no working
                    // task.
                    TaskModel(
                            taskId = incoming.id,
                            type = incoming.type,
                            startDateTime = dateHelper.normalizeDate(incoming.startDateTime),
                            endDateTime = dateHelper.normalizeDate(incoming.endDateTime),
                            title = targetName,
                            incomingStatus = incoming.status,
                            workingStatus = row.workingTask?.workingStatus,
                            workingUpdatedAt = row.workingTask?.updatedAt,
                            rejectedCause = incoming.rejectedCause,
                            targetType = incoming.targetType,
                            tags = incoming.tags,
                            score = incoming.score,
                            incomingUpdatedAt = incoming.updatedAt,
                        ).toDomain()
                }
            }.map { Either.Right(it) }
}
