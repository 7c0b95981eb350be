/*
 * Copies the OCR fields of an identity card and a photo path into a flat JSONObject, then merges
 * that object into one of two stores. Each location level is written only when the location
 * repository confirms the OCR text exists. Otherwise both the name key and the id key get blank
 * strings. When the wallet feature flag is on and a document id is present, the merge goes into a
 * Firestore task payload through repositoryV2. Otherwise it goes into the detail JSON that
 * ukRepository keeps under the uuid.
 */
package com.elnera.uk.domain.usecase

import android.app.Application
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.helper.ContentUriUtils
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.mapToJsonObject
import com.elnera.common.utils.merge
import com.elnera.common.utils.objectToMap
import com.elnera.common.utils.toJsonObject
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.uk.R
import com.elnera.uk.domain.repository.LocationRepository
import com.elnera.uk.domain.repository.UkRepository
import com.elnera.uk.helper.translateMaritalStatus
import com.elnera.uk.helper.translateReligion
import com.elnera.ukpublic.data.firestore.model.PayloadUkFirestoreModel
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublicV2
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class SaveKtpMitraIntoRawUseCase(
    private val ukRepository: UkRepository,
    private val repositoryV2: UkRepositoryPublicV2,
    private val configManager: ConfigManager,
    private val locationRepository: LocationRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    private val application: Application,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<SaveKtpMitraIntoRawUseCaseParam, Unit?>(dispatcher) {
    /**
     * The result is Left only when the photo URI is null. Both save branches return Right(null).
     */
    override suspend fun execute(param: SaveKtpMitraIntoRawUseCaseParam) =
        consumeTextDetection(param)

    private suspend fun consumeTextDetection(param: SaveKtpMitraIntoRawUseCaseParam): Either<SuperAppFailure, Unit?> {
        val ktp = param.tnsOcrKtp
        val photoUri = param.ktpImageUri
        val uuid = param.uuid
        // This check runs before anything else, so a missing URI returns a localized failure with
        // no repository call and nothing saved.
        if (photoUri == null) return Either.Left(
            SuperAppFailure(
                message = application.getString(
                    R.string.A
                )
            )
        )
        // A null path from getPath does not abort. An empty string is stored as photo_ktp instead.
        val photo = ContentUriUtils.getPath(application, photoUri) ?: ""
        // When existingRaw is given, put mutates that same object, so the caller's JSONObject also
        // receives every key written below.
        val raw = param.existingRaw ?: JSONObject()
        // With no OCR result, only photo_ktp is added and the completion flag is left untouched.
        ktp?.let { ktpOcr ->
            val isEqualProvinsiUk = locationRepository.getProvinceFromOcrIsExist(ktpOcr.provinsi)
            val provinsiUkId = locationRepository.getProvinceId(ktpOcr.provinsi)
            raw.put(
                "client_provinsi",
                if (isEqualProvinsiUk) ktpOcr.provinsi else ""
            )
            raw.put(
                "client_provinsi_id",
                if (isEqualProvinsiUk) provinsiUkId else ""
            )

            val isEqualKotaKabUk =
                locationRepository.getCityFromOcrIsExist(ktpOcr.kabupatenKota)
            val kotaKabUkId = locationRepository.getCityId(ktpOcr.kabupatenKota)
            raw.put(
                "client_kota_kab",
                if (isEqualKotaKabUk) ktpOcr.kabupatenKota else ""
            )
            raw.put(
                "client_kota_kab_id",
                if (isEqualKotaKabUk) kotaKabUkId else ""
            )

            val isEqualKecamatanUk =
                locationRepository.getDistrictFromOcrIsExist(ktpOcr.kecamatan)
            val kecamatanUkId = locationRepository.getDistrictId(ktpOcr.kecamatan)
            raw.put(
                "client_kecamatan",
                if (isEqualKecamatanUk) ktpOcr.kecamatan else ""
            )
            raw.put(
                "client_kecamatan_id",
                if (isEqualKecamatanUk) kecamatanUkId else ""
            )

            val isEqualDesaUk =
                locationRepository.getSubDistrictFromOcrIsExist(ktpOcr.kelurahanDesa)
            val desaUkId = locationRepository.getSubDistrictId(ktpOcr.kelurahanDesa)
            raw.put(
                "client_desa",
                if (isEqualDesaUk) ktpOcr.kelurahanDesa else ""
            )
            raw.put(
                "client_desa_id",
                if (isEqualDesaUk) desaUkId else ""
            )

            // With org.json, putting a null value removes the key, so any null OCR field here
            // deletes a key inherited from existingRaw.
            raw.put("ocr_id", ktpOcr.id)
            raw.put("client_ktp", ktpOcr.nik)
            raw.put("client_fullname_id_card", ktpOcr.nama)
            raw.put("client_birthplace", ktpOcr.tempatLahir)
            // Birthdate, religion and marital status pass through helpers, so these keys do not
            // hold the raw OCR text.
            raw.put(
                "client_birthdate",
                dateHelperWrapper.reformatDate(ktpOcr.tanggalLahir)
            )
            raw.put("client_nationality", ktpOcr.kewarganegaraan)
            raw.put("client_religion", translateReligion(ktpOcr.agama))
            raw.put(
                "client_maritalstatus",
                translateMaritalStatus(ktpOcr.statusPerkawinan)
            )
            raw.put("client_alamat", ktpOcr.alamat)
            raw.put("client_rt", ktpOcr.rt)
            raw.put("client_rw", ktpOcr.rw)

            // The flag is set before the merge and save run, so it stays set even if a later save
            // throws.
            ukRepository.setUkCompleted(uuid, true)
        }
        // This key is written whether or not OCR data was present.
        raw.put("photo_ktp", photo)

        // Merge into the Firestore task payload when enabled, otherwise into the stored UK detail
        return if (configManager.isWalletFeatureEnabled && param.documentId.isNotNullOrEmpty()) {
            // The stored payload is rebuilt as an org.json object through its string form so that
            // merge can combine it with raw.
            val task = repositoryV2.getTaskByDocumentId(param.documentId)
            val payload = JSONObject(task?.payload?.raw.mapToJsonObject().toString())
            val merged = payload.merge(raw).toJsonObject()
            // Only the document id and the merged map are passed in this task object.
            repositoryV2.saveTask(
                TaskFirestore<PayloadUkFirestoreModel, com.google.gson.JsonObject>(
                    documentId = param.documentId,
                    payload = PayloadUkFirestoreModel(raw = objectToMap(merged))
                )
            )
            Either.Right(null)
        } else {
            // This branch also runs when the flag is on but documentId is null or empty.
            val detail = JSONObject(ukRepository.getUkDetailJson(uuid).toString())
            val merged = detail.merge(raw).toJsonObject()
            ukRepository.saveUkDetail(uuid, merged)
            Either.Right(null)
        }
    }
}
