/*
 * Records a chosen location type for a task, either as a Firestore task document through
 * UkValRepositoryV2 or by task id through UkValRevampRepository. The config flag and documentId
 * pick one store on each call, and the method returns Right(null) once the repository call
 * returns.
 */
package com.elnera.ukval.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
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
class UpdateChosenLocationUseCase constructor(
    private val repositoryRevamp: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateChosenLocationUseCaseParam, Any?>(dispatcher) {

    override suspend fun execute(param: UpdateChosenLocationUseCaseParam): Either<SuperAppFailure, Any?> {
        val taskId = param.taskId
        val type = param.chosenLocation

        // Both conditions must hold for the Firestore path. If the override is off, or documentId
        // fails isNotNullOrEmpty (for example an empty string), the update falls back to the
        // revamp repository keyed by taskId.
        if (configManager.isJourneyTrackingOverride && param.documentId.isNotNullOrEmpty()) {
            // Only chosenLocationType is set in the payload, so the other payload fields keep
            // whatever defaults PayloadUkValFirestoreModel declares.
            val task = TaskFirestore<PayloadUkValFirestoreModel, JsonObject>(
                documentId = param.documentId,
                payload = PayloadUkValFirestoreModel(
                    chosenLocationType = param.chosenLocation
                )
            )
            repositoryV2.saveTask(task)
        } else {
            repositoryRevamp.updateLocationType(taskId, type)
        }
        // Neither repository's result is checked; Right(null) is returned once the chosen call
        // completes.
        return Either.Right(null)
    }
}
