package com.elnera.superapp.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Represents the status of the synchronization process.
 */
@Instrumented
enum class SyncStatus {
    /**
     * Indicates that the synchronization is idle and not currently running.
     */
    IDLE,

    /**
     * Indicates that the synchronization process is currently in progress.
     */
    RUNNING,

    /**
     * Indicates that the synchronization process has finished successfully.
     */
    SUCCESS,

    /**
     * Indicates that the synchronization process has finished but with an error.
     */
    FAILED
}
