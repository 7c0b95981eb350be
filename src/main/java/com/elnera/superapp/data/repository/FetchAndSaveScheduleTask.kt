/*
 * Fetches schedule task data from the remote source and, when a payload is present, forwards every
 * item of the repository's completed-schedule save flow into the shared progress collector.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@Instrumented
internal class FetchAndSaveScheduleTask(
    private val repository: SyncRepositoryImpl,
    private val collector: FlowCollector<Either<SuperAppFailure, SyncProgress>>,
    private val tracer: Trace
) {
    suspend operator fun invoke() {

        repository.syncCursor = "Saving schedule task ..."
        val scheduleResult = repository.syncRemoteDataSource.syncScheduleTask()
        val scheduleData = scheduleResult.data
        // A null payload emits nothing, so the caller gets no progress item for this step.
        if (scheduleData != null) {
            collector.emitAll(repository.saveCompletedSchedulePlanner(scheduleData, tracer))
        }
    }

}
