package com.elnera.superapp.data.repository

import com.elnera.common.data.local.model.CsrVersionsConfig
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.PerformanceTracer
import com.elnera.superapp.data.remote.apiservice.FaqTemplateApi
import com.elnera.superapp.data.remote.datasource.CsrRemoteDataSource
import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapp.domain.repository.FormRepository
import com.elnera.superapp.domain.repository.SaveMiscRepository
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.datasource.DocumentFormLocalDataSource
import com.elnera.superapppublic.data.local.enums.FaqType
import com.elnera.superapppublic.data.local.enums.LocationFileName
import com.elnera.superapppublic.domain.repository.MultiBankRepositoryPublic
import com.elnera.superapppublic.domain.usecase.InsertMultiBankUseCase
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.uk.data.local.room.FormDao
import com.elnera.uk.domain.repository.LocationRepository
import com.elnera.ukval.domain.repository.UkValRevampRepository
import timber.log.Timber

/**
 * Persists bundled HTML templates and location data. Errors are logged and never passed to the
 * caller.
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
    private val configManager: ConfigManager,
    private val csrRemoteDataSource: CsrRemoteDataSource,
    private val insertMultiBankUseCase: InsertMultiBankUseCase,
    private val faqTemplateApi: FaqTemplateApi,
    private val commonPreferences: CommonPreferences,
    private val userManagerPreferences: UserManagerPreferences,
    private val csrVersionsConfig: CsrVersionsConfig
) : SaveMiscRepository {

    /**
     * Each template is saved under its type and version. For example, faq = "3" reads "faq-3.html"
     * and saves version "3". FAQ and FAQ_HELP share the faq version, and TIPS and TIPS_HELP share
     * the tips version.
     */
    private suspend fun saveHtmlTemplates() {
        try {
            // The last two templates store the file-name prefix inside the version itself. For
            // example, cashlessDisbursementTnCTemplate = "2" gives version
            // "cashless_terms_and_condition-2".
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

            // Templates whose asset text is null are dropped. The rest are saved in list order.
            htmlTemplates.mapNotNull { template ->
                val html = readAssetText(template.fileName)
                if (html != null) {
                    Triple(template.type, template.version, html)
                } else null
            }.forEach { template ->
                faqRepository.saveFaq(
                    type = template.first,
                    version = template.second,
                    html = template.third
                )
            }
        } catch (e: Exception) {
            // The first exception stops all remaining saves, so a partial set may be stored.
            Timber.d(e)
        }
    }

    /**
     * A null location config is treated as "". The method returns without touching storage when
     * the stored preference already equals that value.
     */
    private suspend fun saveLocation() {
        try {
            val location = configManager.getLocationConfig().location ?: ""
            if (commonPreferences.getAccessToken() == location) return

            // Existing locations are cleared before reloading. A failure inside the loop leaves
            // only the files saved so far.
            locationRepository.clearLocations()
            for (fileName in LocationFileName.values()) {
                // In maintenance override, each file is fetched remotely by its lowercased enum
                // name. Otherwise it is read from the local file.
                val model =
                    if (configManager.isMaintenanceOverride) csrRemoteDataSource.findLocation(
                        fileName.name.lowercase(), location
                    ) else locationRepository.getLocationFromFile(fileName, location)
                locationRepository.saveLocation(model)
                commonPreferences.setFcmToken(location)
            }
        } catch (e: Exception) {
            // Exceptions are logged at debug level only, so the caller cannot tell a failed reload
            // from a skipped one.
            Timber.d(e)
        }
    }
}
