/*
 * Holds a customer record as read from a remote document and turns it into the local
 * CustomerEntity through toEntity. Gson fills the fields, using the named deserializers for both
 * geotag fields and for jobLocation.
 */
package com.elnera.superapppublic.data.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.remote.LocationDataDeserializer
import com.elnera.superapppublic.data.local.entity.CustomerEntity
import com.elnera.superapppublic.data.remote.JobLocationDeserializer
import com.google.gson.annotations.JsonAdapter
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CustomerFirestore(
    var documentId: String? = null,
    val customerNumber: String? = null,
    val name: String? = null,
    val address: String? = null,
    val ktpKelurahan: String? = null,
    val ktpKecamatan: String? = null,
    val legalId: String? = null,
    val photoPerson: String? = null,
    val photoPersonBuss: String? = null,
    val photoHome: String? = null,
    @field:JsonAdapter(LocationDataDeserializer::class)
    val geoTagHome: LocationData? = null,
    @field:JsonAdapter(LocationDataDeserializer::class)
    val geotagBusiness: LocationData? = null,
    @field:JsonAdapter(JobLocationDeserializer::class)
    val jobLocation: JobLocation,
    val bankName: String? = null,
    val syncVersion: Int? = null,
    val sms: String? = null
) {

    /**
     * Passes the fields by position and leaves out customerNumber, bankName and sms. A null
     * documentId becomes an empty string through orEmpty.
     */
    fun toEntity(): CustomerEntity {
        return CustomerEntity(
            documentId.orEmpty(),
            name,
            address,
            ktpKelurahan,
            ktpKecamatan,
            legalId,
            photoPerson,
            photoPersonBuss,
            photoHome,
            geoTagHome,
            geotagBusiness,
            jobLocation,
            syncVersion
        )
    }

}
