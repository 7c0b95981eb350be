/*
 * Opens a live subscription to home-visit schedule plans through the repository and passes each
 * snapshot list to the caller's onSnapshot. Before an error reaches the caller's onError, it is
 * recorded with the listener monitor, tagged with the task types, the source name and the stage
 * "callback". The returned handle ends the subscription when stopped.
 */
package com.elnera.superapp.domain.usecase

import com.elnera.analytics.monitor.SchedulePlanListenerMonitor
import com.elnera.common.data.local.enums.TaskType
import com.elnera.superapppublic.domain.model.SnapshotListenerHandle
import com.elnera.superapppublic.domain.repository.SchedulePlanRepository

class AddSchedulePlanSnapshotListenerUseCase(private val repository: SchedulePlanRepository) {
    fun addSnapshotListener(
        param: AddSchedulePlanSnapshotListenerUseCaseParam,
    ): SnapshotListenerHandle {
        // The type filter is fixed here, because the param carries no task types.
        val taskTypes = listOf(TaskType.HOME_VISIT)
        val source = param.source.name
        val listener =
            repository.listenToSchedulePlans(
                taskTypes = taskTypes,
                source = param.source,
                onSuccess = { schedulePlans ->
                    param.onSnapshot(schedulePlans)
                },
                onError = { throwable ->
                    SchedulePlanListenerMonitor.recordListenerError(
                        types = taskTypes,
                        source = source,
                        throwable = throwable,
                        stage = "callback",
                    )
                    param.onError(throwable)
                },
            )
        // The caller must keep this handle: listener.stop() runs only when the handle is stopped.
        return SnapshotListenerHandle { listener.stop() }
    }

    companion object
}
