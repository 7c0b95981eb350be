/*
 * Carries a captured actual location and an optional target document id.
 */
package com.elnera.sosialisasi.domain.usecase

import com.elnera.common.connection.model.LocationData

data class UpdateSosialisasiActualLocationUseCaseParam(
 val actualLocation: LocationData,
 val documentId: String?,
)
