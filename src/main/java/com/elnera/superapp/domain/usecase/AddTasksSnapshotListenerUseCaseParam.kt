/*
 * Holds the task schedule and listen source that select the tasks AddTasksSnapshotListenerUseCase
 * watches, plus the callbacks for task lists and errors.
 */
package com.elnera.superapp.domain.usecase

import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.ListenSource
import com.google.gson.JsonObject

data class AddTasksSnapshotListenerUseCaseParam(
    val taskSchedule: TaskSchedule,
    val source: ListenSource,
    val onSnapshot: (List<TaskFirestore<JsonObject, JsonObject>>) -> Unit,
    val onError: (Throwable) -> Unit,
)
