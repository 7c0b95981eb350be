/*
 * Removes stored participant ids that are absent from the repository's loanIds, emitting a loading
 * step and then a Finish step as Right values. Failures mark the trace status as exception and go
 * to crash reporting instead of being rethrown, and no Finish is emitted.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Either.Right<SyncProgress>>.deleteOldParticipants(
    tracer: Trace,
    syncRepository: SyncRepositoryImpl,
) {
    try {
        tracer.addAttribute("status", "success")
        emit(Either.Right(value = SyncProgress.LoadingProgress(message = "Delete old participants ...")))
        val participants = syncRepository.participantRepositoryPublic.getParticipantIds()
        val currentParticipants = syncRepository.loanIds.toSet()
        // Set difference: stored {1,2,3} with loanIds {2,3} removes only {1}; empty loanIds
        // removes every stored id.
        val removeParticipants = participants - currentParticipants
        syncRepository.participantRepositoryPublic.removeParticipants(removeParticipants)
        emit(Either.Right(value = SyncProgress.Finish(message = "Success")))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        tracer.addAttribute("status", "exception")
        e.printStackTrace()
        syncRepository.firebaseCrashlytics.recordException(Throwable("Got an error Delete old participants .... Detail error ${e.stackTraceToString()}"))
    }
}
