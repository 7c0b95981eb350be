/*
 * Inputs for marking a disbursement document finished; every field except documentId becomes one
 * update-map entry.
 */
package com.elnera.disbursement.domain.usecase

import com.elnera.common.connection.model.LocationData

data class SaveDisbursementFinishedUseCaseParam(
    val documentId: String,
    val actualDateTime: String,
    val actualLocation: LocationData,
    val isLocationMatched: Boolean,
)
