/*
 * Backs a task detail sheet. Init stores the task and document ids, loads the detail from one of
 * two sources chosen by a config flag, and fetches the current user id in parallel. The Start
 * click records a status through the Firestore use case and then asks the screen to navigate to
 * the monitoring page. Lasting data lives in ViewState through setState, while one-off navigation
 * and error signals go out through setEffect. Every other event reads the ids from state, so Init
 * must be handled first.
 */
package com.elnera.monitoring.presentation.task.detail

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.utils.SuperAppFailure
import com.elnera.monitoring.domain.model.DetailMonus
import com.elnera.monitoring.domain.usecase.GetDetailMonusFirestoreUseCase
import com.elnera.monitoring.domain.usecase.GetDetailMonusUseCase
import com.elnera.monitoring.domain.usecase.StartMonusFirestoreUseCase
import com.elnera.monitoring.domain.usecase.StartMonusFirestoreUseCaseParam
import com.elnera.monitoring.domain.usecase.UpdateStatusMonusTaskUseCase
import com.elnera.monitoring.domain.usecase.UpdateStatusMonusTaskUseCaseParam
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.usecase.GetUserCurrentIdUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Instrumented
class SheetDetailMonusVm(
    private val getDetailMonusUseCase: GetDetailMonusUseCase,
    private val getDetailMonusFirestoreUseCase: GetDetailMonusFirestoreUseCase,
    private val updateStatusMonusTaskUseCase: UpdateStatusMonusTaskUseCase,
    private val getUserCurrentIdUseCase: GetUserCurrentIdUseCase,
    private val startMonusFirestoreUseCase: StartMonusFirestoreUseCase,
    private val configManager: ConfigManager
) : BaseStateEffectViewModel<SheetDetailMonusVm.ViewState, SheetDetailMonusVm.ViewEffect>(
    ViewState()
) {

    /**
     * Events sent from the screen to handleEvent, each routed to exactly one private handler.
     */
    sealed interface ViewEvent {
        data class Init(
            val taskId: Int,
            val documentId: String
        ) : ViewEvent

        data class OnStartClicked(val currentStatus: TaskStatus) : ViewEvent

        /**
         * When no status is given, this event defaults to IN_PROGRESS.
         */
        data class UpdateTaskStatus(
            val status: TaskStatus = TaskStatus.IN_PROGRESS
        ) : ViewEvent
    }

    sealed interface ViewEffect : BaseViewEffect {
        data object NavigateToMonitoringPage : ViewEffect

        data class ShowErrorBottomSheet(
            val message: String,
            val code: Int?
        ) : ViewEffect
    }

    /**
     * Ids default to 0 and "" until Init runs, so events handled earlier use those values.
     */
    data class ViewState(
        val documentId: String = "",
        val taskId: Int = 0,
        val userId: Int = 0,
        val detailMonus: DetailMonus? = null,
        val isLoading: Boolean = false
    ) : BaseViewState

    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> initialize(event.taskId, event.documentId)
            is ViewEvent.UpdateTaskStatus -> updateTaskStatus(event.status)
            is ViewEvent.OnStartClicked -> handleStartClicked(event.currentStatus)
        }
    }

    private fun initialize(taskId: Int, documentId: String) {
        // Set the ids before launching the loads, because their coroutines read taskId and
        // documentId back from state.
        setState { copy(taskId = taskId, documentId = documentId) }
        // With the flag on, the detail is read by documentId and a failure raises an error effect;
        // with it off, it is read by taskId and a failure is dropped.
        if (configManager.isDpdOverride) getDataMonusFirestore() else getDataMonusDetail()
        getUserId()
    }

    private fun updateTaskStatus(status: TaskStatus) {
        // Runs on the IO dispatcher, and the result is discarded, so neither state nor effects
        // change.
        viewModelScope.launch(Dispatchers.IO) {
            val params = UpdateStatusMonusTaskUseCaseParam(state.taskId, status)
            updateStatusMonusTaskUseCase(params)
        }
    }

    private fun getDataMonusDetail() {
        viewModelScope.launch {
            // On a Left result, detailMonus keeps its previous value and no effect is sent.
            try {
                setState { copy(isLoading = true) }
                getDetailMonusUseCase(state.taskId)
                    .orNull()?.let { detail ->
                        setState { copy(detailMonus = detail) }
                    }
            } finally {
                // The finally block clears isLoading even if the call throws or the coroutine is
                // cancelled.
                setState { copy(isLoading = false) }
            }
        }
    }

    private fun getDataMonusFirestore() {
        viewModelScope.launch {
            setState { copy(isLoading = true) }
            try {
                when (val result = getDetailMonusFirestoreUseCase(state.documentId)) {
                    is Either.Right -> setState { copy(detailMonus = result.value) }
                    is Either.Left -> setEffect { result.value.toErrorEffect() }
                }
            } finally {
                setState { copy(isLoading = false) }
            }
        }
    }

    private fun getUserId() {
        viewModelScope.launch {
            // If the lookup fails, userId stays at 0.
            getUserCurrentIdUseCase(null).orNull()?.let {
                setState { copy(userId = it) }
            }
        }
    }

    private fun handleStartClicked(status: TaskStatus) {
        viewModelScope.launch {
            // The result is not inspected, so navigation is emitted whenever this call returns
            // without throwing.
            startMonusFirestoreUseCase(
                StartMonusFirestoreUseCaseParam(state.documentId, status)
            )
            setEffect { navigateToMonitoringPage() }
        }
    }

    private fun navigateToMonitoringPage() = ViewEffect.NavigateToMonitoringPage

    /**
     * Copies the failure's message and nullable code into the error bottom sheet effect.
     */
    private fun SuperAppFailure.toErrorEffect() = ViewEffect.ShowErrorBottomSheet(
        message = message,
        code = code
    )
}
