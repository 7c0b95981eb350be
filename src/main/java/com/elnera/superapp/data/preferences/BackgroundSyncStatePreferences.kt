/*
 * Contract for persisting background sync state. Two flows report the current state and an error
 * flag, and suspend methods enable sync, record progress, store or clear an error and reset the
 * state.
 */
package com.elnera.superapp.data.preferences

import com.elnera.superapp.domain.model.SyncError
import com.elnera.superapp.domain.model.SyncState
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow

@Instrumented
interface BackgroundSyncStatePreferences {

    fun observeSyncState(): Flow<SyncState>
    fun syncErrorFlow(): Flow<Boolean>
    suspend fun setBackgroundSyncEnabled(enabled: Boolean)
    suspend fun saveSyncProgress(currentProcess: String, completedTasks: Int, totalTasks: Int)
    suspend fun saveSyncError(error: SyncError)
    suspend fun resetSyncState()
    suspend fun clearSyncError()
}
