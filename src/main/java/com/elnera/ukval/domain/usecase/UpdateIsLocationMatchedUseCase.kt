/*
 * Saves whether a task's location matched, sending the flag to one of two stores. When
 * ConfigManager's journey-tracking override is on and a document id is present, it writes a
 * Firestore task through UkValRepositoryV2 whose payload sets only isLocationMatched. Otherwise
 * the flag goes to UkValRevampRepository, keyed by the integer task id.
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
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateIsLocationMatchedUseCase(
    private val revampRepository: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) :
    BaseUseCase<UpdateIsLocationMatchedUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(param: UpdateIsLocationMatchedUseCaseParam): Either<Nothing, Unit?> {
        // Both conditions must hold, so an empty documentId falls back to the task-id path even
        // when the override is on.
        if (configManager.isJourneyTrackingOverride && param.documentId.isNotNullOrEmpty()) {
            repositoryV2.saveTask(
                TaskFirestore(
                    documentId = param.documentId,
                    payload = PayloadUkValFirestoreModel(
                        isLocationMatched = param.isLocationMatched
                    )
                )
            )
        } else {
            revampRepository.setQuizCompleted(param.taskId, param.isLocationMatched)
        }
        // Both branches report success with a null value; no Left is built here.
        return Either.Right(null)
    }

}
