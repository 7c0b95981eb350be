/*
 * Runs one sync pass and reports its outcome to a collector of progress or failure items. It
 * resets repository state, refreshes first when a pending sync is recorded, and clears the task
 * lists. It then runs the task process under a child tracer, runs the task coroutine in its own
 * scope, streams the sync flow, and completes syncCompletion. An exception becomes a single
 * failure item tagged with the current process name. After either path, the total duration and the
 * success flag are reported under a Firestore or API label.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import arrow.core.left
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import com.elnera.superapp.helper.FirestoreSyncErrorHandler
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import timber.log.Timber

@Instrumented
internal class SyncRun(
    private val repository: SyncRepositoryImpl,
    private val isAfterLogin: Boolean,
    private val role: String,
    private val collector: FlowCollector<Either<SuperAppFailure, SyncProgress>>
) {
    suspend operator fun invoke(trace: Trace) {
        val startTime = System.currentTimeMillis()
        var success = true

        repository.resetSyncState(isAfterLogin)
        Timber.d("TRACE_SYNC: 🚀 Starting sync process - isAfterLogin: $isAfterLogin")

        try {
            val hasPending = repository.localDataSource.hasPendingSync()
            if (hasPending) repository.refreshAfterLogin()

            repository.setProcessName("")
            repository.pendingTasks.clear()
            repository.completedTasks.clear()
            trace.addAttribute("role", role)

            repository.performanceTracer.withTracer("sync_task_process", parentTrace = trace) {
                syncTaskProcess(repository, collector, role, trace)
            }

            // coroutineScope waits for every child started by syncTaskCoroutine before the sync
            // flow is emitted, and a failing child rethrows here into the catch.
            coroutineScope {
                syncTaskCoroutine(repository, role, collector, trace)
            }

            collector.emitAll(repository.buildSyncFlow(trace))
            // This line is skipped when an exception is thrown, so this path does not complete
            // syncCompletion on failure.
            repository.syncCompletion.complete()

        } catch (e: Exception) {
            success = false
            var errorMessage = e.message
            Timber.e("SYNC_EXCEPTION: Exception in sync process - processName: ${repository.processName}, message: ${e.message}, type: ${e.javaClass.simpleName}")

            // Borrower save failures get a readable message and are reported to the status tracker
            if (repository.processName == "Saving borrower Firestore..." || repository.processName == "Saving borrower ...") {
                errorMessage = FirestoreSyncErrorHandler.getErrorMessage(e)

                // processName is read at failure time, so it names the step that was running when
                // the exception was thrown.
                val isFirestore = repository.processName == "Saving borrower Firestore..."
                repository.statusTracker.trackCustomerSync(
                    isFirestore = isFirestore,
                    isCompleted = false,
                    errorMessage = errorMessage
                )
            }

            trace.addAttribute("status", "exception")
            trace.addAttribute("exception_type", e.javaClass.simpleName)
            trace.addAttribute("exception_message", e.message ?: "unknown")
            trace.addAttribute("exception_source", "sync_main")
            trace.addAttribute("process_name", repository.processName)
            collector.emit(
                SuperAppFailure(
                    message = errorMessage ?: "",
                    processName = repository.processName
                ).left()
            )
        }

        // Track overall sync flow duration
        val endTime = System.currentTimeMillis()
        // isFirestoreSync is read after the run ends, so the label reflects any change made during
        // the sync.
        val flowName = if (repository.isFirestoreSync) "Sync Flow Firestore" else "Sync Flow API"
        repository.statusTracker.trackProcessPerformance(
            processName = flowName,
            durationMs = endTime - startTime,
            success = success
        )
    }
}
