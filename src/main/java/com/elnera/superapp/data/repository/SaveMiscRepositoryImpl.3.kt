package com.elnera.superapp.data.repository

import com.elnera.common.data.local.model.CsrVersionsConfig
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.PerformanceTracer
import com.elnera.superapp.data.remote.apiservice.FaqTemplateApi
import com.elnera.superapp.domain.model.ContentDownloadDomain
import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapp.domain.repository.SaveMiscRepository
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.enums.FaqType
import com.elnera.superapppublic.domain.repository.MultiBankRepositoryPublic
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SaveMiscRepositoryImpl(
    private val performanceTracer: PerformanceTracer,
    private val surpriseVisitRepository: SurpriseVisitRepository,
    private val multiBankRepository: MultiBankRepositoryPublic,
    private val faqRepository: FaqRepository,
    private val configManager: ConfigManager,
    private val faqTemplateApi: FaqTemplateApi,
    private val commonPreferences: CommonPreferences,
    private val userManagerPreferences: UserManagerPreferences,
    private val csrVersionsConfig: CsrVersionsConfig) : SaveMiscRepository {

    /**
     * Download1. FAQ Template
     * Download2. FAQ Help Template
     * Download3. TIPS Template
     * Download4. Tips Help Template
     * Download5. APLUS Template
     */
    private suspend fun downloadTemplateFaqLegacy() {
        // The config is read once, so every entry that uses it compares against the same snapshot.
        // FAQ and FAQ Help share the FAQ version, and Tips and Tips Help share the Tips version,
        // so one bump affects both templates.
        val config = configManager.getCsrVersionsConfig()
        // Each entry pairs the server version with the locally stored version of one template
        val downloadFaqAndTipsModels = listOf(
            ContentDownloadDomain("Download FAQ", FaqType.FAQ, config.getFaq().orEmpty(), faqRepository.getFaqQuestion(
                FaqType.FAQ).orEmpty(),
                faqTemplateApi::downloadFaq
            ),
            ContentDownloadDomain(
                "Download FAQ Help", FaqType.FAQ_HELP, config.getFaq().orEmpty(),
                faqRepository.getFaqQuestion(FaqType.FAQ_HELP).orEmpty(),
                faqTemplateApi::downloadFaqHelp
            ),
            ContentDownloadDomain(
                "Download Tips", FaqType.TIPS, config.getTips().orEmpty(), faqRepository.getFaqQuestion(
                FaqType.TIPS).orEmpty(),
                faqTemplateApi::downloadTips
            ),
            ContentDownloadDomain(
                "Download Tips Help", FaqType.TIPS_HELP, config.getTips().orEmpty(),
                faqRepository.getFaqQuestion(FaqType.TIPS_HELP).orEmpty(),
                faqTemplateApi::downloadTipsHelp
            ),
            ContentDownloadDomain(
                "Download Aplus App", FaqType.APLUS_APP, config.getAplusApplication().orEmpty(),
                faqRepository.getFaqQuestion(FaqType.APLUS_APP).orEmpty(),
                faqTemplateApi::downloadAplusApp
            ),
            ContentDownloadDomain(
                "Download Aplus PPOB", FaqType.APLUS_PPOB, config.getAplusPpob().orEmpty(),
                faqRepository.getFaqQuestion(FaqType.APLUS_PPOB).orEmpty(),
                faqTemplateApi::downloadAplusPpob
            ),
            ContentDownloadDomain(
                "Download Aplus Other", FaqType.APLUS_OTHER, config.getAplusLainnya().orEmpty(),
                faqRepository.getFaqQuestion(FaqType.APLUS_OTHER).orEmpty(),
                faqTemplateApi::downloadAplusOther
            ),
            ContentDownloadDomain(
                "Download Aplus Help", FaqType.APLUS_HELP, config.getAplusHelp().orEmpty(),
                faqRepository.getFaqQuestion(FaqType.APLUS_HELP).orEmpty(),
                faqTemplateApi::downloadAplusHelp
            ),

            ContentDownloadDomain(
                "Download Disbursement TnC", FaqType.DISBURSEMENT_TNC, config.getDisbursementTnCTemplate().orEmpty(),
                faqRepository.getFaqQuestion(FaqType.DISBURSEMENT_TNC).orEmpty(),
                faqTemplateApi::downloadDisbursementTnc
            ),

            ContentDownloadDomain(
                "Download Cashless Disbursement TnC", FaqType.CASHLESS_DISB_TNC, config.getCashlessDisbursementTnCTemplate().orEmpty(),
                faqRepository.getFaqQuestion(FaqType.CASHLESS_DISB_TNC).orEmpty(),
                faqTemplateApi::downloadCashlessDisbursementTnc
            ),
            ContentDownloadDomain(
                "Download AWF Cashless Disbursement TnC", FaqType.AWF_CASHLESS_DISB_TNC,
                run {
                    // The AWF server version joins the file name and version with a hyphen, so a
                    // file name "tnc" with version "3" gives "tnc-3". A change to either part
                    // counts as a new server version.
                    val filename = configManager.getAwfInvestorSettings().getFilename().orEmpty()
                    val version = configManager.getAwfInvestorSettings().getVersion().orEmpty()
                    "$filename-$version"
                },
                faqRepository.getFaqQuestion(FaqType.AWF_CASHLESS_DISB_TNC).orEmpty(),
                faqTemplateApi::downloadAwfCashlessDisbursementTnc
            ),
            ContentDownloadDomain(
                "Download AWF Joint Financing TnC", FaqType.AWF_JOINT_FINANCING_DISB_TNC,
                run {
                    // Same hyphen-joined key as the entry above, but read from the investor config
                    // instead of the investor settings.
                    val filename = configManager.getAwfInvestorConfig().getFilename().orEmpty()
                    val version = configManager.getAwfInvestorConfig().getVersion().orEmpty()
                    "$filename-$version"
                },
                faqRepository.getFaqQuestion(FaqType.AWF_JOINT_FINANCING_DISB_TNC).orEmpty(),
                faqTemplateApi::downloadAwfJointFinancingTnc
            )
        )

        // The whole list is built first, so every stored version is read before any download runs.
        // Entries are then processed one at a time in list order. An exception from one entry ends
        // the loop and skips the entries after it.
        downloadFaqAndTipsModels.forEach {
            // Each entry carries its own API method reference, so adding a template needs only a
            // new list entry.
            downloadAndSaveTemplate(it.faqType, it.serverVersion, it.localVersionProvider, it.downloadTemplate)
        }
    }
}
