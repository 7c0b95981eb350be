/*
 * Writes check-in results into one stored document: execute forwards to updateCheckIn, which
 * builds a map keyed by dotted paths under payload from the param, passes it with the document id
 * to the repository's update, and returns Right(null).
 */
package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.monitoring.domain.repository.MonitoringRepositoryV2
import kotlinx.coroutines.CoroutineDispatcher

class UpdateMapCheckInFirestoreUseCase(
    private val repository: MonitoringRepositoryV2,
    dispatcher: CoroutineDispatcher
): BaseUseCaseWithoutSuspend<UpdateMapCheckInFirestoreUseCaseParam, Unit?>(dispatcher) {
    override fun execute(taskParams: UpdateMapCheckInFirestoreUseCaseParam): Either<SuperAppFailure, Unit?> {
        return updateCheckIn(taskParams)
    }

    protected fun updateCheckIn(param: UpdateMapCheckInFirestoreUseCaseParam): Either<SuperAppFailure, Unit?> {
        // Nullable values are put as they are, so a null param field is still sent under its key;
        // the selfie key is added only when isNotNullOrEmpty passes.
        val updatedField = buildMap {
            put("payload.actualLocation", param.actualLocation)
            put("payload.isLocationMatched", param.isLocationMatched)
            put("payload.livePhotoReason", param.livePhotoReason)
            put("payload.livePhotoReasonPoint", param.livePhotoReasonPoint)
            put("payload.chosenLocation", param.chosenLocation)
            put("payload.isCheckInDone", true)
            if (param.photoClientSelfie.isNotNullOrEmpty()) {
                put("payload.raw.photo_client_selfie", param.photoClientSelfie)
            }
        }
        // The result of update is not checked, so Right(null) comes back unless the call throws.
        repository.update(param.documentId, updatedField)

        return Either.Right(null)
    }
}
