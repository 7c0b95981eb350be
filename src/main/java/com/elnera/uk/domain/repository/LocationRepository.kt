package com.elnera.uk.domain.repository

import com.elnera.superapppublic.data.local.entity.LocationModel
import com.elnera.superapppublic.data.local.enums.LocationFileName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every lookup is keyed by a plain file name string except getLocationFromFile, which takes the
 * LocationFileName enum.
 */
@Instrumented
interface LocationRepository {
    suspend fun hasLocation(fileName: String): Boolean
    suspend fun getLocationCount(fileName: String): Int
    /**
     * The result is nullable, so callers must handle a missing match.
     */
    suspend fun getLocationFromFile(fileName: LocationFileName, filterField: String): LocationModel?
    suspend fun saveLocation(parent: LocationModel)
    suspend fun clearLocations()
    suspend fun getLocationIdByName(name: String): Int
    suspend fun getLocationIdByCode(code: String): Int
    suspend fun isLocationCached(fileName: String): Boolean
    suspend fun isLocationValid(fileName: String): Boolean
    suspend fun getLocationVersion(fileName: String): Int
    suspend fun isLocationActive(fileName: String): Boolean
}
