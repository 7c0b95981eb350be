package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs the sub-sync block for the given [role].
 * The status event tracker records it as "Sub-Sync Task".
 */
internal suspend fun SyncRepositoryV2Impl.syncTaskStep(
    collector: FlowCollector<Either<SuperAppFailure, SyncProgress>>,
    role: String,
    tracer: Trace,
    trace: Trace,
) {
    // Everything syncSubTaskBlock emits to the collector happens inside this tracked block.
    syncStatusEventTracker.withDurationTracking("Sub-Sync Task") {
        syncSubTaskBlock(
            collector,
            this,
            role,
            trace,
            tracer
        )
    }
}
