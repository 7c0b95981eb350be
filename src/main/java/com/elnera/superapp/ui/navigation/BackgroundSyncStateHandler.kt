/*
 * Reacts to each sync state sent to the activity. It logs a full snapshot of the state, may drop
 * the first SUCCESS emission, refreshes the sync UI and then decides whether the cancellation
 * banner needs updating. The caller owns isInitialEmission and keeps it across calls as a shared
 * mutable flag. Every call that gets past the destroyed-activity check clears the flag, so only
 * the first handled emission can be skipped.
 */
package com.elnera.superapp.ui.navigation

import com.elnera.superapp.domain.model.SyncState
import com.elnera.superapp.domain.model.SyncStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Handles BackgroundSyncState changes.
 */
internal suspend fun NavigationActivity.handleBackgroundSyncState(
    syncState: SyncState,
    isInitialEmission: Ref.BooleanRef,
    shouldSkipInitialSuccess: Boolean,
) {
    // This returns before any view or flag is touched, so an emission that arrives while the
    // activity is finishing leaves isInitialEmission unchanged.
    if (isFinishing || isDestroyed) {
        Timber.d("NavigationActivity: Activity destroyed, skipping UI update")
        return
    }
    val status = syncState.status
    val currentProcess = syncState.currentProcess ?: "null"
    val completedCount = syncState.completedProcessCount
    val totalCount = syncState.totalProcessCount
    val percentage = syncState.progressPercentage
    val progress = syncState.progress
    val isAfterLogin = syncState.isAfterLogin
    // A missing timestamp is logged as the text null; a present one is read as epoch milliseconds
    // and formatted in the default locale.
    val startTime = syncState.startTime?.let { 
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(it))
    } ?: "null"
    val endTime = syncState.endTime?.let { 
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(it))
    } ?: "null"
    val error = syncState.error?.let { error ->
        "Process: ${error.processName}, Message: ${error.message}, Code: ${error.code ?: "null"}"
    } ?: "null"
    val isInitial = isInitialEmission.element
    val shouldSkip = shouldSkipInitialSuccess
    Timber.d(
        """
                        |=== BackgroundSyncState ===
                        |Status: $status
                        |Current Process: $currentProcess
                        |Completed Count: $completedCount/$totalCount
                        |Progress Percentage: $percentage%
                        |Legacy Progress: $progress%
                        |Is After Login: $isAfterLogin
                        |Start Time: $startTime
                        |End Time: $endTime
                        |Error: $error
                        |Is Initial Emission: $isInitial
                        |Should Skip Initial Success: $shouldSkip
                        |==========================
                    """.trimMargin()
    )
    // The emission is skipped only when all three hold: it is the first one handled, its status is
    // SUCCESS and the caller asked for the skip. A first FAILED emission with the skip flag set
    // still updates the UI.
    if (isInitialEmission.element && syncState.status == SyncStatus.SUCCESS && shouldSkipInitialSuccess) {
        Timber.d("NavigationActivity: Skipping initial SUCCESS emission (stale state was cleared)")
        isInitialEmission.element = false
        return
    }
    isInitialEmission.element = false
    val statusText = syncState.status
    val threadName = Thread.currentThread().name
    Timber.d("NavigationActivity: Updating UI for state: $statusText, Thread: $threadName")
    updateSyncStateUi(syncState)
    val error2 = syncState.error
    val errorCode = error2?.code
    // A failure with error code 1012 refreshes the cancellation banner; any other FAILED state
    // returns right after the UI update.
    if (syncState.status == SyncStatus.FAILED && errorCode == 1012) {
        updateCancellationBanner()
    } else {
        if (syncState.status == SyncStatus.FAILED) {
            return
        }
        // For a state that has not failed, the banner is refreshed only when its recorded source
        // is SYNC_ERROR_CANCELLED.
        if (cancellationBannerSource == NavigationActivity.CancellationBannerSource.SYNC_ERROR_CANCELLED) {
            updateCancellationBanner()
        }
    }
}
