package com.elnera.superapp.domain.repository

import com.elnera.superapp.domain.model.MitraQuality
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface MitraQualityRepository {
    /**
     * All four filter ids are nullable; a search with none of them is not scoped.
     */
    suspend fun searchMitraQualities(isRefresh: Boolean, agentId: Int?, branchId: Int?, areaId: Int?, regionId: Int?): List<MitraQuality>
    suspend fun getMitraQualitiesByIds(isRefresh: Boolean, ids: List<Int?>): List<MitraQuality>
    suspend fun getAllMitraQualities(): List<MitraQuality>
}
