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
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Instrumented
class GetRepaymentTaskTodayPrioUseCase(
    private val repaymentRepository: RepaymentRepository,
    private val groupRepositoryV2: GroupRepositoryV2,
    private val userManagerPreferences: UserManagerPreferences,
    private val dateHelperWrapper: DateHelperWrapper,
    private val dispatcher: CoroutineDispatcher
) : BaseUseCaseFlowWithoutParam<List<TaskView>>(dispatcher) {

    override fun execute(): Flow<Either<SuperAppFailure, List<TaskView>>> {
        return repaymentRepository.observeRepaymentsWithTasks(userManagerPreferences.getUserId().toIntOrZero())
            .map { repayments ->

                val targetIds = repayments.mapNotNull { it.incomingTask.targetId }.toSet()
                // This lookup runs again on every emission of the repayment stream. The ids were
                // collected into a set first, so a group shared by many tasks is requested only
                // once, and null target ids are dropped.
                val groups = groupRepositoryV2.getGroupsByIds(targetIds.toList())
                // A null group result becomes an empty map, so every title then falls to
                // nonEmptyOrDash. If two groups share an id, associate keeps the last one.
                val groupNames = groups.orEmpty().associate { it.id to it.name }

                repayments.map { task ->
                    val targetId = task.incomingTask.targetId.toIntOrZero()
                    // A task whose group was not found has no name under its key, and its title
                    // comes from nonEmptyOrDash on the missing value.
                    val groupTitle = groupNames[targetId].nonEmptyOrDash()

                    // The working status and its update time stay null when a repayment has no
                    // working task. The output list keeps the order of the repayments.
                    TaskModel(
                            taskId = task.incomingTask.id,
                            type = task.incomingTask.type,
                            startDateTime = dateHelperWrapper.normalizeDate(
                                task.incomingTask.startDateTime
                            ),
                            endDateTime = dateHelperWrapper.normalizeDate(task.incomingTask.endDateTime),
                            title = groupTitle,
                            targetType = task.incomingTask.targetType,
                            workingStatus = task.workingTask?.workingStatus,
                            workingUpdatedAt = task.workingTask?.updatedAt,
                            incomingStatus = task.incomingTask.status,
                            incomingUpdatedAt = task.incomingTask.updatedAt,
                            rejectedCause = task.incomingTask.rejectedCause,
                            tags = task.incomingTask.tags,
                            score = task.incomingTask.score,
                        ).toDomain()
                }
            }.map { Either.Right(it) }

    }
}
