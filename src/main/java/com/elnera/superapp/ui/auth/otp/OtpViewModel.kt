/*
 * Drives an OTP screen that serves two flows, chosen by whether `reference` (the password from
 * login input) is empty: forgot-password, and two-factor login. All input arrives through
 * `handleEvent`. `setup` must come first, because it stores the username and reference that every
 * later request reads. Each request goes through a lock check, then OTP generation, and ends in
 * one-shot `ViewEffect`s. A completed OTP goes to `verifyOtp`. In the login flow, success
 * continues through `login`, `saveTokenKeycloak`, `fetchProfile` and `handleFetchProfileSuccess`,
 * where the stored `token` links the steps. The shared `isLoading` flag in state keeps the entry
 * points from starting a new request while one is still running.
 */
package com.elnera.superapp.ui.auth.otp

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.analytics.tracker.status.LoginStatusEventTracker
import com.elnera.analytics.tracker.status.LoginStatusEventTracker.FlowParam
import com.elnera.analytics.tracker.status.LoginStatusEventTracker.FlowParam.INPUT_PASSWORD_2FA
import com.elnera.analytics.tracker.status.LoginStatusEventTracker.FlowParam.VERIFY_OTP_FP
import com.elnera.analytics.tracker.status.LoginStatusEventTracker.FlowParam.VERIFY_OTP_LOGIN
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toLongOrZero
import com.elnera.superapp.data.remote.response.TokenKeycloakResponse
import com.elnera.superapp.domain.usecase.GetDataAgentUseCase
import com.elnera.superapp.domain.usecase.LogoutKeycloakUseCase
import com.elnera.superapp.domain.usecase.LogoutKeycloakUseCaseParam
import com.elnera.superapp.domain.usecase.SaveTokenKeycloakUseCase
import com.elnera.superapp.domain.usecase.SaveTokenKeyclokUseCaseParam
import com.elnera.superapp.domain.usecase.SaveUserKeycloakUseCase
import com.elnera.superapp.domain.usecase.SaveUserKeycloakUseCaseParam
import com.elnera.superapp.domain.usecase.auth.CheckOtpLockedUseCase
import com.elnera.superapp.domain.usecase.auth.CheckOtpLoginLockedUseCase
import com.elnera.superapp.domain.usecase.auth.GenerateOtpUseCase
import com.elnera.superapp.domain.usecase.auth.GenerateOtpUseCaseParam
import com.elnera.superapp.domain.usecase.auth.LoginGenerateOtpUseCase
import com.elnera.superapp.domain.usecase.auth.LoginGenerateOtpUseCaseParam
import com.elnera.superapp.domain.usecase.auth.LoginWithOtpUseCase
import com.elnera.superapp.domain.usecase.auth.LoginWithOtpUseCaseParam
import com.elnera.superapp.domain.usecase.auth.VerifyOtpUseCase
import com.elnera.superapp.domain.usecase.auth.VerifyOtpUseCaseParam
import com.elnera.superapp.helper.AppGeneralEventTracker
import com.elnera.superapp.helper.LoginRevampEventTracker
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.domain.model.UserDomain
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Screen state lives in `ViewState`, one-shot UI actions are emitted as `ViewEffect`, and the
 * private flow methods are reached only through `handleEvent`.
 */
