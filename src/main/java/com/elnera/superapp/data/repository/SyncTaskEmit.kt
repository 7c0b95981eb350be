/*
 * Forwards every item of syncTask for the given role into an existing collector, so task sync can
 * be spliced into a larger flow.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun SyncRepositoryV2Impl.emitSyncTask(
    collector: FlowCollector<Either<SuperAppFailure, SyncProgress>>,
    role: String,
    trace: Trace,
    tracer: Trace
) {
    // emitAll suspends until syncTask's flow finishes or fails.
    collector.emitAll(syncTask(role, trace, tracer))
}
