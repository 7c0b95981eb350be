/*
 * Runs a nested sync for one role inside duration tracking labelled "Sub-Sync Task". Every item of
 * the nested flow is forwarded to the outer collector.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun syncSubTask(
    repository: SyncRepositoryImpl,
    collector: FlowCollector<Either<SuperAppFailure, SyncProgress>>,
    role: String,
    trace: Trace,
    tracer: Trace
) {
    repository.statusTracker.withDurationTracking("Sub-Sync Task") {
        val subFlow = repository.createSyncFlow(role, trace, tracer, )
        // emitAll returns only after subFlow completes, so the tracked duration covers the whole
        // nested sync.
        collector.emitAll(subFlow)
    }
}
