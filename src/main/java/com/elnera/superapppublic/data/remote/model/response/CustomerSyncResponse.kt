/*
 * Holds one customer record as a flat set of mutable properties, covering contact, address,
 * coordinates, identity, fingerprint, signature and photo fields.
 */
package com.elnera.superapppublic.data.remote.model.response

/**
 * Only id must be supplied; every other property defaults to null, so a record can be built from
 * id alone. Because this is a data class, equality, hashing and copy compare every property,
 * including the long string fields such as signatureBase64.
 */
data class CustomerSyncResponse(
    var id: Long,
    var village: String? = null,
    var education: String? = null,
    var customerNumber: String? = null,
    var email: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var username: String? = null,
    var name: String? = null,
    var gender: String? = null,
    var address: String? = null,
    var kelurahan: String? = null,
    var kecamatan: String? = null,
    var city: String? = null,
    var province: String? = null,
    var nationality: String? = null,
    var zipCode: String? = null,
    var phoneNo: String? = null,
    var occupation: String? = null,
    var presence: Boolean? = null,
    var isLead: Boolean? = null,
    var fingerprint: String? = null,
    var hasFingerprint: Boolean? = null,
    var status: String? = null,
    var signatureBase64: String? = null,
    var manualSignReason: String? = null,
    var identityNumber: String? = null,
    var photoPerson: String? = null,
    var photoPersonBuss: String? = null,
    var photoHome: String? = null
)
