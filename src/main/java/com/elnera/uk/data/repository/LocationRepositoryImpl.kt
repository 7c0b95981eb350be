/*
 * Resolves location names and IDs (provinces, cities, districts and sub-districts) mostly by
 * delegating to a local data source, and loads location data from a remote data source. Remote
 * data comes back as a LocationModel that callers can pass to saveLocation to store it locally.
 * The *FromOcrIsExist checks use a name lookup plus a two-way, case-insensitive containment test
 * to decide whether a string matches a stored name. No state is kept here beyond the two injected
 * data sources.
 */
package com.elnera.uk.data.repository

import com.elnera.superapppublic.data.local.entity.City
import com.elnera.superapppublic.data.local.entity.District
import com.elnera.superapppublic.data.local.entity.LocationModel
import com.elnera.superapppublic.data.local.entity.Province
import com.elnera.superapppublic.data.local.entity.SubDistrict
import com.elnera.superapppublic.data.local.enums.LocationFileName
import com.elnera.uk.data.local.datasource.LocationLocalDataSource
import com.elnera.uk.data.remote.datasource.LocationRemoteDataSource
import com.elnera.uk.domain.repository.LocationRepository
import com.elnera.ukpublic.domain.repositories.LocationRepositoryPublic

class LocationRepositoryImpl(
    private val localDataSource: LocationLocalDataSource,
    private val remoteDataSource: LocationRemoteDataSource
) : LocationRepository , LocationRepositoryPublic {

    // Names match when either one contains the other, ignoring case.
    private fun isSameName(dbName: String?, cached: String): Boolean {
        // A null stored name always gives false. Otherwise either containing the other counts as a
        // match: "North Ridge" and "ridge" match, while "North" and "South" do not.
        return dbName?.let { dbNameStr ->
            dbNameStr.contains(cached, ignoreCase = true) ||
                    cached.contains(dbNameStr, ignoreCase = true)
        } ?: false
    }

    override suspend fun getDistrictId(language: String): Int? {
        // The argument is used as a district name; null comes back when the lookup finds nothing.
        val versionOfSavedLanguage = localDataSource.getDistrictByName(language)
        return versionOfSavedLanguage?.id
    }

    override suspend fun saveLocation(location: LocationModel) {
        // Lists are inserted in the order provinces, cities, districts, sub-districts. A null list
        // is skipped, and an empty list is still passed on as an empty array.
        location.provinces?.let { localDataSource.insertProvinces(it.toTypedArray()) }
        location.cities?.let { localDataSource.insertCities(it.toTypedArray()) }
        location.districts?.let { localDataSource.insertDistricts(it.toTypedArray()) }
        location.subDistricts?.let { localDataSource.insertSubDistricts(it.toTypedArray()) }
    }

    override suspend fun getProvinceFromOcrIsExist(language: String): Boolean {
        // For a String, length <= 0 only holds when it is empty, so empty input gives false
        // without querying the data source.
        if (language.length <= 0) return false
        // The looked-up row's name is checked again with isSameName, so a row whose name is null
        // or unrelated to the input still yields false.
        return isSameName(localDataSource.getProvinceByName(language)?.name, language)
    }

    override suspend fun getSubDistrictFromOcrIsExist(language: String): Boolean {
        if (language.length <= 0) return false
        return isSameName(localDataSource.getSubDistrictByName(language)?.name, language)
    }

    override suspend fun getAllProvinces(): List<Province> {
        return localDataSource.getAllProvinces()
    }

    override suspend fun getCitiesByProvinceId(provinceId: Int): List<City> {
        return localDataSource.getCitiesByProvinceId(provinceId)
    }

    // Falls back to all cities when the province is empty or not found.
    override suspend fun getCitiesByName(province: String): List<City> {
        // An empty province name skips the lookup and returns every city.
        if (province.isEmpty()) {
           return localDataSource.getAllCities()
        }
        val provinceObject = localDataSource.getProvinceByName(province)
        // A found province narrows the result to its cities. An unknown name falls through to the
        // full city list below.
        provinceObject?.let {
            return localDataSource.getCitiesByProvinceId(provinceObject.id)
        }
       return localDataSource.getAllCities()
    }

    override suspend fun getDistrictsByCityId(cityId: Int): List<District> {
        return localDataSource.getDistrictsByCityId(cityId)
    }

    override suspend fun clearLocations() {
        // This returns whatever clearAllLocations returns, so the caller gets the same completion
        // or failure as the data source.
        return localDataSource.clearAllLocations()
    }

    override suspend fun getSubDistrictsByDistrictId(districtId: Int): List<SubDistrict> {
        return localDataSource.getSubDistrictsByDistrictId(districtId)
    }

    override suspend fun getCityId(language: String): Int? {
        return localDataSource.getCityByName(language)?.id
    }

    override suspend fun getCityFromOcrIsExist(language: String): Boolean {
        if (language.length <= 0) return false
        // This follows the same empty-check, lookup and containment steps as the province and
        // sub-district checks.
        val type = localDataSource.getCityByName(language)
        return isSameName(type?.name, language)
    }

    override suspend fun getDistrictFromOcrIsExist(province: String): Boolean {
        if (province.length <= 0) return false
        val districtByName = localDataSource.getDistrictByName(province)
        return isSameName(districtByName?.name, province)
    }


    override suspend fun getCityById(cityId: Int): City? {
        return localDataSource.getCityById(cityId)
    }

    override suspend fun getDistrictById(districtId: Int): District? {
        return localDataSource.getDistrictById(districtId)
    }

    override suspend fun getProvinceById(provinceId: Int): Province? {
        return localDataSource.getProvinceById(provinceId)
    }

    override suspend fun getSubDistrictById(subDistrictId: Int): SubDistrict? {
        return localDataSource.getSubDistrictById(subDistrictId)
    }

    override suspend fun getCityByName(name: String): City? {
        return localDataSource.getCityByName(name)
    }

    override suspend fun getDistrictByName(name: String): District? {
        return localDataSource.getDistrictByName(name)
    }

    override suspend fun getSubDistrictByName(name: String): SubDistrict? {
        return localDataSource.getSubDistrictByName(name)
    }

    override suspend fun getSubDistrictsByName(name: String): List<SubDistrict> {
        return localDataSource.getSubDistrictsByName(name)

    }

    override suspend fun getSubDistrictId(locationName: String): Int? {
        return localDataSource.getSubDistrictByName(locationName)?.id
    }

    override suspend fun getPostalCode(Districts: String, subdistrict: String): String {
        // The data source takes the sub-district name first and the district name second, which is
        // the reverse of this method's parameter order.
        val subDistrict = localDataSource.getSubDistrictByNameAndDistrict(subdistrict, Districts)
        // A missing sub-district or a null zip code gives an empty string, never null.
        return subDistrict?.zipCode.orEmpty()
    }

    override suspend fun getProvinceId(locationCode: String): Int? {
        return localDataSource.getProvinceByName(locationCode)?.id

    }

    override suspend fun getLocationFromFile(type: LocationFileName, language: String): LocationModel {
        // The enum constant's name is lowercased before the fetch, so a constant named ABC is sent
        // as "abc" along with the language.
        return remoteDataSource.fetchLocation(
            type.name.lowercase(), language
        )
    }


}
