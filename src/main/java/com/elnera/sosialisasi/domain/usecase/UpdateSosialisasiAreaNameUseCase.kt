/*
 * Writes an area name onto a task document. execute wraps the param's document id and a payload
 * holding only the area name in a TaskFirestore, then hands it to the V2 repository's saveTask.
 */
package com.elnera.sosialisasi.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasi
import com.elnera.sosialisasi.domain.repository.SosialisasiRepositoryV2
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineDispatcher

class UpdateSosialisasiAreaNameUseCase(
    private val repositoryV2: SosialisasiRepositoryV2,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateSosialisasiAreaNameUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(param: UpdateSosialisasiAreaNameUseCaseParam): Either<SuperAppFailure, Unit?> {
        val taskFirestore = TaskFirestore<PayloadSosialisasi, JsonObject>(
            documentId = param.documentId,
            payload = PayloadSosialisasi(areaName = param.areaName)
        )
        repositoryV2.saveTask(taskFirestore)
        // The single return is Right(null), reached only after saveTask returns, so callers get no
        // data back beyond completion.
        return Either.Right(null)
    }
}
