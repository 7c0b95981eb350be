package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.connection.model.LocationData
import com.elnera.superapppublic.data.model.JobLocation
import com.elnera.superapppublic.domain.model.CustomerDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class CustomerEntity(
    @PrimaryKey var id: String,
    var name: String? = null,
    val address: String? = null,
    val ktpKelurahan: String? = null,
    val ktpKecamatan: String? = null,
    val legalId: String? = null,
    val photoPerson: String? = null,
    val photoPersonBuss: String? = null,
    val photoHome: String? = null,
    val geoTagHome: LocationData? = null,
    val geotagBusiness: LocationData? = null,
    val jobLocation: JobLocation? = null,
    val syncVersion: Int? = null
) {
    /**
     * Only id, name, the three photo fields, legalId, address and geoTagHome are passed to
     * CustomerDomain; the KTP fields, geotagBusiness, jobLocation and syncVersion are not.
     * geoTagHome is passed as-is and may be null.
     */
    fun toDomain(): CustomerDomain {
        return CustomerDomain(
            id = id,
            name = name.orEmpty(),
            customerBusinessPhotoUrl = photoPersonBuss.orEmpty(),
            customerPhotoUrl = photoPerson.orEmpty(),
            customerHousePhotoUrl = photoHome.orEmpty(),
            legalId = legalId.orEmpty(),
            address = address.orEmpty(),
            geoTagHome = geoTagHome,
        )
    }
}
