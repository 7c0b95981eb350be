/*
 * Stamps a task's updatedAt field. execute casts its untyped param to
 * UpdateSosialisasiUpdatedAtUseCaseParam and calls updateUpdatedAt. updateUpdatedAt builds a
 * TaskFirestore holding only the document id and a value from DateHelperWrapper.formatTimestamp.
 * It then saves that through SosialisasiRepositoryV2.
 */
package com.elnera.sosialisasi.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasi
import com.elnera.sosialisasi.domain.repository.SosialisasiRepositoryV2
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.gson.JsonObject

/**
 * UseCase for updating the 'updatedAt' field for Sosialisasi tasks.
 */
class UpdateSosialisasiUpdatedAtUseCase(
    private val dateHelperWrapper: DateHelperWrapper,
    private val repositoryV2: SosialisasiRepositoryV2,
    dispatcher: kotlinx.coroutines.CoroutineDispatcher
) : BaseUseCase<Any?, Unit?>(dispatcher) {

    protected suspend fun updateUpdatedAt(param: UpdateSosialisasiUpdatedAtUseCaseParam): Either<SuperAppFailure, Unit?> {
        // Only documentId and updatedAt are supplied, and the rest keep their defaults; documentId
        // is null when the param was built with its default.
        val updatedDoc = TaskFirestore<PayloadSosialisasi, JsonObject>(
            documentId = param.documentId,
            updatedAt = dateHelperWrapper.formatTimestamp()
        )
        repositoryV2.saveTask(task = updatedDoc)
        // Reports success as Right(null), matching the Unit? result type, after saveTask returns.
        return Either.Right(null)
    }

    override suspend fun execute(param: Any?): Either<SuperAppFailure, Unit?> {
        // A param that is not an UpdateSosialisasiUpdatedAtUseCaseParam throws ClassCastException
        // rather than yielding a Left.
        return updateUpdatedAt(param = param as UpdateSosialisasiUpdatedAtUseCaseParam)
    }
}
