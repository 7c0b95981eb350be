package com.elnera.soskomlap.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlowWithoutParam
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.soskomlap.domain.repository.SoskomlapRepository
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.data.local.domain.TaskModel.Companion.toDomain
import com.elnera.superapppublic.domain.model.TaskView
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.LocalDate

/**
 * Maps each emission of today's tasks into TaskView items, all tagged as KOMITE_LAPANG.
 */
@Deprecated("")
@Instrumented
class GetSoskomlapTaskTodayUseCase(
    private val repository: SoskomlapRepository,
    private val dispatcher: CoroutineDispatcher,
) : BaseUseCaseFlowWithoutParam<List<TaskView>>(dispatcher) {

    /**
     * The date is read once per execute call, so a flow still being collected after midnight keeps
     * observing the earlier day.
     */
    override fun execute(): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // LocalDate.toString gives the ISO-8601 year-month-day form with hyphens, and that exact
        // string is the repository key.
        val todayDate = LocalDate.now().toString()
        // The mapping never emits a Left; an exception thrown upstream reaches the collector
        // instead.
        return repository
            .observeTasksByGroup(todayDate)
            .map { list ->
                list.map { domain->
                    TaskModel(
                            taskId = domain.taskId,
                            type = TaskType.KOMITE_LAPANG,
                            startDateTime = domain.startTime,
                            endDateTime = domain.endTime,
                            title = domain.groupName,
                            workingStatus = domain.workingStatus,
                            rejectedCause = DisplayHelper.joinWithComma(domain.message ?: listOf()),
                            targetType = TargetType.KOMITE_LAPANG,
                        ).toDomain()
                }
            }
            .map { Either.Right(it) }
    }
}
