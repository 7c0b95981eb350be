/*
 * Loads a disbursement summary for a task id and sends the task's completion details to the
 * backend. Setting the id starts the summary lookup, and the same id is then used when reporting
 * completion.
 */
package com.elnera.gradloan.presentation.disbursement.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseViewModel
import com.elnera.common.connection.model.LocationData
import com.elnera.gradloan.domain.model.GraduationLoanDisbursementSummary
import com.elnera.gradloan.domain.usecase.CompleteGradLoanDisbStatusUseCase
import com.elnera.gradloan.domain.usecase.CompleteGradLoanDisbStatusUseCaseParam
import com.elnera.gradloan.domain.usecase.GetGradLoanDisbSummaryUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented
class GraduationLoanDisbursementSummaryViewModel(
    private val getGradLoanDisbSummary: GetGradLoanDisbSummaryUseCase,
    private val completeGradLoanDisbStatusUseCase: CompleteGradLoanDisbStatusUseCase
) : BaseViewModel() {
    /**
     * Holds the current task id. Both the summary stream and the completion request read it.
     */
    private val taskIdLiveData = MutableLiveData<Int>()

    /**
     * Each new id runs the summary use case again. A failed or null result gives no source, so no
     * summary is emitted for that id.
     */
    private val summaryLiveData: LiveData<GraduationLoanDisbursementSummary?> =
        taskIdLiveData.switchMap { taskId ->
            getGradLoanDisbSummary(taskId).getOrNull()?.asLiveData()
        }

    fun getSummary() = summaryLiveData

    fun setTaskId(id: Int) {
        // Uses setValue, so this must be called on the main thread.
        taskIdLiveData.value = id
    }

    fun updateStatusAndDateLocation(
        actualDateTime: String,
        actualLocation: LocationData,
        isLocationMatched: Boolean,
    ) {
        // The call runs without waiting. Its result is not read, and no state here changes
        // afterwards.
        viewModelScope.launch {
            // If the id was never set, 0 is sent.
            val updatedOtwParam = CompleteGradLoanDisbStatusUseCaseParam(
                taskId = taskIdLiveData.value ?: 0,
                actualDateTime = actualDateTime,
                actualLocation = actualLocation,
                isLocationMatched = isLocationMatched
            )
            completeGradLoanDisbStatusUseCase(updatedOtwParam)
        }
    }
}
