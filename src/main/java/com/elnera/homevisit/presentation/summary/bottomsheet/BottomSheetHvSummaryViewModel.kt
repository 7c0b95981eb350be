/*
 * Backs a bottom sheet that shows a home-visit task summary and submits the visit. The view sends
 * events through onEvent: Init stores the task id, loads the summary and the user's branch name,
 * and stamps today's date. SubmitHomeVisit reads that stored id, so Init must come first.
 * Submitting records the actual date-time, then marks the task FINISHED, and publishes the outcome
 * through result.
 */
package com.elnera.homevisit.presentation.summary.bottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.utils.ResultState
import com.elnera.homevisit.domain.model.HomeVisitSummary
import com.elnera.homevisit.domain.usecase.GetHomeVisitSummaryUseCase
import com.elnera.homevisit.domain.usecase.GetPropertyTrackEventUseCase
import com.elnera.homevisit.domain.usecase.UpdateHvActualDateTimeUseCase
import com.elnera.homevisit.domain.usecase.UpdateHvActualDateTimeUseCaseParam
import com.elnera.homevisit.domain.usecase.UpdateStatusTaskHomeVisitUseCase
import com.elnera.homevisit.domain.usecase.UpdateStatusTaskHomeVisitUseCaseParam
import com.elnera.homevisit.helper.HomeVisitEventTracker
import com.elnera.superapppublic.domain.usecase.GetUserBranchNameUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.launch

@Instrumented
class BottomSheetHvSummaryViewModel(
    private val getUserBranchNameUseCase: GetUserBranchNameUseCase,
    private val updateStatusUseCase: UpdateStatusTaskHomeVisitUseCase,
    private val getHomeVisitSummaryUseCase: GetHomeVisitSummaryUseCase,
    private val getPropertyTrackEventUseCase: GetPropertyTrackEventUseCase,
    private val updateHvActualDateTimeUseCase: UpdateHvActualDateTimeUseCase,
    private val homeVisitEventTracker: HomeVisitEventTracker
) : BaseStateViewModel<BottomSheetHvSummaryViewModel.ViewState>(ViewState()) {
    /**
     * Stays 0 until Init runs; save and trackSaveEvent both read it.
     */
    private var taskId: Int = 0

    sealed interface ViewEvent {
        data class Init(val taskId: Int) : ViewEvent
        data object SubmitHomeVisit : ViewEvent
    }

    data class ViewState(
        val branchName: String = "",
        val data: HomeVisitSummary? = null,
        val isLoading: Boolean = false,
        val lastTransferDate: String? = null,
    ): BaseViewState

    /**
     * Carries the submit outcome: Success(true), or Failure with the message of the first failing
     * step.
     */
    private val resultLiveData = MutableLiveData<ResultState<Boolean>>()
    val result: LiveData<ResultState<Boolean>> = resultLiveData

    private fun handleInit(taskId: Int){
        this.taskId = taskId
        setState { copy(isLoading = true) }
        viewModelScope.launch {
            // getOrNull turns a failed load into null, so failures leave data null and branchName
            // empty rather than reporting an error.
            val summary = getHomeVisitSummaryUseCase(taskId).getOrNull()

            val branchName = getUserBranchNameUseCase(null).getOrNull()

            // Formats the current device date as day, abbreviated Indonesian month name and
            // four-digit year.
            val pattern = "dd MMM yyyy"
            val indonesianLocale = Locale("id", "ID") // Bahasa Indonesia
            val now = LocalDateTime.now()
            val formatter = DateTimeFormatter.ofPattern(pattern, indonesianLocale)
            val lastTransferDate = now.format(formatter)

            // Uses the state at the time the coroutine finishes, after both lookups.
            setState(state.copy(
                branchName = branchName ?: "",
                data = summary,
                isLoading = false,
                lastTransferDate = lastTransferDate
            ))
        }
    }

    private fun save() {
        // Runs in its own coroutine alongside the save, not waiting for it; if the tracking
        // properties fail to load, no event is sent.
        trackSaveEvent()

        viewModelScope.launch {

            when(val updateStringNumberResult = updateHvActualDateTimeUseCase(UpdateHvActualDateTimeUseCaseParam(taskId))){
                is Either.Right -> {
                    // Reached only after the date-time update succeeds; if that update fails, the
                    // status is never changed.
                    when(val updateStatusResult = updateStatusUseCase(UpdateStatusTaskHomeVisitUseCaseParam(taskId, TaskStatus.FINISHED))){
                        is Either.Right -> resultLiveData.value = ResultState.Success(true)
                        is Either.Left -> resultLiveData.value = ResultState.Failure(updateStatusResult.value.message)
                    }
                }
                is Either.Left -> resultLiveData.value = ResultState.Failure(updateStringNumberResult.value.message)
            }

        }
    }

    private fun trackSaveEvent(){
        viewModelScope.launch {
            getPropertyTrackEventUseCase(taskId).getOrNull()?.let {
                homeVisitEventTracker.trackTaskSaved(it)
            }
        }
    }

    /**
     * This is the only public entry point for view actions.
     */
    fun onEvent(event: ViewEvent) {
        when(event){
            is ViewEvent.Init -> handleInit(event.taskId)
            is ViewEvent.SubmitHomeVisit -> save()
        }
    }
}
