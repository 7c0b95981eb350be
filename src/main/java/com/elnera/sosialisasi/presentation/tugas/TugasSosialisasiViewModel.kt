/*
 * Runs the socialisation task list screen. The UI passes each ViewEvent to handleEvent, which
 * sends it to a private handler. Starting the activity collects the task flow into ViewState.
 * One-time actions, such as navigation, the task bottom sheet and today's date, go out as
 * ViewEffect values, and click handlers also record tracking events.
 */
package com.elnera.sosialisasi.presentation.tugas

import androidx.lifecycle.viewModelScope

import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.helper.DisplayHelper
import com.elnera.sosialisasi.data.local.domain.SosialisasiTugasDomain
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiTugasDomainUseCase
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiTugasDomainV2UseCase
import com.elnera.sosialisasi.helper.SosialisasiEventTracker
import com.elnera.superapppublic.config.ConfigManager

import arrow.core.Either

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate

class TugasSosialisasiViewModel internal constructor(
    private val getSosialisasiTugasDomainUseCase: GetSosialisasiTugasDomainUseCase,
    private val getSosialisasiTugasDomainV2UseCase: GetSosialisasiTugasDomainV2UseCase,
    private val sosialisasiEventTracker: SosialisasiEventTracker,
    private val configManager: ConfigManager
) : BaseStateEffectViewModel<TugasSosialisasiViewModel.ViewState, TugasSosialisasiViewModel.ViewEffect>(
    TugasSosialisasiViewModel.ViewState()
) {

    /**
     * Holds the running task collection so that a later OnActivityStarted replaces it instead of
     * adding a second collector that would write to the same state.
     */
    private var loadJob: Job? = null

    private fun loadSosialisasiTasks(date: String) {
        // Cancelling first means only the newest collection can update the state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // collectLatest drops handling of an older emission when a newer one arrives, so the
            // state follows the latest result.
            getSosialisasiTugasDomainV2UseCase.invoke().collectLatest { schedules ->
                when (schedules) {
                    is Either.Left -> {
                        // A failure clears the list rather than leaving earlier tasks on screen.
                        setState { withData(listOf()) }
                    }

                    is Either.Right -> {
                        setState { withData(schedules.value) }
                    }
                }
            }
        }
    }

    private fun onActivityStarted() {
        // The date is the ISO form, for example 2024-03-05.
        val date = LocalDate.now().toString()
        loadSosialisasiTasks(date)
        showCurrentDate()
    }

    private fun onCreateTaskClicked() {
        // Tracking runs in its own coroutine, so the navigation effect below is emitted without
        // waiting for it.
        viewModelScope.launch {
            sosialisasiEventTracker.trackScheduleCreated()
        }
        setEffect {
            ViewEffect.NavigateToCreateSosialisasi
        }
    }

    private fun onTaskClicked(onTaskClicked: ViewEvent.OnTaskClicked) {
        // Unlike the create click, tracking here runs inline before the bottom sheet effect.
        sosialisasiEventTracker.trackTaskClicked()
        setEffect { ViewEffect.ShowTaskBottomSheet(onTaskClicked.data) }
    }

    private fun showCurrentDate() {
        // Reads the date again here, so near midnight it can differ from the one passed to
        // loadSosialisasiTasks.
        viewModelScope.launch {
            val now = LocalDate.now()
            val date = DisplayHelper.formatLongDate(now)
            setEffect { ViewEffect.ShowCurrentDate(date) }
        }
    }

    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnCreateTaskClicked -> onCreateTaskClicked()
            is ViewEvent.OnTaskClicked -> onTaskClicked(event)
            is ViewEvent.OnActivityStarted -> onActivityStarted()
        }
    }


    sealed interface ViewEvent {
        data object OnCreateTaskClicked : ViewEvent
        data class OnTaskClicked(val data: SosialisasiTugasDomain) : ViewEvent
        data object OnActivityStarted : ViewEvent
    }

    sealed interface ViewEffect : BaseViewEffect {
        data object NavigateToCreateSosialisasi : ViewEffect
        data class ShowCurrentDate(val todayDate: String) : ViewEffect
        data class ShowTaskBottomSheet(val data: SosialisasiTugasDomain) : ViewEffect
        data class ShowSnackBar(val message: String) : ViewEffect
    }

    data class ViewState(
        val data: List<SosialisasiTugasDomain> = emptyList()
    ) : BaseViewState {
        /**
         * Returns a copy with only the list replaced, leaving this state unchanged.
         */
        fun withData(data: List<SosialisasiTugasDomain>) = copy(data = data)
    }
}
