package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.superapp.data.remote.response.SyncResponse
import com.elnera.superapp.domain.model.SyncProgress
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
internal class SaveLendingStep(
    private val repository: SyncRepositoryImpl,
    private val collector: FlowCollector<Either<SuperAppFailure, SyncProgress>>,
    private val data: SyncResponse,
    private val rootParentTrace: Trace
) {
    /**
     * Loan tasks are traced under rootParentTrace. The trace argument is not used.
     * The "Sub-Sync Save Lending" duration covers the whole task flow emission, including time the
     * collector spends handling each item.
     */
    suspend operator fun invoke(trace: Trace) {
        repository.syncStatusEventTracker.withDurationTracking("Sub-Sync Save Lending") {
            SaveLendingGroupEmitter(collector, repository, data, rootParentTrace).invoke()
        }
    }
}
