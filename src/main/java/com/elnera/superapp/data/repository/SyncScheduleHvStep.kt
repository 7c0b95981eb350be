/*
 * Runs the schedule sub-step of a sync, timed under the "Sub-Sync Schedule" label. It fetches the
 * schedule from the remote source and, when data is present, saves completed planner entries. It
 * forwards every progress item of the save flow to the collector.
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
class SyncScheduleHvStep (
    private val repo: SyncRepositoryV2Impl,
    private val collector: FlowCollector<Either<SuperAppFailure, SyncProgress>>,
    private val tracer : Trace

) {
    suspend operator fun invoke(trace: Trace) {
        repo.syncStatusEventTracker.withDurationTracking("Sub-Sync Schedule") {
            repo.setSyncStatusMessage("Saving schedule task ...")
            val scheduleHV = repo.syncRemoteDataSource.syncSchedule()
            // Null data skips the save and emits nothing, and the step still returns normally.
            scheduleHV.data?.let {
                // emitAll suspends until the save flow completes, so the duration tracking covers
                // the whole save.
                collector.emitAll(
                    repo.callSaveCompletedSchedulePlanner(
                        it,
                        tracer
                    )
                )
            }
        }
    }
}
