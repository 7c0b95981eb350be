/*
 * Declares two suspend ways to load mitra quality lists: by ids, or by optional role, branch, year
 * and month filters.
 */
package com.elnera.superapp.data.remote.datasource

import com.elnera.superapp.data.remote.response.MitraQualityResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface MitraQualityRemoteDataSource {
    /**
     * The result type is nullable, so callers must handle null as well as an empty list.
     */
    suspend fun fetchMitraQualities(ids: List<Int>): List<MitraQualityResponse>?
    suspend fun fetchMitraQualitiesV2(
        roleId: Int?,
        branchUuid: Int?,
        year: Int?,
        month: Int?
    ): List<MitraQualityResponse>?
}
