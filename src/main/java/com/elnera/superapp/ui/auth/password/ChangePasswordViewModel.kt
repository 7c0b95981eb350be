/*
 * Turns a submitted username into exactly one view effect after asking the OTP-lock use case for
 * the current lock. handleEvent routes the event to checkTemporaryLocked, which runs the use case
 * in viewModelScope and folds its result: a failure becomes an error-message effect, and a success
 * becomes navigation to either the locked page or the OTP page. Effects reach the view only
 * through the base class's setEffect.
 */
package com.elnera.superapp.ui.auth.password

import androidx.lifecycle.viewModelScope

import com.elnera.common.base.BaseEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.extensions.toLongOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.model.auth.OtpLockedDomain
import com.elnera.superapp.domain.usecase.auth.CheckOtpLockedUseCase

import kotlinx.coroutines.launch

class ChangePasswordViewModel(
    private val checkOtpLockedUseCase: CheckOtpLockedUseCase
) : BaseEffectViewModel<ChangePasswordViewModel.ViewEffect>() {

    sealed interface ViewEvent {
        data class OnNextButtonClicked(val username: String) : ViewEvent
    }

    sealed interface ViewEffect : BaseViewEffect {

        data class NavigateToOtpLockedPage(val username: String, val remainingTime: Long) : ViewEffect

        data class NavigateToOtpPage(val username: String) : ViewEffect

        data class ShowErrorMessage(val message: String) : ViewEffect

    }

    /**
     * The failure's message is passed through unchanged, so the view shows whatever text the
     * failure carries.
     */
    private fun SuperAppFailure.toErrorEffect(): ViewEffect =
        ViewEffect.ShowErrorMessage(message = message)

    /**
     * The raw remainingTime is forwarded here, not the toLongOrZero value used for the check.
     */
    private fun OtpLockedDomain.toOtpLockedEffect(username: String): ViewEffect =
        ViewEffect.NavigateToOtpLockedPage(
            username = username,
            remainingTime = remainingTime
        )

    private fun toOtpEffect(username: String): ViewEffect =
        ViewEffect.NavigateToOtpPage(username = username)

    // Goes to the locked page only while a lock with time left belongs to this username.
    private fun checkTemporaryLocked(username: String) {
        viewModelScope.launch {
            // Nothing is emitted until the use case returns; a failure only shows an error and
            // never navigates.
            checkOtpLockedUseCase().fold(
                ifLeft = { failure ->
                    setEffect { failure.toErrorEffect() }
                },
                ifRight = { otpLockedDomain ->
                    val remainingLockedTime = otpLockedDomain.remainingTime.toLongOrZero()

                    if (remainingLockedTime > 0L && otpLockedDomain.username == username) {
                        setEffect { otpLockedDomain.toOtpLockedEffect(username = username) }
                    } else {
                        // For example, a lock with 120 left that belongs to "a" leads here when
                        // the username is "b", and also when the remaining time is 0.
                        setEffect { toOtpEffect(username = username) }
                    }
                }
            )
        }
    }

    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnNextButtonClicked -> checkTemporaryLocked(username = event.username)
        }
    }

}
