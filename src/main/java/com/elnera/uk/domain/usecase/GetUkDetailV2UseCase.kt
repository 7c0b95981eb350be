/*
 * Turns a stream of task documents into a stream of detail models for one task, each wrapped in
 * Either. For every emitted task, it parses and reformats the dates and looks up the survey for
 * the same document id. It then picks either the task payload or the survey raw data as the JSON
 * source and reads the borrower fields from it. A null task, or a missing survey with a valid
 * document id, becomes a Left asking the user to refresh the page instead of ending the stream.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.isDateAfter
import com.elnera.common.extensions.isValidDocumentId
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toSafeInt
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.DisplayHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.mapToJsonObject
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.uk.domain.model.UkDetailDomainModel
import com.elnera.ukpublic.data.firestore.model.PayloadUkFirestoreModel
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublicV2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class GetUkDetailV2UseCase(
    private val repository: UkRepositoryPublicV2,
    private val dateHelperWrapper: DateHelperWrapper,
    private val displayHelperWrapper: DisplayHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlow<GetUkDetailV2UseCaseParam, UkDetailDomainModel>(dispatcher) {

    override fun execute(param: GetUkDetailV2UseCaseParam): Flow<Either<SuperAppFailure, UkDetailDomainModel>> {
        // The try only covers building the flow, because map runs lazily; exceptions raised while
        // the flow is collected go to the collector and never reach this catch.
        return try {
            repository.getFlowTaskByDocumentId(param.documentId)
                .map { taskFirestore ->
                    if (taskFirestore == null) {
                        // A null emission gives a Left but does not end the flow, so a later
                        // non-null task can still produce a Right.
                        return@map Either.Left(SuperAppFailure(message = "Supaya Anda bisa lihat data terlengkap, perbarui halaman ini."))
                    }
                    val startDate = dateHelperWrapper.parseLegacyDate(taskFirestore?.startDateTime)
                    val endDate = dateHelperWrapper.parseLegacyDate(taskFirestore?.endDateTime)
                    // A date that is null or fails to parse becomes an empty string, so with both
                    // dates missing the period reads " - ".
                    val startDateConverted = startDate?.let { dateHelperWrapper.formatLegacyDate(it) }.orEmpty()
                    val endDateConverted = endDate?.let { dateHelperWrapper.formatLegacyDate(it) }.orEmpty()

                    // The date field formats the raw start value with the display helper,
                    // separately from the legacy format used to build the period.
                    val startDateTimeStr = taskFirestore.startDateTime?.let { displayHelperWrapper.formatDateTime(it) }.orEmpty()
                    val period = "$startDateConverted - $endDateConverted"

                    val survey = repository.getSurveyByTaskId(param.documentId)

                    val payload = taskFirestore.payload as PayloadUkFirestoreModel?

                    val isUpdated = payload?.updatedAt?.isDateAfter(survey?.updatedAt)

                    // Prefer the task payload when it is newer than the survey, otherwise fall back to the survey data
                    val json =
                        if (isUpdated.toBooleanOrFalse() && payload?.raw != null) payload.raw.mapToJsonObject()
                            .toOrgJsonObject()
                        else if (survey != null) survey.raw.toOrgJsonObject() else payload?.raw.mapToJsonObject()
                            .toOrgJsonObject()
                    // optString yields an empty string for a missing key, and toSafeInt converts
                    // the text that feeds the plafond currency value.
                    val dataPengajuanStr = json.optString("data_pengajuan")
                    val dataPengajuan = dataPengajuanStr.toSafeInt()

                    // The JSON is already built before this check, but a missing survey only fails
                    // when the document id passes isValidDocumentId; otherwise the payload data is
                    // used alone.
                    if (survey == null && param.documentId.isValidDocumentId()) {
                        Either.Left(SuperAppFailure(message = "Supaya Anda bisa lihat data terlengkap, perbarui halaman ini."))
                    } else {
                        // Ids go through toIntOrZero, a missing type falls back to TaskType.UK,
                        // and null flags become false.
                        Either.Right(
                            UkDetailDomainModel(
                                taskId = taskFirestore.id.toIntOrZero(),
                                taskType = taskFirestore.type ?: TaskType.UK,
                                surveyId = taskFirestore.targetId.toIntOrZero(),
                                uuid = payload?.uuid.orEmpty(),
                                date = startDateTimeStr,
                                time = period,
                                borrowerName = json.optString("client_fullname_id_card"),
                                homeAddress = json.optString("client_alamat"),
                                jobAddress = json.optString("client_job_address"),
                                plafond = displayHelperWrapper.formatCurrencyInteger(dataPengajuan),
                                idCardNo = json.optString("client_ktp").toString(),
                                isTaskNew = payload?.isTaskNew.toBooleanOrFalse(),
                                isPrefilled = payload?.isPrefilled.toBooleanOrFalse()
                            )
                        )
                    }
                }
        } catch (e: Exception) {
            return flow {
                // A null exception message becomes the text "null" through toString.
                emit(Either.Left(SuperAppFailure(message = e.message.toString())))
            }
        }
    }
}
