package com.elnera.superapp.domain.repository

import com.elnera.superapp.domain.model.MitraQuality
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface MitraQualityRepository {
    /**
     * All four filter ids are nullable, and every result list may itself be null.
     */
    suspend fun searchMitraQualities(isSearchByCode: Boolean, tierId: Int?, categoryId: Int?, subCategoryId: Int?, levelId: Int?): List<MitraQuality>?
    suspend fun getMitraQualitiesByIds(isSearchByCode: Boolean, ids: List<Int>): List<MitraQuality>?
    suspend fun getAllMitraQualities(): List<MitraQuality>?
}
