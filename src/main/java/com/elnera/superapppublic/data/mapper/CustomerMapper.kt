/*
 * Converts customer records between the remote response model, the Firestore model, the local
 * entity and the domain model. The remote Customer becomes a database entity and the Firestore
 * form becomes a domain model. The two paths are independent and share no state.
 */
package com.elnera.superapppublic.data.mapper

import com.elnera.superapppublic.data.local.entity.CustomerEntity
import com.elnera.superapppublic.data.model.CustomerFirestore
import com.elnera.superapppublic.data.remote.model.response.Customer
import com.elnera.superapppublic.domain.model.CustomerDomain

object CustomerMapper {

    /**
     * ktpKecamatan is always null on entities built here; both geotags are converted with
     * toLocationData.
     */
    fun Customer.toEntity() = CustomerEntity(
        id = customerNumber,
        name = name,
        address = address,
        legalId = legalId,
        photoPerson = photoPerson,
        photoPersonBuss = photoPersonBuss,
        photoHome = photoHome,
        geoTagHome = geoTagHome.toLocationData(),
        geotagBusiness = geoTagBusiness.toLocationData(),
        ktpKecamatan = null
    )

    /**
     * Null text fields become empty strings, while geoTagHome, jobLocation, ktpKecamatan and sms
     * are passed through unchanged.
     */
    fun CustomerFirestore.toDomain() = CustomerDomain(
        id = customerNumber ?: "",
        name = name ?: "",
        customerBusinessPhotoUrl = photoPersonBuss ?: "",
        customerPhotoUrl = photoPerson ?: "",
        customerHousePhotoUrl = photoHome ?: "",
        legalId = legalId ?: "",
        address = address ?: "",
        geoTagHome = geoTagHome,
        jobLocation = jobLocation,
        ktpKecamatan = ktpKecamatan,
        sms = sms
    )


}
