/*
 * Runs one sync pass, reporting progress to the flow collector while calling the repository in a
 * fixed order: status update, the timed remote sync call, flag preferences, traced save steps and
 * then graduation loans. Save steps that take an onEvent callback forward each message as a
 * LoadingProgress with 0 as its first value. Each traced step is a child of rootParentTrace.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import arrow.core.Either.Right
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs the sync steps for [role] and emits their progress. Area and regional managers
 * only get the start message; everyone else fetches the sync data, saves it step by step
 * and finally syncs graduation loans.
 */
internal suspend fun FlowCollector<Either<SuperAppFailure, SyncProgress>>.collectSyncTask(
    tracer: Trace,
    role: String,
    repository: SyncRepositoryImpl,
    rootParentTrace: Trace
) {
    tracer.putAttribute("role", role)
    // Exact string match, so any other spelling or casing takes the full sync path.
    val isAreaRegional = role == "Area Manager" ||
        role == "Regional Manager"
    if (isAreaRegional) {
        // The only emission for these roles: no status update, remote call or save step follows.
        emit(Right(SyncProgress.LoadingProgress(0, "Sync started ...")))
        return
    }
    repository.updateStatus("Sync started ...")
    val startTime = System.currentTimeMillis()
    val response = repository.getRemoteDataSource().sync()
    // Covers only the sync() call, measured in wall-clock milliseconds.
    val durationMs = System.currentTimeMillis() - startTime
    rootParentTrace.recordMetric("main_sync_api_duration_ms", durationMs)
    rootParentTrace.putAttribute("main_sync_api_endpoint", "syncRemoteDataSource.sync()")
    // Set once sync() has returned without throwing.
    rootParentTrace.putAttribute("main_sync_api_status", "success")
    val data = response.data
    emit(Right(SyncProgress.LoadingProgress(0, repository.syncMessage)))
    repository.syncFlagPreferences
        .setSyncInProgress(data?.featureFlag?.isHideWeeklyPage.toBooleanOrFalse())
    val firestoreEnabled =
        data?.featureFlag?.syncFirestore?.isFirestoreEnabled ?: false
    repository.setFirestoreEnabled(firestoreEnabled)
    // Without sync data only the graduation loan step runs.
    if (data != null) {
        repository.performanceTracer.withTracer(
            "sync_save_lending",
            parentTrace = rootParentTrace
        ) {
            repository.saveLendingData(data, onEvent = { message ->
                this@collectSyncTask.emit(Right(SyncProgress.LoadingProgress(0, message)))
            })
        }
        repository.performanceTracer.withTracer("sync_save_misc", parentTrace = rootParentTrace) {
            repository.saveMiscData(data, onEvent = { message ->
                this@collectSyncTask.emit(Right(SyncProgress.LoadingProgress(0, message)))
            })
        }
        // Skipped once a deduction is already stored locally.
        if (!repository.localDataSource.isDisbursementDeductionSaved()) {
            repository.performanceTracer.withTracer("sync_save_disbursement_deduction", parentTrace = rootParentTrace) {
                repository.saveDisbursementDeduction(onEvent = { message ->
                    this@collectSyncTask.emit(Right(SyncProgress.LoadingProgress(0, message)))
                })
            }
        }
        // Depends only on pending local visits, not on the Firestore flag set above.
        if (repository.localDataSource.hasVisitsToSubmit()) {
            repository.performanceTracer.withTracer("majelis_visit_submit_firestore", parentTrace = rootParentTrace) {
                repository.submitVisitFirestore()
            }
        }
    }
    // Outside the data check, so it also runs when the response carries no data.
    repository.performanceTracer.withTracer("sync_graduation_loan", parentTrace = rootParentTrace) {
        repository.saveGraduationLoan()
    }
}
