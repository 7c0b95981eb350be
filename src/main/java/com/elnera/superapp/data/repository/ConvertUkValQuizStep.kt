/*
 * Runs the UK Val Quiz JSON conversion as one sync sub-step, timed by the sync status event
 * tracker.
 */
package com.elnera.superapp.data.repository

import com.elnera.common.utils.Trace

internal suspend fun SyncRepositoryV2Impl.convertUkValQuizStep(trace: Trace) {
    getSyncStatusEventTracker().withDurationTrackingDefault("Sub-Sync Convert UK Val Quiz") {
        callConvertUkValQuizJson()
    }
}
