/*
 * Backs a web view screen by turning events into state updates and one-off effects.
 * LoadInitialData marks the screen as loading, then starts two independent coroutines: one reads
 * the current user's role into state, the other fetches an access token and emits LoadUrlWithToken
 * or ShowError. RefreshToken only emits TokenRefreshed or TokenRefreshFailed and leaves state
 * alone. The two initial loads can finish in either order, so error holds whichever value is
 * written last.
 */
package com.elnera.superapp.ui.webview

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.usecase.GetAccessTokenUseCase
import com.elnera.superapp.domain.usecase.RefreshAndSaveTokenUseCase
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.elnera.superapppublic.data.local.entity.roleType
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented
class WebViewViewModel(
    private val getAccessTokenUseCase: GetAccessTokenUseCase,
    private val refreshAndSaveTokenUseCase: RefreshAndSaveTokenUseCase,
    private val getCurrentUserLoginUseCase: GetCurrentUserLoginUseCase,
) : BaseStateEffectViewModel<WebViewViewModel.ViewState, WebViewViewModel.ViewEffect>(WebViewViewModel.ViewState()) {

    /**
     * Defaults apply until loadUserRole succeeds: role BP, not loading, no error.
     */
    data class ViewState(
        val userRole: UserRoleType = UserRoleType.BP,
        val isLoading: Boolean = false,
        val error: String? = null,
    ) : BaseViewState

    sealed interface ViewEvent {
        data object LoadInitialData : ViewEvent
        data object RefreshToken : ViewEvent
    }

    sealed interface ViewEffect : BaseViewEffect {
        data class LoadUrlWithToken(val token: String) : ViewEffect
        data class ShowError(val message: String) : ViewEffect
        data class TokenRefreshed(val token: String) : ViewEffect
        data class TokenRefreshFailed(val message: String) : ViewEffect
    }

    fun onEvent(event: ViewEvent) {
        when (event) {
            ViewEvent.LoadInitialData -> loadInitialData()
            ViewEvent.RefreshToken -> refreshToken()
        }
    }

    private fun loadInitialData() {
        // Clears any error left from an earlier attempt before both loads start, so a retry begins
        // from a clean state.
        setState { copy(isLoading = true, error = null) }
        loadUserRole()
        loadAccessToken()
    }

    private fun refreshToken() {
        viewModelScope.launch {
            try {
                // The left branch carries the failure and the right branch carries the new token
                // string.
                refreshAndSaveTokenUseCase.invoke(Unit).fold(
                    { failure ->
                        setEffect { ViewEffect.TokenRefreshFailed(failure.message) }
                    },
                    { newToken ->
                        setEffect { ViewEffect.TokenRefreshed(newToken) }
                    },
                )
            } catch (e: Exception) {
                // A thrown exception is reported the same way as a failure result; a null message
                // becomes an empty string.
                setEffect { ViewEffect.TokenRefreshFailed(e.message ?: "") }
            }
        }
    }

    private fun loadAccessToken() {
        viewModelScope.launch {
            getAccessTokenUseCase.invoke(Unit).fold(
                { failure ->
                    setState { copy(isLoading = false, error = failure.message) }
                    // The failure message goes both into state and into a one-off effect, so a
                    // screen that reads either one sees it.
                    setEffect { ViewEffect.ShowError(failure.message) }
                },
                { token ->
                    setState { copy(isLoading = false, error = null) }
                    // State is updated before the effect, so the screen sees loading finished by
                    // the time it receives the token.
                    setEffect { ViewEffect.LoadUrlWithToken(token) }
                },
            )
        }
    }

    // The loading flag is left to the access token request.
    private fun loadUserRole() {
        viewModelScope.launch {
            val result = getCurrentUserLoginUseCase()
            result.fold(
                { failure ->
                    setState { copy(error = failure.message) }
                },
                { user ->
                    val role = user?.roleType ?: UserRoleType.BP
                    setState { copy(userRole = role) }
                },
            )
        }
    }
}
