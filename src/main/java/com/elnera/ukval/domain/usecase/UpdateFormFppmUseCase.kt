/*
 * Saves an FPPM form for a task. It sends the form as a Firestore task document via
 * UkValRepositoryV2 when the journey tracking override is on and documentId is present, and
 * otherwise saves it by taskId via UkValRevampRepository. The same param carries identifiers for
 * both paths, and only one path runs per call.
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
class UpdateFormFppmUseCase constructor(
    private val repository: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateFormFppmUseCaseParam, Any?>(dispatcher) {

    override suspend fun execute(param: UpdateFormFppmUseCaseParam): Either<SuperAppFailure, Any?> {
        if (configManager.isJourneyTrackingOverride && param.documentId.isNotNullOrEmpty()) {
            // The payload carries only formFPPM; the other fields of PayloadUkValFirestoreModel
            // keep their declared defaults.
            val task = TaskFirestore<PayloadUkValFirestoreModel, JsonObject>(
                documentId = param.documentId,
                payload = PayloadUkValFirestoreModel(
                    formFPPM = param.formFPPM
                )
            )
            repositoryV2.saveTask(task)
        } else {
            // Fallback path, also taken when the override is on but documentId is empty.
            repository.saveFppmForm(param.taskId, param.formFPPM)
        }

        // The repository outcome is not inspected, so this result only means the call returned.
        return Either.Right(null)
    }
}
