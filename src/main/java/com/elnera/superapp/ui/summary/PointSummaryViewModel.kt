/*
 * Loads point summaries for a branch when the view dispatches OnSetupViewStarted, and exposes them
 * through ViewState together with a loading flag. The use case result is folded: a failure is
 * written into state as a message and also emitted as a one-shot ShowErrorMessage effect. A
 * success is re-sorted so the current user's entry leads. State changes go through small ViewState
 * extension reducers applied inside setState.
 */
package com.elnera.superapp.ui.summary

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.model.PointSummaryDomain
import com.elnera.superapp.domain.usecase.GetPointSummaryUseCase
import com.elnera.superapp.domain.usecase.GetPointSummaryUseCaseParam
import com.elnera.superapppublic.domain.usecase.GetUserCurrentIdUseCase
import kotlinx.coroutines.launch

class PointSummaryViewModel(
    private val getPointSummaryUseCase: GetPointSummaryUseCase,
    private val getUserCurrentIdUseCase: GetUserCurrentIdUseCase,
) : BaseStateEffectViewModel<PointSummaryViewModel.ViewState, PointSummaryViewModel.ViewEffect>(ViewState()) {

    /**
     * data stays null until a successful load, and it is also null when the result carries no
     * list.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val data: List<PointSummaryDomain>? = null,
        val message: String? = null,
    ) : BaseViewState

    sealed interface ViewEvent {
        data class OnSetupViewStarted(val branchId: Int) : ViewEvent
    }

    interface ViewEffect : BaseViewEffect {
        data class ShowErrorMessage(val errorMessage: String) : ViewEffect
    }

    /**
     * OnSetupViewStarted is the only event, and each dispatch starts a new load.
     */
    fun dispatchEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnSetupViewStarted -> loadPointSummary(event.branchId)
        }
    }

    private fun loadPointSummary(branchId: Int) {
        // Loading is raised synchronously, before the coroutine starts, so the view sees it at
        // once.
        setState(state.copy(isLoading = true))
        viewModelScope.launch {
            // On success, compareByDescending on a Boolean puts true first. With a user id of 7,
            // the entry whose agentId is 7 leads, and the rest follow in ascending role order.
            getPointSummaryUseCase(GetPointSummaryUseCaseParam(branchId)).fold(
                ifLeft = { updateFailureState(it) },
                ifRight = { result ->
                    val originalList = result.data
                    val userBranchId = getUserCurrentIdUseCase(null).getOrNull().toIntOrZero()
                    // The current user's own entry comes first, the rest ordered by role
                    val sortedList = originalList?.sortedWith(
                        compareByDescending<PointSummaryDomain> { it.agentId == userBranchId }
                            .thenBy { it.role }
                    )
                    setState {
                        // Data is stored before the loading flag is cleared, so loading only drops
                        // once the list is in state.
                        withLoadedData(sortedList)
                    }
                    setState {
                        withLoadingCleared()
                    }

                }
            )
        }
    }

    private fun updateFailureState(failure: SuperAppFailure) {
        setState { withFailureState(failure) }
        setEffect { failureEffect(failure) }
    }

    // state reducers
    private fun ViewState.withLoadedData(data: List<PointSummaryDomain>?): ViewState =
        copy(data = data)

    private fun ViewState.withLoadingCleared(): ViewState =
        copy(isLoading = false)

    /**
     * A failure clears loading and sets the message, but leaves any previously loaded data in
     * place.
     */
    private fun ViewState.withFailureState(failure: SuperAppFailure): ViewState =
        copy(isLoading = false, message = failure.message)

    // effect reducers
    private fun failureEffect(failure: SuperAppFailure): ViewEffect =
        ViewEffect.ShowErrorMessage(failure.message)

}
