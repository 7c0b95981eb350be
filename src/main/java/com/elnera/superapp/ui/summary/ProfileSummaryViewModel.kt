/*
 * Loads the profile summary for the current date through GetProfileSummaryUseCase and reports the
 * outcome in two ways. One is a persistent ViewState that tracks loading, success and message. The
 * other is one-shot ViewEffects that carry either the summary or an error text. The view sends
 * OnSetupViewStarted to start a load. State is moved to loading before the coroutine starts and is
 * settled when the use case result arrives.
 */
package com.elnera.superapp.ui.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.helper.SingleEvent
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.model.ProfileSummaryDomain
import com.elnera.superapp.domain.usecase.GetProfileSummaryUseCase
import com.elnera.superapp.domain.usecase.GetProfileSummaryUseCaseParam
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

@Instrumented
class ProfileSummaryViewModel(
    private val getProfileSummaryUseCase: GetProfileSummaryUseCase
) : BaseStateViewModel<ProfileSummaryViewModel.ViewState>(ViewState()) {

    /**
     * Effects are set through LiveData.value, so if no observer is active when two effects are
     * emitted, only the later one is delivered.
     */
    private val mutableViewEffect = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = mutableViewEffect

    fun handleEvent(event: ViewEvent) {
        when (event) {
            ViewEvent.OnSetupViewStarted -> {
                loadProfileSummary()
            }
        }
    }

    private fun loadProfileSummary() {
        // LocalDate.toString yields the ISO-8601 yyyy-MM-dd form, taken from the system clock each
        // time a load starts.
        val dateParam = LocalDate.now().toString()

        // Clearing isSuccess and message here keeps a previous load's outcome from showing while
        // this one runs.
        setState(state.copy(isLoading = true, isSuccess = null, message = null))

        viewModelScope.launch {
            val param = GetProfileSummaryUseCaseParam(dateParam)

            // On success the state becomes successful even when data.data is null; in that case no
            // ShowSummary effect is emitted.
            getProfileSummaryUseCase(param).fold(
                ifLeft = { failure ->
                    handleFailure(failure)
                },
                ifRight = { data ->
                    data.data?.let { summary ->
                        emitSummary(summary)
                    }
                    setState(state.copy(isLoading = false, isSuccess = true, message = null))
                }
            )
        }
    }

    /**
     * State is updated before the effect, so an observer handling ShowErrorMessage already sees
     * isSuccess false.
     */
    private fun handleFailure(failure: SuperAppFailure) {
        setState(
            state.copy(isLoading = false, isSuccess = false, message = failure.message)
        )
        emitErrorMessage(failure.message)
    }

    private fun emitSummary(data: ProfileSummaryDomain) {
        mutableViewEffect.value = SingleEvent(ViewEffect.ShowSummary(data))
    }

    private fun emitErrorMessage(errorMessage: String) {
        mutableViewEffect.value = SingleEvent(ViewEffect.ShowErrorMessage(errorMessage))
    }

    @Instrumented
    sealed interface ViewEvent {
        @Instrumented
        object OnSetupViewStarted : ViewEvent
    }

    @Instrumented
    sealed interface ViewEffect {
        @Instrumented
        data class ShowErrorMessage(val errorMessage: String) : ViewEffect

        @Instrumented
        data class ShowSummary(val data: ProfileSummaryDomain) : ViewEffect
    }

    /**
     * isSuccess stays null until a load finishes: initially and while loading.
     */
    @Instrumented
    data class ViewState(
        val isLoading: Boolean = false,
        val isSuccess: Boolean? = null,
        val data: ProfileSummaryDomain? = null,
        val message: String? = null
    ) : BaseViewState
}
