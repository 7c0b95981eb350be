package com.elnera.superapp.data.preferences

import android.content.SharedPreferences
import com.elnera.common.utils.SharedPreferencesUtils
import com.elnera.superapp.domain.model.ProgressCount
import com.elnera.superapp.domain.model.SyncError
import com.elnera.superapp.domain.model.SyncState
import com.elnera.superapp.domain.model.SyncStatus
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * SharedPreferences implementation of [BackgroundSyncStatePreferences].
 *
 * Stores all sync state fields as flat keys:
 * - `bg_sync_state_status` (String)
 * - `bg_sync_state_current_process` (String, optional)
 * - `bg_sync_state_completed_count` (Int)
 * - `bg_sync_state_total_count` (Int)
 * - `bg_sync_state_progress_percentage` (Int)
 * - `bg_sync_state_progress` (Int)
 * - `bg_sync_state_error` (JSON string, optional)
 * - `bg_sync_state_start_time` (Long, optional)
 * - `bg_sync_state_end_time` (Long, optional)
 * - `bg_sync_state_is_after_login` (Boolean)
 *
 * Uses a [Mutex] to serialize write operations and in-memory throttling
 * to cap progress writes at 300ms intervals. Also registers an
 * [SharedPreferences.OnSharedPreferenceChangeListener] to keep the
 * [stateFlow] in sync with external changes.
 */
