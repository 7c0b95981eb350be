/*
 * Builds the data for a socialization create screen from one task read out of Firestore's local
 * cache. A null document id is sent as an empty string. The task's start and end times are parsed
 * and reformatted with the legacy date helpers, and the area name and schedule date come from its
 * payload. Any exception along the way ends as Either.Left holding the exception's message text.
 */
package com.elnera.sosialisasi.domain.usecase

import com.google.gson.JsonObject
import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasi
import com.elnera.sosialisasi.data.local.domain.SosialisasiCreateDomain
import com.elnera.sosialisasi.domain.repository.SosialisasiRepositoryV2
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetSosialisasiCreateDomainUseCase(
    private val repositoryV2: SosialisasiRepositoryV2,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetSosialisasiCreateDomainUseCaseParam, SosialisasiCreateDomain>(dispatcher) {

    override suspend fun execute(
        param: GetSosialisasiCreateDomainUseCaseParam
    ): Either<SuperAppFailure, SosialisasiCreateDomain> {
        return try {
            // Read the task from the local Firestore cache only
            val taskFirestore: TaskFirestore<PayloadSosialisasi, JsonObject>? = repositoryV2.fetchTaskFirestore(
                param.documentId.orEmpty(),
                Source.CACHE
            )

            val startDate = dateHelperWrapper.parseLegacyDate(taskFirestore?.startDateTime)
            // If either parse yields null, the !! assertions below throw, and the catch turns that
            // into a Left.
            val endDate = dateHelperWrapper.parseLegacyDate(taskFirestore?.endDateTime)

            // The safe cast gives empty strings when the task or its payload is missing, but a
            // payload of another type throws and ends in the catch.
            val sosialisasiArea = (taskFirestore?.payload as PayloadSosialisasi?)?.areaName.orEmpty()
            val sosialisasiDate = (taskFirestore?.payload as PayloadSosialisasi?)?.scheduleDate.orEmpty()

            val formattedDate = dateHelperWrapper.formatLegacyDate(startDate!!)

            val alternativeDate = dateHelperWrapper.formatLegacyDate(endDate!!)

            Either.Right(
                SosialisasiCreateDomain(
                    0,
                    areaName = sosialisasiArea,
                    scheduleDate = sosialisasiDate,
                    startTime = formattedDate,
                    endTime = alternativeDate
                )
            )
        } catch (e: Exception) {
            // When e.message is null, toString gives the text "null".
            Either.Left(SuperAppFailure(message = e.message.toString()))
        }
    }
}
