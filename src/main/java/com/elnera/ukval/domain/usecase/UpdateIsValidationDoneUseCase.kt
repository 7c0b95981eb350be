/*
 * Saves a task's validation outcome, branching on the journey-tracking override and a non-empty
 * document id as the other update use cases do. The Firestore branch writes the done, in-progress
 * and survey flags in one payload. The local branch updates the submit flags and then may reset
 * the location-submitted flag.
 */
package com.elnera.ukval.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.ukpublic.domain.model.FormUkVal
import com.elnera.ukval.data.firestore.model.PayloadUkValFirestoreModel
import com.elnera.ukval.domain.repository.UkValRepositoryV2
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateIsValidationDoneUseCase(
    private val revampRepository: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) :
    BaseUseCase<UpdateIsValidationDoneUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(param: UpdateIsValidationDoneUseCaseParam): Either<Nothing, Unit?> {
        if (configManager.isJourneyTrackingOverride && param.documentId.isNotNullOrEmpty()) {
            // In-progress is always the inverse of done: isValidationDone true gives
            // isValidationInProgress false, and false gives true. formUkVal wraps
            // isSurveyValidated.
            repositoryV2.saveTask(
                TaskFirestore<PayloadUkValFirestoreModel, com.google.gson.JsonObject>(
                    documentId = param.documentId,
                    payload = PayloadUkValFirestoreModel(
                        isValidationDone = param.isValidationDone,
                        isValidationInProgress = !param.isValidationDone,
                        formUkVal = FormUkVal(param.isSurveyValidated),
                    )
                )
            )
        } else {
            revampRepository.updateSubmitFlags(param.taskId, param.isValidationDone, param.isSurveyValidated)
            // Only a completed validation clears location-submitted, and it does so after the
            // submit flags are written. When isValidationDone is false, that flag is left as it
            // is.
            if (param.isValidationDone)
                revampRepository.setLocationSubmitted(param.taskId, false)
        }
        return Either.Right(null)
    }

}
