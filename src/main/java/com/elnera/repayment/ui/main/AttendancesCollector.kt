/*
 * Applies each attendance count from a flow to the screen state: every emitted value is copied
 * into a new ViewState with isLoading cleared and handed back to the view model.
 */
package com.elnera.repayment.ui.main

import com.elnera.repayment.domain.model.AttendanceCountDomain
import com.elnera.repayment.ui.main.RepaymentMainViewModel.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal class AttendancesCollector(private val viewModel: RepaymentMainViewModel): FlowCollector<AttendanceCountDomain>
{
    override suspend fun emit(value: AttendanceCountDomain)
    {
        return updateAttendances(value)
    }

    private suspend fun updateAttendances(attendances: AttendanceCountDomain)
    {
        // The new state is built from viewModel.state as read at this moment and passed directly,
        // rather than through the lambda form of setState used by other collectors.
        viewModel.setState(withAttendances(attendances, viewModel.state))
    }

    private fun withAttendances(attendances: AttendanceCountDomain, oldState: ViewState): ViewState
    {
        return oldState.copy(
            isLoading = false,
            attendanceCount = attendances
        )
    }
}
