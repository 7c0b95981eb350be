package com.elnera.superapp.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Sealed interface to represent different stages of a synchronization progress.
 */
@Instrumented
sealed interface SyncProgress {
    /**
     * Represents a loading state indicating the ongoing progress of a synchronization process that shows percentage.
     *
     * @property progress The progress value for synchronization.
     * @property message The message.
     */
    data class LoadingProgress(val progress: Int = 1, val message: String = "") :
        SyncProgress

    /**
     * Represents a state in which a miscellaneous group for a date is being saved.
     *
     * @property date The date.
     */
    data class SavingMiscGroup(val date: String) : SyncProgress

    /**
     * Indicates that a synchronization process has finished.
     * @property message The message.
     */
    data class Finish(val message: String) : SyncProgress
}
