/*
 * Declares storage for sync progress: five boolean flags (completed, in progress, failed,
 * scheduled, required) plus token, cursor and status strings whose getters return non-null values.
 * No clear or reset method is declared.
 */
package com.elnera.common.userdata

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface SyncFlagPreferences {
    fun setSyncCompleted(completed: Boolean)
    fun isSyncCompleted(): Boolean

    fun setSyncInProgress(inProgress: Boolean)
    fun isSyncInProgress(): Boolean

    fun setSyncToken(token: String)
    fun getSyncToken(): String

    fun setSyncCursor(cursor: String)
    fun getSyncCursor(): String

    fun setSyncFailed(failed: Boolean)
    fun isSyncFailed(): Boolean

    fun setSyncScheduled(scheduled: Boolean)
    fun isSyncScheduled(): Boolean

    fun setSyncRequired(required: Boolean)
    fun isSyncRequired(): Boolean

    fun setSyncStatus(status: String)
    fun getSyncStatus(): String
}
