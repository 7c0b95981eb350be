/*
 * Drives the create-password screen. The screen sends ViewEvents to onEvent, which either stores
 * the token or starts a save. A save calls CreatePasswordUseCase with the stored token and the
 * password, logs the outcome through LoginStatusEventTracker, and answers with one ViewEffect.
 * ViewState carries only isLoading, which is set around the request. OnSetupViewStarted must
 * arrive before OnSaveClicked so the request carries the token.
 */
package com.elnera.superapp.ui.auth.password

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.analytics.tracker.status.LoginStatusEventTracker
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.usecase.auth.CreatePasswordUseCase
import com.elnera.superapp.domain.usecase.auth.CreatePasswordUseCaseParam
import kotlinx.coroutines.launch

class CreatePasswordViewModel(
    private val createPasswordUseCase: CreatePasswordUseCase,
    private val loginStatusEventTracker: LoginStatusEventTracker,
) : BaseStateEffectViewModel<CreatePasswordViewModel.ViewState, CreatePasswordViewModel.ViewEffect>(
    ViewState()
) {

    companion object

    sealed interface ViewEvent {
        data class OnSetupViewStarted(val token: String) : ViewEvent
        data class OnSaveClicked(val password: String) : ViewEvent
    }

    data class ViewState(val isLoading: Boolean = false) : BaseViewState

    sealed interface ViewEffect : BaseViewEffect {
        data object NavigateToSuccessPage : ViewEffect
        data object ShowErrorPasswordSame : ViewEffect
        data object ShowErrorSystem : ViewEffect
        data class ShowSnackBar(val message: String) : ViewEffect
    }

    /**
     * Held only in memory as "Bearer <token>". It is written by setAuthToken and read by each
     * save.
     */
    private var authToken: String = ""

    private fun savePassword(password: String) {
        // Ignore repeated taps while a request is in flight
        if (state.isLoading) return
        viewModelScope.launch {
            try {
                // Loading is set inside the coroutine and cleared in finally, so it resets after
                // success, failure, a thrown exception or cancellation.
                setState { copy(isLoading = true) }
                val param = CreatePasswordUseCaseParam(
                    token = authToken,
                    password = password
                )
                val result = createPasswordUseCase.invoke(param)

                // Both branches report to the tracker before emitting exactly one effect. On
                // failure, the reason sent is the failure message.
                result.fold(
                    ifLeft = { failure ->
                        loginStatusEventTracker.trackLoginStatus(
                            flow = LoginStatusEventTracker.FlowParam.CREATE_PASSWORD,
                            success = false,
                            reason = failure.message
                        )

                        when {
                            // This check runs first, so a recently-used failure shows the
                            // same-password error even when its code is 500 or above. The match
                            // ignores case and may sit anywhere in the message.
                            failure.message.contains(
                                "InvalidPasswordPolicyRecentlyUsed",
                                ignoreCase = true
                            ) -> setEffect { ViewEffect.ShowErrorPasswordSame }

                            // Example: code 503 gives ShowErrorSystem, while code 400 falls
                            // through to a snackbar showing the raw message.
                            failure.code.toIntOrZero() >= 500 ->
                                setEffect { ViewEffect.ShowErrorSystem }

                            else ->
                                setEffect { ViewEffect.ShowSnackBar(failure.message) }
                        }
                    },
                    ifRight = {
                        loginStatusEventTracker.trackLoginStatus(
                            flow = LoginStatusEventTracker.FlowParam.CREATE_PASSWORD,
                            success = true
                        )
                        setEffect { ViewEffect.NavigateToSuccessPage }
                    }
                )

            } finally {
                setState { copy(isLoading = false) }
            }
        }
    }

    private fun setAuthToken(token: String) {
        // Example: token abc is stored as "Bearer abc", and a later OnSetupViewStarted replaces
        // it.
        authToken = "Bearer $token"
    }

    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnSaveClicked -> savePassword(event.password)
            is ViewEvent.OnSetupViewStarted -> setAuthToken(event.token)
        }
    }
}
