package com.elnera.superapp.data.remote.datasource

import com.elnera.common.data.remote.response.handleResponse
import com.elnera.superapp.data.remote.apiservice.MitraQualityKrakendApi
import com.elnera.superapp.data.remote.response.MitraQualityResponse
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Both fetches unwrap handleResponse and keep only data, sorted by index. Null data stays null
 * rather than becoming an empty list. sortedBy returns a new, stable list, so indexes 3, 1, 2 come
 * back as 1, 2, 3, and equal indexes keep server order.
 */
@Instrumented
class MitraQualityRemoteDataSourceImpl(
    private val krakendApi: MitraQualityKrakendApi
) : MitraQualityRemoteDataSource {

    /**
     * @suppress Get updated mitra qualities
     * @param ids
     * @return List<MitraQualityResponse>? sorted by index
     * @see [MitraQualityKrakendApi.getMitraQualityByAgents]
     */
    override suspend fun fetchMitraQualities(ids: List<Int>): List<MitraQualityResponse>? = krakendApi.getMitraQualityByAgents(ids).handleResponse().data?.sortedBy { it.index }

    /**
     * @suppress Get updated mitra qualities v2
     * @param roleId?
     * @param branchUuid?
     * @param year?
     * @param month?
     * @return List<MitraQualityResponse>? sorted by index
     * @see [MitraQualityKrakendApi.getMitraQuality]
     */
    override suspend fun fetchMitraQualitiesV2(
        roleId: Int?,
        branchUuid: Int?,
        year: Int?,
        month: Int?
    ): List<MitraQualityResponse>? = krakendApi.getMitraQuality(roleId, branchUuid, year, month).handleResponse().data?.sortedBy { it.index }
}
