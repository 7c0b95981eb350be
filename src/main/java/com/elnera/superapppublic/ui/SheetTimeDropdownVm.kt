/*
 * Loads today's task schedule when the view model is created and exposes it in the view state as a
 * pair of the date string and the schedule list.
 */
package com.elnera.superapppublic.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.model.ChangeSchedule
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.superapppublic.domain.usecase.GetTaskScheduleByDateUseCase
import kotlinx.coroutines.launch

class SheetTimeDropdownVm(
    private val taskScheduleUseCase: GetTaskScheduleByDateUseCase,
    private val dateHelper: DateHelperWrapper
) : BaseStateViewModel<SheetTimeDropdownVm.ViewState>(ViewState()) {

    init {
        // Runs in init, so the state fills without any call from the view.
        loadSchedules()
    }

    private fun loadSchedules() {
        viewModelScope.launch {
            val data = dateHelper.getCurrentDate().toString()
            // The result is cast to LiveData and sampled once through value below, so later
            // emissions never reach the state.
            val taskSchedule = taskScheduleUseCase(data).getOrNull() as LiveData<List<ChangeSchedule>>?
            setState {
                // A null from getOrNull, or a LiveData with no value yet, both become an empty
                // list paired with the date.
                val scheduleList = taskSchedule?.value.orEmpty()
                val dataList = Pair(data, scheduleList)
                copy(taskSchedule = dataList)
            }
        }
    }

    data class ViewState(
        val taskSchedule: Pair<String, List<ChangeSchedule>>? = null
    ) : BaseViewState
}
