/*
 * Saves a task's scheduled location to one of two stores. When the journey-tracking override is on
 * and a documentId is given, the location goes into a Firestore task document through
 * UkValRepositoryV2. Otherwise the revamp repository updates it by taskId. A single write is made
 * either way.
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
import kotlinx.coroutines.CoroutineDispatcher

class UpdateScheduleLocationUseCase(
    private val ukValRevampRepository: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateScheduleLocationUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(param: UpdateScheduleLocationUseCaseParam): Either<SuperAppFailure, Nothing?> {
        // If the flag is on but documentId fails isNotNullOrEmpty, the code falls back to the
        // taskId update.
        if (configManager.isJourneyTrackingOverride && param.documentId.isNotNullOrEmpty()) {
            // Only scheduleLocation is set in the payload. The other payload fields keep whatever
            // defaults PayloadUkValFirestoreModel gives them.
            repositoryV2.saveTask(
                taskFirestore = TaskFirestore<PayloadUkValFirestoreModel, JsonObject>(
                    documentId = param.documentId,
                    payload = PayloadUkValFirestoreModel(scheduleLocation = param.scheduleLocation)
                )          )
        } else {
            ukValRevampRepository.updateLocation(param.taskId, param.scheduleLocation)
        }
        // The result is Right(null) once the write call returns, whichever branch ran.
        return Either.Right(null)
    }
}
