/*
 * Reports a loading message to the sync progress flow, then fetches the survey list under the
 * given survey trace.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun SyncRepositoryV2Impl.downloadChangedSurveys(
    emit: FlowCollector<Either.Right<SyncProgress.LoadingProgress>>,
    surveyTrace: Trace
) {
    // The message is emitted before the fetch, so collectors see progress while the download runs.
    emit.emit(Either.Right(SyncProgress.LoadingProgress(message = "Downloading changed survey ...")))
    callGetListSurvey(surveyTrace)
}
