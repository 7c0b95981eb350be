package com.elnera.soskomlap.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.soskomlap.domain.repository.SoskomlapRepository
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.data.local.domain.TaskModel.Companion.toDomain
import com.elnera.superapppublic.domain.model.TaskView
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Instrumented
class GetSoskomlapFilteredUseCase(
    private val soskomlapRepository: SoskomlapRepository,
    private val userManagerPreferences: UserManagerPreferences,
    private val dispatcher: CoroutineDispatcher
) : BaseUseCaseFlow<GetSoskomlapFilteredUseCaseParam, List<TaskView>>(dispatcher) {

    /**
     * The user id is read when execute builds the flow, not on each emission, so a change of
     * stored user only takes effect after a new execute call.
     */
    override fun execute(param: GetSoskomlapFilteredUseCaseParam): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // Schedule and statuses from the param are passed through unchanged. When building
        // rejectedCause, a null message list becomes an empty list before joinWithComma, so a task
        // with no messages still maps.
        return soskomlapRepository.observeTasksByFilter(
            userId = userManagerPreferences.getUserId().toIntOrZero(),
            filterType = param.schedule,
            selectedStatuses = param.listStatus
        ).map { list ->
            list.map { domain ->
                TaskModel(
                        taskId = domain.taskId,
                        type = TaskType.KOMITE_LAPANG,
                        targetType = TargetType.KOMITE_LAPANG,
                        startDateTime = domain.startTime,
                        endDateTime = domain.endTime,
                        title = domain.groupName,
                        workingStatus = domain.workingStatus,
                        rejectedCause = DisplayHelper.joinWithComma(domain.message ?: listOf()),
                    ).toDomain()
            }
        }.map { mappedData ->
            mappedData.right()
        }
    }
}
