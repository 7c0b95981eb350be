/*
 * Times the task-priority save step and passes each of its progress or failure items on to the
 * caller's collector.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun SyncRepositoryImpl.syncSaveTaskPrio(
    trace: Trace,
    collector: FlowCollector<Either<SuperAppFailure, SyncProgress>>,
) {
    syncStatusEventTracker.withDurationTracking(
        "Sub-Sync Save Task Prio",
    ) {
        // getTaskPrio is called with no arguments, so the trace parameter is not passed on in this
        // step.
        collector.emitAll(getTaskPrio())
    }
}
