/*
 * Input to the pic-info lookup; a null documentId fails there.
 */
package com.elnera.sosialisasi.domain.usecase

data class GetSosialisasiPicInfoByTaskIdAndNumberUseCaseParam(
    val picNumber: Int,
    val documentId: String?
)
