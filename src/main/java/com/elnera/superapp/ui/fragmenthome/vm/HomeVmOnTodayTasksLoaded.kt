/*
 * Handles a today-task load result. It times the load from startTime and records the duration,
 * then sets the flag. On success it stores the list in tasks.
 */
package com.elnera.superapp.ui.fragmenthome.vm

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.model.TaskView
import timber.log.Timber

internal fun HomeVm.onTodayTasksLoaded(
    startTime: Long,
    either: Either<SuperAppFailure, List<TaskView>>
) {
    // With startTime 2000 and the clock at 2600, duration is 600 ms.
    val duration = System.currentTimeMillis() - startTime
    Timber.d("FLOW_DEBUG: getAllTaskTodayUseCase - First emission after ${duration}ms")
    performanceTracker.setDuration("Get All Task Today Duration", duration)

    // Set to true on every call, whether the result is a success or a failure.
    taskTodayFailed = true

    either.fold(
        ifLeft = { err ->
            Timber.e("FLOW_DEBUG: getAllTaskTodayUseCase - Failure: ${err.message}")
        },
        ifRight = { tasks ->
            Timber.d("FLOW_DEBUG: getAllTaskTodayUseCase - Success, size: ${tasks.size}")
            setState { withTodayTasks(tasks) }
        },
    )
}
