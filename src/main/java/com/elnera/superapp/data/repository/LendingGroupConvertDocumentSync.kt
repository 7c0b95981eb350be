/*
 * Runs convertDocumentFormJson inside duration tracking, timed under the "Sub-Sync Convert
 * Document" name.
 */
package com.elnera.superapp.data.repository

import com.elnera.common.utils.Trace

internal suspend fun SyncRepositoryImpl.lendingGroupConvertDocumentSync(trace: Trace) {
    syncStatusEventTracker.withDurationTracking("Sub-Sync Convert Document") {
        convertDocumentFormJson()
    }
}
