/*
 * Relays the repository's lending group save for one sync response into the caller's collector,
 * tracing the work under the root parent trace.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.superapp.data.remote.response.SyncResponse
import com.elnera.superapp.domain.model.SyncProgress
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@Instrumented
internal class SaveLendingGroupEmitter(
    private val collector: FlowCollector<Either<SuperAppFailure, SyncProgress>>,
    private val repository: SyncRepositoryImpl,
    private val data: SyncResponse,
    private val rootParentTrace: Trace
) {
    suspend operator fun invoke() {
        // emitAll collects the whole save flow here, so invoke suspends until that flow ends, and
        // its exceptions reach the caller.
        collector.emitAll(
            repository.saveLendingGroup(
                data,
                rootParentTrace
            )
        )
    }
}
