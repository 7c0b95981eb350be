package com.elnera.superapp.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Represents the current state of a synchronization process.
 *
 * @property status The current [SyncStatus] of the sync.
 * @property currentProcess The name of the current synchronization process being executed.
 * @property completedProcessCount The number of completed synchronization processes.
 * @property totalProcessCount The total number of synchronization processes.
 * @property progressPercentage A percentage value indicating the overall synchronization progress.
 * @property error The most recent synchronization error, if any.
 * @property startTime The timestamp when the synchronization process started.
 * @property endTime The timestamp when the synchronization process finished.
 */
@Instrumented
data class SyncState(
    val status: SyncStatus = SyncStatus.IDLE,
    val currentProcess: String? = null,
    val completedProcessCount: Int = 0,
    val totalProcessCount: Int = 4,
    val progressPercentage: Int = 0,
    val progress: Int = 0,
    val error: SyncError? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val isAfterLogin: Boolean = false
) {
    /**
     * A computed property that returns a [ProgressCount] instance based on the
     * current synchronization progress.
     *
     * @return A [ProgressCount] object containing the number of completed processes,
     *         the total number of processes, and the overall progress percentage.
     */
    val progressCount: ProgressCount
        get() = ProgressCount(
            completed = completedProcessCount,
            total = totalProcessCount,
            percentage = progressPercentage
        )

    /**
     * Compute and update the progress percentage dynamically
     */
    fun withCalculatedPercentage(): SyncState {
        // Returns a new state and leaves this one unchanged. progressPercentage is never derived
        // on its own, so a copy that changes completedProcessCount or totalProcessCount keeps the
        // old percentage until this is called. The separate progress field is not touched here.
        // totalProcessCount defaults to 4, so a default state is measured against four processes.
        return this.copy(
            progressPercentage = ProgressCount.calculatePercentage(completedProcessCount, totalProcessCount)
        )
    }
}
