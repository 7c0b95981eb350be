/*
 * Holds an agent's, group's and region's ids and names read from Firestore; every field defaults
 * to null, so the mapper can build it from a sparse document.
 */
package com.elnera.superapppublic.data.model

import com.google.firebase.firestore.PropertyName

/**
 * PropertyName on the getter and setter keeps the Firestore field named isEligibleDigitalSign
 * rather than letting the is prefix drop.
 */
data class KindAttributeFirestore(
    val agentId: Int? = null,
    val agentName: String? = null,
    val areaId: Int? = null,
    val branchId: Int? = null,
    val groupId: Int? = null,
    val groupName: String? = null,
    val groupScheduleDay: String? = null,
    val isCashlessDisburse: Boolean? = null,
    val regionId: Int? = null,
    @get:PropertyName("isEligibleDigitalSign")
    @set:PropertyName("isEligibleDigitalSign")
    var isEligibleDigitalSign: Boolean? = null
)
