/*
 * Serves mitra quality records from local storage and calls the remote source only when a refresh
 * is requested or the local source reports it holds no data. Both remote paths save a non-empty
 * response locally as entities and return the same response mapped to domain models. A null
 * response becomes an empty list. getAllMitraQualities reads only from local storage and never
 * goes to the remote source.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapp.data.local.datasource.MitraQualityLocalDataSource
import com.elnera.superapp.data.local.entity.toDomain
import com.elnera.superapp.data.remote.datasource.MitraQualityRemoteDataSource
import com.elnera.superapp.data.remote.response.MitraQualityResponse
import com.elnera.superapp.data.remote.response.toDomain
import com.elnera.superapp.data.remote.response.toEntity
import com.elnera.superapp.domain.model.MitraQuality
import com.elnera.superapp.domain.repository.MitraQualityRepository
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MitraQualityRepositoryImpl(
    localSource: MitraQualityLocalDataSource,
    remoteSource: MitraQualityRemoteDataSource
) : MitraQualityRepository {
    private val localDataSource: MitraQualityLocalDataSource
    private val remoteDataSource: MitraQualityRemoteDataSource

    init {
        this.localDataSource = localSource
        this.remoteDataSource = remoteSource
    }

    /**
     * Saves only when the response is non-null and non-empty, so an empty remote answer leaves the
     * existing local rows as they were. The returned list is built from the response itself, not
     * re-read from local storage.
     */
    private suspend fun fetchAndSaveRemoteData(ids: List<Int>): List<MitraQuality> {
        val response: List<MitraQualityResponse>?
        response = remoteDataSource.fetchMitraQualities(ids)
        if (response != null && !response.isEmpty()) {
            localDataSource.saveMitraQualities(response.map { it.toEntity() })
        }
        return response?.map { it.toDomain() } ?: emptyList<MitraQuality>()
    }

    /**
     * Works like fetchAndSaveRemoteData, but passes the four nullable ids to the V2 remote call
     * unchanged, nulls included.
     */
    private suspend fun fetchAndSaveRemoteDataV2(
        id1: Int?,
        id2: Int?,
        id3: Int?,
        id4: Int?
    ): List<MitraQuality> {
        val response: List<MitraQualityResponse>?

        response = remoteDataSource.fetchMitraQualitiesV2(id1, id2, id3, id4)
        if (response != null && !response.isEmpty()) {
            localDataSource.saveMitraQualities(response.map { it.toEntity() })
        }
        return response?.map { it.toDomain() } ?: emptyList<MitraQuality>()
    }

    private suspend fun getMitraQualitiesFromLocal(): List<MitraQuality> {
        // A null result from the local source gives an empty list rather than null.
        return localDataSource.getMitraQualities()?.map { it.toDomain() } ?: emptyList<MitraQuality>()
    }

    private fun hasLocalData(): Boolean {
        return localDataSource.hasMitraQualities()
    }

    override suspend fun searchMitraQualities(
        refreshData: Boolean,
        id1: Int?,
        id2: Int?,
        id3: Int?,
        id4: Int?
    ): List<MitraQuality> {
        // With refreshData false and local data present, the ids are not used, and the whole local
        // set is returned.
        if (refreshData || !hasLocalData()) {
            return fetchAndSaveRemoteDataV2(id1, id2, id3, id4)
        }
        return getMitraQualitiesFromLocal()
    }

    override suspend fun getMitraQualitiesByIds(
        refreshData: Boolean,
        ids: List<Int?>
    ): List<MitraQuality> {
        if (refreshData || !hasLocalData()) {
            // Null ids are dropped before the remote call; for example, [3, null, 7] is sent as
            // [3, 7].
            return fetchAndSaveRemoteData(ids.filterNotNull())
        }
        return getMitraQualitiesFromLocal()
    }

    override suspend fun getAllMitraQualities(): List<MitraQuality> {
        return getMitraQualitiesFromLocal()
    }
}
