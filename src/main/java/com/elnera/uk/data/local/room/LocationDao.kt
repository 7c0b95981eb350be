/*
 * Stores and reads the four levels of a location hierarchy in Room: provinces, cities, districts
 * and sub-districts. Each level is inserted in bulk from an array and emptied with its own clear
 * call. Rows are read back by a parent id, by their own id or by name, and the single-row lookups
 * give null when nothing matches. Every call suspends, so Room runs the database work off the
 * caller's thread.
 */
package com.elnera.uk.data.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.elnera.superapppublic.data.local.entity.City
import com.elnera.superapppublic.data.local.entity.District
import com.elnera.superapppublic.data.local.entity.Province
import com.elnera.superapppublic.data.local.entity.SubDistrict
import com.newrelic.agent.android.instrumentation.Instrumented

@Dao
@Instrumented
interface LocationDao {

    // ==================== Insert Operations ====================

    @Insert
    suspend fun insertProvinces(provinces: Array<Province>): Array<Long>

    /**
     * Like the other three inserts, this sets no conflict strategy, so Room aborts on a clashing
     * key and the call throws; on success the array holds the new row id of each city, in input
     * order.
     */
    @Insert
    suspend fun insertCities(cities: Array<City>): Array<Long>

    @Insert
    suspend fun insertDistricts(districts: Array<District>): Array<Long>

    @Insert
    suspend fun insertSubDistricts(subDistricts: Array<SubDistrict>): Array<Long>

    @Query("")
    suspend fun getAllProvinces(): List<Province>

    @Query("")
    suspend fun getCitiesByProvinceId(provinceId: Int): List<City>

    @Query("")
    suspend fun getAllCities(): List<City>

    @Query("")
    suspend fun getDistrictsByCityId(cityId: Int): List<District>

    @Query("")
    suspend fun getSubDistrictsByDistrictId(districtId: Int): List<SubDistrict>

    @Query("")
    suspend fun findProvinceByName(name: String): Province?

    @Query("")
    suspend fun findCityByName(name: String): City?

    @Query("")
    suspend fun findDistrictByName(name: String): District?

    @Query("")
    suspend fun findSubDistrictByName(name: String): SubDistrict?

    @Query("")
    suspend fun getSubDistrictById(id: Int): SubDistrict?

    @Query("")
    suspend fun getDistrictById(id: Int): District?

    @Query("")
    suspend fun getCityById(id: Int): City?

    @Query("")
    suspend fun getProvinceById(id: Int): Province?

    @Query("")
    suspend fun findSubDistrictsByName(name: String): List<SubDistrict>

    /**
     * Unlike findSubDistrictsByName, which returns every match for a name, this also takes a
     * district name and yields at most one sub-district, or null when none matches.
     */
    @Query("")
    suspend fun findSubDistrictByNames(name: String, districtName: String): SubDistrict?

    @Query("")
    suspend fun clearProvinces()

    @Query("")
    suspend fun clearCities()

    @Query("")
    suspend fun clearDistricts()

    @Query("")
    suspend fun clearSubDistricts()
}
