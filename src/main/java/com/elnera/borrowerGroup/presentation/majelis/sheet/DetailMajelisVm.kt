/*
 * Holds the state for one group's detail sheet. It loads the detail by group id and sends load
 * failures as one-off effects. Events arrive through onEvent: Init stores the id and fetches,
 * OnRefresh fetches again with the stored id, and UpdateOnSuccess changes three fields of the data
 * already loaded. Init should come first, because groupId starts at 0 and a refresh before it
 * would fetch with 0. Each fetch reports success or failure to the page status tracker.
 */
package com.elnera.borrowerGroup.presentation.majelis.sheet

import androidx.lifecycle.viewModelScope

import com.elnera.analytics.tracker.status.MitraPageStatusEventTracker
import com.elnera.borrowerGroup.domain.model.DetailMajelisDomain
import com.elnera.borrowerGroup.domain.usecase.GetDetailMajelisUseCase
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState

import kotlinx.coroutines.launch

/**
 * ViewModel untuk fitur Majelis (DetailMajelis).
 *
 * Memanggil use case untuk mengambil data detail majelis,
 * mengelola state via BaseStateEffectViewModel.
 */
class DetailMajelisVm(
    private val getDetailMajelisUseCase: GetDetailMajelisUseCase,
    private val mitraPageStatusEventTracker: MitraPageStatusEventTracker
) : BaseStateEffectViewModel<DetailMajelisVm.ViewState, DetailMajelisVm.ViewEffect>(
    initialState = ViewState()
) {

    private fun fetchDetail() {
        // The loading flag is set before the coroutine starts, so the UI shows loading at once.
        setState { copy(isLoading = true) }
        viewModelScope.launch {
            val groupId = state.groupId
            // The first lambda handles failure: its message goes to the tracker and to the effect.
            // The second lambda stores the loaded detail.
            getDetailMajelisUseCase(groupId).fold(
                {
                    mitraPageStatusEventTracker.trackStatus(
                        MitraPageStatusEventTracker.FlowParam.DETAIL_MAJELIS,
                        false,
                        it.message
                    )
                    setState {
                        copy(
                            isLoading = false
                        )
                    }
                    // The failure message is sent as an effect, not kept in state, so it is shown
                    // once rather than again on each state change.
                    setEffect { ViewEffect.ShowFailure(it.message) }
                },
                {
                    mitraPageStatusEventTracker.trackStatus(
                        MitraPageStatusEventTracker.FlowParam.DETAIL_MAJELIS,
                        true
                    )
                    setState {
                        copy(
                            isLoading = false,
                            data = it
                        )
                    }
                }
            )
        }
    }

    private fun initGroup(groupId: Int) {
        setState { copy(groupId = groupId) }
        fetchDetail()
    }

    // Empty values keep what is currently shown
    private fun updateOnSuccess(
        moderatorName: String,
        scheduleDay: String,
        scheduleTime: String
    ) {
        // For example, an empty scheduleDay with a loaded day of "Senin" keeps "Senin", while a
        // non-empty value replaces it.
        val updateModerator = moderatorName.ifEmpty { state.data?.moderatorName.orEmpty() }
        val updateScheduleDay = scheduleDay.ifEmpty { state.data?.scheduleDay.orEmpty() }
        val updateScheduleTime = scheduleTime.ifEmpty { state.data?.scheduleTime.orEmpty() }

        setState {
            // If nothing has loaded yet, data is null and stays null, so the update is dropped.
            copy(
                data = data?.copy(
                    moderatorName = updateModerator,
                    scheduleDay = updateScheduleDay,
                    scheduleTime = updateScheduleTime
                )
            )
        }
    }

    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> initGroup(event.groupId)
            ViewEvent.OnRefresh -> fetchDetail()
            is ViewEvent.UpdateOnSuccess -> updateOnSuccess(
                event.moderatorName,
                event.scheduleDay,
                event.scheduleTime
            )
        }
    }

    data class ViewState(
        val isLoading: Boolean = false,
        val groupId: Int = 0,
        val data: DetailMajelisDomain? = null
    ) : BaseViewState

    sealed interface ViewEvent {
        data object OnRefresh : ViewEvent
        data class Init(val groupId: Int) : ViewEvent
        /**
         * Each field may be empty to keep the value currently shown.
         */
        data class UpdateOnSuccess(
            val moderatorName: String,
            val scheduleDay: String,
            val scheduleTime: String
        ) : ViewEvent
    }

    sealed interface ViewEffect : BaseViewEffect {
        data class ShowFailure(val message: String) : ViewEffect
    }
}
