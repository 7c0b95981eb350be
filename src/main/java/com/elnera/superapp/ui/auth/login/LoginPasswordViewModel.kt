/*
 * Drives a username-and-password sign-in screen: the UI sends ViewEvents through onEvent, and the
 * model answers with ViewState updates and one-shot ViewEffects. On setup it stores the username
 * and checks in the background whether two-factor sign-in is on. A login click then either
 * requests an OTP and hands the credentials to the OTP screen, or signs in directly. A direct
 * sign-in chains token saving, profile fetching and user saving, and holds the token response only
 * for that chain. If the profile step fails, the session is logged out before the error is shown,
 * and both paths report their outcome to the status tracker.
 */
package com.elnera.superapp.ui.auth.login

import android.location.Location
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.analytics.tracker.status.LoginStatusEventTracker
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapp.data.remote.response.TokenKeycloakResponse
import com.elnera.superapp.domain.model.auth.GenerateOtpDomain
import com.elnera.superapp.domain.usecase.GetDataAgentUseCase
import com.elnera.superapp.domain.usecase.LogoutKeycloakUseCase
import com.elnera.superapp.domain.usecase.LogoutKeycloakUseCaseParam
import com.elnera.superapp.domain.usecase.SaveTokenKeycloakUseCase
import com.elnera.superapp.domain.usecase.SaveTokenKeyclokUseCaseParam
import com.elnera.superapp.domain.usecase.SaveUserKeycloakUseCase
import com.elnera.superapp.domain.usecase.SaveUserKeycloakUseCaseParam
import com.elnera.superapp.domain.usecase.auth.CheckIs2faEnabledUseCase
import com.elnera.superapp.domain.usecase.auth.LoginGenerateOtpUseCase
import com.elnera.superapp.domain.usecase.auth.LoginGenerateOtpUseCaseParam
import com.elnera.superapp.domain.usecase.auth.LoginPasswordUseCase
import com.elnera.superapp.domain.usecase.auth.LoginPasswordUseCaseParam
import com.elnera.superapp.helper.AppGeneralEventTracker
import com.elnera.superapp.helper.LoginRevampEventTracker
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.domain.model.SnapshotListenerHandle
import com.elnera.superapppublic.domain.model.UserDomain
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Screen data lives in the base class's state and changes only through setState, while navigation
 * and messages are sent once each through setEffect.
 */
