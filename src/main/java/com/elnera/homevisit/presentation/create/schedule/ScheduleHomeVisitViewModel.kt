/*
 * Drives the screen that schedules a home visit for one loan candidate. The view sends ViewEvent
 * values to handleEvent: Init fills ViewState from the candidate and today's task schedule,
 * SetScheduleTime records the chosen time, and SaveTask creates the task remotely, logs the
 * outcome to the status tracker, then stores the visit locally. State lives in ViewState and is
 * replaced through setState, while one-off outcomes go out as ViewEffect. SaveTask reads the loan
 * id, time and location from state, so Init and SetScheduleTime should come first or the request
 * carries the defaults.
 */
package com.elnera.homevisit.presentation.create.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.elnera.analytics.tracker.status.HomeVisitStatusEventTracker
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.model.ChangeSchedule
import com.elnera.common.extensions.orEmptyLocation
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.homevisit.data.remote.model.CreateTaskRequest
import com.elnera.homevisit.domain.model.CandidateDomain
import com.elnera.homevisit.domain.usecase.CreateTaskHomeVisitUseCase
import com.elnera.homevisit.domain.usecase.InsertHomeVisitUseCase
import com.elnera.superapppublic.domain.usecase.GetTaskScheduleByDateUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented
class ScheduleHomeVisitViewModel(
    private val getTaskScheduleByDateUseCase: GetTaskScheduleByDateUseCase,
    private val createTaskHomeVisitUseCase: CreateTaskHomeVisitUseCase,
    private val insertHomeVisitUseCase: InsertHomeVisitUseCase,
    private val dateHelperWrapper: DateHelperWrapper,
    private val homeVisitStatusEventTracker: HomeVisitStatusEventTracker
) : BaseStateEffectViewModel<ScheduleHomeVisitViewModel.ViewState, ScheduleHomeVisitViewModel.ViewEffect>(ViewState()) {

    fun handleEvent(event: ViewEvent) = when (event) {
        is ViewEvent.Init -> handleInit(event.data)
        is ViewEvent.SetScheduleTime -> updateScheduleTime(event.time)
        ViewEvent.SaveTask -> handleSaveTask()
    }

    private fun handleInit(domain: CandidateDomain) {
        // Both the display date and the schedule lookup key come from the date helper, not from
        // the candidate; a failed lookup becomes null through getOrNull rather than stopping the
        // init.
        val dateDay = dateHelperWrapper.formatTimestamp("EEEE, dd MMMM yyyy").orEmpty()
        val dateString = dateHelperWrapper.formatDurationParts()
        viewModelScope.launch {
            val data = getTaskScheduleByDateUseCase(dateString).getOrNull()
            setState { withCandidate(domain, dateDay, dateString, data) }
        }
    }

    /**
     * taskSchedule takes the LiveData's value at this moment only and nothing observes it
     * afterwards, so if it has not emitted yet the pair holds the key with an empty list.
     */
    private fun ViewState.withCandidate(
        domain: CandidateDomain,
        dateDay: String,
        dateString: String,
        data: LiveData<List<ChangeSchedule>>?
    ): ViewState = copy(
        loanId = domain.loanId,
        borrowerName = domain.borrowerName,
        groupName = domain.groupName,
        date = dateDay,
        scheduleLocation = domain.clientGeotagging,
        taskSchedule = dateString to data?.value.orEmpty()
    )

    private fun updateScheduleTime(time: String) {
        setState {
            copy(scheduleTime = time)
        }
    }

    private fun handleSaveTask() {
        // Fetching is sent before the coroutine starts, so the view can show progress while the
        // request runs.
        setEffect { ViewEffect.Fetching }
        viewModelScope.launch {
            val request = CreateTaskRequest(
                state.loanId,
                state.scheduleTime,
                state.scheduleLocation.orEmptyLocation()
            )

            // On failure the tracker records false with the message or an empty string and the
            // view shows the message; on success it records true and moves on to the local insert.
            createTaskHomeVisitUseCase(request).fold(
                ifLeft = { failure ->
                    homeVisitStatusEventTracker.trackHomeVisitStatus(
                        HomeVisitStatusEventTracker.FlowParam.TASK_CREATION_PAGE,
                        false,
                        failure.message.orEmpty()
                    )
                    setEffect { ViewEffect.ShowMessage(failure.message) }
                },
                ifRight = { task ->
                    homeVisitStatusEventTracker.trackHomeVisitStatus(
                        HomeVisitStatusEventTracker.FlowParam.TASK_CREATION_PAGE,
                        true
                    )
                    insertHomeVisit(task.id)
                }
            )
        }
    }

    /**
     * Both outcomes finish the screen: a failure passes its message, success passes null.
     */
    private suspend fun insertHomeVisit(id: Int) {
        insertHomeVisitUseCase(id).fold(
            ifLeft = { failure ->
                setEffect { ViewEffect.FinishWithMessage(failure.message) }
            },
            ifRight = {
                setEffect { ViewEffect.FinishWithMessage(null) }
            }
        )
    }

    sealed interface ViewEvent {
        data class Init(val data: CandidateDomain) : ViewEvent
        data class SetScheduleTime(val time: String) : ViewEvent
        data object SaveTask : ViewEvent
    }

    sealed interface ViewEffect : BaseViewEffect {
        data object Fetching : ViewEffect
        data class FinishWithMessage(val message: String?) : ViewEffect
        data class ShowMessage(val message: String) : ViewEffect
    }

    /**
     * Defaults stand until Init runs; a loanId of 0 and an empty time are what SaveTask sends if
     * the events come out of order.
     */
    data class ViewState(
        val loanId: Int = 0,
        val borrowerName: String = "",
        val groupName: String = "",
        val date: String = "",
        val scheduleTime: String = "",
        val scheduleLocation: LocationData? = null,
        val taskSchedule: Pair<String, List<ChangeSchedule>>? = null
    ) : BaseViewState
}
