/*
 * Stores a progress message in the shared syncCursor field, emits it to the collector, and then
 * hands the response and both traces to getMajelisVisit. Unlike the loan and task steps, it has no
 * duration tracking.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun SyncRepositoryImpl.saveMajelisVisitsWithTrace(
    trace: Trace,
    collector: FlowCollector<Either.Right<SyncProgress.LoadingProgress>>,
    data: com.elnera.superapp.data.remote.response.SyncResponse,
    rootParentTrace: Trace
) {
    syncCursor = "Saving majelis visit task ..."
    collector.emit(Either.Right(SyncProgress.LoadingProgress(message = syncCursor)))

    getMajelisVisit(data, rootParentTrace, trace)
}
