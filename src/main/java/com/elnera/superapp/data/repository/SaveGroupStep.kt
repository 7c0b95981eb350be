package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.Trace
import com.elnera.superapp.data.remote.response.SyncResponse
import com.elnera.superapp.domain.model.SyncProgress
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
internal class SaveGroupStep(
    private val impl: SyncRepositoryImpl,
    private val flow: FlowCollector<Either.Right<SyncProgress.LoadingProgress>>,
    private val response: SyncResponse
) {

    suspend fun invoke(parentTrace: Trace) {
        impl.syncStatusEventTracker.withDurationTracking(
            processName = "Sub-Sync Save Group"
        ) {
            // Emitted before saveGroups inside the tracked block, so the collector's handling time
            // is included in the measured sub-sync duration.
            flow.emit(
                Either.Right(SyncProgress.LoadingProgress(message = "Saving group ..."))
            )
            impl.saveGroups(response)
        }
    }
}
