/*
 * Carries a socialisation id and a PIC number together as one parameter.
 */
package com.elnera.sosialisasi.domain.usecase

data class UpdateSocializationIdUseCaseParam(
    val socializationId: Int,
    val picNumber: Int,
)
