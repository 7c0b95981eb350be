/*
 * Records that a task's validation is done, in whichever store config selects. If journey-tracking
 * override is on and documentId passes isNotNullOrEmpty, it saves a Firestore task whose payload
 * sets isValidationDone to true. Otherwise it marks the location submitted for taskId in the
 * revamp repository. Both paths return Right(null).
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
class UpdateValidationInProgressUseCase(
    private val revampRepository: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateValidationInProgressUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(params: UpdateValidationInProgressUseCaseParam): Either<SuperAppFailure, Unit?> {
        // The Firestore path needs both checks to pass; an override with an empty documentId falls
        // back to the revamp repository.
        if (configManager.isJourneyTrackingOverride && params.documentId.isNotNullOrEmpty()) {
            repositoryV2.saveTask(TaskFirestore<PayloadUkValFirestoreModel, JsonObject>(
                documentId = params.documentId,
                payload = PayloadUkValFirestoreModel(
                    isValidationDone = true
                )
            ))
        } else {
            // Only this path reads taskId, and it ignores documentId.
            revampRepository.setLocationSubmitted(params.taskId, true)
        }
        return Either.Right(null)
    }

}
