/*
 * Within a duration-tracked step labelled "Sub-Sync Save Task", emits a loading message and then
 * saves the response's tasks under the given trace. The message therefore reaches the collector
 * before saving starts.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun SyncRepositoryImpl.saveTasksWithTrace(
    trace: Trace,
    collector: FlowCollector<Either.Right<SyncProgress.LoadingProgress>>,
    data: com.elnera.superapp.data.remote.response.SyncResponse
) {
    val reporter = syncStatusEventTracker
    reporter.withDurationTracking("Sub-Sync Save Task") {
        collector.emit(Either.Right(SyncProgress.LoadingProgress(message = "Saving task ...")))

        saveTasks(data.tasks, trace)
    }
}
