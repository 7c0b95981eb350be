/*
 * Backs a repayment detail sheet: events passed to handleEvent change an immutable ViewState
 * through setState and emit one-off ViewEffects through setEffect. Init stores the task id and
 * then loads the detail, which fetchRepaymentDetail reads back from state rather than taking as a
 * parameter. When the config flag is on, the V2 use case is used, failures become an error bottom
 * sheet, and a blank address triggers a location change. FetchTaskResult runs separately,
 * streaming payment items into state through one cancellable job.
 */
package com.elnera.repayment.ui.task.detail

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.repayment.domain.model.DetailRepaymentView
import com.elnera.repayment.domain.usecase.GetDetailRepaymentUseCase
import com.elnera.repayment.domain.usecase.GetDetailRepaymentUseCaseV2
import com.elnera.repayment.domain.usecase.GetRepaymentTaskResultUseCase
import com.elnera.repayment.domain.usecase.GetRepaymentTaskResultUseCaseParam
import com.elnera.repaymentPublic.domain.model.PaymentTypeItemUiModel
import com.elnera.superapppublic.config.ConfigManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SheetDetailRepaymentViewModel
    constructor(
        private val detailUseCase: GetDetailRepaymentUseCase,
        private val detailUseCaseV2: GetDetailRepaymentUseCaseV2,
        private val taskResultUseCase: GetRepaymentTaskResultUseCase,
        private val configManager: ConfigManager,
    ) : BaseStateEffectViewModel<SheetDetailRepaymentViewModel.ViewState, SheetDetailRepaymentViewModel.ViewEffect>(ViewState()) {
        // taskId stays 0 until Init arrives, detailRepaymentView stays null until a detail load
        // succeeds, and paymentItems is replaced as a whole on each update.
        data class ViewState(
            val taskId: Int = 0,
            val detailRepaymentView: DetailRepaymentView? = null,
            val paymentItems: List<PaymentTypeItemUiModel> = emptyList(),
            val isLoading: Boolean = false,
        ) : BaseViewState

        sealed interface ViewEvent {
            data class Init(
                val taskId: Int,
            ) : ViewEvent

            data class FetchTaskResult(
                val taskId: Int,
            ) : ViewEvent

            data class AddressEmpty(
                val taskId: Int,
                val taskStatus: TaskStatus,
            ) : ViewEvent
        }

        sealed interface ViewEffect : BaseViewEffect {
            data class ShowErrorBottomSheet(
                val message: String,
                val code: Int?,
            ) : ViewEffect

            data class OpenChangeLocation(
                val taskId: Int,
            ) : ViewEffect
        }

        private fun fetchRepaymentDetail() {
            viewModelScope.launch {
                try {
                    // The finally block clears this flag again, so an exception from a use case or
                    // a cancelled coroutine still ends the loading state.
                    setState { copy(isLoading = true) }
                    if (configManager.isDpdFeatureEnabled) {
                        when (val result = detailUseCaseV2(state.taskId)) {
                            is Either.Right -> {
                                val view = result.value
                                setState { copy(detailRepaymentView = view) }
                                // isNullOrBlank treats null, an empty string and whitespace alike,
                                // and the detail is stored before the effect, so state already
                                // holds it when the effect is handled.
                                if (view.address.isNullOrBlank()) {
                                    // Uses the id saved by initialize, not one carried by an
                                    // event.
                                    setEffect { ViewEffect.OpenChangeLocation(state.taskId) }
                                }
                            }
                            is Either.Left -> {
                                val failure = result.value
                                setEffect { ViewEffect.ShowErrorBottomSheet(failure.message, failure.code) }
                            }
                        }
                    } else {
                        // Legacy path: failures are ignored and the address is not checked
                        detailUseCase(state.taskId).getOrNull()?.let { view ->
                            setState { copy(detailRepaymentView = view) }
                        }
                    }
                } finally {
                    setState { copy(isLoading = false) }
                }
            }
        }

        // Keeps the running collector so a repeated FetchTaskResult can stop it; without this, two
        // collectors could write paymentItems in interleaved order.
        private var paymentSummaryJob: Job? = null

        private fun fetchPaymentSummary(taskId: Int) {
            paymentSummaryJob?.cancel()
            paymentSummaryJob = viewModelScope.launch {
                // On Left the list is cleared, so items from an earlier fetch do not stay on
                // screen after a failed one.
                when (val result = taskResultUseCase(GetRepaymentTaskResultUseCaseParam(taskId))) {
                    is Either.Right -> {
                        // collect suspends for as long as the flow emits, and each emission
                        // replaces the whole list. Every FetchTaskResult cancels the previous
                        // collector before starting a new one.
                        result.value.collect { items ->
                            setState { copy(paymentItems = items) }
                        }
                    }
                    is Either.Left -> setState { copy(paymentItems = emptyList()) }
                }
            }
        }

        private fun initialize(taskId: Int) {
            // The id must be stored first because fetchRepaymentDetail reads it from state when it
            // calls the use case.
            setState { copy(taskId = taskId) }
            fetchRepaymentDetail()
        }

        fun handleEvent(event: ViewEvent) {
            when (event) {
                is ViewEvent.FetchTaskResult -> fetchPaymentSummary(event.taskId)
                is ViewEvent.Init -> initialize(event.taskId)
                is ViewEvent.AddressEmpty -> {
                    // For example, a SENT or COMPLETED task emits nothing, while any other status
                    // opens the location change with the event's own task id rather than the one
                    // in state.
                    if (!(
                            event.taskStatus == TaskStatus.SENT ||
                                event.taskStatus == TaskStatus.COMPLETED
                        )
                    ) {
                        setEffect { ViewEffect.OpenChangeLocation(event.taskId) }
                    }
                }
            }
        }
    }
