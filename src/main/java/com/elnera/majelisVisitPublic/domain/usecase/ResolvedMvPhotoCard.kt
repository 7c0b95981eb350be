package com.elnera.majelisVisitPublic.domain.usecase

import com.elnera.ui.component.card.PhotoUploadData
import com.elnera.ui.component.card.PhotoUploadState

/**
 * Resolved model for the Majelis Visit photo card.
 *
 *   - [state] + [data] form a pair: IDLE → data == null; others → data != null
 *   - [errorMessage] comes from the pending upload entry, if any
 */
data class ResolvedMvPhotoCard(
    val state: PhotoUploadState,
    val data: PhotoUploadData?,
    val errorMessage: String? = null,
)
