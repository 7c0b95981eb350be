/*
 * Records a check-in reason for a task through one of two repositories. When the journey tracking
 * override is on and a documentId is present, updateCheckInReason saves a Firestore task to
 * UkValRepositoryV2. Otherwise it stores the reason as the task note in UkValRevampRepository by
 * task id. execute only delegates, and the result is Right(null) either way.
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
class UpdateCheckInReasonUseCase(
    private val repository: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) :
    BaseUseCase<UpdateCheckInReasonUseCaseParam, Any?>(dispatcher) {
    protected suspend fun updateCheckInReason(updateCheckInReasonParam: UpdateCheckInReasonUseCaseParam): Either<SuperAppFailure, Any?> {
        if (configManager.isJourneyTrackingOverride && updateCheckInReasonParam.documentId.isNotNullOrEmpty()) {
            // Only reason is set on the new payload, so other fields keep their constructor
            // defaults. A null reason is passed through unchanged.
            val taskFirestore = TaskFirestore<PayloadUkValFirestoreModel, JsonObject>(
                documentId = updateCheckInReasonParam.documentId,
                payload = PayloadUkValFirestoreModel(
                    reason = updateCheckInReasonParam.reason
                )
            )
            repositoryV2.saveTask(taskFirestore)
        } else {
            repository.updateTaskNote(updateCheckInReasonParam.taskId, updateCheckInReasonParam.reason)
        }

        // Repository exceptions are not caught here, and no Left value is ever returned.
        return Either.Right(null)
    }


    override suspend fun execute(param: UpdateCheckInReasonUseCaseParam): Either<SuperAppFailure, Any?> {
        return updateCheckInReason(param)
    }
}
