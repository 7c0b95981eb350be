/*
 * Records a live photo URL for a task in one of two stores: a Firestore task document through
 * UkValRepositoryV2, or the revamp repository keyed by the numeric taskId. The work runs on the
 * dispatcher passed to BaseUseCase.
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

class UpdateLivePhotoUrlUseCase(
    private val repositoryRevamp: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateLivePhotoUrlUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(param: UpdateLivePhotoUrlUseCaseParam): Either<SuperAppFailure, Nothing?> {
        val (taskId, livePhotoUrl) = param
        // The document path needs both the override flag and a documentId that passes
        // isNotNullOrEmpty. Otherwise the taskId path is used, so documentId may be blank there.
        if (configManager.isJourneyTrackingOverride && param.documentId.isNotNullOrEmpty()) {
            repositoryV2.saveTask(
                taskFirestore = TaskFirestore<PayloadUkValFirestoreModel, JsonObject>(
                    documentId = param.documentId,
                    payload = PayloadUkValFirestoreModel(livePhoto = param.livePhotoUrl)
                )       )
        } else {
            // On this path the URL is stored through updateRemarkText.
            repositoryRevamp.updateRemarkText(taskId, livePhotoUrl)
        }
        // No failure value is built here, so the result is Right(null) once whichever write ran
        // has returned.
        return Either.Right(null)
    }
}
