/*
 * View model for the withdrawal detail sheet. The view sends each ViewEvent to onViewEvent. Init
 * fetches the task detail through the use case in viewModelScope, which either stores the detail
 * in ViewState or emits a ShowFailure effect. The start button only emits a navigation effect. The
 * state holds a null detail until a fetch succeeds, so Init must come before anything is shown.
 */
package com.elnera.tarikdana.ui.taskdetail

import androidx.lifecycle.viewModelScope

import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.utils.SuperAppFailure
import com.elnera.tarikdana.domain.model.DetailWithdrawalDomainModel
import com.elnera.tarikdana.domain.usecase.GetWithdrawalDetailTaskUseCase
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.launch

@Instrumented
class SheetDetailWithdrawalVm(private val useCase: GetWithdrawalDetailTaskUseCase) :
    BaseStateEffectViewModel<SheetDetailWithdrawalVm.ViewState, SheetDetailWithdrawalVm.ViewEffect>(
        ViewState()
    ) {

    sealed interface ViewEffect : BaseViewEffect {
        data class ShowFailure(val message: String) : ViewEffect
        data object NavigateToWithdrawalPage : ViewEffect
    }

    sealed interface ViewEvent {
        data class Init(val taskId: Int) : ViewEvent
        data object OnClickStartButton : ViewEvent
    }

    data class ViewState(
        val detailWithdrawal: DetailWithdrawalDomainModel? = null
    ) : BaseViewState

    /**
     * Each Init launches its own fetch, because no job is kept between calls.
     */
    fun onViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {

            is ViewEvent.Init -> loadTask(viewEvent.taskId)

            is ViewEvent.OnClickStartButton -> setEffect { navigateToWithdrawalPage() }

        }
    }

    private fun fetchWithdrawalTaskDetail(taskId: Int) {
        viewModelScope.launch {
            // A failure becomes a one-shot effect and leaves the state untouched, so any detail
            // already shown stays. A success copies the current state with the new detail.
            useCase.invoke(taskId).fold(
                { failure -> setEffect { toShowFailure(failure) } },
                { detail -> setState { withDetail(detail, this) } }
            )
        }
    }

    /**
     * The view gets only the failure's message text.
     */
    private fun toShowFailure(failure: SuperAppFailure): ViewEffect =
        ViewEffect.ShowFailure(failure.message)

    private fun loadTask(taskId: Int) {
        fetchWithdrawalTaskDetail(taskId)
    }

    /**
     * The receiver of setState is passed in as the current state, so only the detail field
     * changes.
     */
    private fun withDetail(detailWithdrawalDomainModel: DetailWithdrawalDomainModel?, state: ViewState): ViewState =
        state.copy(detailWithdrawal = detailWithdrawalDomainModel)

    private fun navigateToWithdrawalPage(): ViewEffect = ViewEffect.NavigateToWithdrawalPage
}
