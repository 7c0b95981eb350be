/*
 * Runs the final sync steps one after another, forwarding each step's progress flow into the
 * caller's collector until it completes.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun SyncRepositoryV2Impl.syncRemainingSteps(
    collector: FlowCollector<Either<SuperAppFailure, SyncProgress>>,
    role: String,
    tracer: Trace,
    scope: CoroutineScope,
){
    // Schedule HV sync runs only when config does not skip it and role is exactly "FO", compared
    // case-sensitively.
    if(!configManager.skipScheduleHvSync() && role == "FO") {
        collector.emitAll(scope.async(Dispatchers.IO) {
            syncScheduleHVJobV2(tracer)
        }.await())
    }
    collector.emitAll(scope.async(Dispatchers.IO) {
        syncMonitoringJobV2(tracer)
    }.await())

    // Conversion runs last, after monitoring progress is fully emitted, and sends nothing to the
    // collector.
    if(!configManager.skipSvQuestionConversion()) {
        scope.async(Dispatchers.IO) {
            convertSvQuestionJobV2()
        }.await()
    }
}
