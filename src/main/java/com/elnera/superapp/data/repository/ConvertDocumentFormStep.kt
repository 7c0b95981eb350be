/*
 * Runs the document form JSON conversion as one sync sub-step, timed by the sync status event
 * tracker.
 */
package com.elnera.superapp.data.repository

import com.elnera.common.utils.Trace

internal suspend fun SyncRepositoryV2Impl.convertDocumentFormStep(trace: Trace) {
    getSyncStatusEventTracker().withDurationTrackingDefault("Sub-Sync Convert Document") {
        callConvertDocumentFormJson()
    }
}
