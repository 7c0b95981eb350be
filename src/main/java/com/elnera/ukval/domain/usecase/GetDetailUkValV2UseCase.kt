/*
 * Assembles the same detail view model as the older variant, but from two lookups keyed by one
 * document id: a task record, and a survey whose raw form is turned into a JSON object. When there
 * is no survey or its raw payload is absent, no model is built and a failure with a fixed message
 * is returned instead. Otherwise the task supplies the ids, times, assignee and participant count,
 * and the form supplies the client fields and two coordinate pairs.
 */
package com.elnera.ukval.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.orZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.ukval.domain.model.DetailUkVal
import com.elnera.ukval.domain.repository.UkValRepositoryV2
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class GetDetailUkValV2UseCase constructor(private val repository: UkValRepositoryV2, coroutineDispatcher: CoroutineDispatcher) :
    BaseUseCase<String, DetailUkVal>(coroutineDispatcher) {


    /**
     * Returns true only when the text parses as a JSON object; arrays, plain values and malformed
     * text all give false.
     */
    private fun isJsonValid(str: String): Boolean {
        return try {
            JSONObject(str)
            true
        } catch (e: java.lang.Exception) {
            false
        }
    }

    override suspend fun execute(documentId: String): Either<SuperAppFailure, DetailUkVal> {
        val taskResult = repository.getTaskByDocumentId(documentId)
        // The task and the survey are both fetched with the same documentId value.
        val surveyResult = repository.getSurveyByTaskId(documentId)
        val formData = surveyResult?.raw?.toOrgJsonObject()
        // The return inside this block leaves execute itself, so the Left below is reached only
        // when formData is null.
        formData?.let {
            val geotagging = formData.optString("geotagging")
            val clientAlamat = formData.optString("client_alamat")

            var latLocation = 0.0
            var longLocation = 0.0

            // Coordinates stay 0.0 unless the string is a JSON object; a latitude or longitude key
            // missing inside it gives NaN through optDouble.
            if (geotagging.isNotNullOrEmpty() && isJsonValid(str = geotagging)) {
                latLocation = JSONObject(geotagging).optDouble("latitude")
                longLocation = JSONObject(geotagging).optDouble("longitude")
            }

            val locationData = LocationData(
                latitude = latLocation,
                longitude = longLocation,
                name = clientAlamat
            )

            val clientJobGeotagging = formData.optString("client_job_geotagging")
            val clientJobAddress = formData.optString("client_job_address")

            var latJobLocation = 0.0
            var longJobLocation = 0.0
            if (clientJobGeotagging.isNotNullOrEmpty() && isJsonValid(str = clientJobGeotagging)) {
                latJobLocation = JSONObject(clientJobGeotagging).optDouble("latitude")
                longJobLocation = JSONObject(clientJobGeotagging).optDouble("longitude")
            }

            val locationDataJob = LocationData(
                latitude = latJobLocation,
                longitude = longJobLocation,
                name = clientJobAddress
            )

            // A null task does not stop the result: its fields become 0 or empty, while the form
            // fields are still filled.
            val data = DetailUkVal(
                taskId = taskResult?.id.orZero(),
                startDateTime = taskResult?.startDateTime.orEmpty(),
                endDateTime = taskResult?.endDateTime.orEmpty(),
                name = formData.optString("client_fullname_id_card").orEmpty(),
                plafond = formData.optInt("data_pengajuan").orZero(),
                participantsCount = taskResult?.participantCount().orZero(),
                groupName = formData.optString("group").orEmpty(),
                homeLocation = locationData,
                businessLocation = locationDataJob,
                assigneeId = taskResult?.assigneeId.orZero(),
                nik = formData.optString("client_ktp")
            )
            return Either.Right(data)
        }
        return Either.Left(
            SuperAppFailure(
                message = "Supaya Anda bisa lihat data terlengkap, perbarui halaman ini."
            )
        )
    }


}