@Instrumented
class LoginPasswordViewModel(
    private val checkIs2faEnabledUseCase: CheckIs2faEnabledUseCase,
    private val loginPasswordUseCase: LoginPasswordUseCase,
    private val loginGenerateOtpUseCase: LoginGenerateOtpUseCase,
    private val saveTokenKeycloakUseCase: SaveTokenKeycloakUseCase,
    private val getDataAgentUseCase: GetDataAgentUseCase,
    private val logoutKeycloakUseCase: LogoutKeycloakUseCase,
    private val saveUserKeycloakUseCase: SaveUserKeycloakUseCase,
    private val appGeneralEventTracker: AppGeneralEventTracker,
    private val loginRevampEventTracker: LoginRevampEventTracker,
    private val loginStatusEventTracker: LoginStatusEventTracker,
) : BaseStateEffectViewModel<LoginPasswordViewModel.ViewState, LoginPasswordViewModel.ViewEffect>(
    ViewState()
) {
    /**
     * Holds the last location sent by OnSaveLocation and stays null until then. It is passed as-is
     * to setUserIdentity.
     */
    private var location: Location? = null
    /**
     * Written by the background check started at setup. Until that check finishes, the flag keeps
     * its previous value, false at first, so a click made before then takes the direct login path.
     */
    private var is2faEnabled: Boolean = false

    private fun handleSetupViewStarted(username: String) {
        setState { copy(username = username) }

        viewModelScope.launch {
            // getOrNull turns a failed check into null, and toBooleanOrFalse is relied on to make
            // that false, so an error falls back to direct login.
            is2faEnabled = checkIs2faEnabledUseCase().getOrNull().toBooleanOrFalse()
        }
    }

    /**
     * The password goes into state before the branch because both login and generateOtp read the
     * credentials from state, not from parameters.
     */
    private fun handleLoginClicked(password: String) {
        setState { copy(password = password) }

        if (is2faEnabled) generateOtp()
        else login()
    }

    private fun setLocation(location: Location?) { this.location = location }

    private fun login() {
        // Ignores repeated clicks while a request is still running.
        if (state.isLoading) return
        viewModelScope.launch {
            setState { copy(isLoading = true) }

            // The try covers the whole chain below, because saveTokenKeycloak suspends through the
            // profile fetch and any forced logout before the finally block runs.
            try {
                val menuLoginParam = LoginStatusEventTracker.FlowParam.INPUT_PASSWORD

                loginPasswordUseCase(
                    LoginPasswordUseCaseParam(
                        username = state.username,
                        password = state.password,
                    )
                ).also {
                    when (it) {
                        is Either.Left -> {
                            // Error mapping: 401 means bad credentials, and any code of 500 or
                            // more, for example 503, means a server error. Anything else, such as
                            // 404, shows the server's own message.
                            when {
                                it.value.code == 401 -> setEffect { ViewEffect.ShowWrongUsernamePassword }
                                it.value.code.toIntOrZero() >= 500 -> setEffect { ViewEffect.ShowSystemError }
                                else -> setEffect { ViewEffect.ShowSnackBar(it.value.message) }
                            }
                            loginStatusEventTracker.trackLoginStatus(
                                menuLoginParam,
                                false,
                                it.value.message
                            )
                        }
                        is Either.Right -> {
                            loginStatusEventTracker.trackLoginStatus(menuLoginParam, true)
                            loginRevampEventTracker.trackLoginSuccess(false)
                            // Must be set before saveTokenKeycloak, which reads the tokens, and
                            // before forceLogout further down the chain, which needs them to end
                            // the session.
                            tokenResponse = it.value
                            saveTokenKeycloak()
                        }
                    }
                }
            } finally {
                // Clearing runs after the chain has finished or thrown, so the tokens stay in
                // memory only for this one attempt.
                tokenResponse = null
                setState { copy(isLoading = false) }
            }
        }
    }

    private fun generateOtp() {
        if (state.isLoading) return
        viewModelScope.launch {
            try {
                setState { copy(isLoading = true) }

                loginGenerateOtpUseCase(
                    LoginGenerateOtpUseCaseParam(
                        username = state.username,
                        password = state.password,
                    )
                ).also {
                    when (it) {
                        is Either.Right -> {
                            loginStatusEventTracker.trackLoginStatus(
                                LoginStatusEventTracker.FlowParam.REQUEST_OTP_LOGIN, true
                            )
                            // Sends the credentials together with the OTP data so the next screen
                            // can finish the sign-in. Nothing is saved here.
                            setEffect {
                                ViewEffect.NavigateToOtp(
                                    username = state.username,
                                    password = state.password,
                                    data = it.value
                                )
                            }
                        }

                        is Either.Left -> {
                            loginStatusEventTracker.trackLoginStatus(
                                LoginStatusEventTracker.FlowParam.REQUEST_OTP_LOGIN, false, it.value.message
                            )
                            // Uses the same code mapping as login, but here the tracker is called
                            // before the effect is set.
                            when {
                                it.value.code == 401 -> setEffect { ViewEffect.ShowWrongUsernamePassword }
                                it.value.code.toIntOrZero() >= 500 -> setEffect { ViewEffect.ShowSystemError }
                                else -> setEffect { ViewEffect.ShowSnackBar(it.value.message) }
                            }
                        }
                    }
                }
            } finally {
                setState { copy(isLoading = false) }
            }
        }
    }

    /**
     * Reads the tokenResponse set by login, and any missing field is passed on as null. If the
     * save fails, only a snackbar is shown and no logout runs, unlike a profile failure.
     */
    private suspend fun saveTokenKeycloak() {
        val either = saveTokenKeycloakUseCase(
            SaveTokenKeyclokUseCaseParam(
                tokenResponse?.accessToken,
                tokenResponse?.refreshToken,
                tokenResponse?.tokenType
            )
        )
        when (either) {
            is Either.Right -> fetchProfile()
            is Either.Left -> setEffect { ViewEffect.ShowSnackBar(either.value.message) }
        }
    }

    private var tokenResponse: TokenKeycloakResponse? = null

    private fun stopSnapshotListener() {
        snapshotListener?.stop()
        snapshotListener = null
    }

    /**
     * Stops the listener before the base class clean-up runs.
     */
    override fun onCleared() {
        stopSnapshotListener()
        super.onCleared()
    }

    private suspend fun forceLogout() {
        /**
         * Force logout dari user karena data agent tidak bisa didapatkan,
         * tapi token keycloak sudah tersimpan.
         */
        try {
            // If no response is stored, no logout call is made, but the events are still flushed.
            tokenResponse?.let {
                logoutKeycloakUseCase(
                    LogoutKeycloakUseCaseParam(it.accessToken, it.refreshToken)
                )
            }

            appGeneralEventTracker.flushEvents()
        } catch (e: Exception) {
            // The failure is only logged, so handleFetchProfileError still goes on to show its
            // message.
            Timber.e("Failed to logout: ${e.message}")
        }
    }

    private suspend fun fetchProfile() {
        when (val either = getDataAgentUseCase()) {
            is Either.Right -> {
                val domain = either.value.data
                // A successful call with no data counts as a failure, so the session is logged out
                // in that case too.
                if (domain != null) {
                    handleFetchProfileSuccess(domain)
                } else handleFetchProfileError("Data pengguna tidak ditemukan")
            }
            is Either.Left -> handleFetchProfileError(either.value.message)
        }
    }

    private var snapshotListener: SnapshotListenerHandle? = null

    private suspend fun handleFetchProfileSuccess(domain: UserDomain) {
        try {
            // Saving, identity setup and navigation run in this order. A throw from any of them
            // skips navigation and takes the error path, which logs out.
            saveUserKeycloakUseCase(SaveUserKeycloakUseCaseParam(domain))
            appGeneralEventTracker.setUserIdentity(User.fromKeycloakDomain(domain), location)
            setEffect { ViewEffect.NavigateToHome }
        } catch (e: Exception) {
            handleFetchProfileError(e.message ?: "Unknown error")
        }
    }

    private suspend fun handleFetchProfileError(message: String) {
        // Logout runs first, so the snackbar appears only after the attempt to end the session.
        forceLogout()
        setEffect { ViewEffect.ShowSnackBar(message) }
    }

    // region UI Interaction
    fun onEvent(event: ViewEvent) {
        // Single entry point for the UI, where each event maps to exactly one handler.
        when (event) {
            is ViewEvent.OnSetupViewStarted -> handleSetupViewStarted(event.username)
            is ViewEvent.OnLoginClicked -> handleLoginClicked(event.password)
            is ViewEvent.OnSaveLocation -> setLocation(event.location)
        }
    }
    // endregion

    // region Data Class
    @Instrumented
    interface ViewEffect : BaseViewEffect {
        /**
         * Sent when either request fails with a code of 500 or more.
         */
        @Instrumented
        data object ShowSystemError : ViewEffect
        /**
         * Sent when either request fails with a 401.
         */
        @Instrumented
        data object ShowWrongUsernamePassword : ViewEffect
        @Instrumented
        data class ShowSnackBar(val message: String) : ViewEffect
        @Instrumented
        data object NavigateToHome : ViewEffect
        /**
         * Sent only after a successful OTP request, and carries the entered password as well as
         * the username.
         */
        @Instrumented
        data class NavigateToOtp(
            val username: String,
            val password: String,
            val data: GenerateOtpDomain,
        ) : ViewEffect
    }

    /**
     * username is set at setup and password on each login click. isLoading is true while a request
     * runs, which blocks new ones.
     */
    @Instrumented
    data class ViewState(
        val isLoading: Boolean = false,

        val username: String = "",
        val password: String = "",
    ) : BaseViewState

    /**
     * OnSaveLocation may arrive at any time, but it affects only the identity set after a
     * successful profile fetch.
     */
    @Instrumented
    sealed interface ViewEvent {
        @Instrumented
        data class OnSetupViewStarted(val username: String) : ViewEvent

        @Instrumented
        data class OnLoginClicked(val password: String) : ViewEvent
        @Instrumented
        data class OnSaveLocation(val location: Location?) : ViewEvent
    }
    // endregion
}
