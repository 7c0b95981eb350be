/*
 * Turns a task id into that task's stored location. Each id passed to setTaskId makes switchMap
 * call the get use case and follow the returned flow as LiveData. When getOrNull yields null,
 * switchMap has no source and emits nothing. updateLocation saves a chosen point and address for
 * the current id inside viewModelScope.
 */
package com.elnera.gradloan.presentation.disbursement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.elnera.common.connection.model.LocationData
import com.elnera.gradloan.domain.model.GraduationLoanDisbursementTaskLocation
import com.elnera.gradloan.domain.usecase.GetGradLoanDisbLocationUseCase
import com.elnera.gradloan.domain.usecase.UpdateGradLoanDisbLocationUseCase
import com.elnera.gradloan.domain.usecase.UpdateGradLoanDisbLocationUseCaseParam
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented
class BottomSheetGraduationLoanLocationViewModel(
    private val getGradLoanDisbLocationUseCase: GetGradLoanDisbLocationUseCase,
    private val updateGradLoanDisbLocationUseCase: UpdateGradLoanDisbLocationUseCase
) : ViewModel() {

    private var taskIdLiveData = MutableLiveData<Int>()
    private val locationLiveData: LiveData<GraduationLoanDisbursementTaskLocation?> =
        taskIdLiveData.switchMap { taskId ->
            getGradLoanDisbLocationUseCase.invoke(taskId).getOrNull()?.asLiveData()
        }
    fun getLocation() = locationLiveData
    fun setTaskId(taskId: Int) {
        taskIdLiveData.value = taskId
    }

    /**
     * Uses the last id set, or 0 if setTaskId was never called. The use case's return value is not
     * read here, so callers get no result back.
     */
    fun updateLocation(scheduledLocation: LocationData, address: String) {
        viewModelScope.launch {
            updateGradLoanDisbLocationUseCase.invoke(
                UpdateGradLoanDisbLocationUseCaseParam(taskIdLiveData.value ?: 0, scheduledLocation, address)
            )
        }
    }
}
