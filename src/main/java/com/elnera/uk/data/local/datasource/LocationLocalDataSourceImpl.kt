/*
 * Implements the location store by handing each call straight to LocationDao with its arguments
 * unchanged, and adds a location version string kept in a Preferences DataStore under one key.
 * Reads and inserts map one-to-one to DAO methods, though several go to DAO methods named find
 * rather than get. The version methods are not part of LocationLocalDataSource, so callers must
 * hold this concrete type to read or write the version.
 */
package com.elnera.uk.data.local.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.elnera.superapppublic.data.local.entity.City
import com.elnera.superapppublic.data.local.entity.District
import com.elnera.superapppublic.data.local.entity.Province
import com.elnera.superapppublic.data.local.entity.SubDistrict
import com.elnera.superapppublic.data.local.room.MiscDaoPublic
import com.elnera.uk.data.local.room.LocationDao
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.firstOrNull

@Instrumented
class LocationLocalDataSourceImpl(
    private val locationDao: LocationDao,
    private val miscDaoPublic: MiscDaoPublic,
    private val dataStore: DataStore<Preferences>
) :
    LocationLocalDataSource {

    /**
     * Returns at most one sub-district for the name; getSubDistrictsByName returns every match and
     * goes to findSubDistrictsByName instead.
     */
    override suspend fun getSubDistrictByName(name: String): SubDistrict? {
        return locationDao.findSubDistrictByName(name)
    }

    override suspend fun getSubDistrictsByDistrictId(districtId: Int): List<SubDistrict> {
        return locationDao.getSubDistrictsByDistrictId(districtId)
    }

    override suspend fun getSubDistrictById(id: Int): SubDistrict? {
        return locationDao.getSubDistrictById(id)
    }

    override suspend fun getSubDistrictByNameAndDistrict(
        name: String,
        districtName: String
    ): SubDistrict? {
        // Matches on both the sub-district name and its district's name, which are passed to
        // findSubDistrictByNames in that order.
        return locationDao.findSubDistrictByNames(name, districtName)
    }

    override suspend fun insertSubDistricts(districts: Array<SubDistrict>): Array<Long> {
        // The array goes to the DAO as it is.
        return locationDao.insertSubDistricts(districts)
    }

    override suspend fun insertDistricts(districts: Array<District>): Array<Long> {
        return locationDao.insertDistricts(districts)
    }

    override suspend fun getDistrictByName(name: String): District? {
        return locationDao.findDistrictByName(name)
    }

    override suspend fun getDistrictById(id: Int): District? {
        return locationDao.getDistrictById(id)
    }

    override suspend fun getAllProvinces(): List<Province> {
        return locationDao.getAllProvinces()
    }

    override suspend fun getCitiesByProvinceId(id: Int): List<City> {
        return locationDao.getCitiesByProvinceId(id)
    }

    override suspend fun getDistrictsByCityId(id: Int): List<District> {
        return locationDao.getDistrictsByCityId(id)
    }

    override suspend fun insertCities(items: Array<City>): Array<Long> =
        locationDao.insertCities(items)

    override suspend fun insertProvinces(items: Array<Province>): Array<Long> =
        locationDao.insertProvinces(items)

    override suspend fun getProvinceByName(name: String): Province? =
        locationDao.findProvinceByName(name)

    override suspend fun getProvinceById(id: Int): Province? =
        locationDao.getProvinceById(id)

    override suspend fun getCityByName(name: String): City? =
        locationDao.findCityByName(name)

    override suspend fun getCityById(id: Int): City? =
        locationDao.getCityById(id)

    override suspend fun getAllCities(): List<City> = locationDao.getAllCities()

    override suspend fun getSubDistrictsByName(name: String): List<SubDistrict> =
        locationDao.findSubDistrictsByName(name)

    /**
     * Empties all four tables one after another, starting with sub-districts; each clear is a
     * separate call, so if one throws, the tables after it stay untouched.
     */
    override suspend fun clearAllLocations() {
        locationDao.clearSubDistricts()
        locationDao.clearProvinces()
        locationDao.clearDistricts()
        locationDao.clearCities()
    }

    /**
     * Reads only the first snapshot the DataStore emits, and falls back to an empty string when
     * that snapshot lacks the key or the flow ends without emitting.
     */
    suspend fun getLocationVersion(): String {
        return dataStore.data.firstOrNull()?.get(locationVersionKey) ?: ""
    }

    /**
     * Writes through DataStore.edit, which applies the change as one transaction and suspends
     * until it is stored.
     */
    suspend fun saveLocationVersion(version: String) {
        dataStore.edit { preferences ->
            preferences[locationVersionKey] = version
        }
    }

    @Instrumented
    companion object {
        /**
         * This is the only key shared by getLocationVersion and saveLocationVersion; renaming it
         * leaves any earlier saved version unread.
         */
        private val locationVersionKey = stringPreferencesKey("pref_location_version")
    }
}
