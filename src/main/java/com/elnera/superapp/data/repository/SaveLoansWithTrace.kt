/*
 * Inside a duration-tracked step labelled "Sub-Sync Save Loan", emits a loading message and saves
 * the loans from the sync response. It then fetches those loans' Firestore records, using ids
 * taken from the same response, under the root trace.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun SyncRepositoryImpl.saveLoansWithTrace(
    collector: FlowCollector<Either.Right<SyncProgress.LoadingProgress>>,
    data: com.elnera.superapp.data.remote.response.SyncResponse,
    rootParentTrace: Trace
) {
    val reporter = syncStatusEventTracker
    reporter.withDurationTracking("Sub-Sync Save Loan") {
        collector.emit(Either.Right(SyncProgress.LoadingProgress(message = "Saving loans ...")))

        saveLoans(data)
        saveLoanFromFirestore(extractLoanIds(data), rootParentTrace)
    }
}
