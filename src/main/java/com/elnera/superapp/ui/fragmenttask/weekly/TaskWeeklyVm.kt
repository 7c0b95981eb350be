/*
 * Weekly task screen view model: the UI sends ViewEvent values to handleEvent, which routes each
 * to a private method that launches its own coroutine in viewModelScope. Schedule results replace
 * one list in ViewState, while the logged-in user and agent list go out together as a SetAgent
 * effect. A failed use case, where getOrNull gives null, is dropped without changing state or
 * emitting anything. The calls need no order, but overlapping requests of one kind can finish out
 * of order, and the last to finish wins.
 */
package com.elnera.superapp.ui.fragmenttask.weekly

import androidx.lifecycle.viewModelScope

import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.superapp.data.local.entity.Agent
import com.elnera.superapp.domain.usecase.GetAgentsUseCase
import com.elnera.superapp.domain.usecase.GetScheduleByWeekUseCase
import com.elnera.superapp.domain.usecase.GetScheduleByWeekUseCaseParam
import com.elnera.superapp.domain.usecase.GetScheduleFilterByDateUseCase
import com.elnera.superapp.domain.usecase.GetScheduleFilterByDateUseCaseParam
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase

import kotlinx.coroutines.launch

class TaskWeeklyVm(
    private val getScheduleFilterByDateUseCase: GetScheduleFilterByDateUseCase,
    private val getScheduleByWeekUseCase: GetScheduleByWeekUseCase,
    private val getAgentsUseCase: GetAgentsUseCase,
    private val getCurrentUserLoginUseCase: GetCurrentUserLoginUseCase
) : BaseStateEffectViewModel<TaskWeeklyVm.ViewState, TaskWeeklyVm.ViewEffect>(TaskWeeklyVm.ViewState()) {

    /**
     * Both lists stay empty until their first successful load, and each load replaces the whole
     * list.
     */
    data class ViewState(
        val scheduleDaily: List<TaskView> = emptyList(),
        val scheduleWeekly: List<List<TaskView>> = emptyList(),
    ) : BaseViewState

    sealed interface ViewEvent {
        data object Init : ViewEvent

        data class GetScheduleDaily(val userId: Int, val date: String) : ViewEvent

        data class GetScheduleWeekly(
            val userId: Int, val startWeek: String, val endWeek: String
        ) : ViewEvent
    }

    interface ViewEffect : BaseViewEffect {

        data class SetAgent(val user: User, val listAgent: List<Agent>) : ViewEffect
    }


    /**
     * The week bounds are passed on as given strings, without parsing or checking here.
     */
    private fun getScheduleByWeek(userId: Int, startWeek: String, endWeek: String) {
        viewModelScope.launch {
            getScheduleByWeekUseCase(GetScheduleByWeekUseCaseParam(userId, startWeek, endWeek)).getOrNull()?.let { res ->
                // Copies the view model's current state, not the lambda argument
                setState { state.copy(scheduleWeekly = res) }
            }
        }
    }

    private fun getScheduleDaily(userId: Int, date: String) {
        viewModelScope.launch {
            getScheduleFilterByDateUseCase(GetScheduleFilterByDateUseCaseParam(userId, date)).getOrNull()?.let { res ->
                setState { state.copy(scheduleDaily = res) }
            }
        }
    }

    /**
     * The current user must load first; if it fails, agents are never fetched, and if agents fail
     * no effect is sent.
     */
    private fun init() {
        viewModelScope.launch {

            val currentUser = getCurrentUserLoginUseCase().getOrNull() ?: return@launch

            getAgentsUseCase().getOrNull()?.let { listAgent ->
                setEffect { ViewEffect.SetAgent(currentUser, listAgent) }
            }

        }
    }

    /**
     * The when is exhaustive over the sealed ViewEvent, so a new event type fails to compile until
     * it gets a branch here.
     */
    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> init()
            is ViewEvent.GetScheduleDaily -> getScheduleDaily(event.userId, event.date)
            is ViewEvent.GetScheduleWeekly -> getScheduleByWeek(event.userId, event.startWeek, event.endWeek)
        }
    }
}
