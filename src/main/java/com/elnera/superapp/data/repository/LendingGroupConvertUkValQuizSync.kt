package com.elnera.superapp.data.repository

import com.elnera.common.utils.Trace

/**
 * Runs convertUkValQuizJson inside duration tracking under this sub-sync's name.
 */
internal suspend fun SyncRepositoryImpl.lendingGroupConvertUkValQuizSync(trace: Trace) {
    syncStatusEventTracker.withDurationTracking("Sub-Sync Convert UK Val Quiz") {
        convertUkValQuizJson()
    }
}
