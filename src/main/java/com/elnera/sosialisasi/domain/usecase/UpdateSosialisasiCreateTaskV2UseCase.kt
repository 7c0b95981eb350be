/*
 * Saves a task's schedule and area name through the V2 repository. execute first parses
 * startDateTime with the legacy date parser and reformats that value with the legacy formatter. It
 * then builds a TaskFirestore carrying the document id, the raw start and end strings, and a
 * payload of area name, schedule date and the reformatted value.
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
import kotlinx.coroutines.CoroutineDispatcher

class UpdateSosialisasiCreateTaskV2UseCase(
    private val repositoryV2: SosialisasiRepositoryV2,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateSosialisasiCreateTaskV2UseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(param: UpdateSosialisasiCreateTaskV2UseCaseParam): Either<SuperAppFailure, Unit?> {
        val scheduleDateLong = dateHelperWrapper.parseLegacyDate(param.startDateTime)
        // The !! throws a NullPointerException when parsing yields null, so execute fails before
        // anything reaches saveTask.
        val scheduleDate = dateHelperWrapper.formatLegacyDate(scheduleDateLong!!)
        // scheduleTime receives the reformatted startDateTime. The payload's scheduleDate is
        // copied from the param as is.
        val taskFirestore = TaskFirestore<PayloadSosialisasi, JsonObject>(
            documentId = param.documentId,
            startDateTime = param.startDateTime,
            endDateTime = param.endDateTime,
            payload = PayloadSosialisasi(
                areaName = param.areaName,
                scheduleDate = param.scheduleDate,
                scheduleTime = scheduleDate,
            )
        )
        // As in the other V2 updates here, the result is Right(null) once saveTask returns.
        repositoryV2.saveTask(taskFirestore)
        return Either.Right(null)
    }
}
