/*
 * Stores a task's TR consent answer by wrapping the boolean in FormTR. It routes the form to the
 * Firestore task store or to the revamp repository in the same way as the other update use cases
 * here. The override flag and documentId pick the path, and taskId is used only on the fallback.
 */
package com.elnera.ukval.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.ukpublic.domain.model.FormTR
import com.elnera.ukval.data.firestore.model.PayloadUkValFirestoreModel
import com.elnera.ukval.domain.repository.UkValRepositoryV2
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateFormTRUseCase constructor(
    private val repository: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateFormTRUseCaseParam, Any?>(dispatcher) {

    override suspend fun execute(param: UpdateFormTRUseCaseParam): Either<SuperAppFailure, Any?> {
        if (configManager.isJourneyTrackingOverride && param.documentId.isNotNullOrEmpty()) {
            // FormTR is built from isConsent alone, and only formTR is set in the payload; the
            // other fields keep their declared defaults.
            val task = TaskFirestore<PayloadUkValFirestoreModel, JsonObject>(
                documentId = param.documentId,
                payload = PayloadUkValFirestoreModel(
                    formTR = FormTR(param.isConsent)
                )
            )
            repositoryV2.saveTask(task)
        } else {
            // Reached when the override is off or documentId fails isNotNullOrEmpty; documentId is
            // ignored here.
            repository.saveFormTr(param.taskId, FormTR(param.isConsent))
        }
        // Right(null) is returned regardless of what either repository call yields.
        return Either.Right(null)
    }
}
