/*
 * Handles a priority-task load result. It measures the time since the caller's start timestamp and
 * records it, then sets the flag. On success it stores the list, and on failure it only logs.
 */
package com.elnera.superapp.ui.fragmenthome.vm

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.model.TaskView
import timber.log.Timber

internal fun HomeVm.onPriorityTasksLoaded(
    startTime: Long,
    either: Either<SuperAppFailure, List<TaskView>>
) {
    // startTime must come from System.currentTimeMillis; started at 1000 and handled at 1350 gives
    // 350 ms.
    val duration = System.currentTimeMillis() - startTime
    Timber.d("FLOW_DEBUG: getAllTaskTodayPrioUseCase - First emission after ${duration}ms")
    performanceTracker.setDuration("Get All Task Today Priority Duration", duration)

    // Set to true on every call, whether the result is a success or a failure.
    taskPrioFailed = true

    either.fold(
        ifLeft = { err ->
            Timber.e("FLOW_DEBUG: getAllTaskTodayPrioUseCase - Failure: ${err.message}")
        },
        ifRight = { tasks ->
            Timber.d("FLOW_DEBUG: getAllTaskTodayPrioUseCase - Success, size: ${tasks.size}")
            setState { withPriorityTasks(tasks) }
        },
    )
}
