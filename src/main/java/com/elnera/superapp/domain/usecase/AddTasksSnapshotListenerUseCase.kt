/*
 * Opens a live task subscription for the schedule and source given in the param and forwards each
 * task list to the caller's onSnapshot. Before an error reaches the caller's onError, it is
 * recorded with the task listener monitor, tagged with the schedule name, the source name and the
 * stage "callback". The returned handle stops the repository listener.
 */
package com.elnera.superapp.domain.usecase

import com.elnera.analytics.monitor.HomeTaskListenerMonitor
import com.elnera.superapp.domain.repository.TaskRepositoryV2
import com.elnera.superapppublic.domain.model.SnapshotListenerHandle

class AddTasksSnapshotListenerUseCase(private val repository: TaskRepositoryV2) {
    fun addSnapshotListener(param: AddTasksSnapshotListenerUseCaseParam): SnapshotListenerHandle {
        // The enum names are read once here, so the error lambda passes plain strings to the
        // monitor.
        val schedule = param.taskSchedule.name
        val source = param.source.name
        val listener =
            repository.listenForTasks(
                newTaskSchedule = param.taskSchedule,
                source = param.source,
                callback = { tasks ->
                    param.onSnapshot(tasks)
                },
                onFailure = { throwable ->
                    HomeTaskListenerMonitor.recordListenerError(
                        schedule = schedule,
                        source = source,
                        throwable = throwable,
                        stage = "callback",
                    )
                    param.onError(throwable)
                },
            )
        return SnapshotListenerHandle { listener.stop() }
    }

    companion object
}
