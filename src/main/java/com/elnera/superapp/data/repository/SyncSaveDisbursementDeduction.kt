/*
 * Forwards every item from the disbursement-deduction save flow into the caller's collector,
 * inside a duration measurement labelled "Sub-Sync Save Disbursement Deduction".
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun SyncRepositoryImpl.syncSaveDisbursementDeduction(
    trace: Trace,
    collector: FlowCollector<Either<SuperAppFailure, SyncProgress>>,
) {
    syncStatusEventTracker.withDurationTracking(
        "Sub-Sync Save Disbursement Deduction",
    ) {
        // The timed block ends only when the save flow completes, so the recorded duration
        // includes the collector's handling of each item.
        collector.emitAll(saveDisbursementDeduction(trace))
    }
}
