/*
 * Decides where the splash screen sends the user. The single OnNavigateSplash event starts a login
 * check in the view model's coroutine scope. The Either result from the use case becomes one
 * navigation effect, passed to the inherited setEffect. A Left result and a Right false both lead
 * to the login page, and only Right true leads to the authenticated home page.
 */
package com.elnera.superapp.ui.splash_v2

import androidx.lifecycle.viewModelScope

import arrow.core.Either

import com.elnera.common.base.BaseEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.superapp.domain.usecase.CheckIsLoggedInUseCase
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.launch

@Instrumented
class SplashV2Vm(
    private val useCase: CheckIsLoggedInUseCase
) : BaseEffectViewModel<SplashV2Vm.ViewEffect>() {

    sealed interface ViewEvent {
        data object OnNavigateSplash: ViewEvent
    }

    @Instrumented
    sealed interface ViewEffect: BaseViewEffect {
        data object NavigateToHomeAuthPage: ViewEffect
        data object NavigateToLoginPage: ViewEffect
    }

    private fun failureEffect(): ViewEffect {
        return ViewEffect.NavigateToLoginPage
    }

    private fun homeAuthEffect(): ViewEffect {
        return ViewEffect.NavigateToHomeAuthPage
    }

    private fun loginPageEffect(): ViewEffect {
        return ViewEffect.NavigateToLoginPage
    }

    /**
     * Each call launches a new coroutine, so sending the event twice runs the check twice and
     * emits two effects.
     */
    private fun checkIsLoggedIn() {
        viewModelScope.launch {
            // The use case is called as a function, and its Either result is matched once with no
            // retry.
            when(val result = useCase()) {
                is Either.Left -> {
                    val throwable = result.value

                    setEffect { failureEffect() }
                }
                is Either.Right -> {
                    val isLoggedIn = result.value
                    // For example, Right(true) emits NavigateToHomeAuthPage and Right(false) emits
                    // NavigateToLoginPage.
                    if (isLoggedIn) {
                        setEffect { homeAuthEffect() }
                    }
                    else {
                        setEffect { loginPageEffect() }
                    }
                }
            }
        }
    }

    fun handleEvent(event: ViewEvent) {
        when(event) {
            ViewEvent.OnNavigateSplash -> {
                checkIsLoggedIn()
            }
        }
    }
}
