/*
 * Loads the candidate for a loan and exposes its progress through observable state. An Init event
 * from the screen calls loadCandidate, which first records the loan id and a loading result, then
 * runs the use case in viewModelScope. The outcome replaces that loading result with success or
 * failure, so the UI moves from initial to loading to a final result.
 */
package com.elnera.homevisit.presentation.create.sheet

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.utils.ResultState
import com.elnera.homevisit.domain.model.CandidateDomain
import com.elnera.homevisit.domain.usecase.GetCandidateUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented
class SheetDetailMitraViewModel(private val getCandidateUseCase: GetCandidateUseCase) :
    BaseStateEffectViewModel<SheetDetailMitraViewModel.ViewState, SheetDetailMitraViewModel.ViewEffect>(
        initialState = ViewState()
    ) {
    /**
     * Holds the loan id (0 until Init arrives) and the candidate result, which starts as initial.
     */
    @Instrumented
    data class ViewState(
        val loanId: Int = 0,
        val candidate: ResultState<CandidateDomain> = ResultState.initial()
    ) : BaseViewState

    @Instrumented
    sealed interface ViewEvent {
        @Instrumented
        data class Init(val loanId: Int) : ViewEvent
    }

    @Instrumented
    interface ViewEffect : BaseViewEffect

    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> loadCandidate(event.loanId)
        }
    }

    private fun loadCandidate(loanId: Int) {
        // The use case below reads the loan id back from state, so this update must come first.
        setState { copy(loanId = loanId, candidate = ResultState.loading()) }
        viewModelScope.launch {
            // The use case returns an Either: Left keeps only the failure's message, and Right
            // stores the candidate domain object.
            getCandidateUseCase(state.loanId).fold(
                ifLeft = { failure -> setState { copy(candidate = ResultState.failure(failure.message)) } },
                ifRight = { domain -> setState { copy(candidate = ResultState.success(domain)) } }
            )
        }
    }
}
