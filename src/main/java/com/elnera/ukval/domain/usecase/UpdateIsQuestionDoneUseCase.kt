/*
 * Saves whether a task's question step is done, choosing the store on each call. With the
 * journey-tracking override on and a non-empty document id, a Firestore payload carrying only
 * isQuestionUpkDone goes through UkValRepositoryV2. Otherwise the flag and the integer task id go
 * to UkValRevampRepository.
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
class UpdateIsQuestionDoneUseCase(
    private val repository: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) :
    BaseUseCase<UpdateIsQuestionDoneUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(param: UpdateIsQuestionDoneUseCaseParam): Either<Nothing, Unit?> {
        if (configManager.isJourneyTrackingOverride && param.documentId.isNotNullOrEmpty()) {
            repositoryV2.saveTask(
                TaskFirestore(
                    documentId = param.documentId,
                    payload = PayloadUkValFirestoreModel(
                        isQuestionUpkDone = param.isQuestionDone
                    )
                )
            )
        } else {
            // This fallback also runs when documentId is empty, so taskId must identify the task
            // here. The flag is passed to setDeclarationAccepted.
            repository.setDeclarationAccepted(param.taskId, param.isQuestionDone)
        }
        // Always reports success with a null value.
        return Either.Right(null)
    }

}
