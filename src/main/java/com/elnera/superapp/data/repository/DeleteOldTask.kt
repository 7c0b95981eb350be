/*
 * Deletes pending tasks stored in the task DAO whose ids are absent from the repository's
 * pendingIds, emitting one loading message and no Finish step. Errors set the trace status to
 * exception and are reported, not rethrown.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Either.Right<SyncProgress.LoadingProgress>>.deleteOldTask(
    tracer: Trace,
    syncRepository: SyncRepositoryImpl,
) {
    try {
        tracer.addAttribute("status", "success")
        emit(Either.Right(SyncProgress.LoadingProgress(message = "Delete old task ...")))
        val taskIds = syncRepository.taskDao.getPendingTaskIds()
        val currentTaskIds = syncRepository.pendingIds.toSet()
        // Only ids stored locally but missing from pendingIds are deleted; duplicate pendingIds
        // collapse in the set.
        val removeTaskIds = taskIds - currentTaskIds
        syncRepository.deleteTasksByIds(removeTaskIds)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        tracer.addAttribute("status", "exception")
        e.printStackTrace()
        syncRepository.firebaseCrashlytics.recordException(Throwable("Got an error Delete old task .... Detail error ${e.stackTraceToString()}"))
    }
}
