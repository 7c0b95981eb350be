/*
 * Persists sync-related boolean flags and string markers in SharedPreferences through
 * SharedPreferencesUtils, one key per constant in Keys. Boolean reads go through
 * getBooleanWithDefault with false as the default, so a key that was never written reads as false.
 * String reads turn a null from getStringWithPrefix into an empty string, so those getters never
 * return null. Each setter also copies its value into a private field before writing.
 */
package com.elnera.common.userdata.impl

import android.content.SharedPreferences
import com.elnera.common.userdata.SyncFlagPreferences
import com.elnera.common.utils.SharedPreferencesUtils
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SyncFlagPreferencesImpl(private val preferences: SharedPreferences) : SyncFlagPreferences {

    private var customerFirestoreSync: Boolean = false
    private var loanFirestoreSync: Boolean = false
    private var isTaskFirestoreEnabled: Boolean = false
    private var groupFirestoreSync: Boolean = false
    private var hideWeeklyPageFlag: Boolean = false
    private var lastCustomerFirestoreCursorDate: String = ""
    private var lastCustomerFirestoreSyncDate: String = ""
    private var lastLoanFirestoreSyncDate: String = ""
    /**
     * Reads the same key that setSyncCompleted writes, so the flag round-trips; on a fresh install
     * it is false.
     */
    override fun isSyncCompleted(): Boolean =
        SharedPreferencesUtils.getBooleanWithDefault(preferences, Keys.CUSTOMER_FIRESTORE_SYNC, false)
    /**
     * The field and the stored key are updated in that order within one call.
     */
    override fun setSyncCompleted(completed: Boolean) {
        customerFirestoreSync = completed
        SharedPreferencesUtils.setBoolean(preferences, Keys.CUSTOMER_FIRESTORE_SYNC, completed)
    }
    override fun setSyncToken(value: String) {
        lastCustomerFirestoreCursorDate = value
        SharedPreferencesUtils.setString(preferences, Keys.LAST_LOAN_FIRESTORE_SYNC, value)
    }
    override fun setSyncInProgress(inProgress: Boolean) {
        hideWeeklyPageFlag = inProgress
        SharedPreferencesUtils.setBoolean(preferences, Keys.IS_HIDE_WEEKLY_PAGE, inProgress)
    }
    override fun setSyncFailed(failed: Boolean) {
        isTaskFirestoreEnabled = failed
        SharedPreferencesUtils.setBoolean(preferences, Keys.IS_TASK_FIRESTORE_ENABLED, failed)
    }
    override fun setSyncScheduled(scheduled: Boolean) {
        loanFirestoreSync = scheduled
        SharedPreferencesUtils.setBoolean(preferences, Keys.LOAN_FIRESTORE_SYNC, scheduled)
    }
    /**
     * The elvis keeps the declared type non-null; an unset key yields an empty string.
     */
    override fun getSyncToken(): String =
        SharedPreferencesUtils.getStringWithPrefix(preferences, Keys.LAST_GROUP_FIRESTORE_SYNC) ?: ""
    /**
     * Falls back to an empty string when the helper returns null.
     */
    override fun getSyncCursor(): String =
        SharedPreferencesUtils.getStringWithPrefix(preferences, Keys.LAST_LOAN_FIRESTORE_SYNC) ?: ""
    override fun isSyncInProgress(): Boolean =
        SharedPreferencesUtils.getBooleanWithDefault(preferences, Keys.IS_TASK_FIRESTORE_ENABLED, false)
    override fun setSyncCursor(value: String) {
        lastCustomerFirestoreSyncDate = value
        SharedPreferencesUtils.setString(preferences, Keys.LAST_CUSTOMER_FIRESTORE_SYNC, value)
    }
    /**
     * Falls back to an empty string when nothing is stored under its key.
     */
    override fun getSyncStatus(): String =
        SharedPreferencesUtils.getStringWithPrefix(preferences, Keys.LAST_CUSTOMER_FIRESTORE_SYNC) ?: ""
    override fun isSyncFailed(): Boolean =
        SharedPreferencesUtils.getBooleanWithDefault(preferences, Keys.LOAN_FIRESTORE_SYNC, false)
    override fun setSyncRequired(required: Boolean) {
        groupFirestoreSync = required
        SharedPreferencesUtils.setBoolean(preferences, Keys.GROUP_FIRESTORE_SYNC, required)
    }
    override fun setSyncStatus(value: String) {
        lastLoanFirestoreSyncDate = value
        SharedPreferencesUtils.setString(preferences, Keys.LAST_GROUP_FIRESTORE_SYNC, value)
    }
    override fun isSyncRequired(): Boolean =
        SharedPreferencesUtils.getBooleanWithDefault(preferences, Keys.IS_HIDE_WEEKLY_PAGE, false)
    override fun isSyncScheduled(): Boolean =
        SharedPreferencesUtils.getBooleanWithDefault(preferences, Keys.GROUP_FIRESTORE_SYNC, false)

    /**
     * Applied only to the boolean keys, giving names such as "isHideWeeklyPage"; the date-string
     * keys are literal names without it.
     */
    companion object {
        private const val PREFIX = "is"
    }

    /**
     * These names are already persisted; renaming one makes the old value unreachable, so its
     * getter returns false or an empty string.
     */
    private object Keys {
        const val LOAN_FIRESTORE_SYNC = "${PREFIX}LoanFirestoreLastSyncSuccess"
        const val LAST_LOAN_FIRESTORE_SYNC = "lastLoanFirestoreSyncDate"
        const val CUSTOMER_FIRESTORE_SYNC = "${PREFIX}CustomerFirestoreLastSyncSuccess"
        const val LAST_CUSTOMER_FIRESTORE_SYNC = "lastCustomerFirestoreSyncDate"
        const val GROUP_FIRESTORE_SYNC = "${PREFIX}GroupFirestoreLastSyncSuccess"
        const val LAST_GROUP_FIRESTORE_SYNC = "lastGroupFirestoreSyncDate"
        const val IS_HIDE_WEEKLY_PAGE = "${PREFIX}HideWeeklyPage"
        const val IS_TASK_FIRESTORE_ENABLED = "${PREFIX}TaskFirestoreEnabled"
    }
}
