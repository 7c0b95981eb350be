package com.elnera.sosialisasi.domain.usecase

import com.elnera.common.data.local.enums.TaskStatus

/**
 * Parameter for UpdateSosialisasiWorkingStatusUseCase.
 */
data class UpdateSosialisasiWorkingStatusUseCaseParam(
    val status: TaskStatus,
    val message: List<String>,
    val documentId: String?
)
