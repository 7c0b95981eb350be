/*
 * Reads, watches and updates the current user's Firestore tasks through a task data source. Each
 * call first turns the TaskSchedule into a date range with toDateRange. A schedule flagged as
 * without schedule queries only from a start date onward; any other schedule uses a start date and
 * an end date passed through shiftDate. Results from getTaskById and observeTasks go through
 * convertDates, but lists delivered to listenForTasks callbacks are passed on as the data source
 * gives them.
 */
package com.elnera.superapp.data.repository

import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.toDateRange
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.superapp.data.firestore.TaskFirestoreDataSource
import com.elnera.superapp.domain.repository.TaskRepositoryV2
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.model.SnapshotListenerHandle
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublicV2
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Instrumented

/**
 * Repository implementation for tasks backed by Firestore.
 * Offers both snapshot listeners and Flows for task updates.
 */
class TaskRepositoryV2Impl(
    private val dataSource: TaskFirestoreDataSource,
    private val userPreferences: UserManagerPreferences,
    private val dateHelper: DateHelperWrapper
) : TaskRepositoryV2, TaskRepositoryPublicV2 {

    /**
     * Returns a copy in which only startDateTime and endDateTime change, each passed through
     * trimDate.
     */
    private fun convertDates(
        firestore: TaskFirestore<JsonObject, JsonObject>
    ): TaskFirestore<JsonObject, JsonObject> = firestore.copy(
        startDateTime = dateHelper.trimDate(firestore.startDateTime),
        endDateTime = dateHelper.trimDate(firestore.endDateTime)
    )

    private fun removeRegistration(registration: ListenerRegistration) {
        registration.remove()
    }

    override suspend fun getTaskById(
        taskId: String,
        source: Source
    ): TaskFirestore<JsonObject, JsonObject>? {
        // A null result from fetchTask stays null; only a found task has its dates trimmed.
        return dataSource.fetchTask(taskId, source)?.let { convertDates(it) }
    }

    override fun listenForTasks(
        taskSchedule: TaskSchedule,
        source: ListenSource,
        onSnapshot: (List<TaskFirestore<JsonObject, JsonObject>>) -> Unit,
        onError: (Throwable) -> Unit
    ): SnapshotListenerHandle {
        // The user id is read once per call, so the listener stays tied to the user who was
        // current when it started.
        val userId = userPreferences.getUserId()
        val dateRange = taskSchedule.toDateRange(dateHelper)
        val registration = if (taskSchedule.isWithoutSchedule) {
            // The date-only start is extended to midnight at a fixed +07:00 offset before
            // conversion. A null end date leaves the query unbounded above.
            val startDate = dateHelper.toIsoDate("${dateRange.startDate}T00:00:00.000+07:00", 1)
            dataSource.listenToTasks(
                startDate = startDate,
                endDate = null,
                userId = userId,
                source = source,
                onSnapshot = onSnapshot,
                onError = onError
            )
        } else {
            val startDate = dateHelper.toIsoDate(dateRange.startDate, 1)
            // An empty range end becomes null, so the query has no upper bound.
            val endDate = if (dateRange.endDate.isNotEmpty()) dateHelper.shiftDate(dateRange.endDate) else null
            dataSource.listenToTasks(
                startDate = startDate,
                endDate = endDate,
                userId = userId,
                source = source,
                onSnapshot = onSnapshot,
                onError = onError
            )
        }
        // Callers must call stop to remove the Firestore registration; until then snapshots keep
        // reaching onSnapshot.
        return object : SnapshotListenerHandle {
            override fun stop() = removeRegistration(registration)
        }
    }

    override fun observeTasks(
        taskSchedule: TaskSchedule,
        source: ListenSource
    ): Flow<List<TaskFirestore<JsonObject, JsonObject>>> {
        val userId = userPreferences.getUserId()
        val dateRange = taskSchedule.toDateRange(dateHelper)
        // Both branches yield a Flow from the data source, and the mapping below is applied to it
        // either way.
        val observeFlow = if (taskSchedule.isWithoutSchedule) {
            // Fetch tasks without schedule
            val startDate = dateHelper.toIsoDate("${dateRange.startDate}T00:00:00.000+07:00", 1)
            dataSource.observeTasksForUser(
                startDate = startDate,
                userId = userId,
                source = source
            )
        } else {
            // Fetch tasks for the selected date range
            val startDate = dateHelper.toIsoDate(dateRange.startDate, 1)
            // The range end is always passed through shiftDate here, whether or not it is empty.
            val endDate = dateHelper.shiftDate(dateRange.endDate)
            dataSource.observeTasks(
                startDate = startDate,
                endDate = endDate,
                userId = userId,
                source = source
            )
        }
        // Every emitted list is rebuilt with each task's dates trimmed.
        return observeFlow.map { tasks -> tasks.map { convertDates(it) } }
    }

    /**
     * Forwards the field map to the data source unchanged, with no date conversion.
     */
    override fun update(documentId: String, data: Map<String, Any?>) {
        dataSource.update(documentId, data)
    }
}
