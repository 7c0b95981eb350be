/*
 * Runs the employee-id step as a state-and-effect view model: every screen action comes in through
 * onEvent, the work runs in viewModelScope, and results go out as one-shot ViewEffects, while
 * ViewState carries the loading flag, the biometric flag and the last trimmed id. Continue first
 * checks a stored OTP lock for the same username, then asks the server for the account status and
 * maps it to a route. A fingerprint success instead loads the agent profile, saves it and goes
 * home. Both request paths share the isLoading guard, and a request is dropped while that flag is
 * set.
 */
package com.elnera.superapp.ui.auth.login

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.analytics.tracker.status.LoginStatusEventTracker
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toLongOrZero
import com.elnera.superapp.data.remote.response.auth.UserStatus
import com.elnera.superapp.domain.usecase.GetDataAgentUseCase
import com.elnera.superapp.domain.usecase.SaveUserKeycloakUseCase
import com.elnera.superapp.domain.usecase.SaveUserKeycloakUseCaseParam
import com.elnera.superapp.domain.usecase.auth.CheckOtpLoginLockedUseCase
import com.elnera.superapp.domain.usecase.auth.CheckUsernameUseCase
import com.elnera.superapp.domain.usecase.biometric.CheckIsBiometricActivatedV2UseCase
import com.elnera.superapp.helper.AppGeneralEventTracker
import com.elnera.superapppublic.data.local.entity.User
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

/**
 * First step of login: checks the typed employee id with the server and sends the officer on to
 * the password step, to password creation through OTP, or to the OTP-locked screen. An officer
 * with biometrics activated may log in with a fingerprint instead, which loads the stored
 * session's profile and goes home.
 */