class OtpViewModel(
    private val loginGenerateOtpUseCase: LoginGenerateOtpUseCase,
    private val loginWithOtpUseCase: LoginWithOtpUseCase,
    private val saveTokenKeycloakUseCase: SaveTokenKeycloakUseCase,
    private val getDataAgentUseCase: GetDataAgentUseCase,
    private val saveUserKeycloakUseCase: SaveUserKeycloakUseCase,
    private val logoutKeycloakUseCase: LogoutKeycloakUseCase,
    private val checkOtpLockedUseCase: CheckOtpLockedUseCase,
    private val checkOtpLoginLockedUseCase: CheckOtpLoginLockedUseCase,
    private val generateOtpUseCase: GenerateOtpUseCase,
    private val verifyOtpUseCase: VerifyOtpUseCase,
    private val loginRevampEventTracker: LoginRevampEventTracker,
    private val loginStatusEventTracker: LoginStatusEventTracker,
    private val appGeneralEventTracker: AppGeneralEventTracker,
) : BaseStateEffectViewModel<OtpViewModel.ViewState, OtpViewModel.ViewEffect>(
    initialState = ViewState()
) {

    /**
     * Set in `setup` and sent with every OTP generate, verify and login request. It is also
     * compared with the username on a lock record, so a lock held by another user is ignored.
     */
    private var username: String = ""

    /**
     * Null until `login` succeeds. `saveTokenKeycloak` reads it, and `forceLogout` uses it to
     * revoke the session; while it is null, the logout call is skipped.
     */
    private var token : TokenKeycloakResponse? = null

    /**
     * Empty means the forgot-password flow. This one value picks the resend branch, the verify
     * purpose, and whether a verified OTP ends in `OtpSuccess` or in `login`.
     */
    private var reference: String = ""
    /**
     * Analytics flow label used only by `verifyOtp` tracking; `setup` and `handleLoginInput`
     * overwrite the default.
     */
    private var flowParam: FlowParam = VERIFY_OTP_LOGIN

    /**
     * Only incremented, in `verifyOtp`'s error branch. It is sent as the session of the
     * OTP_ATTEMPT popup event, so the first counted failure reports 1.
     */
    private var attemptCount : Int = 0

    /**
     * Revokes the session only when a token exists, then flushes analytics. Any exception is
     * logged and swallowed, so callers still go on to show their snackbar.
     */
    private suspend fun forceLogout() {
        try {
            token?.run {
                logoutKeycloakUseCase
                    .invoke(
                        param = LogoutKeycloakUseCaseParam(
                            accessToken = accessToken,
                            refreshToken = refreshToken
                        )
                    )
            }
            // Both calls sit in one try, so a throwing logout skips this flush.
            appGeneralEventTracker.flushEvents()
        } catch (e: Exception) {
            Timber.e("Failed to logout: ${e.message}")
        }
    }

    /**
     * Forgot-password OTP request: checks the forgot-password lock first, then asks for a new code
     * for `username` over `channel`.
     */
    private fun generateOtpForgotPassword(channel: String = "SMS") {
        // A request already in flight makes repeated triggers, such as taps on resend, do nothing.
        if (state.isLoading) return
        viewModelScope.launch {
            setState { copy(isLoading = true) }
            try {
                val lockedOtp = checkOtpLockedUseCase.invoke().getOrNull()
                // If the lock lookup fails, `getOrNull` gives null, and `null != username` makes
                // the condition true, so the request goes ahead. A lock with time left for the
                // same username sends the user to the lock screen instead; a lock for another
                // username is ignored.
                if (lockedOtp?.remainingTime.toLongOrZero() <= 0L || lockedOtp?.username != username) {
                    loginRevampEventTracker.trackOtpPageResubmit(
                        LoginRevampEventTracker.ResubmitMethodParam.fromValue(
                            channel
                        )
                    )
                    when (val either = generateOtpUseCase.invoke(
                        GenerateOtpUseCaseParam(channel = channel, username = username)
                    )) {
                        is Either.Left -> {
                            val err = either.value
                            loginStatusEventTracker.trackLoginStatus(
                                flow = FlowParam.REQUEST_OTP_FP,
                                success = false,
                                reason = err.message
                            )
                            // For example, code 503 shows the generic system error, while 400
                            // shows the server's message in a snackbar.
                            if (err.code.toIntOrZero() >= 500) {
                                setEffect { ViewEffect.ShowSystemError }
                            } else {
                                setEffect { ViewEffect.ShowSnackBar(err.message) }
                            }
                        }
                        is Either.Right -> {
                            val result = either.value
                            loginStatusEventTracker.trackLoginStatus(
                                flow = FlowParam.REQUEST_OTP_FP,
                                success = true
                            )
                            // The phone number returned here replaces the "-" placeholder. The
                            // timer effect counts down to `expireAt` and carries the limit flag.
                            setState { copy(phoneNumber = result.phoneNumber) }
                            setEffect {
                                ViewEffect.StartOtpTimer(
                                    endTime = result.expireAt,
                                    isReachLimit = result.isReachLimit
                                )
                            }
                        }
                    }
                } else {
                    // This branch is reached only when `lockedOtp` is non-null, because a null
                    // lock satisfies the second condition above; that is why the `!!` holds.
                    setEffect {
                        ViewEffect.NavigateToLockScreen(
                            lockedOtp!!.remainingTime
                        )
                    }
                }
            } finally {
                // Runs in `finally` so the loading flag clears after failures and cancellation
                // too.
                setState { copy(isLoading = false) }
            }
        }
    }

    /**
     * Login variant of the OTP request. It uses the login lock check and sends `username` with
     * `reference`. `channel` reaches only the resubmit analytics event, not the request itself.
     */
    private fun generateOtpLogin(channel: String = "SMS") {
        if (state.isLoading) return
        viewModelScope.launch {
            setState { copy(isLoading = true) }
            try {
                val lockedOtp = checkOtpLoginLockedUseCase.invoke().getOrNull()
                if (lockedOtp?.remainingTime.toLongOrZero() <= 0L || lockedOtp?.username != username) {
                    loginRevampEventTracker.trackOtpPageResubmit(
                        LoginRevampEventTracker.ResubmitMethodParam.fromValue(
                            channel
                        )
                    )
                    when (val either = loginGenerateOtpUseCase.invoke(
                        LoginGenerateOtpUseCaseParam(username, reference)
                    )) {
                        is Either.Left -> {
                            val err = either.value
                            loginStatusEventTracker.trackLoginStatus(
                                flow = FlowParam.REQUEST_OTP_LOGIN,
                                success = false,
                                reason = err.message
                            )
                            if (err.code.toIntOrZero() >= 500) {
                                setEffect { ViewEffect.ShowSystemError }
                            } else {
                                setEffect { ViewEffect.ShowSnackBar(err.message) }
                            }
                        }

                        is Either.Right -> {
                            val result = either.value
                            loginStatusEventTracker.trackLoginStatus(
                                flow = FlowParam.REQUEST_OTP_LOGIN,
                                success = true
                            )
                            setState { copy(phoneNumber = result.phoneNumber) }
                            setEffect {
                                ViewEffect.StartOtpTimer(
                                    endTime = result.expireAt,
                                    isReachLimit = result.isReachLimit
                                )
                            }
                        }
                    }
                } else {
                    setEffect {
                        ViewEffect.NavigateToLockScreen(
                            lockedOtp!!.remainingTime
                        )
                    }
                }
            } finally {
                setState { copy(isLoading = false) }
            }
        }
    }

    /**
     * Last step of the login chain. A failed fetch, or a response without profile data, logs the
     * session out and shows the message.
     */
    private suspend fun fetchProfile() {
        when (val either = getDataAgentUseCase.invoke()) {
            is Either.Left -> {
                val err = either.value
                handleFetchProfileError(err.message)
            }
            is Either.Right -> {
                val dataAgent = either.value
                val profile = dataAgent.data

                if (profile != null) {
                    handleFetchProfileSuccess(profile)
                } else {
                    handleFetchProfileError("Data pengguna tidak ditemukan")
                }
            }
        }
    }

    /**
     * Logout runs first, so the snackbar appears only after the session cleanup attempt.
     */
    private suspend fun handleFetchProfileError(msg: String) {
        forceLogout()
        setEffect { ViewEffect.ShowSnackBar(msg) }
    }

    /**
     * Persists the profile, sets it as the analytics identity, then navigates home. An exception
     * from any of these steps falls back to logout plus snackbar.
     */
    private suspend fun handleFetchProfileSuccess(profile: UserDomain) {
        try {
            saveUserKeycloakUseCase.invoke(
                SaveUserKeycloakUseCaseParam(
                    userDomain = profile
                )
            )
            appGeneralEventTracker.setUserIdentity(
                User.fromKeycloakDomain(profile),
                null
            )
            setEffect { ViewEffect.NavigateToHome }
        } catch (e: Exception) {
            handleFetchProfileError(e.message ?: "Unknown error")
        }
    }

    /**
     * An empty password marks the forgot-password analytics flow. An empty phone number means no
     * OTP has been sent yet, so one is requested. Otherwise the code was already sent, and its
     * phone number and expiry are shown directly.
     */
    private fun handleLoginInput(login: OtpInputLogin) {
        reference = login.password
        flowParam = if (reference.isEmpty()) VERIFY_OTP_FP else VERIFY_OTP_LOGIN

        if (login.phoneNumber.isEmpty()) {
            generateOtpLogin()
        } else {
            setState {
                copy(phoneNumber = login.phoneNumber)
            }
            setEffect {
                ViewEffect.StartOtpTimer(
                    endTime = login.expireAt,
                    isReachLimit = login.isReachLimit
                )
            }
        }
    }

    /**
     * Exchanges the token returned by OTP verification, together with `username` and `reference`,
     * for a Keycloak token, then hands off to token saving.
     */
    private suspend fun login(token: String) {
        when (val either = loginWithOtpUseCase.invoke(
            LoginWithOtpUseCaseParam(username, reference, token)
        )) {
            is Either.Left -> {
                val err = either.value
                if (err.code.toIntOrZero() >= 500) setEffect { ViewEffect.ShowSystemError }
                else setEffect { ViewEffect.ShowSnackBar(err.message) }

                loginStatusEventTracker.trackLoginStatus(
                    flow = INPUT_PASSWORD_2FA,
                    success = false,
                    reason = err.message
                )
            }

            is Either.Right -> {
                val response = either.value
                loginStatusEventTracker.trackLoginStatus(
                    flow = INPUT_PASSWORD_2FA,
                    success = true
                )
                loginRevampEventTracker.trackLoginSuccess(false)
                // Must be stored before `saveTokenKeycloak`, which reads this field. A later
                // profile failure also needs it to revoke the session.
                this.token = response

                saveTokenKeycloak()
            }
        }
    }

    /**
     * A save failure only shows a snackbar and leaves the session as is. Success continues to
     * `fetchProfile`.
     */
    private suspend fun saveTokenKeycloak() {
        when (val saveTokenEither = saveTokenKeycloakUseCase.invoke(
            SaveTokenKeyclokUseCaseParam(
                token?.accessToken,
                token?.refreshToken,
                token?.tokenType
            )
        )) {
            is Either.Left -> {
                val error = saveTokenEither.value
                setEffect { ViewEffect.ShowSnackBar(error.message) }
            }
            is Either.Right -> {
                fetchProfile()
            }
        }
    }

    /**
     * Verifies the entered code. The whole follow-up chain, including `login`, runs inside this
     * try, so `isLoading` stays true until navigation or an error.
     */
    private fun verifyOtp(otp: String) {
        if (state.isLoading) return
        viewModelScope.launch {
            setState { copy(isLoading = true) }
            try {
                // The purpose sent to the server follows the flow: an empty reference means
                // forgot-password.
                val purpose = if (reference.isEmpty()) "forgot-password-bp-app" else "bp-app-2fa-login"
                when (val either = verifyOtpUseCase.invoke(
                    VerifyOtpUseCaseParam(otp, username, purpose)
                )) {
                    is Either.Left -> {
                        val error = either.value
                        val errMessage = error.message

                        loginStatusEventTracker.trackLoginStatus(
                            flow = flowParam,
                            success = false,
                            reason = errMessage
                        )

                        if (error.code.toIntOrZero() >= 500)
                            setEffect { ViewEffect.ShowSystemError }
                        else
                            setEffect { ViewEffect.ShowSnackBar(errMessage) }

                        // Matched against this exact message text. Returning here keeps
                        // connectivity failures out of `attemptCount`, and the `finally` still
                        // clears loading.
                        if (errMessage == "Tidak ada koneksi internet, mohon periksa koneksi Anda") {
                            loginRevampEventTracker.trackErrorPopup(
                                message = LoginRevampEventTracker.MessageParam.NO_INTERNET
                            )
                            return@launch
                        }

                        attemptCount++
                        loginRevampEventTracker.trackErrorPopup(
                            message = LoginRevampEventTracker.MessageParam.OTP_ATTEMPT,
                            session = attemptCount
                        )
                    }
                    is Either.Right -> {
                        val otpDomain = either.value

                        loginStatusEventTracker.trackLoginStatus(
                            flow = flowParam,
                            success = true
                        )

                        // Checked in order. An empty token with `expireAt` 300 opens the lock
                        // screen with 300. An empty token with `expireAt` 0 shows the wrong-OTP
                        // retry counts. A token with an empty reference emits `OtpSuccess`.
                        // Anything else continues to `login`.
                        when {
                            otpDomain.accessToken.isEmpty() && otpDomain.expireAt > 0 -> {
                                setEffect { ViewEffect.NavigateToLockScreen(otpDomain.expireAt) }
                            }
                            otpDomain.accessToken.isEmpty() && otpDomain.expireAt <= 0 -> {
                                setEffect {
                                    ViewEffect.ShowWrongOtp(
                                        otpDomain.attemptRetry,
                                        otpDomain.maxRetry
                                    )
                                }
                            }
                            reference.isEmpty() -> setEffect { ViewEffect.OtpSuccess(otpDomain.accessToken) }
                            else -> login(otpDomain.accessToken)
                        }
                    }
                }
            } finally {
                setState { copy(isLoading = false) }
            }
        }
    }

    /**
     * Must be the first event, because later requests read the username and reference set here.
     */
    private fun setup(username: String, loginData: OtpInputLogin?) {
        this.username = username
        if (loginData != null) handleLoginInput(loginData)
        else {
            // No login data means forgot-password, so a code is requested right away over SMS.
            flowParam = VERIFY_OTP_FP
            generateOtpForgotPassword(channel = "SMS")
        }
    }

    /**
     * Single entry point for the view; each event maps to one private flow method.
     */
    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnSetupViewStarted -> setup(event.username, event.loginData)
            is ViewEvent.OnOtpCompleted -> verifyOtp(event.otp)
            ViewEvent.OnResendOtp -> {
                // Resend follows the same flow choice as setup, based on whether a reference is
                // present; both branches use SMS.
                when(reference.isEmpty()){
                    true -> {
                        generateOtpForgotPassword(channel = "SMS")
                    }
                    false -> {
                        generateOtpLogin(channel = "SMS")
                    }
                }
            }
        }
    }

    /**
     * `phoneNumber` shows "-" until an OTP response or login input supplies a number.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val phoneNumber: String = "-"
    ) : BaseViewState

    /**
     * One-shot actions for the view; none of them is kept in `ViewState`.
     */
    interface ViewEffect : BaseViewEffect {
        data object NavigateToHome : ViewEffect
        data class ShowSnackBar(val message: String) : ViewEffect
        data object ShowSystemError : ViewEffect
        /**
         * Filled either from a lock record's remaining time or from the verify response's
         * `expireAt`.
         */
        data class NavigateToLockScreen(val remainingTime: Long) : ViewEffect
        /**
         * Retry count and maximum come straight from the verify response when it returns no token
         * and no positive expiry.
         */
        data class ShowWrongOtp(val retry: Int, val maxRetry: Int) : ViewEffect
        /**
         * Emitted only in the forgot-password flow, carrying the verified token for the next step.
         */
        data class OtpSuccess(val token: String) : ViewEffect
        data class StartOtpTimer(
            val endTime: Long,
            val isReachLimit: Boolean
        ) : ViewEffect
    }

    /**
     * Inputs from the view; `OnSetupViewStarted` with null `loginData` selects the forgot-password
     * flow.
     */
    sealed interface ViewEvent {
        data class OnSetupViewStarted(val username: String, val loginData: OtpInputLogin?) :
            ViewEvent

        data class OnOtpCompleted(val otp: String) : ViewEvent

        data object OnResendOtp : ViewEvent
    }
}
