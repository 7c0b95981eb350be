/*
 * Records whether check-in is done for a task, writing to one store per call. If the
 * journey-tracking override is on and documentId passes isNotNullOrEmpty, the flag goes into a
 * Firestore task document as isCheckInDone through the V2 repository. Otherwise setAcknowledged on
 * the revamp repository receives it with the numeric taskId.
 */
package com.elnera.ukval.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.ukval.data.firestore.model.PayloadUkValFirestoreModel
import com.elnera.ukval.domain.repository.UkValRepositoryV2
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateIsCheckInDoneUseCase(
    private val repositoryRevamp: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateIsCheckInDoneUseCaseParam, Unit?>(dispatcher) {
    /**
     * Always returns Right(null); a repository failure is never mapped to Left, so it propagates
     * as an exception.
     */
    override suspend fun execute(param: UpdateIsCheckInDoneUseCaseParam): Either<Nothing, Unit?> {
        updateCheckInDone(param)
        return Either.Right(null)
    }

    private suspend fun updateCheckInDone(
        param: UpdateIsCheckInDoneUseCaseParam
    ) = if (configManager.isJourneyTrackingOverride && param.documentId.isNotNullOrEmpty()) {
        // The payload carries only isCheckInDone; other fields keep their model defaults.
        repositoryV2.saveTask(
            TaskFirestore<PayloadUkValFirestoreModel, JsonObject>(
                documentId = param.documentId,
                payload = PayloadUkValFirestoreModel(
                    isCheckInDone = param.isCheckInDone
                )
            )
        )
    } else repositoryRevamp.setAcknowledged(param.taskId, param.isCheckInDone)
}
