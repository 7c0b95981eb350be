/*
 * Wraps a Firestore data source for monitoring tasks and runs each task's start and end date-times
 * through DateHelperWrapper.trimDate before handing the task on. One-shot reads and live
 * observations return the same task type. Completed tasks in a window are mapped to
 * MonusUploadFileDomain rows, and updates pass straight to the data source. The repository keeps
 * no state beyond its two collaborators, so its calls need no particular order.
 */
package com.elnera.monitoring.data.repository

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.orPendingStatus
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.monitoring.data.firestore.MonitoringFirestoreDataSource
import com.elnera.monitoring.data.local.entity.MonusMetaData
import com.elnera.monitoring.data.local.entity.MonusPayload
import com.elnera.monitoring.domain.model.MonusUploadFileDomain
import com.elnera.monitoring.domain.repository.MonitoringRepositoryV2
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.model.TaskView
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

@Instrumented
class MonitoringRepositoryV2Impl(
    private val dataSource: MonitoringFirestoreDataSource,
    private val dateHelperWrapper: DateHelperWrapper
) : MonitoringRepositoryV2 {

    override suspend fun getTaskById(
        documentId: String, source: Source
    ): TaskFirestore<MonusPayload, MonusMetaData>? {
        // A null result from the data source stays null. Otherwise a new copy carries the trimmed
        // dates, so the instance the data source returned is left as it was.
        return dataSource.getTask(documentId, source)?.let {
            it.copy(
                startDateTime = dateHelperWrapper.trimDate(it.startDateTime),
                endDateTime = dateHelperWrapper.trimDate(it.endDateTime),
            )
        }
    }

    override fun observeTaskById(
        documentId: String, source: ListenSource
    ): Flow<TaskFirestore<MonusPayload, MonusMetaData>?> {
        // The mapping runs once per emission from the listener. A null emission passes through as
        // null, so collectors can tell when no task matches the id.
        return dataSource.observeTask(documentId, source).map {
            it?.copy(
                startDateTime = dateHelperWrapper.trimDate(it.startDateTime),
                endDateTime = dateHelperWrapper.trimDate(it.endDateTime),
            )
        }
    }

    override fun observeUploadFiles(
        startAt: String,
        endAt: String
    ): Flow<List<MonusUploadFileDomain>> {
        // The query asks for COMPLETED tasks only. The startAt and endAt strings are forwarded
        // unchanged.
        return dataSource.getTasks(
            startAt = startAt,
            endAt = endAt,
            statuses = listOf(TaskStatus.COMPLETED)
        ).map {
            // A task whose payload or raw is null still yields a row, with empty strings for both
            // photos and the branch name; for example, payload = null gives photoClientSelfie =
            // "".
            it.map { task ->
                MonusUploadFileDomain(
                    documentId = task.documentId.nonEmptyOrDash(),
                    targetId = task.targetId.toIntOrZero(),
                    status = task.status.orPendingStatus(),
                    photoClientSelfie = task.payload?.raw?.photoClientSelfie ?: "",
                    photoClientBusiness = task.payload?.raw?.photoClientBusiness ?: "",
                    branchName = task.payload?.raw?.branchName ?: ""
                )
            }
        }
    }

    override fun update(
        documentId: String,
        data: Map<String, Any?>
    ) {
        // Nothing happens locally. The result is whatever the data source does with the map.
        return dataSource.update(documentId, data)
    }

    //region private data collection
    private class GetTasksFlow(
        private val flow: Flow<List<TaskFirestore<MonusPayload, MonusMetaData>>>,
        private val repository: MonitoringRepositoryV2Impl
    ) : Flow<List<TaskView>> {
        /**
         * Each upstream list becomes exactly one emitted list of the same size, and an empty list
         * is emitted as an empty list.
         */
        override suspend fun collect(collector: FlowCollector<List<TaskView>>) {
            flow.collect { taskDataList ->
                val taskViewList = taskDataList.map { task ->
                    val trimmedTask = task.copy(
                        startDateTime = repository.dateHelperWrapper.trimDate(task.startDateTime),
                        endDateTime = repository.dateHelperWrapper.trimDate(task.endDateTime),
                    )

                    // The title is read from the untrimmed task. Since copy changed only the
                    // dates, the metadata is the same either way.
                    trimmedTask.toTaskView(
                        title = task.metadata
                            ?.title
                            .nonEmptyOrDash()
                    )
                }
                // The emit runs inside the upstream collect, so the next upstream list is not
                // processed until the downstream collector returns.
                collector.emit(taskViewList)
            }
        }
    }
    //endregion
}
