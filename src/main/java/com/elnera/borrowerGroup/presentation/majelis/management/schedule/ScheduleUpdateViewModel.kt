/*
 * Drives a screen that edits a group's meeting schedule day and time. The screen sends ViewEvent
 * values into dispatch: OnInit fills ViewState from the passed ScheduleUpdateDomain and records
 * the starting day and time, the change events rewrite one field each, and OnSaveClicked sends the
 * edited values through BorrowerGroupRepository.updateMajelis. Results reach the screen as one-off
 * ViewEffect values, Finish or ShowMessage, and each step is reported to
 * MajelisManagementEventTracker. OnInit has to come before edits and saving, because until then
 * groupId is 0 and the day and time are empty.
 */
package com.elnera.borrowerGroup.presentation.majelis.management.schedule

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.borrowerGroup.data.remote.model.request.MajelisUpdateRequest
import com.elnera.borrowerGroup.domain.model.GroupType
import com.elnera.borrowerGroup.domain.repository.BorrowerGroupRepository
import com.elnera.borrowerGroup.presentation.majelis.management.schedule.ScheduleUpdateActivity.Companion.ScheduleUpdateDomain
import com.elnera.borrowerGroup.utils.MajelisManagementEventTracker
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.toIntOrZero
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented
class ScheduleUpdateViewModel(
    private val borrowerGroupRepository: BorrowerGroupRepository,
    private val majelisManagementEventTracker: MajelisManagementEventTracker
): BaseStateEffectViewModel<ScheduleUpdateViewModel.ViewState, ScheduleUpdateViewModel.ViewEffect>(ViewState())
{
    /**
     * Baseline set only by handleInit. hasChanges compares the current state against these fields,
     * so later edits to state never move the baseline.
     */
    private var initialScheduleTime = ""
    private var initialScheduleDay = ""

    /**
     * The quotas and groupType are copied in from the init data and never changed here. Only
     * scheduleDay and scheduleTime are edited by events.
     */
    @Instrumented
    data class ViewState(
        val isLoading: Boolean = false,
        val scheduleTime: String = "",
        val scheduleDay: String = "",
        val groupId: Int = 0,
        val changeScheduleQuota: Int = 0,
        val expiredDayQuota: Int = 0,
        val groupType: GroupType = GroupType.NONE
    ) : BaseViewState
    @Instrumented
    sealed interface ViewEffect : BaseViewEffect {
        @Instrumented
        data class ShowMessage(val message: String? = null) : ViewEffect

        @Instrumented
        data class Finish(val isSuccess: Boolean = false) : ViewEffect
    }

    @Instrumented
    sealed interface ViewEvent {
        @Instrumented
        data class OnScheduleDayChanged(val scheduleDay: String) : ViewEvent

        @Instrumented
        data class OnScheduleTimeChanged(val scheduleTime: String) : ViewEvent

        @Instrumented
        data class OnInit(val data: ScheduleUpdateDomain?): ViewEvent

        @Instrumented
        object OnSaveClicked : ViewEvent
    }

    /**
     * With null data, a failed initiate event is logged, the screen is closed with Finish(false),
     * and state keeps its defaults. Otherwise a successful initiate event is logged, and the
     * baseline and state are both filled from the same data.
     */
    private fun handleInit(data: ScheduleUpdateDomain?)
    {
        if(
            data == null
        ){
            majelisManagementEventTracker.editScheduleDay(
                flow = "Edit Schedule Day Initiate",
                success = false,
                errorMessage = "Failed to pass domain data to ScheduleUpdate"
            )
            setEffect {
                ViewEffect.Finish(false)
            }
            return
        }

        majelisManagementEventTracker.editScheduleDay(
            flow = "Edit Schedule Day Initiate",
            success = true
        )

        initialScheduleTime = data.scheduleTime
        initialScheduleDay = data.scheduleDay

        setState {
            copy(
                scheduleTime = data.scheduleTime,
                scheduleDay = data.scheduleDay,
                groupId = data.groupId,
                changeScheduleQuota = data.changeScheduleQuota,
                expiredDayQuota = data.expiredDayQuota,
                groupType = data.groupType
            )
        }
    }

    /**
     * Runs on viewModelScope, so a save still in flight is cancelled if the view model is cleared.
     * isLoading is set before the request and cleared in both branches before the effect is sent.
     */
    private fun saveSchedule()
    {
        viewModelScope.launch {
            setState { copy(isLoading = true) }
            // normalize en dash, em dash and minus sign to a plain hyphen
            val scheduleTime = state.scheduleTime.replace(Regex("[–—−]"),"-")
            // The day is lowercased before sending, so "Senin" becomes "senin". The same groupId
            // is used both as the request id and as mitraId.
            val request = MajelisUpdateRequest(id = state.groupId.toIntOrZero(), scheduleDay = state.scheduleDay.lowercase(), scheduleTime = scheduleTime)

            when(
                val response = borrowerGroupRepository.updateMajelis(
                    mitraId = state.groupId.toIntOrZero(),
                    majelisUpdateRequest = request
                )
            ){
                is Either.Right -> {
                    setState { copy(isLoading = false) }

                    majelisManagementEventTracker.editScheduleDay(
                        flow = "Edit Schedule Day Save",
                        success = true
                    )

                    setEffect {
                        ViewEffect.Finish(true)
                    }
                }
                is Either.Left -> {
                    setState { copy(isLoading = false) }

                    majelisManagementEventTracker.editScheduleDay(
                        flow = "Edit Schedule Day Save",
                        success = false,
                        errorMessage = response.value.message
                    )

                    setEffect {
                        ViewEffect.ShowMessage(response.value.message)
                    }
                }
            }


        }
    }

    /**
     * Callers must pass an OnScheduleDayChanged, because any other event makes the cast throw
     * ClassCastException. dispatch calls it only from that branch.
     */
    private fun ViewState.applyScheduleDay(event: ViewEvent): ViewState {
        event as ViewEvent.OnScheduleDayChanged
        return copy(
            scheduleDay = event.scheduleDay
        )
    }

    private fun ViewState.applyScheduleTime(event: ViewEvent): ViewState {
        event as ViewEvent.OnScheduleTimeChanged
        return copy(
            scheduleTime = event.scheduleTime
        )
    }

    /**
     * The comparison ignores case, so changing "Senin" to "senin" alone counts as no change. The
     * time is compared before dash normalization, so replacing an en dash with a hyphen does count
     * as a change.
     */
    fun hasChanges(): Boolean {
        return !state.scheduleDay.equals(initialScheduleDay, true) ||
                !state.scheduleTime.equals(initialScheduleTime, true)
    }

    /**
     * The when covers every subtype of the sealed ViewEvent. OnSaveClicked is an object, so it is
     * matched by equality without is.
     */
    fun dispatch(event: ViewEvent){
        when(event){
            is ViewEvent.OnScheduleDayChanged -> setState { applyScheduleDay(event) }
            is ViewEvent.OnScheduleTimeChanged -> setState { applyScheduleTime(event) }
            is ViewEvent.OnInit -> handleInit(event.data)
            ViewEvent.OnSaveClicked -> saveSchedule()
        }
    }

}
