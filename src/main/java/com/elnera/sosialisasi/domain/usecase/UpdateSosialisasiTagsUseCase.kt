/*
 * Writes a task's tags to its stored document. execute casts its untyped param to
 * UpdateSosialisasiTagsUseCaseParam and passes it to updateTags. updateTags builds a TaskFirestore
 * holding only the document id and tags, then hands it to SosialisasiRepositoryV2.saveTask.
 */
package com.elnera.sosialisasi.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasi
import com.elnera.sosialisasi.domain.repository.SosialisasiRepositoryV2
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.gson.JsonObject

/**
 * UseCase for updating sosialisasi tags.
 *
 * Writes the tags to the task's Firestore document through the repository.
 */
class UpdateSosialisasiTagsUseCase(
    private val repositoryV2: SosialisasiRepositoryV2,
    dispatcher: kotlinx.coroutines.CoroutineDispatcher
) : BaseUseCase<Any?, Unit?>(dispatcher) {

    protected suspend fun updateTags(param: UpdateSosialisasiTagsUseCaseParam): Either<SuperAppFailure, Unit?> {
        // Only documentId and tags are named, so every other TaskFirestore field keeps its
        // constructor default; both may be null.
        val updatedDoc = TaskFirestore<PayloadSosialisasi, JsonObject>(
            documentId = param.documentId,
            tags = param.tags
        )
        repositoryV2.saveTask(updatedDoc)
        // Right(null) fits the Unit? result type and is returned once saveTask returns.
        return Either.Right(null)
    }

    override suspend fun execute(param: Any?): Either<SuperAppFailure, Unit?> {
        // Any param of another type throws ClassCastException here instead of producing a Left.
        return updateTags(param as UpdateSosialisasiTagsUseCaseParam)
    }
}
