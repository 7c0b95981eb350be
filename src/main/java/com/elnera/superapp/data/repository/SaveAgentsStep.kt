/*
 * Writes the agents carried by a sync response into local storage as one timed sub-step of the
 * sync, first sending the flow's collector a progress message saying agents are being saved.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.Trace
import com.elnera.superapp.data.remote.response.SyncResponse
import com.elnera.superapp.domain.model.SyncProgress
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
internal class SaveAgentsStep(
    private val impl: SyncRepositoryImpl,
    private val flow: FlowCollector<Either.Right<SyncProgress.LoadingProgress>>,
    private val response: SyncResponse
) {

    suspend fun invoke(parentTrace: Trace) {
        impl.syncStatusEventTracker.withDurationTracking(
            processName = "Sub-Sync Save Agents"
        ) {
            flow.emit(
                Either.Right(SyncProgress.LoadingProgress(message = "Saving agents ..."))
            )
            val agents = response.agents
            // A response with no agents skips the insert, but the progress message is still
            // emitted and the duration is still tracked.
            if (agents != null) {
                impl.agentDao.insertAll(agents)
            }
        }
    }
}
