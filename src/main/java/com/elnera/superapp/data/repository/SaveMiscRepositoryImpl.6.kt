package com.elnera.superapp.data.repository

import android.content.Context
import com.elnera.common.data.local.model.CsrVersionsConfig
import com.elnera.common.extensions.isTrue
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.PerformanceTracer
import com.elnera.superapp.data.remote.apiservice.DownloadApi
import com.elnera.superapp.data.remote.apiservice.FaqTemplateApi
import com.elnera.superapp.data.remote.datasource.CsrRemoteDataSource
import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapp.domain.repository.FormRepository
import com.elnera.superapp.domain.repository.SaveMiscRepository
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.datasource.DocumentFormLocalDataSource
import com.elnera.superapppublic.data.local.entity.DocumentForm
import com.elnera.superapppublic.data.remote.model.response.MultiBankResponse
import com.elnera.superapppublic.data.remote.model.response.PaymentBankResponse
import com.elnera.superapppublic.domain.repository.MultiBankRepositoryPublic
import com.elnera.superapppublic.domain.usecase.InsertMultiBankUseCase
import com.elnera.superapppublic.domain.usecase.InsertMultiBankUseCaseParam
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.uk.data.local.room.FormDao
import com.elnera.uk.domain.repository.LocationRepository
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber

/**
 * Fills the local bank and document form stores, either from configured remote sources or from
 * JSON assets bundled with the app.
 */
class SaveMiscRepositoryImpl(
    private val performanceTracer: PerformanceTracer,
    private val surpriseVisitRepository: SurpriseVisitRepository,
    private val ukValRevampRepository: UkValRevampRepository,
    private val documentFormLocalDataSource: DocumentFormLocalDataSource,
    private val multiBankRepository: MultiBankRepositoryPublic,
    private val faqRepository: FaqRepository,
    private val formRepository: FormRepository,
    private val locationRepository: LocationRepository,
    private val formDao: FormDao,
    private val gson: Gson,
    private val configManager: ConfigManager,
    private val downloadApi: DownloadApi,
    private val csrRemoteDataSource: CsrRemoteDataSource,
    private val insertMultiBankUseCase: InsertMultiBankUseCase,
    private val faqTemplateApi: FaqTemplateApi,
    private val commonPreferences: CommonPreferences,
    private val userManagerPreferences: UserManagerPreferences,
    private val context: Context,
    private val csrVersionsConfig: CsrVersionsConfig
) : SaveMiscRepository {

    /**
     * The enable flag on the payment bank config picks one of two paths; each path refetches only
     * when its configured value differs from the stored one.
     */
    private suspend fun saveMultiBank() {
        val paymentBankUK = configManager.getPaymentBankUKConfig()
        if (paymentBankUK.enable.isTrue()) {
            if (paymentBankUK.version != commonPreferences.appVersion) {
                var paymentBanks = multiBankRepository.getPaymentBanks(paymentBankUK.endpoint ?: "")
                // An empty list from the configured endpoint falls back to the CSR source for the
                // same version; a null endpoint or version is passed as an empty string.
                if (paymentBanks.isEmpty()) {
                    paymentBanks =
                        csrRemoteDataSource.fetchPaymentBanks(paymentBankUK.version ?: "")
                }
                // Clearing runs only after a list has been fetched, so a throwing fetch leaves the
                // previous banks in place.
                multiBankRepository.clearBanks()
                multiBankRepository.savePapaBanks(paymentBanks.map { it.toEntity() }.toList())
                commonPreferences.setAccessToken(paymentBankUK.version ?: "")
            }
        } else {
            val multibank = configManager.getMultiBankConfig().multibank
            if (multibank != commonPreferences.getLanguage()) {
                // With the maintenance override, the bank list is fetched and saved here;
                // otherwise the use case does it and is asked to update the config too.
                if (configManager.isMaintenanceOverride()) {
                    val multiBankResponse = csrRemoteDataSource.fetchMultiBank(multibank ?: "")
                    multiBankRepository.syncBanks()
                    multiBankRepository.saveBanks(multiBankResponse.toEntity())
                } else {
                    insertMultiBankUseCase(
                        InsertMultiBankUseCaseParam(
                            multibank ?: "",
                            isShouldUpdateConfig = true
                        )
                    )
                }
            }
        }
    }

    private suspend fun convertBanksFormJson() {
        try {
            val papaBankUk = configManager.getPaymentBankUKConfig()
            // A null version still builds a name, as "papa-banks-null.json".
            val fileName = "papa-banks-${papaBankUk.version}.json"
            // A missing asset ends the method here, so the multi bank step is skipped as well.
            val papaBanksJson = readAssetText(fileName) ?: return
            // Unparseable payment bank JSON is treated as an empty list
            (if (papaBanksJson.isNullOrBlank()) null else {
                try {
                    val type = object : TypeToken<List<PaymentBankResponse>>() {}.type
                    Gson().fromJson<List<PaymentBankResponse>>(papaBanksJson, type)
                } catch (e: Exception) {
                    null
                }
            }).orEmpty().map { it.toEntity() }.toList().also { banks ->
                multiBankRepository.savePapaBanks(banks)
                commonPreferences.setAccessToken(papaBankUk.version ?: "")
            }
            val multiBank = csrVersionsConfig.multibank
            // Returning here keeps the payment banks already saved above.
            val multiBankJson = readAssetText("banks-$multiBank.json") ?: return
            val type = object : TypeToken<MultiBankResponse>() {}.type
            // A parse failure here reaches the catch, which also clears the payment bank marker
            // set above.
            gson.fromJson<MultiBankResponse>(multiBankJson, type).also { multiBankResponse ->
                val entities = multiBankResponse.toEntity()
                multiBankRepository.saveBanks(entities)
                commonPreferences.setDeviceId(multiBank ?: "")
            }
        } catch (e: Exception) {
            Timber.d(e)
            // Any failure leaves both stored markers empty.
            commonPreferences.setAccessToken("")
            commonPreferences.setDeviceId("")
        }
    }

    /**
     * A missing asset or bad JSON only logs and leaves the stored forms unchanged.
     */
    private suspend fun convertDocumentFormJson() {
        try {
            val documentFormJson = readAssetText("document_form.json") ?: return
            val type = object : TypeToken<List<DocumentForm>>() {}.type
            val documentForm = gson.fromJson<List<DocumentForm>>(documentFormJson, type)
            documentFormLocalDataSource.insertDocumentForms(documentForm)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

}
