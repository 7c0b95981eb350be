/*
 * Declares read-only lookups over provinces, cities, districts and sub-districts. Each level can
 * be fetched by id, by name, or as children of its parent (cities by province id, districts by
 * city id, sub-districts by district id), plus a postal code lookup. Single-item lookups have
 * nullable results and multi-item lookups return lists.
 */
package com.elnera.ukpublic.domain.repositories

import com.elnera.superapppublic.data.local.entity.City
import com.elnera.superapppublic.data.local.entity.District
import com.elnera.superapppublic.data.local.entity.Province
import com.elnera.superapppublic.data.local.entity.SubDistrict
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface LocationRepositoryPublic {
    /**
     * Keyed by province and district names rather than ids, and the result is non-nullable.
     */
    suspend fun getPostalCode(province: String, district: String): String
    suspend fun getAllProvinces(): List<Province>
    suspend fun getProvinceById(id: Int): Province?

    suspend fun getCitiesByName(name: String): List<City>
    /**
     * Sits beside the plural getCitiesByName, which can return several cities sharing one name.
     */
    suspend fun getCityByName(name: String): City?
    suspend fun getCityById(id: Int): City?
    suspend fun getCitiesByProvinceId(id: Int): List<City>

    suspend fun getDistrictsByCityId(id: Int): List<District>
    suspend fun getDistrictById(id: Int): District?
    suspend fun getDistrictByName(name: String): District?


    suspend fun getSubDistrictsByName(name: String): List<SubDistrict>
    suspend fun getSubDistrictById(id: Int): SubDistrict?
    suspend fun getSubDistrictByName(name: String): SubDistrict?
    suspend fun getSubDistrictsByDistrictId(id: Int): List<SubDistrict>
}
