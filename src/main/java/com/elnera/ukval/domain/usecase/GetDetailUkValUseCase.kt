/*
 * Builds a detail view model for one task by combining a repository record with the raw survey
 * form that the record points to, and always wraps the result as a success. The record supplies
 * the task id, times, assignee and participant count. The survey JSON supplies the client name,
 * requested amount, group, ID number and two locations. Home and business coordinates come from
 * JSON strings nested inside the form, and each string is checked with the private parse test
 * before use.
 */
package com.elnera.ukval.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.orZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.ukpublic.domain.usecase.GetRawSurveyByIdUseCase
import com.elnera.ukval.domain.model.DetailUkVal
import com.elnera.ukval.domain.repository.UkValRevampRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class GetDetailUkValUseCase constructor(
    private val getRawSurveyByIdUseCase: GetRawSurveyByIdUseCase,
    private val repository: UkValRevampRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : BaseUseCase<Int, DetailUkVal>(coroutineDispatcher) {

    /**
     * Checks if a string is a valid JSON object.
     * @param str The string to check.
     * @return True if the string is a valid JSON object, false otherwise.
     */
    private fun isJsonValid(str: String): Boolean {
        // Parsing is the only check, so a JSON array or any text that is not an object gives
        // false.
        return try {
            JSONObject(str)
            true
        } catch (e: java.lang.Exception) {
            false
        }
    }

    override suspend fun execute(id: Int): Either<SuperAppFailure, DetailUkVal> {
        // The record may be null; then the survey lookup below asks for id 0, and every field
        // taken from the record falls back to 0 or an empty string.
        val detailUkValModel = repository.getDetailUkVal(id)
        // A failed survey lookup is dropped by getOrNull, so the use case still succeeds with an
        // empty form.
        val jsonData = getRawSurveyByIdUseCase(detailUkValModel?.targetId.orZero()).getOrNull()
        val formData = jsonData?.toOrgJsonObject() ?: JSONObject("{}")
        val geotagging = formData.optString("geotagging")
        val clientAlamat = formData.optString("client_alamat")

        var latLocation = 0.0
        var longLocation = 0.0

        // Both values stay 0.0 when the string is empty or not a JSON object. If it is an object
        // that lacks a latitude or longitude key, optDouble yields NaN rather than 0.0; for
        // example {"latitude":1.5} gives 1.5 and NaN.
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

        val data = DetailUkVal(
            taskId = detailUkValModel?.taskId.orZero(),
            startDateTime = detailUkValModel?.startDateTime.orEmpty(),
            endDateTime = detailUkValModel?.endDateTime.orEmpty(),
            name = formData.optString("client_fullname_id_card").orEmpty(),
            plafond = formData.optInt("data_pengajuan").orZero(),
            participantsCount = detailUkValModel?.participants?.size.orZero(),
            groupName = formData.optString("group").orEmpty(),
            homeLocation = locationData,
            businessLocation = locationDataJob,
            assigneeId = detailUkValModel?.assigneeId.orZero(),
            nik = formData.optString("client_ktp")
        )

        return Either.Right(data)
    }

}