@Instrumented
class LoginEmployeeIdViewModel(
    private val checkUsernameUseCase: CheckUsernameUseCase,
    private val checkIsBiometricActivatedV2UseCase: CheckIsBiometricActivatedV2UseCase,
    private val getDataAgentUseCase: GetDataAgentUseCase,
    private val saveUserKeycloakUseCase: SaveUserKeycloakUseCase,
    private val checkOtpLoginLockedUseCase: CheckOtpLoginLockedUseCase,
    private val loginStatusEventTracker: LoginStatusEventTracker,
    private val appGeneralEventTracker: AppGeneralEventTracker,
) : BaseStateEffectViewModel<LoginEmployeeIdViewModel.ViewState, LoginEmployeeIdViewModel.ViewEffect>(
    ViewState()
) {

    private fun handleSetupViewStarted() {
        // A failed check counts as not activated, which leaves only the employee id login.
        val isBiometricActivated = checkIsBiometricActivatedV2UseCase().getOrNull()?.first == true
        setState { copy(isBiometricActivated = isBiometricActivated) }
        // Only an activated officer gets the prompt; the others see just the id field.
        if (isBiometricActivated) setEffect { ViewEffect.ShowBiometricPrompt }
    }

    private fun handleContinueClicked(employeeId: String) {
        // For example "  E123 " becomes "E123"; the trimmed value is stored even when it is empty.
        val username = employeeId.trim()
        setState { copy(username = username) }
        // The empty check comes before the loading guard, so an empty id shows its error even
        // while a request runs.
        if (username.isEmpty()) {
            setEffect { ViewEffect.ShowEmptyEmployeeId }
            return
        }
        // Drops a request while one is in flight; the flag is set inside the coroutine and reset
        // in finally.
        if (state.isLoading) return
        viewModelScope.launch {
            setState { copy(isLoading = true) }
            try {
                // A failed lock lookup gives null and goes straight on to the username check.
                val locked = checkOtpLoginLockedUseCase().getOrNull()
                // Only a lock for this same username with time left above zero diverts to the
                // locked screen; a lock for another id, or one with zero time, falls through.
                if (locked?.username == username && locked.remainingTime.toLongOrZero() > 0L) {
                    setEffect { ViewEffect.NavigateToOtpLocked(username, locked.remainingTime) }
                    return@launch
                }
                when (val either = checkUsernameUseCase(username)) {
                    is Either.Right -> {
                        // Any server answer counts as a successful username step for tracking,
                        // even one that reports DISABLED or NONE.
                        loginStatusEventTracker.trackLoginStatus(
                            LoginStatusEventTracker.FlowParam.INPUT_USERNAME, true
                        )
                        when (either.value.status) {
                            UserStatus.ACTIVE -> setEffect { ViewEffect.NavigateToPassword(username) }
                            UserStatus.UPDATE_PASSWORD -> setEffect { ViewEffect.NavigateToCreatePassword(username) }
                            UserStatus.DISABLED -> setEffect { ViewEffect.ShowAccountDisabled }
                            UserStatus.NONE -> setEffect { ViewEffect.ShowUserNotFound }
                        }
                    }

                    is Either.Left -> {
                        loginStatusEventTracker.trackLoginStatus(
                            LoginStatusEventTracker.FlowParam.INPUT_USERNAME, false, either.value.message
                        )
                        when {
                            // For example code "404" shows not found, "503" or any other code of
                            // 500 and up shows the system-error sheet, and "400" shows the server
                            // message in a snackbar.
                            either.value.code.toIntOrZero() == 404 -> setEffect { ViewEffect.ShowUserNotFound }
                            either.value.code.toIntOrZero() >= 500 -> setEffect { ViewEffect.ShowSystemError }
                            else -> setEffect { ViewEffect.ShowSnackBar(either.value.message) }
                        }
                    }
                }
            } finally {
                // Runs on every exit, including the early return@launch for a lock and any
                // exception, so the loading flag is reset on every path.
                setState { copy(isLoading = false) }
            }
        }
    }

    /**
     * The fingerprint unlocks the session that is still stored, so only the officer's profile is
     * loaded and saved before going home.
     */
    private fun handleBiometricSucceeded() {
        // Shares the loading guard with continue, so a fingerprint success that comes during a
        // username check is dropped.
        if (state.isLoading) return
        viewModelScope.launch {
            setState { copy(isLoading = true) }
            try {
                when (val either = getDataAgentUseCase()) {
                    is Either.Right -> {
                        // A success with no data shows a fixed not-found message instead of going
                        // home.
                        val domain = either.value?.data
                        if (domain == null) {
                            setEffect { ViewEffect.ShowSnackBar("Data pengguna tidak ditemukan") }
                        } else {
                            // The profile is saved and the analytics identity set before
                            // NavigateToHome, so home opens only after the user is stored.
                            saveUserKeycloakUseCase(SaveUserKeycloakUseCaseParam(domain))
                            appGeneralEventTracker.setUserIdentity(User.fromKeycloakDomain(domain), null)
                            // Tracked as the same username-step success as the continue path.
                            loginStatusEventTracker.trackLoginStatus(
                                LoginStatusEventTracker.FlowParam.INPUT_USERNAME, true
                            )
                            setEffect { ViewEffect.NavigateToHome }
                        }
                    }

                    is Either.Left -> setEffect { ViewEffect.ShowSnackBar(either.value.message) }
                }
            } finally {
                setState { copy(isLoading = false) }
            }
        }
    }

    // region UI Interaction
    fun onEvent(event: ViewEvent) {
        // Single entry point from the screen; ViewEvent is sealed, so this when covers every event
        // without an else.
        when (event) {
            ViewEvent.OnSetupViewStarted -> handleSetupViewStarted()
            is ViewEvent.OnContinueClicked -> handleContinueClicked(event.employeeId)
            ViewEvent.OnBiometricSucceeded -> handleBiometricSucceeded()
        }
    }
    // endregion

    // region Data Class
    @Instrumented
    interface ViewEffect : BaseViewEffect {
        @Instrumented
        data class NavigateToPassword(val username: String) : ViewEffect
        @Instrumented
        data class NavigateToCreatePassword(val username: String) : ViewEffect
        @Instrumented
        data class NavigateToOtpLocked(val username: String, val remainingTime: Long) : ViewEffect
        @Instrumented
        data object NavigateToHome : ViewEffect
        @Instrumented
        data object ShowBiometricPrompt : ViewEffect
        @Instrumented
        data object ShowEmptyEmployeeId : ViewEffect
        @Instrumented
        data object ShowUserNotFound : ViewEffect
        @Instrumented
        data object ShowAccountDisabled : ViewEffect
        @Instrumented
        data object ShowSystemError : ViewEffect
        @Instrumented
        data class ShowSnackBar(val message: String) : ViewEffect
    }

    /**
     * username mirrors the last trimmed id given to continue, empty included.
     */
    @Instrumented
    data class ViewState(
        val isLoading: Boolean = false,
        val isBiometricActivated: Boolean = false,
        val username: String = "",
    ) : BaseViewState

    @Instrumented
    sealed interface ViewEvent {
        @Instrumented
        data object OnSetupViewStarted : ViewEvent
        @Instrumented
        data class OnContinueClicked(val employeeId: String) : ViewEvent
        @Instrumented
        data object OnBiometricSucceeded : ViewEvent
    }
    // endregion
}
