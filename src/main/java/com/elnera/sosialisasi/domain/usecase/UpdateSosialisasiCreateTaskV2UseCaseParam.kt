/*
 * Inputs for the V2 schedule update; unlike the other V2 params, documentId is non-null.
 */
package com.elnera.sosialisasi.domain.usecase

data class UpdateSosialisasiCreateTaskV2UseCaseParam(
    val documentId: String,
    val areaName: String,
    val scheduleDate: String,
    val startDateTime: String,
    val endDateTime: String,
)
