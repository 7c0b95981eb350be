/*
 * Stamps a task with the current formatted time, choosing between two repositories. When the
 * journey-tracking override is on and a document id is present, the time goes into a Firestore
 * task payload saved by document id; otherwise it is stored as the reference of the task with the
 * numeric id.
 */
package com.elnera.ukval.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.ukval.data.firestore.model.PayloadUkValFirestoreModel
import com.elnera.ukval.domain.repository.UkValRepositoryV2
import com.elnera.ukval.domain.repository.UkValRevampRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateActualDateTimeUseCase(
    private val repository: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val configManager: ConfigManager,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateActualDateTimeUseCaseParam, Any?>(dispatcher) {
    override suspend fun execute(param: UpdateActualDateTimeUseCaseParam): Either<SuperAppFailure, Any?> {
        val currentDate = dateHelperWrapper.formatEpoch()

        when {
            // Both checks must pass: with the override on but no usable document id, the
            // numeric-id branch below runs instead.
            configManager.isJourneyTrackingOverride && param.documentId.isNotNullOrEmpty() -> {
                repositoryV2.saveTask(
                    TaskFirestore<PayloadUkValFirestoreModel, com.google.gson.JsonObject>(
                        documentId = param.documentId,
                        payload = PayloadUkValFirestoreModel(actualDateTime = currentDate)
                    )
                )
            }

            else -> {
                repository.saveTaskReference(
                    ukValId = param.taskId,
                    reference = currentDate
                )
            }
        }

        // Success is returned whichever branch ran.
        return Either.Right(null)
    }
}
