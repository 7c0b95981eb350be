/*
 * Holds a record id with the picName and picPhone values to update.
 */
package com.elnera.sosialisasi.domain.usecase

data class UpdateSosialisasiPicInfoUseCaseParam(
    val id: Int,
    val picName: String,
    val picPhone: String
)
