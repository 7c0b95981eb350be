/*
 * Copies a resolved photo card's state, data and error message into view state in a single
 * setState.
 */
package com.elnera.majelisVisitPublic.ui.main

import com.elnera.majelisVisitPublic.domain.usecase.ResolvedMvPhotoCard

internal suspend inline fun MajelisVisitMainViewModel.observeResolvedPhotoCard(
    resolvedPhotoCard: ResolvedMvPhotoCard
) {
    setState {
        copy(
            photoUploadState = resolvedPhotoCard.state,
            photoUploadData = resolvedPhotoCard.data,
            photoErrorMessage = resolvedPhotoCard.errorMessage
        )
    }
}
