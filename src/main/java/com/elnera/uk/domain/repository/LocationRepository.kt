/*
 * Declares suspend reads and writes for stored location data: yes-or-no existence checks and
 * nullable integer id lookups keyed by a file name, sub-district name or province code, loading
 * one LocationModel from a LocationFileName filtered by a field, and saving or clearing the stored
 * locations.
 */
package com.elnera.uk.domain.repository

import com.elnera.superapppublic.data.local.entity.LocationModel
import com.elnera.superapppublic.data.local.enums.LocationFileName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface LocationRepository {
    suspend fun getCityFromOcrIsExist(fileName: String): Boolean
    suspend fun getCityId(fileName: String): Int?
    suspend fun getLocationFromFile(fileName: LocationFileName, filterField: String): LocationModel?
    suspend fun saveLocation(parent: LocationModel)
    suspend fun clearLocations()
    suspend fun getSubDistrictId(name: String): Int?
    suspend fun getProvinceId(code: String): Int?
    suspend fun getDistrictFromOcrIsExist(fileName: String): Boolean
    suspend fun getSubDistrictFromOcrIsExist(fileName: String): Boolean
    suspend fun getDistrictId(fileName: String): Int?
    suspend fun getProvinceFromOcrIsExist(fileName: String): Boolean
}
