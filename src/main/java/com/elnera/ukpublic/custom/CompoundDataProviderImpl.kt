/*
 * Exposes bank, group and location lookups as plain blocking calls by wrapping each suspending
 * repository call in runBlocking. Every method blocks its calling thread until the repository
 * returns, so a caller on the main thread stalls for the whole lookup. Bank lookups choose their
 * source from configuration at call time, while location lookups pass arguments and results
 * straight through. No state is kept between calls beyond the injected dependencies.
 */
package com.elnera.ukpublic.custom

import com.elnera.common.extensions.isTrue
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.City
import com.elnera.superapppublic.data.local.entity.District
import com.elnera.superapppublic.data.local.entity.Province
import com.elnera.superapppublic.data.local.entity.SubDistrict
import com.elnera.superapppublic.domain.model.GroupDomain
import com.elnera.superapppublic.domain.repository.GroupRepositoryV2
import com.elnera.superapppublic.domain.repository.MultiBankRepositoryPublic
import com.elnera.ukpublic.domain.repositories.LocationRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.runBlocking

/**
 * Holds no cache, so each call reaches the repository again.
 */
@Instrumented
class CompoundDataProviderImpl(
    private val groupRepositoryV2: GroupRepositoryV2,
    private val locationRepository: LocationRepositoryPublic,
    private val multiBankRepositoryPublic: MultiBankRepositoryPublic,
    private val configManager: ConfigManager,
) : CompoundDataProvider {
    /**
     * The config flag is read on every call, so switching it moves the source between getBanks and
     * getBankDomains on the next call without rebuilding this object; a null result from either
     * source becomes an empty list.
     */
    override fun getBanks() =
        if (configManager.getPaymentBankUKConfig().enable.isTrue()) {
            runBlocking { multiBankRepositoryPublic.getBanks() }.orEmpty()
        } else {
            runBlocking { multiBankRepositoryPublic.getBankDomains() }.orEmpty()
        }

    override fun getCitiesByProvince(provinceId: Int): List<City> {
        return runBlocking { locationRepository.getCitiesByProvinceId(provinceId) }
    }

    override fun getCities(): List<City> {
        return runBlocking { locationRepository.getCitiesByName("") }
    }

    override fun getDistrictsByCity(cityId: Int): List<District> {
        return runBlocking { locationRepository.getDistrictsByCityId(cityId) }
    }

    override fun getGroups(): List<GroupDomain> {
        // A null group list is returned as an empty list, unlike the location methods, which
        // return the repository result as it is.
        return runBlocking { groupRepositoryV2.getGroups() }.orEmpty()
    }

    override fun getProvinces(): List<Province> {
        return runBlocking { locationRepository.getAllProvinces() }
    }

    override fun getSubDistrict(subDistrictId: Int): SubDistrict? {
        return runBlocking { locationRepository.getSubDistrictById(subDistrictId) }
    }

    override fun getSubDistrictsByDistrict(districtId: Int): List<SubDistrict> {
        return runBlocking { locationRepository.getSubDistrictsByDistrictId(districtId) }
    }

    override fun getCity(id: Int): City? {
        return runBlocking { locationRepository.getCityById(id) }
    }

    override fun getCityByName(name: String): City? {
        return runBlocking { locationRepository.getCityByName(name) }
    }

    override fun getDistrict(id: Int): District? {
        return runBlocking { locationRepository.getDistrictById(id) }
    }

    override fun getDistrictByName(name: String): District? {
        return runBlocking { locationRepository.getDistrictByName(name) }
    }

    override fun getPostalCode(
        subDistrict: String,
        postalCode: String,
    ): String {
        return runBlocking { locationRepository.getPostalCode(subDistrict, postalCode) }
    }

    override fun getProvince(id: Int): Province? {
        return runBlocking { locationRepository.getProvinceById(id) }
    }

    /**
     * Overloads getSubDistrict by parameter type: a String argument returns a list, while an Int
     * argument returns a single nullable match.
     */
    override fun getSubDistrict(zipCode: String): List<SubDistrict> {
        return runBlocking { locationRepository.getSubDistrictsByName(zipCode) }
    }

    override fun getSubDistrictByName(name: String): SubDistrict? {
        return runBlocking { locationRepository.getSubDistrictByName(name) }
    }
}
