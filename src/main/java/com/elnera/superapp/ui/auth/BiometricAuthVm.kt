/*
 * Holds the typed password and the result of checking it, driven by events from the dialog. Text
 * changes only update state; the Next event runs CheckCurrentPasswordUseCase against the stored
 * password, setting loading first, then success or failure. Wrong passwords and failures also emit
 * a one-shot error effect.
 */
package com.elnera.superapp.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import arrow.core.Either
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.helper.SingleEvent
import com.elnera.common.utils.ResultState
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.usecase.CheckCurrentPasswordUseCase
import com.elnera.superapp.domain.usecase.CheckCurrentPasswordUseCaseParam
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BiometricAuthVm(
    private val checkCurrentPasswordUseCase: CheckCurrentPasswordUseCase
) : BaseStateViewModel<BiometricAuthVm.ViewState>(ViewState()) {

    data class ViewState(
        val doBiometricAuthResult: ResultState<Unit> = ResultState.initial(),
        val password: String = ""
    ) : BaseViewState {
        // Keeps the password out of string output
        override fun toString(): String = ""
    }

    sealed interface ViewEvent {
        data class OnPasswordTextChanged(val password: String) : ViewEvent {
            // Keeps the password out of string output
            override fun toString(): String = ""
        }
        object OnNextButtonClicked : ViewEvent
    }

    sealed interface ViewEffect {
        object ShowWrongPasswordDialog : ViewEffect
        data class ShowErrorDialog(val message: String) : ViewEffect
    }

    /**
     * Effects travel through a LiveData separate from state, so ordinary state updates such as
     * typing do not re-trigger dialogs.
     */
    private val mutableViewEffect: MutableLiveData<SingleEvent<ViewEffect>> = MutableLiveData()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = mutableViewEffect

    private fun checkCurrentPassword() {
        setState(state.copy(doBiometricAuthResult = ResultState.loading()))

        // Uses the password held in state, not one carried by the click event; the Either comes
        // back directly, so the check finishes within this call.
        val result: Either<SuperAppFailure, Boolean> = checkCurrentPasswordUseCase.invoke(
            CheckCurrentPasswordUseCaseParam(password = state.password)
        )

        when (result) {
            is Either.Right -> {
                // Right(false) is a wrong password with its own dialog, while Left carries a
                // SuperAppFailure whose message is both shown and stored.
                if (result.value) {
                    setState(state.copy(doBiometricAuthResult = ResultState.Success(Unit)))
                } else {
                    mutableViewEffect.value = SingleEvent(ViewEffect.ShowWrongPasswordDialog)
                    setState(state.copy(doBiometricAuthResult = ResultState.failure("")))
                }
            }
            is Either.Left -> {
                result.value.let { failure ->
                    mutableViewEffect.value = SingleEvent(ViewEffect.ShowErrorDialog(failure.message))
                    setState(state.copy(doBiometricAuthResult = ResultState.failure(failure.message)))
                }
            }
        }
    }

    fun handleEvent(event: ViewEvent) {
        when (event) {
            ViewEvent.OnNextButtonClicked -> checkCurrentPassword()
            is ViewEvent.OnPasswordTextChanged -> {
                // Only the password changes; the last auth result stays, so a failure remains
                // until Next is pressed again.
                setState(state.copy(password = event.password))
            }
        }
    }
}
