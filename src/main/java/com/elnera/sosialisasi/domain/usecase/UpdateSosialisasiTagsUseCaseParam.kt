package com.elnera.sosialisasi.domain.usecase

import com.elnera.superapppublic.data.local.domain.TaskTagWithMeta

/**
 * Parameter for UpdateSosialisasiTagsUseCase.
 */
data class UpdateSosialisasiTagsUseCaseParam(
    val documentId: String? = null,
    val tags: List<TaskTagWithMeta>? = null
)
