/*
 * Firestore maps document payloads to and from this class by property, and default values on every
 * parameter give the class the no-argument constructor Firestore needs to deserialize it.
 */
package com.elnera.document.data.local.entities

import com.elnera.common.connection.model.LocationData
import com.google.firebase.firestore.PropertyName

/**
 * Firestore would otherwise drop the is prefix from the Boolean getters, so PropertyName on both
 * getter and setter keeps isLocationMatched and isMandatoryFieldFilled under their full names.
 */
class DocumentPayload(
    val actualDateTime: String? = null,
    val actualLocation: LocationData? = null,
    val scheduleLocation: LocationData? = null,
    @get:PropertyName("isLocationMatched")
    @set:PropertyName("isLocationMatched")
    var isLocationMatched: Boolean? = null,
    @get:PropertyName("isMandatoryFieldFilled")
    @set:PropertyName("isMandatoryFieldFilled")
    var isMandatoryFieldFilled: Boolean? = null,
    val urlDocument: String? = null
)
