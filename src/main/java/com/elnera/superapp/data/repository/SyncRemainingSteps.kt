/*
 * Runs the rest of a sync, one step after another, and passes each step's progress flow to the
 * shared collector. Each step starts with async on the IO dispatcher inside the caller's scope.
 * Monitoring always finishes and emits first. Option filter and old-task deletion then start
 * together, and an optional question conversion runs alongside them.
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

internal class SyncRemainingSteps(
    private val repository: SyncRepositoryImpl,
    private val role: String,
    private val collector: FlowCollector<Either<SuperAppFailure, SyncProgress>>,
    private val tracer: Trace
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The schedule step runs only on a run that is not the first and when the role is exactly
        // "FO".
        if (!repository.syncState.isFirstRun() && role == "FO") {
            val scheduleHVJob = scope.async(Dispatchers.IO) {
                repository.syncScheduleHV(tracer)
            }
            collector.emitAll(scheduleHVJob.await())
        }

        val monitoringJob = scope.async(Dispatchers.IO) {
            repository.syncMonitoring(tracer)
        }
        // Awaiting here keeps the option-filter and delete jobs from starting until monitoring has
        // been emitted.
        collector.emitAll(monitoringJob.await())


        val optionFilterJob = scope.async(Dispatchers.IO) {
            repository.syncOptionFilterMenu(tracer)
        }
        val deleteOldTaskJob = scope.async(Dispatchers.IO) {
            repository.deleteOldTask(tracer)
        }

        // The conversion result is thrown away; awaiting it only delays the two emits below until
        // it finishes.
        if (!repository.syncState.isConverted()) {
            val convertSvQuestionJob = scope.async(Dispatchers.IO) {
                repository.convertSvQuestion()
            }
            convertSvQuestionJob.await()
        }

        // Emission order stays option filter, then delete, whichever job finishes first.
        collector.emitAll(optionFilterJob.await())
        collector.emitAll(deleteOldTaskJob.await())

    }
}
