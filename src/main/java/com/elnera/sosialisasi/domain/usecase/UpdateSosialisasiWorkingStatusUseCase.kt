package com.elnera.sosialisasi.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.helper.DisplayHelper
import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasi
import com.elnera.sosialisasi.domain.repository.SosialisasiRepositoryV2
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * UseCase for updating the working status of a sosialisasi task.
 *
 * Writes the working status to the task's Firestore document through the repository.
 */
class UpdateSosialisasiWorkingStatusUseCase(
    private val repositoryV2: SosialisasiRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Any?, Unit?>(dispatcher) {

    protected suspend fun updateWorkingStatus(param: UpdateSosialisasiWorkingStatusUseCaseParam): Either<SuperAppFailure, Unit?> {
        val payload = param

        // Only documentId, the working status and the rejected cause are set; the message list is stored as one
        // string built by DisplayHelper.joinWithComma. A socialisation's working status is its
        // document's status, the field that its list, sheet and sending read.
        val updatedDoc = TaskFirestore<PayloadSosialisasi, JsonObject>(
            documentId = payload.documentId,
            status = payload.status,
            rejectedCause = DisplayHelper.joinWithComma(list = payload.message)
        )
        repositoryV2.saveTask(task = updatedDoc)
        // Right(null) is returned once saveTask completes.
        return Either.Right(null)
    }

    override suspend fun execute(param: Any?): Either<SuperAppFailure, Unit?> {
        // A null or differently typed param throws ClassCastException.
        return updateWorkingStatus(param = param as UpdateSosialisasiWorkingStatusUseCaseParam)
    }
}
