/*
 * Input for the status update; documentId is non-null here, unlike in the location and photo-path
 * params.
 */
package com.elnera.soskomlap.domain.usecase

import com.elnera.common.data.local.enums.TaskStatus

data class UpdateStatusKomLapFirestoreUseCaseParam(
    val documentId: String,
    val status: TaskStatus
)
