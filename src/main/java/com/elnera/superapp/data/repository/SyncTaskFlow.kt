package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Either<SuperAppFailure, SyncProgress>>.syncTaskFlow(
    tracer: Trace,
    role: String,
    repository: SyncRepositoryV2Impl,
    rootParentTrace: Trace
) {
    tracer.addAttribute("role", role)
    // Area and regional managers only get the start event, no sync is run for them
    if (role == "Area Manager" || role == "Regional Manager") {
        emit(Either.Right(SyncProgress.LoadingProgress(0, "Sync started ...")))
        return
    }
    repository.setSyncStatusMessage("Sync started ...")
    val apiStartTime = System.currentTimeMillis()
    // Main sync API call with tracking
    val response = repository.syncRemoteDataSource.sync()
    val apiDuration = System.currentTimeMillis() - apiStartTime
    // Runs only if sync() returned without throwing, which is why the status is recorded as
    // success with no check.
    rootParentTrace.recordMetric("main_sync_api_duration_ms", apiDuration)
    rootParentTrace.addAttribute("main_sync_api_endpoint", "syncRemoteDataSource.sync()")
    rootParentTrace.addAttribute("main_sync_api_status", "success")
    val syncResponse = response.data
    // Emit the current status message
    emit(Either.Right(SyncProgress.LoadingProgress(0, repository.getSyncStatusMessage())))
    
    // Store the hide-weekly-page feature flag in preferences
    repository.syncFlagPreferences
        .setSyncInProgress(syncResponse?.featureFlag?.isHideWeeklyPage.toBooleanOrFalse())

    // Store Firestore enabled flag
    val isFirestoreEnabled =
        syncResponse?.featureFlag?.syncFirestore?.isFirestoreEnabled == true

    // This is false when the response, its feature flag or the Firestore setting is null.
    repository.setIsLoanSyncing(isFirestoreEnabled)
    
    // When the response carries no data, nothing is saved and the only emission is the status
    // message above.
    syncResponse?.let { response ->
        // Save Lending Data with independent tracking
        repository.performanceTracer.withTracer(
            traceName = "sync_save_lending",
            rootParentTrace = rootParentTrace
        ) {
            saveLendingData(response, rootParentTrace)
        }

        // Save Misc Data with independent tracking
        repository.performanceTracer.withTracer(
            traceName = "sync_save_misc",
            rootParentTrace = rootParentTrace
        ) {
            repository.syncStatusEventTracker.withDurationTracking("Sub-Sync Save Misc") {
                // Every misc-group progress item is forwarded to this collector, so the tracked
                // duration includes the time downstream collectors take.
                emitAll(repository.callSaveMiscGroup(response))
            }
        }
    }
}
