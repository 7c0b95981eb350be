/*
 * Runs the survey-list fetch inside duration tracking, so its time is recorded under one sub-sync
 * label while progress goes to the given collector.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import kotlinx.coroutines.flow.FlowCollector

private suspend fun SyncRepositoryV2Impl.saveLendingGroupProgress(
    collector: FlowCollector<Either.Right<SyncProgress.LoadingProgress>>,
    trace: Trace
) {
    syncStatusEventTracker.withDurationTracking("Sub-Sync Get List Survey") {
        fetchSurveyList(collector, trace)
    }
}
