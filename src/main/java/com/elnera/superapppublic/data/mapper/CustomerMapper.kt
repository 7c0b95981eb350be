package com.elnera.superapppublic.data.mapper

import com.elnera.superapppublic.data.local.entity.CustomerEntity
import com.elnera.superapppublic.data.model.CustomerFirestore
import com.elnera.superapppublic.data.remote.model.response.Customer
import com.elnera.superapppublic.domain.model.CustomerDomain

object CustomerMapper {

    /**
     * ktpKecamatan and sms are always null on entities built here; both geotags are converted with
     * toLocationData.
     */
    fun Customer.toEntity() = CustomerEntity(
        customerNumber = customerNumber,
        name = name,
        address = address,
        lastGeoTagBusiness = geoTagBusiness.name,
        addressKtp = geoTagBusiness.name,
        legalId = legalId,
        photoPerson = photoPerson,
        photoPersonBuss = photoPersonBuss,
        photoHome = photoHome,
        geoTagHome = geoTagHome.toLocationData(),
        geoTagBusiness = geoTagBusiness.toLocationData(),
        ktpKecamatan = null,
        sms = null
    )

    /**
     * Null text fields become empty strings so CustomerDomain never holds null for them;
     * geoTagHome, jobLocation, ktpKecamatan and sms pass through unchanged, nulls included.
     */
    fun CustomerFirestore.toDomain() = CustomerDomain(
        customerNumber = customerNumber ?: "",
        name = name ?: "",
        addressKtp = photoPersonBuss ?: "",
        photoPerson = photoPerson ?: "",
        photoHome = photoHome ?: "",
        legalId = legalId ?: "",
        address = address ?: "",
        geoTagHome = geoTagHome,
        jobLocation = jobLocation,
        ktpKecamatan = ktpKecamatan,
        sms = sms
    )


}
