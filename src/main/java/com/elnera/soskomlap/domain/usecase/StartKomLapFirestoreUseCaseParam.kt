/*
 * Input for StartKomLapFirestoreUseCase: target document, current status, PIC list and whether the
 * payload is null.
 */
package com.elnera.soskomlap.domain.usecase

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.soskomlap.domain.model.PicInfo

data class StartKomLapFirestoreUseCaseParam(
    val documentId: String,
    val picInfo: List<PicInfo>?,
    val currentStatus: TaskStatus,
    val isCurrentPayloadNull: Boolean
)
