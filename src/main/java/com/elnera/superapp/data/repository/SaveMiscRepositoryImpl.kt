package com.elnera.superapp.data.repository

import android.content.Context
import com.elnera.common.data.local.model.CsrVersionsConfig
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
import com.elnera.superapppublic.domain.repository.MultiBankRepositoryPublic
import com.elnera.superapppublic.domain.usecase.InsertMultiBankUseCase
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.uk.data.local.room.FormDao
import com.elnera.uk.domain.repository.LocationRepository
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SaveMiscRepositoryImpl(
    private val performanceTracer: PerformanceTracer,
    private val surpriseVisitRepository: SurpriseVisitRepository, private val ukValRevampRepository: UkValRevampRepository,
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
     * Each repository instance builds its own default CsrVersionsConfig here rather than receiving
     * one through the constructor, so anything it holds starts from default values.
     */
    private val csrVersionsConfig: CsrVersionsConfig = CsrVersionsConfig()

    /**
     * Reads straight from CommonPreferences with no caching at this layer, so every call reflects
     * the currently stored value. Whatever profileUrL() returns, null included, is passed on
     * unchanged, so callers must handle a null URL.
     */
    override fun getProfileUrl(): String? {
        return commonPreferences.profileUrL()
    }


}
