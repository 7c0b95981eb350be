package com.elnera.superapp.data.repository

import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.utils.PerformanceTracer
import com.elnera.superapp.data.remote.apiservice.DownloadApi
import com.elnera.superapp.data.remote.apiservice.FaqTemplateApi
import com.elnera.superapp.data.remote.datasource.CsrRemoteDataSource
import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapp.domain.repository.SaveMiscRepository
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.datasource.DocumentFormLocalDataSource
import com.elnera.superapppublic.data.local.enums.FaqType
import com.elnera.superapppublic.domain.repository.MultiBankRepositoryPublic
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.uk.data.local.room.FormDao
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject
import timber.log.Timber

@Instrumented
class SaveMiscRepositoryImpl @Inject constructor(
    private val performanceTracer: PerformanceTracer,
    private val surpriseVisitRepository: SurpriseVisitRepository,
    private val ukValRevampRepository: UkValRevampRepository,
    private val documentFormLocalDataSource: DocumentFormLocalDataSource,
    private val multiBankRepository: MultiBankRepositoryPublic,
    private val faqRepository: FaqRepository,
    private val formDao: FormDao,
    private val gson: Gson,
    private val configManager: ConfigManager,
    private val downloadApi: DownloadApi,
    private val csrRemoteDataSource: CsrRemoteDataSource,
    private val faqTemplateApi: FaqTemplateApi,
    private val commonPreferences: CommonPreferences
) : SaveMiscRepository {

    // Skips the download when the template key has not changed.
    private suspend fun downloadAndSaveTemplate(
        type: FaqType,
        key: String,
        previousKey: String,
        fetch: suspend (String) -> String
    ) {
        // Any failure in fetching or saving is logged at debug level and not rethrown, so the
        // caller carries on.
        try {
            if (key == previousKey) return
            val html = fetch(key)
            // The save happens only after the fetch returns, so a failed fetch leaves the stored
            // template as it was.
            faqRepository.saveFaq(type, key, html)
        } catch (e: Exception) {
            // Only the message is kept; the original exception's stack trace is not passed on.
            Timber.d(RuntimeException(e.message))
        }
    }

    private suspend fun downloadForms(key: String) =
        csrRemoteDataSource.fetchFormData(key)

    private suspend fun downloadFormsV1(key: String) =
        csrRemoteDataSource.fetchFormModel(key)

    private suspend fun downloadFormsV2(key: String) =
        csrRemoteDataSource.fetchFormTemplate(key)

    override suspend fun downloadAndUpdate() {
        // This outer trace spans all four steps below, and stop is reached only when each returns
        // normally.
        val trace = performanceTracer.startTrace("save_download_misc_v2")
        trace.start()

        // The steps run one after another in this order, each under its own nested trace.
        performanceTracer.withTracer("save_form_v2") {
            saveForms()
        }

        performanceTracer.withTracer("save_location_form_v2") {
            saveLocationForm()
        }

        performanceTracer.withTracer("save_banks_form_v2") {
            saveBanksForm()
        }

        performanceTracer.withTracer("save_html_templates_v2") {
            // Exactly one template set is saved: the maintenance set when the override is on,
            // otherwise the regular set.
            if (!configManager.isMaintenanceOverride()) {
                saveHtmlTemplates()
            } else {
                saveMaintenanceHtmlTemplates()
            }
        }
        trace.stop()
    }

}
