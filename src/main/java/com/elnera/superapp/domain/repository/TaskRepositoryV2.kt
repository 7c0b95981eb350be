/*
 * Watches Firestore task documents for a TaskSchedule in two ways: a callback listener with a
 * separate failure callback that returns a SnapshotListenerHandle, or a Flow of task lists.
 * ListenSource chooses where snapshots come from, such as the default source or cache only.
 */
package com.elnera.superapp.domain.repository

import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.model.SnapshotListenerHandle
import com.google.firebase.firestore.ListenSource
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface TaskRepositoryV2 {
    fun listenForTasks(newTaskSchedule: TaskSchedule, source: ListenSource, callback: (List<TaskFirestore<JsonObject, JsonObject>>) -> Unit, onFailure: (Throwable) -> Unit): SnapshotListenerHandle
    fun  observeTasks(schedule: TaskSchedule, listenSource: ListenSource): Flow<List<TaskFirestore<JsonObject, JsonObject>>>
}
