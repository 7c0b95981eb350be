/*
 * Applies a fetched check-in record to the check-in screen. A null record sends a message and then
 * finishes check-in. A record in the REJECT stage asks once to resume the rejected visit. Any
 * other record fills the form, and values the user already entered take priority over the stored
 * ones.
 */
package com.elnera.homevisit.presentation.checkin

import com.elnera.homevisit.domain.model.HomeVisitCheckIn
import kotlinx.coroutines.delay

internal class HomeVisitCheckInGetCheckInHandler(
    private val viewModel: HomeVisitCheckInViewModel
) {
    suspend fun handle(checkIn: HomeVisitCheckIn?) {
        if (checkIn == null) {
            viewModel.sendViewEffect(HomeVisitCheckInViewModel.ViewEffect.ShowMessage())
            // Waits 300 ms between the two effects so the message goes out before the finish
            // effect.
            delay(300)
            viewModel.sendViewEffect(HomeVisitCheckInViewModel.ViewEffect.FinishCheckIn)
            // Returning here skips hideLoading, so isLoading keeps its current value on the null
            // path.
            return
        } else {
            if (checkIn.validationStage == "REJECT") {
                // Reads the pending effect so ResumeRejected is not sent again while it is already
                // the current one.
                val current = viewModel.viewEffect.value?.getContent()
                if (current !is HomeVisitCheckInViewModel.ViewEffect.ResumeRejected) {
                    viewModel.sendViewEffect(HomeVisitCheckInViewModel.ViewEffect.ResumeRejected)
                }
            } else {
                val state = viewModel.state
                // A null state flag falls back to the record, so a true or false the user already
                // chose is never overwritten.
                val presence = state.isPresence ?: checkIn.isPresence
                val relativeResult = state.isPresenceBorrowerRelative ?: checkIn.isPresenceBorrowerRelative
                val relative = state.presenceBorrowerRelative.takeIf { it.isNullOrEmpty().not() } ?: checkIn.presenceBorrowerRelative
                // An empty state string falls back to the record's value and then to an empty
                // string, so state "" with record null gives "".
                val bussiness = state.validationBussiness.takeIf { it.isNotEmpty() } ?: checkIn.validationBussiness ?: ""
                val address = state.validationAddress.takeIf { it.isNotEmpty() } ?: checkIn.validationAddress ?: ""
                val abilityPay = state.validationAbilityPay.takeIf { it.isNotEmpty() } ?: checkIn.validationAbilityPay ?: ""
                viewModel.setState(
                    state.copy(
                        isPresence = presence,
                        presenceBorrowerRelative = relative,
                        validationAddress = address,
                        validationBussiness = bussiness,
                        validationAbilityPay = abilityPay,
                        isPresenceBorrowerRelative = relativeResult,
                        homeVisitCheckIn = checkIn
                    )
                )
            }
        }
        viewModel.setState { hideLoading() }
    }

    private fun HomeVisitCheckInViewModel.ViewState.hideLoading(
    ) = copy(isLoading = false)
}
