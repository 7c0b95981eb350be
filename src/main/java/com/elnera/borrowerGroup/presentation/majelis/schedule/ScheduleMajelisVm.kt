/*
 * Drives a screen where a group's moderator is picked from candidate borrowers and a meeting day
 * and time are set, then posted together. The UI sends each ViewEvent to handleEvent, which runs
 * the matching handler and then recomputes whether saving is allowed. Init stores the group id,
 * decides which fields are editable and starts the candidate load. Loading, success and failure of
 * the list live in ViewState, while the save outcome is sent as one-shot ViewEffects.
 */
package com.elnera.borrowerGroup.presentation.majelis.schedule

import androidx.lifecycle.viewModelScope
import com.elnera.borrowerGroup.domain.model.CandidateMitraDomain
import com.elnera.borrowerGroup.domain.usecase.GetCandidateMitraByMajelisPaginationUseCase
import com.elnera.borrowerGroup.domain.usecase.GetCandidateMitraByMajelisPaginationUseCaseParam
import com.elnera.borrowerGroup.domain.usecase.PostScheduleModeratorGroupUseCase
import com.elnera.borrowerGroup.domain.usecase.PostScheduleModeratorGroupUseCaseParam
import com.elnera.common.base.BasePaginationDomain
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.utils.ResultState
import com.elnera.common.utils.SuperAppFailure
import kotlinx.coroutines.launch

