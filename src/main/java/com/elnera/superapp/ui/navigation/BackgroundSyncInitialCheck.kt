package com.elnera.superapp.ui.navigation

import com.elnera.superapp.domain.model.SyncStatus
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * Checks the initial sync state on start.
 *
 * For RUNNING: treated as stale, the work is canceled and the state cleared.
 *
 * For SUCCESS: treated as stale and cleared.
 *
 * Returns true if the initial state was SUCCESS, false otherwise.
 */
internal suspend fun NavigationActivity.checkInitialSyncState(): Boolean {
    val backgroundSyncPrefs = backgroundSyncPreferences
    // first() reads only the current stored state and then stops collecting. It suspends until
    // that value arrives.
    val initialState = backgroundSyncPrefs.observeSyncState().first()
    Timber.d("NavigationActivity: Initial state check - status: ${initialState.status}")
    when (initialState.status) {
        SyncStatus.IDLE -> {
            Timber.e("NavigationActivity: Initial state is IDLE, no action needed")
            return false
        }
        SyncStatus.SUCCESS -> {
            Timber.e("NavigationActivity: Initial state is SUCCESS (stale), clearing immediately")
            backgroundSyncPrefs.clearSyncError()
            // The stored state is cleared even while the activity is finishing. Only hiding the
            // views is skipped.
            if (!isFinishing && !isDestroyed) {
                hideAllSyncStates()
            }
            return true
        }
        SyncStatus.RUNNING -> {
            Timber.e("NavigationActivity: Initial state is RUNNING on app start - treating as stale, canceling work and clearing state")
            // The work is cancelled before the stored state is cleared.
            syncManager.cancelSync()
            backgroundSyncPrefs.clearSyncError()
            if (!isFinishing && !isDestroyed) {
                hideAllSyncStates()
            }
            return false
        }
        // FAILED is not cleared, so its error stays in the stored state.
        SyncStatus.FAILED -> {
            Timber.e("NavigationActivity: Initial state is FAILED (terminal state), keeping it")
            return false
        }
    }
}
