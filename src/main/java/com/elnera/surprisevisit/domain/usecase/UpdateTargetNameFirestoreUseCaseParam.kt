package com.elnera.surprisevisit.domain.usecase

import com.elnera.common.connection.model.LocationData

/**
 * Selects the document and task uuid; optional fields default to null and overwrite the matched
 * task's values as given.
 */
data class UpdateTargetNameFirestoreUseCaseParam(
    val documentId: String,
    val visitId: String,
    val groupId: Long? = null,
    val groupAddress: String? = null,
    val targetName: String? = null,
    val location: LocationData? = null
)
