/*
 * Keeps locally stored reference data in step with the version strings that ConfigManager reports.
 * That data covers forms, locations, bank lists, FAQ and terms HTML, and several bundled question
 * sets. saveMiscData refreshes this data from CsrRemoteDataSource, DownloadApi or bundled assets,
 * with isMaintenanceOverride choosing the source. flushMiscData seeds the database from bundled
 * asset files and, while the first-login flag is unset, also runs the bank, template, form and
 * location steps. The download steps compare a stored marker with the configured version before
 * rewriting anything; the marker lives in a DAO row, a saved FAQ entry or a CommonPreferences
 * value. readAssetText is the shared path from an asset file to a string, and most steps catch and
 * log their own exceptions so that the next step still runs.
 */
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
import com.elnera.superapp.domain.model.ContentDownloadDomain
import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapp.domain.repository.FormRepository
import com.elnera.superapp.domain.repository.SaveMiscRepository
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.datasource.DocumentFormLocalDataSource
import com.elnera.superapppublic.data.local.entity.DocumentForm
import com.elnera.superapppublic.data.local.entity.LocationModel
import com.elnera.superapppublic.data.local.enums.FaqType
import com.elnera.superapppublic.data.local.enums.FormType
import com.elnera.superapppublic.data.local.enums.LocationFileName
import com.elnera.superapppublic.data.remote.model.response.MultiBankResponse
import com.elnera.superapppublic.data.remote.model.response.PaymentBankResponse
import com.elnera.superapppublic.domain.repository.MultiBankRepositoryPublic
import com.elnera.superapppublic.domain.usecase.InsertMultiBankUseCase
import com.elnera.superapppublic.domain.usecase.InsertMultiBankUseCaseParam
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitQuestionEntity
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.uk.data.local.room.FormDao
import com.elnera.uk.domain.repository.LocationRepository
import com.elnera.ukpublic.data.local.entities.FormModel
import com.elnera.ukval.domain.model.UkValQuizDomain
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import timber.log.Timber


/**
 * Implements the two SaveMiscRepository entry points by running private suspend steps one after
 * another, each wrapped in a named PerformanceTracer section. The order of calls in saveMiscData
 * and flushMiscData is therefore the order in which tables and preference markers are written.
 */
