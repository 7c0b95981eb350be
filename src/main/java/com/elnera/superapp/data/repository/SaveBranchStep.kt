/*
 * Stores the branch record from a sync response as one timed sub-step of the sync, sending a
 * progress message to the flow's collector before the write.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.Trace
import com.elnera.superapp.data.remote.response.SyncResponse
import com.elnera.superapp.domain.model.SyncProgress
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
internal class SaveBranchStep(
    private val impl: SyncRepositoryImpl,
    private val flow: FlowCollector<Either.Right<SyncProgress.LoadingProgress>>,
    private val response: SyncResponse
) {

    suspend fun invoke(parentTrace: Trace) {
        impl.syncStatusEventTracker.withDurationTracking(
            processName = "Sub-Sync Save Branch"
        ) {
            flow.emit(
                Either.Right(SyncProgress.LoadingProgress(message = "Inserting branch data ..."))
            )
            val branch = response.branch
            // A null branch means no insert, yet the step still ends normally, so the message is
            // shown and the duration recorded even when nothing is written.
            if (branch != null) {
                impl.branchDao.insert(branch)
            }
        }
    }
}
