/*
 * Copies a resolved photo card's upload state, data and error message into the screen state in one
 * step.
 */
package com.elnera.repayment.ui.main

import com.elnera.repayment.domain.usecase.ResolvedPhotoCard
import com.elnera.repayment.ui.main.RepaymentMainViewModel.ViewState

internal class PhotoCardObserver(private val viewModel: RepaymentMainViewModel) {
    suspend operator fun invoke(card: ResolvedPhotoCard) {
        viewModel.setState { withPhotoCard(card, this) }
    }

    /**
     * All three fields are replaced together on every call, so an earlier error message is
     * overwritten by the new card's value.
     */
    private fun withPhotoCard(card: ResolvedPhotoCard, oldState: ViewState): ViewState =
        oldState.copy(
            photoUploadState = card.state,
            photoUploadData = card.data,
            photoErrorMessage = card.errorMessage
        )
}
