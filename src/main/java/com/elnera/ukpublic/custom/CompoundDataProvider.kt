/*
 * Declares lookups for a four-level region hierarchy, where each level's list is fetched by its
 * parent's integer id, along with banks and groups; the single-item finders return nullable types.
 */
package com.elnera.ukpublic.custom

import com.elnera.superapppublic.data.local.entity.City
import com.elnera.superapppublic.data.local.entity.District
import com.elnera.superapppublic.data.local.entity.Province
import com.elnera.superapppublic.data.local.entity.SubDistrict
import com.elnera.superapppublic.domain.model.BankDomain
import com.elnera.superapppublic.domain.model.GroupDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface CompoundDataProvider {
    fun getProvinces(): List<Province>
    fun getCitiesByProvince(provinceId: Int): List<City>
    fun getDistrictsByCity(cityId: Int): List<District>
    fun getSubDistrictsByDistrict(districtId: Int): List<SubDistrict>
    /**
     * Overloaded with the String version below: an Int id yields at most one sub-district, while a
     * zip code returns a list that may hold several.
     */
    fun getSubDistrict(subDistrictId: Int): SubDistrict?
    fun getBanks(): List<BankDomain>
    /**
     * Unlike the other list getters, this return type is nullable, so callers must handle both
     * null and an empty list.
     */
    fun getCities(): List<City>?
    fun getGroups(): List<GroupDomain>
    fun getCity(id: Int): City?
    fun getCityByName(name: String): City?
    fun getDistrict(id: Int): District?
    fun getDistrictByName(name: String): District?
    fun getPostalCode(subDistrict: String, postalCode: String): String
    fun getProvince(id: Int): Province?
    fun getSubDistrict(zipCode: String): List<SubDistrict>
    fun getSubDistrictByName(name: String): SubDistrict?
}
