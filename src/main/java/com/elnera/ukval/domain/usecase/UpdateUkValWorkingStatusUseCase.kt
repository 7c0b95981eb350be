/*
 * Changes a task's working status and stamps the current time with it. When the journey-tracking
 * override is on and a documentId is given, one Firestore task document carries both values.
 * Otherwise the revamp repository is called twice by taskId. On both paths the status and the
 * stored time come from the same call.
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
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineDispatcher

class UpdateUkValWorkingStatusUseCase(
    private val repository: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val dateHelperWrapper: DateHelperWrapper,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateUkValWorkingStatusUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(
        param: UpdateUkValWorkingStatusUseCaseParam
    ): Either<SuperAppFailure, Nothing?> {
        // The timestamp is taken once, before the branch. This keeps the status change and its
        // recorded time consistent.
        val currentDate = dateHelperWrapper.formatTimestamp()
        if (configManager.isJourneyTrackingOverride && param.documentId.isNotNullOrEmpty()) {
            // The same timestamp fills both startDateTime on the task and actualDateTime in the
            // payload. The status is written twice: as the task status and as workingStatus.
            repositoryV2.saveTask(
                taskFirestore = TaskFirestore<PayloadUkValFirestoreModel, JsonObject>(
                    status = param.status,
                    startDateTime = currentDate,
                    documentId = param.documentId,
                    payload = PayloadUkValFirestoreModel(
                        workingStatus = param.status,
                        actualDateTime = currentDate
                    )
                )     )
        } else {
            // This path writes the status first and then stores the timestamp as a task comment.
            // An empty string is used if formatTimestamp gives null.
            repository.updateTaskStatus(param.taskId, param.status)
            repository.saveTaskComment(param.taskId, currentDate.orEmpty())
        }
        return Either.Right(null)
    }
}
