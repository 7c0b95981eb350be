package com.elnera.repayment.domain.usecase

import com.elnera.ui.component.card.PhotoUploadData
import com.elnera.ui.component.card.PhotoUploadState

/**
 * Photo card para UI: estado [state], datos opcionales [data] y un [errorMessage] opcional.
 */
data class ResolvedPhotoCard(
    val state: PhotoUploadState,
    val data: PhotoUploadData?,
    val errorMessage: String? = null
)
