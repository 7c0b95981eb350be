/*
 * Turns the repository's stream of task records for one task id into display-ready
 * UkDetailDomainModel values and emits each one as Either.Right. Dates and times are formatted
 * through DisplayHelperWrapper. Borrower fields are read from the raw JSON payload, incoming or
 * working, that was updated later. The flow keeps emitting for as long as the repository flow
 * does.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.extensions.isDateAfter
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toSafeInt
import com.elnera.common.helper.DisplayHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.uk.domain.model.UkDetailDomainModel
import com.elnera.uk.domain.repository.UkRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

@Instrumented
class GetUkDetailUseCase(
    private val repository: UkRepository,
    private val displayHelperWrapper: DisplayHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlow<GetUkDetailUseCaseParam, UkDetailDomainModel>(dispatcher) {
    override fun execute(parameter: GetUkDetailUseCaseParam): Flow<Either<SuperAppFailure, UkDetailDomainModel>> =
        flow {
            // filterNotNull skips null emissions, so nothing is emitted until a record for taskId
            // exists.
            repository.observeUkDetail(parameter.taskId)
                .filterNotNull()
                .map { uk ->
                    val startTime = displayHelperWrapper.formatTime(uk.startDateTime)
                    val endTime = displayHelperWrapper.formatTime(uk.endDateTime)
                    val startDate = displayHelperWrapper.formatDateTime(uk.startDateTime)
                    // If formatTime returned "09:00" and "10:30", this would give "09:00 - 10:30".
                    val time = "$startTime - $endTime"

                    var lastData = uk.incomingRaw.toOrgJsonObject()
                    val workingRaw = uk.workingRaw

                    val workingRawJson = workingRaw.toOrgJsonObject()
                    // The working payload replaces the incoming one only when isDateAfter holds
                    // for workingUpdatedAt against incomingUpdatedAt and workingRaw is non-null.
                    // Otherwise the incoming payload stays the source.
                    if (uk.workingUpdatedAt.isDateAfter(uk.incomingUpdatedAt) && workingRaw != null)
                        lastData = workingRawJson

                    // org.json optString returns an empty string for a missing key, so plafond
                    // then depends on how toSafeInt treats that empty string.
                    val dataPengajuan = lastData.optString("data_pengajuan").toSafeInt()

                    UkDetailDomainModel(
                        taskId = uk.taskId,
                        taskType = uk.taskType,
                        surveyId = uk.surveyId,
                        uuid = uk.uuid,
                        date = startDate,
                        time = time,
                        borrowerName = lastData.optString("client_fullname_id_card"),
                        homeAddress = lastData.optString("client_alamat"),
                        jobAddress = lastData.optString("client_job_address"),
                        plafond = displayHelperWrapper.formatCurrencyInteger(dataPengajuan),
                        idCardNo = lastData.optString("client_ktp").toString(),
                        isTaskNew = uk.isTaskNew,
                    )
                }
                .collect { res -> emit(Either.Right(res)) }
        }
}
