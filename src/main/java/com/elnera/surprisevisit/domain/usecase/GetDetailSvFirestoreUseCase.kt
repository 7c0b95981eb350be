/*
 * Builds a visit detail from a stored task and the monitoring record of the agent the task
 * targets. The task is fetched by id, and its targetId is parsed as the agent id used to fetch
 * monitoring data. The document, task and schedule fields come from the task, while the agent,
 * branch, area and region fields come from the monitoring record. Each exception is logged and
 * turned into a Left failure.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.orZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.monitoringpublic.domain.repository.MonitoringRepositoryPublic
import com.elnera.surprisevisit.domain.model.DetailSurpriseVisit
import com.elnera.surprisevisit.domain.repository.SvRepository
import com.google.firebase.firestore.FirebaseFirestoreException
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

@Instrumented
class GetDetailSvFirestoreUseCase(
    private val repository: SvRepository,
    private val monitoringRepository: MonitoringRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<String, DetailSurpriseVisit>(dispatcher) {

    override suspend fun execute(param: String): Either<SuperAppFailure, DetailSurpriseVisit> {
        return try {
            // The elvis return leaves execute at once with a Left when no task exists for the
            // given id.
            val task = repository.getTaskById(param)
                ?: return Either.Left(SuperAppFailure(message = "Task tidak ditemukan"))

            // toLong throws NumberFormatException for non-numeric text, so a targetId such as
            // "abc" ends in the generic catch below.
            val agentId = task.targetId?.toLong().orZero()
            val monitoring = monitoringRepository.getAgentMonitoring(agentId)

            // If no monitoring record is found, every agent and location field is null, but the
            // result is still Right.
            Either.Right(
                DetailSurpriseVisit(
                    documentId = task.documentId,
                    taskId = task.id,
                    agentId = monitoring?.agentId?.toInt(),
                    agentName = monitoring?.agentName,
                    branchId = monitoring?.branchId,
                    branchName = monitoring?.branchName,
                    areaId = monitoring?.areaId,
                    areaName = monitoring?.areaName,
                    regionId = monitoring?.regionId,
                    regionName = monitoring?.regionName,
                    startDateTime = task.startDateTime,
                    endDateTime = task.endDateTime
                )
            )
        } catch (e: FirebaseFirestoreException) {
            // Firestore exceptions are caught first so that they are logged with their own
            // message.
            Timber.e(e, "Firestore error getting SV task detail")
            Either.Left(e.toSuperAppFailure())
        } catch (e: Exception) {
            // This catches every other exception, including a failure to parse targetId, and maps
            // it the same way.
            Timber.e(e, "Unexpected error getting SV task detail")
            Either.Left(e.toSuperAppFailure())
        }
    }
}
