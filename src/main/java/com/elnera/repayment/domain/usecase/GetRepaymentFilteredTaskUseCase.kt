package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlow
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
import timber.log.Timber

@Instrumented
class GetRepaymentFilteredTaskUseCase(
    private val repaymentRepository: RepaymentRepository,
    private val groupRepository: GroupRepositoryV2,
    private val userManagerPreferences: UserManagerPreferences,
    private val dateHelper: DateHelperWrapper,
    private val dispatcher: CoroutineDispatcher
): BaseUseCaseFlow<GetRepaymentFilteredTaskUseCaseParam, List<TaskView>>(dispatcher) {
    override fun execute(param: GetRepaymentFilteredTaskUseCaseParam): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // The user id is converted with toIntOrZero for the query. Below, null target ids are
        // dropped and duplicates collapse, so target ids 5, 5 and 7 yield one group lookup for {5,
        // 7}.
        return repaymentRepository.getRepaymentsBySchedule(userManagerPreferences.getUserId().toIntOrZero(), param.schedule, param.listStatus)
            .map { list ->
                val groupIds = list.mapNotNull { it.task.targetId }.toSet()
                // The id set is logged at debug level under the "Tasks" tag. If getGroupsByIds
                // returns null, orEmpty gives an empty map, so every title lookup misses and
                // nonEmptyOrDash receives null.
                Timber.tag("Tasks").d("Repayment.GroupIds: $groupIds")
                // group id -> group name, loaded once for all tasks
                val groupNames = groupRepository.getGroupsByIds(groupIds.toList()).orEmpty().associateBy ({ it.id }, { it.name })

                // Output keeps the repository order, one view per repayment. A null repayment
                // leaves workingStatus and workingUpdatedAt null. The name lookup converts
                // targetId with toIntOrZero to match the group id keys.
                list.map { repayment->
                    val groupName = groupNames[repayment.task.targetId.toIntOrZero()].nonEmptyOrDash()

                    // Start and end times pass through dateHelper.normalizeDate. Status, tags,
                    // score and rejection cause are copied from the task, and the working fields
                    // come from the repayment.
                    TaskModel(
                            taskId = repayment.task.id,
                            targetType = repayment.task.targetType,
                            type = repayment.task.type,
                            startDateTime = dateHelper.normalizeDate(repayment.task.startDateTime),
                            endDateTime = dateHelper.normalizeDate(repayment.task.endDateTime),
                            title = groupName,
                            workingStatus = repayment.repayment?.workingStatus,
                            incomingStatus = repayment.task.status,
                            incomingUpdatedAt = repayment.task.updatedAt,
                            tags = repayment.task.tags,
                            rejectedCause = repayment.task.rejectedCause,
                            workingUpdatedAt = repayment.repayment?.updatedAt,
                            score = repayment.task.score
                        ).toDomain()
                }
            }
            .map { Either.Right(it) }
    }
}
