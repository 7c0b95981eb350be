package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.superapp.data.remote.response.SyncResponse
import com.elnera.superapp.domain.model.SyncProgress
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@Instrumented
class SyncTaskTraceBlock(
    private val repo: SyncRepositoryV2Impl,
    private val collector: FlowCollector<Either<SuperAppFailure, SyncProgress>>,
    private val data: SyncResponse,
    private val rootParentTrace: Trace,
) {
    /**
     * Loan tasks are traced under rootParentTrace. The trace argument is not used.
     */
    suspend operator fun invoke(trace: Trace) {
        repo.syncStatusEventTracker.withDurationTracking("Sub-Sync Save Lending") {
            // emitAll suspends until the returned flow completes, so the tracked duration covers
            // all its emissions.
            collector.emitAll(
                repo.callSyncLoanTasks(
                    data,
                    rootParentTrace
                )
            )
        }

    }
}
