package com.elnera.sosialisasi.domain.usecase

/**
 * Parameter for UpdateSosialisasiUpdatedAtUseCase.
 */
data class UpdateSosialisasiUpdatedAtUseCaseParam(
    val documentId: String? = null
)
