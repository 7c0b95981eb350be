/*
 * Copies the upload state, data and error message of a resolved photo card into the check-in view
 * state.
 */
package com.elnera.homevisit.presentation.checkin

import com.elnera.homevisit.domain.usecase.ResolvedHvPhotoCard

internal class HomeVisitCheckInPhotoCardHandler(
    private val viewModel: HomeVisitCheckInViewModel
) {
    suspend fun handle(photoCard: ResolvedHvPhotoCard) {
        viewModel.setState { applyPhotoCard(photoCard) }
    }

    private fun HomeVisitCheckInViewModel.ViewState.applyPhotoCard(
        photoCard: ResolvedHvPhotoCard
    ) = copy(
        photoUploadState = photoCard.state,
        photoUploadData = photoCard.data,
        photoErrorMessage = photoCard.errorMessage,
        capturedLocation = capturedLocation ?: photoCard.actualLocation
    )
}
