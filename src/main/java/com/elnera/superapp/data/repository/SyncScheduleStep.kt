/*
 * Runs the schedule fetch-and-save inside the "Sub-Sync Schedule" duration tracker. The task uses
 * the tracer given at construction, and the trace argument to invoke is not used.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
internal class SyncScheduleStep(
    private val repository: SyncRepositoryImpl,
    private val collector: FlowCollector<Either<SuperAppFailure, SyncProgress>>,
    private val tracer: Trace
) {
    suspend operator fun invoke(trace: Trace) {
        repository.syncStatusEventTracker.withDurationTracking("Sub-Sync Schedule") {
            FetchAndSaveScheduleTask(repository, collector, tracer).invoke()
        }
    }
}