class ScheduleMajelisVm(
    private val getCandidateMitraUseCase: GetCandidateMitraByMajelisPaginationUseCase,
    private val postScheduleModeratorGroupUseCase: PostScheduleModeratorGroupUseCase,
) : BaseStateEffectViewModel<ScheduleMajelisVm.ViewState, ScheduleMajelisVm.ViewEffect>(
    ViewState()
) {

    /**
     * Init should come first, because the candidate load and the save both read groupId from
     * state, which is 0 until Init sets it.
     */
    sealed interface ViewEvent {
        data class Init(
            val groupId: Int,
            val moderatorName: String,
            val scheduleDay: String,
            val scheduleTime: String,
        ) : ViewEvent

        data class OnSelectMitra(val borrowerId: Int, val moderatorName: String) : ViewEvent
        data class OnSelectScheduleDay(val scheduleDay: String) : ViewEvent
        data class OnSelectScheduleTime(val scheduleTime: String) : ViewEvent
        object OnRefreshMitra : ViewEvent
        object OnSaveClicked : ViewEvent
    }

    sealed interface ViewEffect : BaseViewEffect {
        data class ShowFailure(val message: String) : ViewEffect
        object ShowDialogLoading : ViewEffect
        object Success : ViewEffect
    }

    /**
     * A borrowerId of 0 means no candidate has been chosen yet; the two ChangeAble flags are set
     * only by Init.
     */
    data class ViewState(
        val mitraCandidates: ResultState<List<CandidateMitraDomain>> = ResultState.Initial,
        val groupId: Int = 0,
        val scheduleDay: String? = null,
        val scheduleTime: String? = null,
        val borrowerId: Int = 0,
        val moderatorName: String? = null,
        val isSaveEnabled: Boolean = false,
        val moderatorChangeAble: Boolean = false,
        val scheduleChangeAble: Boolean = false,
        val isLoading: Boolean = false,
    ) : BaseViewState

    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> handleInit(
                groupId = event.groupId,
                moderatorName = event.moderatorName,
                scheduleDay = event.scheduleDay,
                scheduleTime = event.scheduleTime
            )
            is ViewEvent.OnSelectMitra -> onSelectMitra(event.borrowerId, event.moderatorName)
            is ViewEvent.OnSelectScheduleDay -> onSelectScheduleDay(event.scheduleDay)
            is ViewEvent.OnSelectScheduleTime -> onSelectScheduleTime(event.scheduleTime)
            ViewEvent.OnRefreshMitra -> loadCandidateMitra()
            ViewEvent.OnSaveClicked -> handleSave()
        }
        // This runs after every event, and it reads state after the handler's synchronous
        // setState, so a new selection is counted at once.
        updateSaveEnabled()
    }

    private fun loadCandidateMitra() {
        setState { toLoadingState() }
        viewModelScope.launch {
            // The arguments are positional; only groupId comes from state, and the other three are
            // the same on every load.
            val param = GetCandidateMitraByMajelisPaginationUseCaseParam(
                1,
                null,
                state.groupId,
                100
            )
            // On either result only mitraCandidates is replaced, so selections already made stay
            // in place across a refresh.
            getCandidateMitraUseCase(param)
                .fold(
                    ifLeft = { failure ->
                        setState { failureState(failure = failure) }
                    },
                    ifRight = { domain ->
                        setState { successState(domain = domain) }
                    }
                )
        }
    }

    private fun ViewState.toLoadingState(): ViewState {
        return this.copy(mitraCandidates = ResultState.Loading)
    }

    /**
     * The list shown is whatever getCandidates returns from the paged result.
     */
    private fun ViewState.successState(domain: BasePaginationDomain): ViewState {
        return this.copy(
            mitraCandidates = ResultState.Success(domain.getCandidates())
        )
    }

    private fun ViewState.failureState(failure: SuperAppFailure): ViewState {
        return this.copy(
            mitraCandidates = ResultState.failure(failure.message)
        )
    }

    private fun handleInit(groupId: Int, moderatorName: String, scheduleDay: String, scheduleTime: String) {
        // A field is editable only when its incoming value is empty: an empty name with day
        // "Monday" and time "10:00" unlocks the moderator and locks the schedule. These values
        // only set the flags and are not copied into state.
        val isModeratorNameEmpty = moderatorName.isEmpty()
        // A blank but non-empty value such as " " counts as filled here, so it locks the schedule.
        val isScheduleEmpty = scheduleDay.isEmpty() || scheduleTime.isEmpty()
        setState {
            this.copy(
                groupId = groupId,
                moderatorChangeAble = isModeratorNameEmpty,
                scheduleChangeAble = isScheduleEmpty,
            )
        }
        loadCandidateMitra()
    }

    private fun handleSave() {
        viewModelScope.launch {
            // The loading dialog is requested before the call, and the only later signal is
            // ShowFailure or Success.
            setEffect { ViewEffect.ShowDialogLoading }
            // The day and time sent are only ones chosen through the select events, and a null
            // becomes an empty string; when the schedule is locked and never selected, both are
            // sent empty.
            val param = PostScheduleModeratorGroupUseCaseParam(
                groupId = state.groupId,
                borrowerId = state.borrowerId,
                day = state.scheduleDay ?: "",
                time = state.scheduleTime ?: ""
            )
            postScheduleModeratorGroupUseCase(param).fold(
                ifLeft = { failure -> setEffect { ViewEffect.ShowFailure(failure.message) } },
                ifRight = { setEffect { ViewEffect.Success } }
            )
        }
    }

    private fun onSelectMitra(borrowerId: Int, moderatorName: String) {
        setState {
            this.copy(borrowerId = borrowerId, moderatorName = moderatorName)
        }
    }

    private fun onSelectScheduleDay(scheduleDay: String) {
        setState {
            this.copy(scheduleDay = scheduleDay)
        }
    }

    private fun onSelectScheduleTime(scheduleTime: String) {
        setState {
            this.copy(scheduleTime = scheduleTime)
        }
    }

    private fun updateSaveEnabled() {
        val isScheduleFilled =
            if (state.scheduleChangeAble) {
                // isNullOrBlank treats whitespace as missing, which is stricter than the isEmpty
                // check in handleInit.
                !state.scheduleDay.isNullOrBlank() && !state.scheduleTime.isNullOrBlank()
            } else {
                true
            }
        val isModeratorFilled = if (state.moderatorChangeAble) {
            // The 0 marker is used here, so a chosen candidate must have a nonzero borrowerId for
            // saving to be enabled.
            state.borrowerId != 0
        } else {
            true
        }
        // Example: moderator locked and schedule editable with day "Monday" and time null gives
        // true && false, so saving stays disabled.
        val isEnabled = isScheduleFilled && isModeratorFilled
        setState { this.copy(isSaveEnabled = isEnabled) }
    }
}
