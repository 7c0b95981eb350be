package com.elnera.superapp.data.repository

import android.content.Context
import com.elnera.common.utils.PerformanceTracer
import com.elnera.superapp.data.remote.apiservice.DownloadApi
import com.elnera.superapp.data.remote.datasource.CsrRemoteDataSource
import com.elnera.superapp.domain.repository.FormRepository
import com.elnera.superapp.domain.repository.SaveMiscRepository
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.datasource.DocumentFormLocalDataSource
import com.elnera.superapppublic.data.local.enums.FormType
import com.elnera.superapppublic.domain.repository.MultiBankRepositoryPublic
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.uk.data.local.room.FormDao
import com.elnera.ukpublic.data.local.entities.FormModel
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.IOException

import timber.log.Timber

@Instrumented
class SaveMiscRepositoryImpl constructor(
    private val performanceTracer: PerformanceTracer,
    private val surpriseVisitRepository: SurpriseVisitRepository,
    private val ukValRevampRepository: UkValRevampRepository,
    private val documentFormLocalDataSource: DocumentFormLocalDataSource,
    private val multiBankRepository: MultiBankRepositoryPublic,
    private val formRepository: FormRepository,
    private val formDao: FormDao,
    private val configManager: ConfigManager,
    private val downloadApi: DownloadApi,
    private val csrRemoteDataSource: CsrRemoteDataSource,
    private val context: Context
) : SaveMiscRepository {

    /**
     * Returns null when the asset is missing or unreadable; use closes the reader either way.
     */
    private fun readAssetText(file: String): String? {
        return try {
            context.assets.open(file).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    // Downloads and stores each form whose local version differs from the configured one.
    private suspend fun saveForm() {
        // Any exception in one step ends the whole run and is only logged, so form types after the
        // failing one stay unchecked until the next call.
        try {
            val csrVersionsConfig = configManager.getCsrVersionsConfig()
            var newForm: FormModel
            var formVersion = formDao.findByType(FormType.NORMAL)?.version
            // With no stored form the lookup yields null, so any configured version triggers a
            // download; if the configured version is also null, nothing is fetched.
            if (formVersion != csrVersionsConfig.ukFormGL) {
                newForm =
                    fetchCsrFormByReference(csrVersionsConfig.ukFormGL ?: "")
                newForm?.sections?.let { formRepository.saveSections(it) }
                // Setting the type before saving lets findByType match this form on the next run,
                // so the same version is not downloaded again.
                newForm?.formType = FormType.NORMAL
                newForm?.let { formRepository.saveForm(it) }
            }

            formVersion = formDao.findByType(FormType.APLUS)?.version
            if (formVersion != csrVersionsConfig.aplusForm) {
                // The override switches the source from the download API to the CSR fetch.
                if (configManager.isMaintenanceOverride()) {
                    newForm =
                        fetchCsrFormByKey(csrVersionsConfig.aplusForm ?: "")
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
                if (configManager.isMaintenanceOverride()) {
                    newForm =
                        fetchCsrFormByCode(csrVersionsConfig.monusForm ?: "")
                } else {
                    newForm =
                        downloadApi.getMonusForm(csrVersionsConfig.monusForm ?: "")
                }
                newForm?.formType = FormType.MONUS
                newForm?.sections?.let { formRepository.saveSections(it) }
                newForm?.let { formRepository.saveForm(it) }

            }

        } catch (e: Exception) {
            timber.log.Timber.d(e)
        }
    }

}
