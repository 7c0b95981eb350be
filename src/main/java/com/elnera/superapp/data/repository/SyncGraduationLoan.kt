/*
 * Runs the graduation-loan sub-sync inside a duration measurement labelled "Sub-Sync Graduation
 * Loan", forwarding its progress and failure items to the caller's collector.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun SyncRepositoryImpl.syncGraduationLoan(
    trace: Trace,
    collector: FlowCollector<Either<SuperAppFailure, SyncProgress>>,
) {
    syncStatusEventTracker.withDurationTracking(
        "Sub-Sync Graduation Loan",
    ) {
        // This calls the one-argument syncGraduationLoan overload on the repository, not this
        // two-argument extension, so it does not recurse.
        collector.emitAll(syncGraduationLoan(trace))
    }
}
