package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun SyncRepositoryImpl.lendingGroupSurveyListSync(
    trace: Trace,
    emit: FlowCollector<Either.Right<SyncProgress.LoadingProgress>>,
) {
    syncStatusEventTracker.withDurationTracking("Sub-Sync Get List Survey") {
        // The progress message is emitted before fetchSurveys, so it shows while the download
        // runs. Its emit time also counts toward the tracked duration.
        emit.emit(
            Either.Right(
                SyncProgress.LoadingProgress(
                    message = "Downloading changed survey ...",
                ),
            ),
        )
        fetchSurveys(trace)
    }
}
