/*
 * Declares suspend read, insert and clear operations over four location levels (provinces, cities,
 * districts and sub-districts) linked by parent ids, so callers can walk from a province to its
 * cities, then to districts, then to sub-districts. Single lookups return null when nothing
 * matches, while lookups by parent id or by name return lists.
 */
package com.elnera.uk.data.local.datasource

import com.elnera.superapppublic.data.local.entity.City
import com.elnera.superapppublic.data.local.entity.District
import com.elnera.superapppublic.data.local.entity.Province
import com.elnera.superapppublic.data.local.entity.SubDistrict
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface LocationLocalDataSource {
    suspend fun getSubDistrictByName(name: String): SubDistrict?
    suspend fun getSubDistrictsByDistrictId(districtId: Int): List<SubDistrict>
    suspend fun getSubDistrictById(id: Int): SubDistrict?
    suspend fun getSubDistrictByNameAndDistrict(name: String, districtName: String): SubDistrict?
    suspend fun insertSubDistricts(districts: Array<SubDistrict>): Array<Long>
    /**
     * Insert methods take a whole array at once and return an Array<Long> from the implementing
     * store.
     */
    suspend fun insertDistricts(districts: Array<District>): Array<Long>
    suspend fun getDistrictByName(name: String): District?
    suspend fun getDistrictById(id: Int): District?
    suspend fun getAllProvinces(): List<Province>
    suspend fun getCitiesByProvinceId(id: Int): List<City>
    suspend fun getDistrictsByCityId(id: Int): List<District>
    suspend fun insertCities(items: Array<City>): Array<Long>
    suspend fun insertProvinces(items: Array<Province>): Array<Long>
    suspend fun getProvinceByName(name: String): Province?
    suspend fun getProvinceById(id: Int): Province?
    suspend fun getCityByName(name: String): City?
    suspend fun getCityById(id: Int): City?
    suspend fun getAllCities(): List<City>
    suspend fun getSubDistrictsByName(name: String): List<SubDistrict>
    suspend fun clearAllLocations()
}