class BackgroundSyncStatePreferencesImpl(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : BackgroundSyncStatePreferences {

    companion object {
        /** Throttle interval in milliseconds */
        private const val THROTTLE_INTERVAL_MS = 300L
        
        /** Default total sync processes count */
        private const val DEFAULT_TOTAL_SYNC_PROCESSES = 4
    }

    // Mutex to prevent concurrent writes to SharedPreferences
    private val mutex = Mutex()

    // In-memory throttle state
    private var lastSyncTimeMillis: Long = 0L

    // Private MutableStateFlow - source of truth for BackgroundSyncState
    private val stateFlow = MutableStateFlow(readState())

    // OnSharedPreferenceChangeListener to keep StateFlow in sync.
    // Held in a field because SharedPreferences only keeps weak references to listeners.
    private val onPreferenceChanged =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key != null && key.startsWith("bg_sync_state_")) {
                // Android calls this once for each changed key, so one writeState can re-read the
                // whole state several times. Because SyncState is compared by value and StateFlow
                // drops equal values, re-reading what this class just wrote emits nothing new.
                val newState = readState()
                stateFlow.value = newState
                Timber.d("BackgroundSyncState updated from SharedPreferences: status=${newState.status}")
            }
        }

    init {
        // Writes from this class also reach the listener, and apply() updates the in-memory map
        // before returning, so a re-read here sees the same values that were just pushed to
        // stateFlow.
        sharedPreferences.registerOnSharedPreferenceChangeListener(onPreferenceChanged)
    }

    // -------------------------------------------------------------------------
    // Private helpers
    // -------------------------------------------------------------------------

    /**
     * Read current state from SharedPreferences.
     * Returns default IDLE state if no data exists.
     */
    private fun readState(): SyncState {
        // A stored name that matches no SyncStatus constant falls through to the catch below, so
        // renaming or removing an enum constant turns persisted state into IDLE instead of
        // crashing.
        val statusStr = SharedPreferencesUtils.getStringWithPrefix(
            sharedPreferences, "bg_sync_state_status", ""
        ) ?: "IDLE"
        val status = try {
            SyncStatus.valueOf(statusStr)
        } catch (_: Exception) {
            SyncStatus.IDLE
        }

        val errorJson = SharedPreferencesUtils.getStringWithPrefix(
            sharedPreferences, "bg_sync_state_error", ""
        ) ?: ""
        val error = if (!errorJson.isNullOrEmpty()) {
            try {
                // Unparseable JSON is logged and read as no error, so a changed SyncError shape
                // loses the stored error but keeps the rest of the state.
                gson.fromJson(errorJson, SyncError::class.java)
            } catch (e: Exception) {
                Timber.e(e, "Failed to parse SyncError from SharedPreferences")
                null
            }
        } else {
            null
        }

        // Get completed and total counts
        val completedCount = SharedPreferencesUtils.getIntWithDefault(
            sharedPreferences, "bg_sync_state_completed_count", 0
        )
        // With no stored total, four processes are assumed, so completed 0 of 4 is reported before
        // any sync has run.
        val totalCount = SharedPreferencesUtils.getIntWithDefault(
            sharedPreferences, "bg_sync_state_total_count", DEFAULT_TOTAL_SYNC_PROCESSES
        )
        
        // Get progress percentage (with fallback to 0)
        val progressPercentage = SharedPreferencesUtils.getIntWithDefault(
            sharedPreferences, "bg_sync_state_progress_percentage", 0
        )
        
        // Get progress (with fallback to progressPercentage)
        val progress = SharedPreferencesUtils.getIntWithDefault(
            sharedPreferences, "bg_sync_state_progress", progressPercentage
        )
        
        val currentProcess = SharedPreferencesUtils.getStringWithPrefix(
            sharedPreferences, "bg_sync_state_current_process", ""
        )
        
        // writeState removes the key when the time is null, which reads back as 0 and maps to null
        // here. A stored value of 0 or below is also read as null.
        val startTime = SharedPreferencesUtils.getLongWithDefault(
            sharedPreferences, "bg_sync_state_start_time", 0L
        ).takeIf { it > 0 }
        
        val endTime = SharedPreferencesUtils.getLongWithDefault(
            sharedPreferences, "bg_sync_state_end_time", 0L
        ).takeIf { it > 0 }
        
        val isAfterLogin = SharedPreferencesUtils.getBooleanWithDefault(
            sharedPreferences, "bg_sync_state_is_after_login", false
        )

        return SyncState(
            status = status,
            currentProcess = currentProcess,
            completedProcessCount = completedCount,
            totalProcessCount = totalCount,
            progressPercentage = progressPercentage,
            progress = progress,
            error = error,
            startTime = startTime,
            endTime = endTime,
            isAfterLogin = isAfterLogin
        )
    }

    /**
     * Write state to SharedPreferences.
     * Only sets non-null values, removes keys when values are null.
     */
    private fun writeState(state: SyncState) {
        // Every key is either written or removed, so a later readState rebuilds exactly this
        // state, except for an error that failed to serialize. apply() persists in the background,
        // which is why callers set stateFlow themselves and don't wait on disk.
        sharedPreferences.edit().apply {
            putString("bg_sync_state_status", state.status.name)
            
            // Only set current_process if not null
            state.currentProcess?.let { 
                putString("bg_sync_state_current_process", it)
            } ?: remove("bg_sync_state_current_process")
            
            // Always set count fields
            putInt("bg_sync_state_completed_count", state.completedProcessCount)
            putInt("bg_sync_state_total_count", state.totalProcessCount)
            putInt("bg_sync_state_progress_percentage", state.progressPercentage)
            putInt("bg_sync_state_progress", state.progress)
            
            // Only set error if not null
            state.error?.let {
                try {
                    putString("bg_sync_state_error", gson.toJson(it))
                } catch (e: Exception) {
                    Timber.e(e, "Failed to serialize SyncError to JSON")
                    // Removing the key keeps an older error from surviving next to the new status.
                    remove("bg_sync_state_error")
                }
            } ?: remove("bg_sync_state_error")
            
            // Only set start_time if not null
            state.startTime?.let {
                putLong("bg_sync_state_start_time", it)
            } ?: remove("bg_sync_state_start_time")
            
            // Only set end_time if not null
            state.endTime?.let {
                putLong("bg_sync_state_end_time", it)
            } ?: remove("bg_sync_state_end_time")
            
            putBoolean("bg_sync_state_is_after_login", state.isAfterLogin)
        }.apply()
    }

    /**
     * Check if throttle has expired (300ms since last update).
     */
    private fun isThrottleExpired(): Boolean {
        val now = System.currentTimeMillis()
        // The first update always passes because lastSyncTimeMillis starts at 0. For example, if
        // the last write was at 1000, an update at 1250 is dropped and one at 1300 is written. If
        // the wall clock moves backwards, updates stay blocked until it passes lastSyncTimeMillis
        // + 300 again.
        return (now - lastSyncTimeMillis) >= THROTTLE_INTERVAL_MS
    }

    // -------------------------------------------------------------------------
    // BackgroundSyncState methods
    // -------------------------------------------------------------------------

    override fun observeSyncState(): Flow<SyncState> = stateFlow

    /** True while the stored state holds an error. */
    override fun syncErrorFlow(): Flow<Boolean> = stateFlow.map { it.error != null }

    /**
     * Set background sync to running state and initialize start time.
     * Always allows this operation (bypasses throttle).
     *
     * @param isAfterLogin true if sync is triggered after login completion
     */
    override suspend fun setBackgroundSyncEnabled(isAfterLogin: Boolean) {
        mutex.withLock {
            val newState = SyncState(
                status = SyncStatus.RUNNING,
                completedProcessCount = 0,
                totalProcessCount = 4,
                progressPercentage = 0,
                progress = 0,
                startTime = System.currentTimeMillis(),
                isAfterLogin = isAfterLogin
            )
            writeState(newState)
            // Setting the flow inside the lock keeps emitted values in the same order as the
            // writes.
            stateFlow.value = newState
            // This also restarts the throttle, so progress reported within 300ms after startSync
            // is dropped.
            lastSyncTimeMillis = System.currentTimeMillis()
        }
    }

    /**
     * Save sync progress with throttling.
     * Throttles writes to max 1/300ms (checked while holding the mutex).
     * Sets status to RUNNING if it was IDLE and calculates progressPercentage from counts.
     */
    override suspend fun saveSyncProgress(currentProcess: String, completedProcessCount: Int, totalProcessCount: Int) {
        val currentState = stateFlow.value
        
        // Calculate progressPercentage from counts
        val calculatedProgressPercentage = ProgressCount.calculatePercentage(completedProcessCount, totalProcessCount)

        mutex.withLock {
            // Throttled calls are discarded, not queued, so the last reported count may never be
            // stored unless a later call writes it.
            if (isThrottleExpired()) {
                // Only IDLE is promoted to RUNNING. A SUCCESS or FAILED status is kept, so a late
                // progress call after resetSyncState changes the counts but not the status.
                val newState = currentState.copy(
                    status = if (currentState.status == SyncStatus.IDLE) SyncStatus.RUNNING else currentState.status,
                    currentProcess = currentProcess,
                    completedProcessCount = completedProcessCount,
                    totalProcessCount = totalProcessCount,
                    progressPercentage = calculatedProgressPercentage,
                    progress = calculatedProgressPercentage // Mirrors progressPercentage
                )
                writeState(newState)
                stateFlow.value = newState
                lastSyncTimeMillis = System.currentTimeMillis()
            }
        }
    }

    /**
     * Reset sync state to success.
     * Always allows this operation (bypasses throttle).
     * Clears current process, error, and sets end time.
     */
    override suspend fun resetSyncState() {
        val currentState = stateFlow.value
        
        val newState = currentState.copy(
            status = SyncStatus.SUCCESS,
            currentProcess = null,
            error = null,
            endTime = System.currentTimeMillis()
        )

        mutex.withLock {
            writeState(newState)
            stateFlow.value = newState
            // Restarting the throttle here drops progress calls that arrive within 300ms after a
            // terminal state.
            lastSyncTimeMillis = System.currentTimeMillis()
            Timber.d("BackgroundSyncState resetSyncState persisted: status=${newState.status}")
        }
    }

    /**
     * Save sync error.
     * Always allows this operation (bypasses throttle).
     * Sets status to FAILED, stores the error, and sets end time.
     */
    override suspend fun saveSyncError(error: SyncError) {
        val currentState = stateFlow.value
        
        val newState = currentState.copy(
            status = SyncStatus.FAILED,
            error = error,
            endTime = System.currentTimeMillis()
        )

        mutex.withLock {
            writeState(newState)
            stateFlow.value = newState
            lastSyncTimeMillis = System.currentTimeMillis()
            Timber.d("BackgroundSyncState recordError persisted: status=${newState.status}")
        }
    }

    /**
     * Reset to the default IDLE state.
     * Always allows this operation (bypasses throttle).
     */
    override suspend fun clearSyncError() {
        mutex.withLock {
            val newState = SyncState(
                status = SyncStatus.IDLE
            )
            writeState(newState)
            stateFlow.value = newState
            lastSyncTimeMillis = System.currentTimeMillis()
            Timber.d("BackgroundSyncState cleared")
        }
    }
}
