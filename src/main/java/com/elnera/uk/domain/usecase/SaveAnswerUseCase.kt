/*
 * Prepares and saves one survey answer for a UkDomain record. The record's stored raw JSON is
 * copied, merged with the new answer, and then enriched in place with derived and fixed fields
 * before the record is saved. saveAnswer drives the flow: fillHiddenFieldsAnswer runs the field
 * fillers in a fixed order, fillAddressesId then looks up IDs for named places, and
 * applyJsonToDomain writes the finished JSON back onto the domain object. All helpers mutate the
 * same JSONObject, so each step sees what earlier steps wrote. A config flag and the record's
 * document ID decide which repository receives the record.
 */
package com.elnera.uk.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.fromJson
import com.elnera.common.utils.merge
import com.elnera.common.utils.toJsonObject
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.elnera.uk.data.firestore.model.toPayloadUkFirestoreModel
import com.elnera.uk.domain.repository.LocationRepository
import com.elnera.ukpublic.domain.model.UkDomain
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublic
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublicV2
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject
import timber.log.Timber

/**
 * The user repository supplies the branch value and agent ID, and the location repository turns
 * place names into IDs. The date helper supplies ages and date strings. The config manager and the
 * two UK repositories decide where the record is saved and perform the save.
 */
class SaveAnswerUseCase(
    private val userRepositoryPublic: UserRepositoryPublic,
    private val ukRepositoryPublic: UkRepositoryPublic,
    private val ukRepositoryPublicV2: UkRepositoryPublicV2,
    private val configManager: ConfigManager,
    private val locationRepository: LocationRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<SaveAnswerUseCaseParam, Any?>(dispatcher) {
    /**
     * Looks up an ID for each place name that is present, but only while the matching _id key is
     * still empty, so IDs already present are kept and no lookup is made. Client and penanggung
     * jawab places use the same four lookups: city, province, district and sub-district. Each
     * lookup is a suspend call, made one after another.
     */
    private suspend fun fillAddressesId(obj: JSONObject) {
        obj.optString("client_kota_kab").takeIf { it.isNotEmpty() }?.let { clientKotaKab ->
            if (obj.optString("client_kota_kab_id").isEmpty()) {
                obj.put("client_kota_kab_id", locationRepository.getCityId(clientKotaKab))
            }
        }
        obj.optString("client_provinsi").takeIf { it.isNotEmpty() }?.let { clientProvinsi ->
            if (obj.optString("client_provinsi_id").isEmpty()) {
                obj.put("client_provinsi_id", locationRepository.getProvinceId(clientProvinsi))
            }
        }
        obj.optString("client_kecamatan").takeIf { it.isNotEmpty() }?.let { clientKecamatan ->
            if (obj.optString("client_kecamatan_id").isEmpty()) {
                obj.put("client_kecamatan_id", locationRepository.getDistrictId(clientKecamatan))
            }
        }
        obj.optString("client_desa").takeIf { it.isNotEmpty() }?.let { clientDesa ->
            if (obj.optString("client_desa_id").isEmpty()) {
                obj.put("client_desa_id", locationRepository.getSubDistrictId(clientDesa))
            }
        }

        obj.optString("kota_kab_penanggung_jawab").takeIf { it.isNotEmpty() }?.let { kotaKabPenanggungJawab ->
            if (obj.optString("kota_kab_penanggung_jawab_id").isEmpty()) {
                obj.put("kota_kab_penanggung_jawab_id", locationRepository.getCityId(kotaKabPenanggungJawab))
            }
        }
        obj.optString("provinsi_penanggung_jawab").takeIf { it.isNotEmpty() }?.let {
            if (obj.optString("provinsi_penanggung_jawab_id").isEmpty()) {
                obj.put(
                    "provinsi_penanggung_jawab_id",
                    locationRepository.getProvinceId(obj.optString("provinsi_penanggung_jawab")),
                )
            }
        }
        obj.optString("kecamatan_penanggung_jawab").takeIf { it.isNotEmpty() }?.let {
            if (obj.optString("kecamatan_penanggung_jawab_id").isEmpty()) {
                obj.put(
                    "kecamatan_penanggung_jawab_id",
                    locationRepository.getDistrictId(obj.optString("kecamatan_penanggung_jawab")),
                )
            }
        }
        obj.optString("desa_penanggung_jawab").takeIf { it.isNotEmpty() }?.let { desaPenanggungJawab ->
            if (obj.optString("desa_penanggung_jawab_id").isEmpty()) {
                obj.put("desa_penanggung_jawab_id", locationRepository.getSubDistrictId(desaPenanggungJawab))
            }
        }
    }

    /**
     * Ages are written only when the birth-date string is present. is_tnc_approved follows the
     * client's age alone: an age of 61 gives true and 60 gives false.
     */
    private fun fillAges(obj: JSONObject) {
        obj.optString("client_birthdate").takeIf { it.isNotEmpty() }
            ?.let { clientBirthDate ->
                val age = dateHelperWrapper.calculateAge(clientBirthDate)
                obj.put("data_client_umur", age)
                obj.put("is_tnc_approved", age > 60)
            }
        obj.optString("data_suami_tgllahir").takeIf { it.isNotEmpty() }?.let { dataSuamiTgllahir ->
            obj.put("data_suami_umur", dateHelperWrapper.calculateAge(dataSuamiTgllahir))
        }
    }

    /**
     * Runs only when client_domicile_equals_id_card is sama_dengan_id_card. It then copies the
     * eight ID-card address fields onto their client_domicile_ counterparts, overwriting any
     * domicile answers; a missing source key copies as an empty string. This must run before
     * fillJobAddress, which reads the domicile fields.
     */
    private fun copyDomicileAddress(obj: JSONObject) {
        val clientDomicileEqualsIdCard = obj.optString("client_domicile_equals_id_card")

        val clientAddress = obj.optString("client_alamat")
        val clientRt = obj.optString("client_rt")
        val clientRw = obj.optString("client_rw")
        val clientPostalCode = obj.optString("client_kode_pos")
        val clientProvince = obj.optString("client_provinsi")
        val clientCity = obj.optString("client_kota_kab")
        val clientSubDistrict = obj.optString("client_kecamatan")
        val clientVillage = obj.optString("client_desa")
        if (clientDomicileEqualsIdCard == "sama_dengan_id_card") {
            obj.put("client_domicile_alamat", clientAddress)
            obj.put("client_domicile_rt", clientRt)
            obj.put("client_domicile_rw", clientRw)
            obj.put("client_domicile_kode_pos", clientPostalCode)
            obj.put("client_domicile_provinsi", clientProvince)
            obj.put("client_domicile_kota_kab", clientCity)
            obj.put("client_domicile_kecamatan", clientSubDistrict)
            obj.put("client_domicile_desa", clientVillage)
        }
    }

    /**
     * The street line comes from the domicile only when the job address is empty; a non-empty job
     * address is kept. RT, RW, postal code and the four region fields are always overwritten with
     * the domicile values, even when those are empty.
     */
    private fun fillJobAddress(obj: JSONObject) {
        val clientDomicileAddress = obj.optString("client_domicile_alamat")
        val clientJobAddress = obj.optString("client_job_address")
        val clientDomicileRt = obj.optString("client_domicile_rt")
        val clientDomicileRw = obj.optString("client_domicile_rw")
        val clientPostalCode = obj.optString("client_domicile_kode_pos")
        val clientProvince = obj.optString("client_domicile_provinsi")
        val clientCity = obj.optString("client_domicile_kota_kab")
        val clientSubDistrict = obj.optString("client_domicile_kecamatan")
        val clientVillage = obj.optString("client_domicile_desa")

        // For example, an empty job address with domicile X becomes X, a job address Y stays Y,
        // and when both are empty the key is left as it was.
        if (clientJobAddress.isEmpty() && clientDomicileAddress.isNotEmpty()) {
            obj.put("client_job_address", clientDomicileAddress)
        } else if (clientJobAddress.isNotEmpty() && clientJobAddress != clientDomicileAddress) {
            obj.put("client_job_address", clientJobAddress)
        }
        obj.put("client_job_rt", clientDomicileRt)
        obj.put("client_job_rw", clientDomicileRw)
        obj.put("client_job_kode_pos", clientPostalCode)
        obj.put("client_job_provinsi", clientProvince)
        obj.put("client_job_kota_kab", clientCity)
        obj.put("client_job_kecamatan", clientSubDistrict)
        obj.put("client_job_desa", clientVillage)
    }

    /**
     * The helper calls at the top run in this order for a reason. Domicile must be copied before
     * the job address reads it. fillIdCardValidThrough must also run before the today-date
     * defaults below, so a lifetime ID card gets its computed date rather than today's.
     */
    private suspend fun fillHiddenFieldsAnswer(
        obj: JSONObject,
        ktpPhotoPath: String,
        section: String,
    ) {
        fillIncomeAndExpenses(obj)
        copyDomicileAddress(obj)
        fillJobAddress(obj)
        fillAges(obj)
        fillIdCardValidThrough(obj)
        val currentDate = dateHelperWrapper.getTodayIso()

        // This result becomes client_branch, which applyJsonToDomain later reads to set branchId
        // while it is still 0.
        val clientBranch = userRepositoryPublic.getUnreadCount()

        val clientFullnameIdCard = obj.optString("client_fullname_id_card")
        val residenceCityCode = obj.optString("usia")
        val numberOfInstallments = obj.optInt("other_loan_weekly_installment")
        val penanggungFullnameIdCard = obj.optString("client_fullname_id_card_penanggung_jawab")
        val geotagging = obj.optString("geotagging")
        val disbursementMethod = obj.optString("disbursement_method")
        val suamiAddress = obj.optString("data_suami_alamat")
        val jobPhoneNo = obj.optString("client_phone")
        // These fixed values overwrite whatever the answer held, on every save.
        obj.put("loanType", "NORMAL")

        obj.put("client_fullname", clientFullnameIdCard)
        obj.put("client_alias", clientFullnameIdCard)
        obj.put("client_branch", clientBranch)
        obj.put("client_job_phone_no", jobPhoneNo)
        obj.put("client_job_type", "Wirausaha")
        obj.put("client_job_name", "Usaha Ibu $clientFullnameIdCard")
        obj.put("client_job_negara", "Indonesia")
        obj.put("client_jenis_kelamin", "Perempuan")
        obj.put("client_other_loan_total", -1)
        obj.put("client_other_loan_total_amount", -1)
        obj.put("data_akad", "MBA")
        if (obj.optString("client_id_card_valid_through_penanggung_jawab").isEmpty()) {
            obj.put("client_id_card_valid_through_penanggung_jawab", currentDate)
        }
        if (obj.optString("client_id_card_valid_through").isEmpty()) {
            obj.put("client_id_card_valid_through", currentDate)
        }
        obj.put("sumber_dana_penanggung_jawab", "hasil_usaha")
        obj.put("client_alamat_rekening_koran", "id_card_address")
        obj.put("data_popi_jenislantai", "B")
        obj.put("job_address_penanggung_jawab", suamiAddress)
        obj.put("client_other_loan", "")
        obj.put("client_permanent_resident", "true")
        obj.put("data_suami", penanggungFullnameIdCard)
        obj.put("client_alias_penanggung_jawab", penanggungFullnameIdCard)
        obj.put("job_type_penanggung_jawab", "Wirausaha")
        obj.put("other_loan_instance_name", residenceCityCode)
        // optInt reads a numeric string as its number and anything else as 0. A weekly value of 25
        // gives 100, since the factor here is 4, while fillIncomeAndExpenses uses 4.3.
        obj.put("other_loan_weekly_installment_monthly", (numberOfInstallments * 4))
        obj.put("updatedAt", dateHelperWrapper.getCurrentDateTime())
        obj.put("geotagging_penanggung_jawab", geotagging)
        // A cash disbursement blanks the three bank account fields.
        if (disbursementMethod == "cash") {
            obj.put("rekening_mitra_bank_tujuan", "")
            obj.put("rekening_mitra_no_rekening", "")
            obj.put("rekening_mitra_nama", "")
        }

        // Only a non-empty path is stored. The section section_data_pribadi maps to photo_ktp; any
        // other section, even an empty one, maps to photo_ktp_penanggung_jawab.
        if (ktpPhotoPath.isNotEmpty()) {
            val photoKeyName = when (section) {
                "section_data_pribadi" -> "photo_ktp"
                else -> "photo_ktp_penanggung_jawab"
            }
            obj.put(photoKeyName, ktpPhotoPath)
        }
        // An existing data_tgl is kept, so only a save that finds it empty stamps a yyyy-MM-dd
        // timestamp from the helper.
        val dataTgl = obj.optString("data_tgl")
        if (dataTgl.isEmpty()){
            obj.put("data_tgl", dateHelperWrapper.formatTimestamp("yyyy-MM-dd"))
        }
    }

    /**
     * For a seumur_hidup ID card, whether the client's or the penanggung jawab's, the validity
     * date is replaced by formatDurationParts(50), overwriting any entered date. Other types keep
     * the date as entered.
     */
    private fun fillIdCardValidThrough(obj: JSONObject) {
        if (obj.optString("client_id_card_valid_type") == "seumur_hidup") {
            val futureDate =
                dateHelperWrapper.formatDurationParts(50)
            obj.put("client_id_card_valid_through", futureDate)
        }
        if (obj.optString("client_id_card_valid_through_penanggung_jawab_type") == "seumur_hidup") {
            val futureDate =
                dateHelperWrapper.formatDurationParts(50)
            obj.put("client_id_card_valid_through_penanggung_jawab", futureDate)
        }
    }

    /**
     * Monthly values are weekly values times 4.3, truncated by toInt. For example, suami 500,
     * istri 300 and lain 200 give a weekly family total of 1000 and a monthly total of 4300, with
     * istri monthly at 1290. A weekly expense of 1000 gives 4300 in both monthly expense keys.
     */
    private fun fillIncomeAndExpenses(obj: JSONObject) {
        // A missing key reads as "0". A value that is present but not an integer string, including
        // an empty one, is treated as 0.
        val pengeluaranPerMinggu = obj.optString("client_job_expense", "0").toIntOrNull() ?: 0
        val pendapatanIstriPerMinggu = obj.optString("data_pendapatan_istri", "0").toIntOrNull() ?: 0
        val pendapatanSuamiPerMinggu = obj.optString("data_pendapatan_suami", "0").toIntOrNull() ?: 0
        val pendapatanLainLainPerMinggu = obj.optString("data_pendapatan_lain", "0").toIntOrNull() ?: 0
        val totalPendapatanPerMinggu =
            pendapatanSuamiPerMinggu + pendapatanIstriPerMinggu + pendapatanLainLainPerMinggu

        obj.put("client_expense_per_week", pengeluaranPerMinggu.toString())
        obj.put("data_pendapatan_istri_monthly", (pendapatanIstriPerMinggu * 4.3).toInt().toString())
        obj.put("client_total_income_keluarga", totalPendapatanPerMinggu.toString())
        obj.put(
            "client_total_income_keluarga_monthly",
            (totalPendapatanPerMinggu * 4.3).toInt().toString(),
        )
        val pengeluaranPerBulan = (pengeluaranPerMinggu * 4.3).toInt()
        obj.put("client_expense_per_month", pengeluaranPerBulan.toString())
        obj.put("client_job_expense_monthly", pengeluaranPerBulan.toString())
    }

    /**
     * raw and fullname are always replaced. actualLocation is parsed only when its string is
     * non-empty. branchId, groupId and agentId are set only while they are 0, so non-zero values
     * are left as they are. A missing client_branch or groupId key reads as 0 and leaves that ID
     * at 0.
     */
    private fun applyJsonToDomain(
        domesticI: UkDomain,
        obj: JSONObject,
    ) {
        domesticI.raw = obj.toJsonObject()
        domesticI.fullname = obj.optString("client_fullname_id_card")
        if (obj.optString("actualLocation").isNotEmpty()) {
            domesticI.actualLocation = fromJson(obj.optString("actualLocation"), LocationData::class.java)
        }
        if (domesticI.branchId == 0) {
            domesticI.branchId = (obj.optInt("client_branch"))
        }
        if (domesticI.groupId == 0) {
            domesticI.groupId = (obj.optInt("groupId"))
        }
        if (domesticI.agentId == 0) {
            domesticI.agentId = userRepositoryPublic.getUserId()
        }
    }

    override suspend fun execute(param: SaveAnswerUseCaseParam): Either<SuperAppFailure, Any?> {
        return saveAnswer(param)
    }

    /**
     * The stored raw value is parsed into a fresh JSONObject before merging. Hidden fields are
     * filled before address IDs are looked up. The uuid and tanggungan defaults go in before
     * applyJsonToDomain copies the JSON onto the domain object. The method returns Right(null)
     * once the repository call returns.
     */
    protected suspend fun saveAnswer(param: SaveAnswerUseCaseParam): Either<SuperAppFailure, Any?> {
        val domesticI = param.uk
        val uk = domesticI.raw

        Timber.d("Saving survey to local db")

        val objSaved = JSONObject(uk.toString())
        val obj = objSaved.merge(param.answer)
        Timber.d("Merged json for saving: $obj")
        fillHiddenFieldsAnswer(obj, param.ocrPath, param.key)
        fillAddressesId(obj)
        // tanggungan defaults to the string [] when empty or missing.
        obj.optString("tanggungan")
            .takeIf { it.isEmpty() }
            ?.let { obj.put("tanggungan", "[]") }
        val uuid = obj.optString("uuid")
        Timber.tag("Saving answer").d("UUID : $uuid")
        // An answer without a uuid takes the domain object's uuid.
        uuid.takeIf { it.isEmpty() }?.let { obj.put("uuid", domesticI.uuid) }
        applyJsonToDomain(domesticI, obj)
        // When the wallet feature is on, a record with a document ID goes to the V2 repository as
        // a Firestore payload. Every other record goes through saveUkDomain.
        if (configManager.isWalletFeatureEnabled &&
            domesticI.documentId.isNotNullOrEmpty()
        ) {
            ukRepositoryPublicV2.saveTask(domesticI.toPayloadUkFirestoreModel())
        } else {
            ukRepositoryPublic.saveUkDomain(domesticI)
        }

        return Either.Right(null)
    }
}
