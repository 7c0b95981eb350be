/*
 * Declares Firestore access for tasks carrying MonusPayload and MonusMetaData: a stream of tasks
 * between startAt and endAt filtered by status, a stream for one task, a one-shot suspend read,
 * and an update that takes a map of fields.
 */
package com.elnera.monitoring.data.firestore

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.monitoring.data.local.entity.MonusMetaData
import com.elnera.monitoring.data.local.entity.MonusPayload
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow

@Instrumented
interface MonitoringFirestoreDataSource {

    fun getTasks(
        startAt: String,
        endAt: String,
        statuses: List<TaskStatus> = TaskStatus.defaultStatuses(),
        listenSource: ListenSource = ListenSource.DEFAULT
    ): Flow<List<TaskFirestore<MonusPayload, MonusMetaData>>>

    fun observeTask(
        taskId: String,
        listenSource: ListenSource
    ): Flow<TaskFirestore<MonusPayload, MonusMetaData>?>

    /**
     * Source picks where this single read is served from, while both streams take a ListenSource
     * for their listeners.
     */
    suspend fun getTask(
        taskId: String,
        source: Source
    ): TaskFirestore<MonusPayload, MonusMetaData>?

    fun update(taskId: String, task: Map<String, Any?>)
}
