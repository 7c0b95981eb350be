/*
 * Turns a visit's tasks into a live list of SurpriseVisitMainDomain entries, each flagged as
 * answered or not. When journey tracking is enabled in config, the list comes from a Firestore
 * task document. Otherwise it comes from local database visits keyed by the task id. Both paths
 * apply a similar answered rule but read different fields.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.isNotNullOrEmptyList
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.longToInt
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.surprisevisit.domain.model.SurpriseVisitMainDomain
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.surprisevisit.domain.repository.SvRepository
import com.google.firebase.firestore.ListenSource
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Observes the visit's tasks with their answered state, either from Firestore or from the local database
 * */
@Instrumented
class GetVisitAnsweredFormsUseCase(
    private val surpriseVisitRepository: SurpriseVisitRepository,
    private val svRepository: SvRepository,
    private val configManager: ConfigManager,
    private val dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutSuspend<GetVisitAnsweredFormsUseCaseParam, Flow<List<SurpriseVisitMainDomain>>>(dispatcher) {

    override fun execute(
        param: GetVisitAnsweredFormsUseCaseParam
    ): Either<SuperAppFailure, Flow<List<SurpriseVisitMainDomain>>> {
        // Always returns Right. The source is picked once, when execute runs, so a later config
        // change does not switch a flow already returned.
        return Either.Right(
            if (configManager.isJourneyTrackingEnabled) getFromFirestore(param.documentId)
            else getFromLocalDb(param.taskId)
        )
    }

    private fun getFromLocalDb(taskId: Int) =
        surpriseVisitRepository.observeVisits(taskId).map { visits ->
            visits.map {
                // True when the raw JSON's "data" key is missing or JSON null; the answered check
                // below uses its negation.
                val isSkipped = it.raw.toOrgJsonObject().isNull("data")
                // Answered needs the question done, a non-empty target name, and any one of:
                // check-in done, task type UK, or non-null "data" in raw. For example, question
                // done, no check-in, type not UK and data present gives true.
                SurpriseVisitMainDomain(
                    it.visitId,
                    it.groupId.toInt(),
                    it.targetName,
                    it.taskType?.name.orEmpty(),
                    (it.isQuestionDone && (it.isCheckInDone || it.taskType == TaskType.UK || !isSkipped) && it.targetName.length > 0)
                )
            }
        }.flowOn(dispatcher)

    private fun getFromFirestore(documentId: String) =
        svRepository.observeTask(documentId, ListenSource.DEFAULT).map {
                // A null snapshot or a missing payload yields an empty list rather than a failure.
                it?.payload?.tasks.orEmpty().map {
                    // True when the task has at least one loan; unlike the local path, this value
                    // is used directly in the answered check.
                    val isSkipped = it.loans.isNotNullOrEmptyList()
                    // A missing uuid becomes an empty id and a missing groupId stays null.
                    // Answered needs the question done, a non-empty target name, and check-in
                    // done, type "UK" or loans present.
                    SurpriseVisitMainDomain(
                        it.uuid.orEmpty(),
                        it.groupId?.longToInt(),
                        it.targetName, it.taskType, it.isQuestionDone.isTrue() &&
                                (it.isCheckInDone.isTrue() || it.taskType == "UK" || isSkipped) &&
                                it.targetName.isNotNullOrEmpty()
                    )
                }
            }
}
