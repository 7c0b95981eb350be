/*
 * Stores a group on a task document. execute builds a TaskFirestore from the param's document id
 * and a payload with only the group set, passes it to the V2 repository's saveTask, then returns
 * Right(null).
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

class UpdateSosialisasiGroupUseCase(
    private val repositoryV2: SosialisasiRepositoryV2,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateSosialisasiGroupUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(param: UpdateSosialisasiGroupUseCaseParam): Either<SuperAppFailure, Unit?> {
        // Both run blocks only scope receivers: the outer one exposes documentId and group, and
        // the inner one makes this the built TaskFirestore. Their results are discarded.
        param.run {
            TaskFirestore<PayloadSosialisasi, JsonObject>(
                documentId = documentId,
                payload = PayloadSosialisasi(group = group)
            ).run {
                repositoryV2.saveTask(this)
            }
        }
        return Either.Right(null)
    }
}
