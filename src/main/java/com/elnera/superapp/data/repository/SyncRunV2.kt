/*
 * Runs one full sync pass on the shared repository and reports the result to the collector. It
 * first resets per-run state, then runs the task-sync block inside a child performance trace, then
 * runs the coroutine block. A run ends with either Right(Finish) or a Left failure built from the
 * last status message. Cancellation is rethrown at once, so it emits nothing and skips the closing
 * performance report that every other run gets.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

@Instrumented
class SyncRunV2(
    private val repo: SyncRepositoryV2Impl,
    private val isAfterLogin: Boolean,
    private val role: String,
    private val collector: FlowCollector<Either<SuperAppFailure, SyncProgress>>
) {
    suspend operator fun invoke(trace: Trace) {
        val processStartTime = System.currentTimeMillis()
        var success = false
        repo.setIsAfterLogin(isAfterLogin)
        Timber.d("TRACE_SYNC: \uD83D\uDE80 Starting sync process - isAfterLogin: $isAfterLogin")

        try {
            if (repo.configManager.isSyncEnabled()) {
                repo.callDeleteMiscData()
            }

            // Clears status and survey-id sets left from an earlier run, so this run's failure
            // description and id lists hold only its own results.
            repo.setSyncStatusMessage("")
            repo.pendingSurveyIds.clear()
            repo.failedSurveyIds.clear()

            trace.addAttribute("role", role)

            // ✅ Task Sync dengan Performance Tracer
            repo.performanceTracer.withTracer(
                "sync_task_process",
                isRootTrace = false,
                parentTrace = trace
            ) {
                SyncTaskProcessBlock(repo, collector, role, trace)(this)
            }

            // ✅ Buat child coroutine trace khusus
            coroutineScope {
                SyncCoroutineBlock(
                    repo,
                    role,
                    collector,
                    trace
                )(this)
            }

            // ✅ Selesai semua child berhasil
            success = true
            // Reached only when both blocks completed without throwing.
            repo.commonPreferences.finishSync()
            collector.emit(Either.Right(SyncProgress.Finish("Success")))

        } catch (e: CancellationException) {
            // Rethrown so a cancelled scope is not emitted as a sync failure; the function exits
            // before the duration tracking below.
            throw e
        } catch (e: Exception) {
            // Capture exception details in trace
            trace.run {
                addAttribute("status", "exception")
                addAttribute("exception_type", e::class.java.simpleName)
                addAttribute("exception_message", e.message ?: "unknown")
                addAttribute("exception_source", "sync_main")
                // The status message holds the text set by the step that was running when the
                // exception was thrown.
                addAttribute("process_name", repo.syncStatusMessage)
            }

            collector.emit(
                Either.Left(
                    SuperAppFailure(
                        description = repo.syncStatusMessage,
                        message = e.message.orEmpty()
                    )
                )
            )

            success = false
        }

        val duration = System.currentTimeMillis() - processStartTime
        // The name is picked from repository state at the end of the run, not at its start.
        val processName = if (repo.isLoanSyncing()) {
            "Sync Flow Firestore"
        } else {
            "Sync Flow API"
        }
        repo.syncStatusEventTracker.trackProcessPerformance(processName, duration, success)
    }
}
