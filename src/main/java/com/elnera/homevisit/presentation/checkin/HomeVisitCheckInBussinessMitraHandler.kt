/*
 * Stores the given mitra home-visit data, null included, in the view model's state, leaving every
 * other field unchanged.
 */
package com.elnera.homevisit.presentation.checkin

import com.elnera.homevisit.domain.model.BussinessMitraHomeVisit

internal class HomeVisitCheckInBussinessMitraHandler(
    private val viewModel: HomeVisitCheckInViewModel
) {
    suspend fun handle(params: BussinessMitraHomeVisit?) {
        viewModel.setState(
            viewModel.state.copy(bussinessMitraHomeVisit = params)
        )
    }
}
