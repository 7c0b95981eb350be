package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.superapp.data.remote.response.SyncResponse
import com.elnera.superapp.domain.model.SyncProgress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun SyncRepositoryImpl.syncSaveMisc(
    trace: Trace,
    collector: FlowCollector<Either<SuperAppFailure, SyncProgress>>,
    data: SyncResponse
) {
    syncStatusEventTracker.withDurationTracking(
        "Sub-Sync Save Misc",
    ) {
        // emitAll returns only after saveMiscGroup(data) completes, so the tracked block spans the
        // whole save, including downstream handling of each emitted item.
        collector.emitAll(saveMiscGroup(data))
    }
}