@Instrumented
class SaveMiscRepositoryImpl(
    private val performanceTracer: PerformanceTracer,
    private val surpriseVisitRepository: SurpriseVisitRepository,
    private val ukValRevampRepository: UkValRevampRepository,
    private val documentFormLocalDataSource: DocumentFormLocalDataSource,
    private val multiBankRepositoryPublic: MultiBankRepositoryPublic,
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
    private val context: Context
) : SaveMiscRepository {

    /**
     * A freshly constructed CsrVersionsConfig, not the one from configManager. saveHtmlTemplates,
     * convertBanksFormJson and convertFormJson build their asset file names and versions from
     * whatever values its constructor sets. downloadTemplateFaq and saveForm declare a local of
     * the same name from configManager, which hides this field inside them.
     */
    private val csrVersionsConfig: CsrVersionsConfig = CsrVersionsConfig()

    /**
     * Refreshes every FAQ, tips, Aplus and terms template from remote sources. Each entry pairs a
     * FaqType with the configured server version, the locally saved version and a data-source
     * download function. Each entry is then handed to downloadAndSaveTemplate, which decides
     * whether to fetch.
     */
    private suspend fun downloadTemplateFaq() {

        // This local shadows the class field, so the server versions here come from configManager
        // rather than from the default-constructed config.
        val csrVersionsConfig = configManager.getCsrVersionsConfig()
        // All local versions are read when the list is built, before any download starts. The two
        // AWF entries build their server version as filename plus "-" plus version. For example,
        // filename "tnc" and version "2" give "tnc-2". When both are null the result is "-", which
        // is not blank and so still counts as a version.
        val downloadDomains = listOf(
            ContentDownloadDomain(
                processName = "Download FAQ",
                faqType = FaqType.FAQ,
                serverVersion = csrVersionsConfig.faq.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.FAQ).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadFaqTemplateFirebase
            ),
            ContentDownloadDomain(
                processName = "Download FAQ Help",
                faqType = FaqType.FAQ_HELP,
                serverVersion = csrVersionsConfig.faq.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.FAQ_HELP).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadFaqHelpTemplateFirebase
            ),
            ContentDownloadDomain(
                processName = "Download Tips",
                faqType = FaqType.TIPS,
                serverVersion = csrVersionsConfig.tips.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.TIPS).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadTipsTemplateFirebase
            ),
            ContentDownloadDomain(
                processName = "Download Tips Help",
                faqType = FaqType.TIPS_HELP,
                serverVersion = csrVersionsConfig.tips.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.TIPS_HELP).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadTipsHelpTemplateFirebase
            ),
            ContentDownloadDomain(
                processName = "Download Aplus App",
                faqType = FaqType.APLUS_APP,
                serverVersion = csrVersionsConfig.aplusApplication.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.APLUS_APP).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadAplusAppTemplateFirebase
            ),
            ContentDownloadDomain(
                processName = "Download Aplus PPOB",
                faqType = FaqType.APLUS_PPOB,
                serverVersion = csrVersionsConfig.aplusPpob.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.APLUS_PPOB).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadAplusPpobTemplateFirebase
            ),
            ContentDownloadDomain(
                processName = "Download Aplus Other",
                faqType = FaqType.APLUS_OTHER,
                serverVersion = csrVersionsConfig.aplusLainnya.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.APLUS_OTHER).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadAplusOtherTemplateFirebase
            ),
            ContentDownloadDomain(
                processName = "Download Aplus Help",
                faqType = FaqType.APLUS_HELP,
                serverVersion = csrVersionsConfig.aplusHelp.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.APLUS_HELP).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadAplusHelpTemplateFirebase
            ),
            ContentDownloadDomain(
                processName = "Download Disbursement TnC",
                faqType = FaqType.DISBURSEMENT_TNC,
                serverVersion = csrVersionsConfig.disbursementTnCTemplate.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.DISBURSEMENT_TNC).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadDisbursementTnCTemplateFirebase
            ),
            ContentDownloadDomain(
                processName = "Download Cashless Disbursement TnC",
                faqType = FaqType.CASHLESS_DISB_TNC,
                serverVersion = csrVersionsConfig.cashlessDisbursementTnCTemplate.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.CASHLESS_DISB_TNC).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadCashlessDisbursementTnCTemplateFirebase
            ),
            ContentDownloadDomain(
                processName = "Download AWF Cashless Disbursement TnC",
                faqType = FaqType.AWF_CASHLESS_DISB_TNC,
                serverVersion = configManager.awfInvestorSettings.filename.orEmpty() + "-" + configManager.awfInvestorSettings.version.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.AWF_CASHLESS_DISB_TNC).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadAwfCashlessDisbTnc
            ),
            ContentDownloadDomain(
                processName = "Download AWF Joint Financing TnC",
                faqType = FaqType.AWF_JOINT_FINANCING_DISB_TNC,
                serverVersion = configManager.getAwfInvestorConfig().filename.orEmpty() + "-" + configManager.getAwfInvestorConfig().version.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.AWF_JOINT_FINANCING_DISB_TNC).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadAwfCashlessAkadTnc
            )
        )

        // Downloads run one at a time in list order. Nothing in this method catches, so an
        // exception from one download leaves the loop and the later types are not refreshed in
        // this call.
        downloadDomains.forEach {
            downloadAndSaveTemplate(
                faqType = it.faqType,
                serverVersion = it.serverVersion,
                localVersionProvider = it.localVersionProvider,
                downloadTemplate = it.downloadTemplate,
            )
        }

    }

    /**
     * Fetches and saves a template only when the server version is non-blank and differs from the
     * local one. With server "3" and local "2", it downloads version "3" and saves it. With server
     * "3" and local "3", or with server "", it does nothing.
     */
    private suspend fun downloadAndSaveTemplate(
        faqType: FaqType, serverVersion: String, localVersionProvider: String, downloadTemplate: suspend (String) -> String
    ) {
        // Check if we have DB version same as local or not
        if (serverVersion.isNotBlank() && (serverVersion != localVersionProvider)) {
            // The server version is passed as both the download key and the second argument of
            // saveFaq. saveHtmlTemplates names that argument question, so the version is stored in
            // the question slot and the HTML in the answer slot.
            val html = downloadTemplate.invoke(serverVersion)
            faqRepository.saveFaq(faqType, serverVersion, html)
        }
    }

    /**
     * Reads a whole asset file as text and returns null when it cannot be opened. Every
     * asset-based step in this class relies on that null to skip absent files.
     */
    private fun readAssetText(file: String): String? {
        return try {
            // use closes the reader even if readText throws.
            context.assets.open(file).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            // A missing or unreadable asset is reported only through the printed stack trace. The
            // caller receives null rather than an exception.
            return null
        }
    }

    // Downloads and stores each form whose local version differs from the configured one.
    private suspend fun saveForm() {
        // One try covers all three form types. An exception while handling the NORMAL form
        // therefore also skips the APLUS and MONUS checks.
        try {
            val csrVersionsConfig = configManager.getCsrVersionsConfig()
            var newForm: FormModel
            // The stored version comes from the DAO row for this form type. If there is no row and
            // the config value is also null, the two nulls are equal and nothing is downloaded. A
            // stored "5" against a configured "6" triggers a download.
            var formVersion = formDao.findByType(FormType.NORMAL)?.version
            if (formVersion != csrVersionsConfig.ukFormGL) {
                // The NORMAL form always comes from CsrRemoteDataSource. A null configured version
                // is sent as an empty key.
                newForm =
                    csrRemoteDataSource.downloadUkFormFirebase(csrVersionsConfig.ukFormGL ?: "")
                // Sections are saved before the form itself, and the same order is kept for the
                // APLUS and MONUS forms.
                newForm?.sections?.let { formRepository.saveSections(it) }
                newForm?.formType = FormType.NORMAL
                newForm?.let { formRepository.saveForm(it) }
            }

            formVersion = formDao.findByType(FormType.APLUS)?.version
            if (formVersion != csrVersionsConfig.aplusForm) {
                // With isMaintenanceOverride set, the form comes from CsrRemoteDataSource;
                // otherwise it comes from DownloadApi. The same choice is made for the MONUS form
                // below.
                if (configManager.isMaintenanceOverride) {
                    newForm =
                        csrRemoteDataSource.downloadAplusFormFirebase(csrVersionsConfig.aplusForm ?: "")
                } else {
                    newForm =
                        downloadApi.getAplusForm(csrVersionsConfig.aplusForm ?: "")
                }
                newForm?.formType = FormType.APLUS
                newForm?.sections?.let { formRepository.saveSections(it) }
                newForm?.let { formRepository.saveForm(it) }
            }

            formVersion = formDao.findByType(FormType.MONUS)?.version
            if (formVersion != csrVersionsConfig.monusForm) {
                if (configManager.isMaintenanceOverride) {
                    newForm =
                        csrRemoteDataSource.downloadMonusFirebase(csrVersionsConfig.monusForm ?: "")
                } else {
                    newForm =
                        downloadApi.getMonusForm(csrVersionsConfig.monusForm ?: "")
                }
                newForm?.formType = FormType.MONUS
                newForm?.sections?.let { formRepository.saveSections(it) }
                newForm?.let { formRepository.saveForm(it) }

            }

        } catch (e: Exception) {
            // Failures are only logged, so the form tables keep whatever was saved before the
            // exception.
            timber.log.Timber.d(e)
        }
    }

    /**
     * Loads the bundled HTML templates from assets into the FAQ store without comparing versions
     * first. Each listed type is overwritten whenever its file exists.
     */
    private suspend fun saveHtmlTemplates() {
        try {
            // Most entries use the config value, or "" when it is null, as the version. Their file
            // name interpolates the nullable value directly. For example, faq "7" gives version
            // "7" and file "faq-7.html", while a null faq gives version "" and file
            // "faq-null.html". The CASHLESS_DISB_TNC and AWF_JOINT_FINANCING_DISB_TNC entries
            // instead use the file name without ".html" as their version.
            val htmlTemplates = listOf(
                HtmlTemplate(
                    type = FaqType.FAQ,
                    version = csrVersionsConfig.faq ?: "",
                    fileName = "faq-${csrVersionsConfig.faq}.html"
                ), HtmlTemplate(
                    type = FaqType.FAQ_HELP,
                    version = csrVersionsConfig.faq ?: "",
                    fileName = "faq_help-${csrVersionsConfig.faq}.html"
                ), HtmlTemplate(
                    type = FaqType.TIPS,
                    version = csrVersionsConfig.tips ?: "",
                    fileName = "tips-${csrVersionsConfig.tips}.html"
                ), HtmlTemplate(
                    type = FaqType.TIPS_HELP,
                    version = csrVersionsConfig.tips ?: "",
                    fileName = "tips_help-${csrVersionsConfig.tips}.html"
                ), HtmlTemplate(
                    type = FaqType.APLUS_APP,
                    version = csrVersionsConfig.aplusApplication ?: "",
                    fileName = "application-${csrVersionsConfig.aplusApplication}.html"
                ), HtmlTemplate(
                    type = FaqType.APLUS_PPOB,
                    version = csrVersionsConfig.aplusPpob ?: "",
                    fileName = "ppob-${csrVersionsConfig.aplusPpob}.html"
                ), HtmlTemplate(
                    type = FaqType.APLUS_OTHER,
                    version = csrVersionsConfig.aplusLainnya ?: "",
                    fileName = "lainnya-${csrVersionsConfig.aplusLainnya}.html"
                ), HtmlTemplate(
                    type = FaqType.APLUS_HELP,
                    version = csrVersionsConfig.aplusHelp ?: "",
                    fileName = "aplus-help-${csrVersionsConfig.aplusHelp}.html"
                ), HtmlTemplate(
                    type = FaqType.DISBURSEMENT_TNC,
                    version = csrVersionsConfig.disbursementTnCTemplate ?: "",
                    fileName = "terms_and_condition-${csrVersionsConfig.disbursementTnCTemplate}.html"
                ), HtmlTemplate(
                    type = FaqType.CASHLESS_DISB_TNC,
                    version = "cashless_terms_and_condition-${csrVersionsConfig.cashlessDisbursementTnCTemplate}",
                    fileName = "cashless_terms_and_condition-${csrVersionsConfig.cashlessDisbursementTnCTemplate}.html"
                ), HtmlTemplate(
                    type = FaqType.AWF_JOINT_FINANCING_DISB_TNC,
                    version = "awf_join_finance_tnc-${csrVersionsConfig.cashlessAWFDisbursementTnCTemplate}",
                    fileName = "awf_join_finance_tnc-${csrVersionsConfig.cashlessAWFDisbursementTnCTemplate}.html"
                )
            )

            // All asset files are read before anything is saved. Templates whose file is missing
            // are dropped, and the remaining ones are saved in list order.
            htmlTemplates.mapNotNull { template ->
                val html = readAssetText(template.fileName)
                if (html != null) {
                    Triple(template.type, template.version, html)
                } else null
            }.forEach { template ->
                faqRepository.saveFaq(
                    type = template.first,
                    question = template.second,
                    answer = template.third
                )
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    private suspend fun saveLocation() {
        try {
            val location = configManager.getCsrVersionsConfig().location ?: ""
            // Returns early when the value read by getAccessToken equals the configured location
            // version. A null location is compared as "".
            if (commonPreferences.getAccessToken() == location) return

            // All locations are cleared before any file is fetched. If a fetch fails part way,
            // only the files handled before the failure are present afterwards.
            locationRepository.clearLocations()
            for (fileName in LocationFileName.values()) {
                // Each LocationFileName value is looked up by its lowercased enum name from the
                // remote data source under the maintenance override. Otherwise the location
                // repository reads it from file using the same version.
                val model =
                    if (configManager.isMaintenanceOverride) csrRemoteDataSource.downloadLocationForm(
                        fileName.name.lowercase(), location
                    ) else locationRepository.getLocationFromFile(fileName, location)
                model?.let { locationRepository.saveLocation(it) }
                // The location version is written through setFcmToken after every file, whether or
                // not that file produced a model.
                commonPreferences.setFcmToken(location)
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    private suspend fun saveMultiBank() {
        // With the payment-bank config enabled, banks come from its endpoint. Otherwise the
        // multibank version from the CSR config drives the update. This method has no try, so
        // exceptions propagate to the caller.
        val paymentBankUK = configManager.getPaymentBankUKConfig()
        if (paymentBankUK.enable.isTrue()) {
            // The configured payment-bank version is compared with commonPreferences.appVersion.
            // Any difference, including one side being null, triggers a refresh.
            if (paymentBankUK.version != commonPreferences.appVersion) {
                var paymentBanks = multiBankRepositoryPublic.getPaymentBanks(paymentBankUK.endpoint ?: "").orEmpty()
                // An empty result from the endpoint, including a null one turned into an empty
                // list by orEmpty, falls back to downloading the bank list for the configured
                // version.
                if (paymentBanks.isEmpty()) {
                    paymentBanks =
                        csrRemoteDataSource.downloadPapaBank(paymentBankUK.version ?: "")
                }
                // Existing banks are cleared before the new list is saved. An empty fallback
                // result therefore leaves the bank table empty.
                multiBankRepositoryPublic.clearBanks()
                multiBankRepositoryPublic.savePapaBanks(paymentBanks.map { it.toEntity() }.toList())
                // The payment-bank version is recorded through setAccessToken, and an unset
                // version is stored as "".
                commonPreferences.setAccessToken(paymentBankUK.version ?: "")
            }
        } else {
            val multibank = configManager.getCsrVersionsConfig().multibank
            // Here the multibank version is compared with the value from getLanguage. This branch
            // does not itself write that value back.
            if (multibank != commonPreferences.getLanguage()) {
                if (configManager.isMaintenanceOverride) {
                    val multiBankResponse = csrRemoteDataSource.downloadMultiBank(multibank ?: "")
                    // Under the maintenance override, syncBanks runs before the downloaded banks
                    // are saved. Otherwise the whole update is delegated to InsertMultiBankUseCase
                    // with isEnableMiscConfig set to true.
                    multiBankRepositoryPublic.syncBanks()
                    multiBankRepositoryPublic.saveBanks(multiBankResponse.toEntity())
                } else {
                    insertMultiBankUseCase(
                        InsertMultiBankUseCaseParam(
                            multibank ?: "",
                            isEnableMiscConfig = true
                        )
                    )
                }
            }
        }
    }

    /**
     * Seeds bank tables from bundled JSON: first the payment-bank list named after the
     * payment-bank config version, then the multibank file named after the field's multibank
     * value.
     */
    private suspend fun convertBanksFormJson() {
        try {
            val papaBankUk = configManager.getPaymentBankUKConfig()
            // A version of "4" gives "papa-banks-4.json". A null version gives
            // "papa-banks-null.json".
            val fileName = "papa-banks-${papaBankUk.version}.json"
            // A missing payment-bank file returns at once, so the multibank file is not read
            // either.
            val papaBanksJson = readAssetText(fileName) ?: return
            // Unparseable payment bank JSON is treated as an empty list
            (if (papaBanksJson.isNullOrBlank()) null else {
                try {
                    val type = object : TypeToken<List<PaymentBankResponse>>() {}.type
                    // A separate Gson instance parses this list. A parse failure yields null,
                    // which orEmpty turns into an empty list that is still saved.
                    Gson().fromJson<List<PaymentBankResponse>>(papaBanksJson, type)
                } catch (e: Exception) {
                    null
                }
            }).orEmpty().map { it.toEntity() }.toList().also { banks ->
                // The file's banks carry no id, so the saved ones are cleared first, as saveMultiBank does.
                multiBankRepositoryPublic.clearBanks()
                multiBankRepositoryPublic.savePapaBanks(banks)
                // The version is recorded even when the saved list is empty.
                commonPreferences.setAccessToken(papaBankUk.version ?: "")
            }
            // Reads the multibank value from the default-constructed field rather than from
            // configManager.
            val multiBank = csrVersionsConfig.multibank
            val multiBankJson = readAssetText("banks-$multiBank.json") ?: return
            val type = object : TypeToken<MultiBankResponse>() {}.type
            gson.fromJson<MultiBankResponse>(multiBankJson, type).also { multiBankResponse ->
                val entities = multiBankResponse.toEntity()
                // Unlike the payment-bank list, these banks are saved without clearing earlier
                // rows.
                multiBankRepositoryPublic.saveBanks(entities)
                commonPreferences.setDeviceId(multiBank ?: "")
            }
        } catch (e: Exception) {
            Timber.d(e)
            // On any failure, both preference markers written by this method are reset to "".
            commonPreferences.setAccessToken("")
            commonPreferences.setDeviceId("")
        }
    }

    /**
     * Parses the bundled document_form.json as a list and inserts it whole. A missing asset does
     * nothing, and a parse failure is only logged.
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

    /**
     * Saves the three bundled form files. Their names come from the field's version values; for
     * example, ukFormGL "3" gives "form-3.json".
     */
    private suspend fun convertFormJson() {
        try {
            val templates = listOf(
                FormTemplate("form-${csrVersionsConfig.ukFormGL}.json", FormType.NORMAL),
                FormTemplate("form-aplus-${csrVersionsConfig.aplusForm}.json", FormType.APLUS),
                FormTemplate("form-monus-${csrVersionsConfig.monusForm}.json", FormType.MONUS)
            )

            // Files are read first and missing ones are skipped. Each remaining JSON text is
            // carried with its FormType into the save loop.
            templates.mapNotNull { template ->
                readAssetText(template.fileName)?.let { json -> json to template.formType }
            }
            .forEach { (json, formType) ->
                val formModel: FormModel = gson.fromJson(
                    json,
                    object : TypeToken<FormModel>() {}.type
                )
                // The type always comes from the template entry, whatever the file itself
                // contains.
                formModel.formType = formType
                formModel.sections?.let { sections ->
                    formRepository.saveSections(sections)
                }
                // As in saveForm, sections are saved before the form. A parse failure in one file
                // stops the loop, so later forms are not saved.
                formRepository.saveForm(formModel)
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    private suspend fun convertLocationFormJson() {
        try {
            LocationFileName.values().map { localLocationName ->
                "location_${localLocationName.name.lowercase()}-${csrVersionsConfig.location}.json"
            }.mapNotNull { locationFileName ->
                readAssetText(locationFileName)
            }.forEach { jsonTemp ->
                val locationModel: LocationModel = gson.fromJson(
                    jsonTemp,
                    object : TypeToken<LocationModel>() {}.type
                )
                locationRepository.saveLocation(locationModel)
                commonPreferences.setFcmToken(csrVersionsConfig.location ?: "")
            }
        } catch (e: Exception) {
            Timber.d(e)
            commonPreferences.setFcmToken("")
        }
    }

    /**
     * Inserts one SurpriseVisitQuestionEntity for each of the five bundled question files. Missing
     * files are skipped, and the first parse or insert failure stops the remaining files.
     */
    private suspend fun convertSvQuestionJson() {
        try {
            listOf(
                "sv_pelayanan_question.json",
                "sv_disbursement_question.json",
                "sv_uk_question.json",
                "sv_upk_question.json",
                "sv_post_disbursement_question.json"
            ).mapNotNull { fileName ->
                readAssetText(fileName)
            }.forEach { jsonTemp ->
                val svQuestionEntity: SurpriseVisitQuestionEntity = gson.fromJson(
                    jsonTemp,
                    object : TypeToken<SurpriseVisitQuestionEntity>() {}.type
                )
                // Each file is parsed as a single entity, not as a list.
                surpriseVisitRepository.insertQuestion(svQuestionEntity)
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Parses the bundled quiz file as a list of UkValQuizDomain and saves it in one call. A
     * missing file returns without saving.
     */
    private suspend fun convertUkValQuizJson() {
        try {
            val json = readAssetText("uk_val_question.json") ?: return
            val quizzes: List<UkValQuizDomain> = gson.fromJson(json, UkValQuizListTypeToken().type)

            ukValRevampRepository.saveQuizzes(quizzes)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    private suspend fun downloadForms(key: String) =
        csrRemoteDataSource.downloadUkFormFirebase(key)

    private suspend fun downloadFormsV1(key: String) =
        csrRemoteDataSource.downloadAplusFormFirebase(key)

    private suspend fun downloadFormsV2(key: String) =
        csrRemoteDataSource.downloadMonusFirebase(key)

    /**
     * Remote refresh in a fixed order: forms, locations, banks, then templates. Each step is timed
     * under its own tracer name, and the whole run is timed by an outer trace.
     */
    override suspend fun saveMiscData() {
        val trace = performanceTracer.startTrace("save_download_misc_v2")
        trace.start()

        performanceTracer.withTracer("save_form_v2") {
            saveForm()
        }

        performanceTracer.withTracer("save_location_form_v2") {
            saveLocation()
        }

        performanceTracer.withTracer("save_banks_form_v2") {
            saveMultiBank()
        }

        performanceTracer.withTracer("save_html_templates_v2") {
            // Without the maintenance override, templates come from bundled assets. With it, they
            // are downloaded per type through downloadTemplateFaq.
            if (!configManager.isMaintenanceOverride) {
                saveHtmlTemplates()
            } else {
                downloadTemplateFaq()
            }
        }
        // The outer trace is stopped only when every step has returned normally.
        trace.stop()
    }

    /**
     * Seeds bundled data on every call, then runs the one-time bank, template, form and location
     * steps. Those steps repeat until the first-login flag is set.
     */
    override suspend fun flushMiscData() {

        val miscDataTrace = performanceTracer.startTrace("save_default_misc_v2")
        try {
            miscDataTrace.start()

            // The four bundled loads run on every call without any version check.
            performanceTracer.withTracer("save_sv_question_v2") {
                convertSvQuestionJson()
            }

            performanceTracer.withTracer("save_uk_val_quiz_v2") {
                convertUkValQuizJson()
            }

            performanceTracer.withTracer("save_document_form_v2") {
                convertDocumentFormJson()
            }

            // convertFormJson runs before the gated saveForm below, so bundled forms are saved
            // first and then replaced by downloads where the stored version differs.
            performanceTracer.withTracer("save_bundled_form_v2") {
                convertFormJson()
            }

            // The remaining data is saved only until the flag below has been set
            if (!userManagerPreferences.isFirstLogin()) {
                performanceTracer.withTracer("save_banks_form_v2") {
                    convertBanksFormJson()
                }

                performanceTracer.withTracer("save_html_templates_v2") {
                    saveHtmlTemplates()
                }

                performanceTracer.withTracer("save_form_v2") {
                    saveForm()
                }

                performanceTracer.withTracer("save_location_form_v2") {
                    saveLocation()
                }

                // The flag is set only after all four gated steps return. If one of them throws,
                // they all run again on the next call.
                userManagerPreferences.setFirstLogin(true)
            }

            miscDataTrace.stop()
        } catch (exception: Exception) {
            // The trace is stopped on failure as well, and the exception is logged rather than
            // rethrown.
            miscDataTrace.stop()
            Timber.d(exception)
        }
    }

    // A bundled form file and the form type it holds.
    private data class FormTemplate(val fileName: String, val formType: FormType)

    // A versioned HTML file for one FAQ type.
    private data class HtmlTemplate (val type: FaqType, val version: String, val fileName: String)
}
