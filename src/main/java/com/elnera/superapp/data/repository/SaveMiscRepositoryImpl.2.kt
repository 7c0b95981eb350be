package com.elnera.superapp.data.repository

import com.elnera.common.data.local.model.CsrVersionsConfig
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.PerformanceTracer
import com.elnera.superapp.data.remote.datasource.CsrRemoteDataSource
import com.elnera.superapp.domain.model.ContentDownloadDomain
import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapp.domain.repository.SaveMiscRepository
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.enums.FaqType
import com.elnera.superapppublic.domain.repository.MultiBankRepositoryPublic
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The part here keeps locally stored templates in step with server-side versions.
 */
@Instrumented
class SaveMiscRepositoryImpl(
    private val multiBankRepository: MultiBankRepositoryPublic,
    private val surpriseVisitRepository: SurpriseVisitRepository,
    private val performanceTracer: PerformanceTracer,
    private val faqRepository: FaqRepository,
    private val configManager: ConfigManager,
    private val csrRemoteDataSource: CsrRemoteDataSource,
    private val commonPreferences: CommonPreferences,
    private val userManagerPreferences: UserManagerPreferences
) : SaveMiscRepository {

    private val gson = Gson()

    private val csrVersionsConfig: CsrVersionsConfig = configManager.getCsrVersionsConfig()

    /**
     * Brings each FAQ, tips, help and terms template in step with the version the config reports
     * for it.
     */
    private suspend fun downloadTemplateFaq() {

        // Shadows the field and reads the config again on each call, instead of using the value
        // taken when the repository was built.
        val csrVersionsConfig = configManager.getCsrVersionsConfig()
        // Each entry pairs a server version with the version last saved for the same FaqType.
        // Stored versions are read once, while this list is built. A missing stored version
        // becomes "", so any non-blank server version downloads on first run. FAQ and FAQ_HELP
        // share the faq version, and TIPS and TIPS_HELP share tips, so one bump re-downloads both
        // types of a pair. The AWF keys join filename and version with a dash, e.g. "tnc" and "3"
        // give "tnc-3", so a change to either part triggers a download.
        val downloadDomains = listOf(
            ContentDownloadDomain(
                contentName = "Download FAQ",
                faqType = FaqType.FAQ,
                serverVersion = csrVersionsConfig.faq.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.FAQ).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadFaqAndTipsModels
            ),
            ContentDownloadDomain(
                contentName = "Download FAQ Help",
                faqType = FaqType.FAQ_HELP,
                serverVersion = csrVersionsConfig.faq.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.FAQ_HELP).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadFaqAndTipsModels
            ),
            ContentDownloadDomain(
                contentName = "Download Tips",
                faqType = FaqType.TIPS,
                serverVersion = csrVersionsConfig.tips.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.TIPS).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadFaqAndTipsModels
            ),
            ContentDownloadDomain(
                contentName = "Download Tips Help",
                faqType = FaqType.TIPS_HELP,
                serverVersion = csrVersionsConfig.tips.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.TIPS_HELP).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadFaqAndTipsModels
            ),
            ContentDownloadDomain(
                contentName = "Download Aplus App",
                faqType = FaqType.APLUS_APP,
                serverVersion = csrVersionsConfig.aplusApplication.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.APLUS_APP).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadFaqAndTipsModels
            ),
            ContentDownloadDomain(
                contentName = "Download Aplus PPOB",
                faqType = FaqType.APLUS_PPOB,
                serverVersion = csrVersionsConfig.aplusPpob.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.APLUS_PPOB).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadFaqAndTipsModels
            ),
            ContentDownloadDomain(
                contentName = "Download Aplus Other",
                faqType = FaqType.APLUS_OTHER,
                serverVersion = csrVersionsConfig.aplusLainnya.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.APLUS_OTHER).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadFaqAndTipsModels
            ),
            ContentDownloadDomain(
                contentName = "Download Aplus Help",
                faqType = FaqType.APLUS_HELP,
                serverVersion = csrVersionsConfig.aplusHelp.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.APLUS_HELP).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadFaqAndTipsModels
            ),
            ContentDownloadDomain(
                contentName = "Download Disbursement TnC",
                faqType = FaqType.DISBURSEMENT_TNC,
                serverVersion = csrVersionsConfig.disbursementTnCTemplate.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.DISBURSEMENT_TNC).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadFaqAndTipsModels
            ),
            ContentDownloadDomain(
                contentName = "Download Cashless Disbursement TnC",
                faqType = FaqType.CASHLESS_DISB_TNC,
                serverVersion = csrVersionsConfig.cashlessDisbursementTnCTemplate.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.CASHLESS_DISB_TNC).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadFaqAndTipsModels
            ),
            ContentDownloadDomain(
                contentName = "Download AWF Cashless Disbursement TnC",
                faqType = FaqType.AWF_CASHLESS_DISB_TNC,
                serverVersion = configManager.awfInvestorSettings.filename.orEmpty() + "-" + configManager.awfInvestorSettings.version.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.AWF_CASHLESS_DISB_TNC).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadFaqAndTipsModels
            ),
            ContentDownloadDomain(
                contentName = "Download AWF Joint Financing TnC",
                faqType = FaqType.AWF_JOINT_FINANCING_DISB_TNC,
                serverVersion = configManager.awfInvestorConfig.filename.orEmpty() + "-" + configManager.awfInvestorConfig.version.orEmpty(),
                localVersionProvider = faqRepository.getFaqQuestion(FaqType.AWF_JOINT_FINANCING_DISB_TNC).orEmpty(),
                downloadTemplate = csrRemoteDataSource::downloadFaqAndTipsModels
            )
        )

        // Entries run one after another in list order. An exception from any entry ends the loop,
        // and saves already made for earlier entries are kept.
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
     * Downloads only when the server version is set and differs from the stored one, then records
     * that version under faqType. The save comes after the download, so if downloadTemplate
     * throws, the old version stays and the next run tries again.
     */
    private suspend fun downloadAndSaveTemplate(
        faqType: FaqType, serverVersion: String, localVersionProvider: String, downloadTemplate: suspend (String) -> String
    ) {
        // Check if we have DB version same as local or not
        if (serverVersion.isNotBlank() && (serverVersion != localVersionProvider)) {
            downloadTemplate.invoke(serverVersion)
            // The server version becomes the stored version, so later runs skip this type until
            // the server value changes.
            faqRepository.save(serverVersion, faqType)
        }
    }

}
