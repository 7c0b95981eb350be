/*
 * Runs borrower saving as one timed sub-step of a sync: it sends a progress message to the flow's
 * collector, then hands the whole response to the repository's saveBorrower.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.Trace
import com.elnera.superapp.data.remote.response.SyncResponse
import com.elnera.superapp.domain.model.SyncProgress
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
internal class SaveBorrowerStep(
    private val impl: SyncRepositoryImpl,
    private val flow: FlowCollector<Either.Right<SyncProgress.LoadingProgress>>,
    private val response: SyncResponse,
    private val rootParentTrace: Trace
) {

    suspend fun invoke(parentTrace: Trace) {
        impl.syncStatusEventTracker.withDurationTracking(
            processName = "Sub-Sync Save Borrower"
        ) {
            flow.emit(
                Either.Right(SyncProgress.LoadingProgress(message = "Saving borrower ..."))
            )
            // The trace passed here is the one fixed when the step was built, so every invoke of
            // this step uses the same trace.
            impl.saveBorrower(response, rootParentTrace)
        }
    }
}
