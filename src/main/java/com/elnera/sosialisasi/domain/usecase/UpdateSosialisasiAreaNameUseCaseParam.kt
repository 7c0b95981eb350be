/*
 * Holds the area name to store and a target document id, which may be null.
 */
package com.elnera.sosialisasi.domain.usecase

data class UpdateSosialisasiAreaNameUseCaseParam(
    val areaName: String,
    val documentId: String?,
)
