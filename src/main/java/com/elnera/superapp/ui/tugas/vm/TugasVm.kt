/*
 * Drives a task screen: the UI sends ViewEvents through dispatchEvent, and the view model answers
 * with one-off ViewEffects for helper text and navigation while keeping the user's role in
 * ViewState. The role is fetched once at construction in viewModelScope. On page init, an
 * onboarding flag in OnBoardingFlagPreferences for the task type decides whether an onboarding
 * navigation effect is emitted. That flag is cleared right after, so the onboarding shows at most
 * once until the flag is set again. Working-hours status is passed straight through from
 * ClosingPreferences as LiveData.
 */
package com.elnera.superapp.ui.tugas.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import arrow.core.orNull
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.domain.model.WorkingHoursStatusDisplay
import com.elnera.common.userdata.ClosingPreferences
import com.elnera.common.userdata.OnBoardingFlagPreferences
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.elnera.superapppublic.data.local.entity.roleType
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented
class TugasVm(
    private val onBoardingFlagPreferences: OnBoardingFlagPreferences,
    private val getCurrentUserLoginUseCase: GetCurrentUserLoginUseCase,
    closingPreferences: ClosingPreferences
) : BaseStateEffectViewModel<TugasVm.ViewState, TugasVm.ViewEffect>(
    ViewState()
) {
    // Expose working hours status as LiveData for reactive UI updates
    val workingHoursStatus: LiveData<WorkingHoursStatusDisplay?> =
        closingPreferences.getWorkingHoursStatus().asLiveData()

    init {
        loadUserRole()
    }

    private fun emitNavigateToSubmitTaskPage() {
        setEffect { ViewEffect.NavigateToSubmitTaskPage }
    }

    private fun handleInitPage(page: ViewEvent.OnInitPage) {
        // Emitted for every task type and before any onboarding effect, so the helper text is set
        // even when navigation follows.
        setEffect { ViewEffect.SetHelperText(page.taskType) }
        when (page.taskType) {
            // UK and RE_UK share one flag; task types not listed here fall to the empty else
            // branch and only get the helper text.
            TaskType.UK, TaskType.RE_UK -> {
                if (onBoardingFlagPreferences.isSplashShown()) {
                    setEffect { ViewEffect.NavigateToOnBoardingUk }
                    // Clearing the flag after emitting keeps a later OnInitPage of the same type
                    // from navigating to onboarding again.
                    onBoardingFlagPreferences.setSplashShown(false)
                }
            }
            TaskType.DISBURSEMENT -> {
                if (onBoardingFlagPreferences.isWelcomeShown()) {
                    setEffect { ViewEffect.NavigateToOnBoardingDisbursement }
                    onBoardingFlagPreferences.setWelcomeShown(false)
                }
            }
            TaskType.REPAYMENT -> {
                if (onBoardingFlagPreferences.isTutorialCompleted()) {
                    setEffect { ViewEffect.NavigateToOnBoardingRepayment }
                    onBoardingFlagPreferences.setTutorialCompleted(false)
                }
            }
            else -> {}
        }
    }

    /**
     * userRole stays null until loadUserRole succeeds, and remains null if the lookup fails.
     */
    data class ViewState(
        val userRole: UserRoleType? = null
    ) : BaseViewState

    sealed interface ViewEvent {
        data class OnInitPage(val taskType: TaskType) : ViewEvent
        data object OnButtonSubmitTaskClicked : ViewEvent
    }

    sealed interface ViewEffect : BaseViewEffect {
        data class SetHelperText(val taskType: TaskType) : ViewEffect
        data object NavigateToSubmitTaskPage : ViewEffect
        data object NavigateToOnBoardingUk : ViewEffect
        data object NavigateToOnBoardingDisbursement : ViewEffect
        data object NavigateToOnBoardingRepayment : ViewEffect
    }

    private fun loadUserRole() {
        viewModelScope.launch {
            // orNull turns a failed lookup into null, so a failure leaves the state untouched and
            // emits no error effect.
            getCurrentUserLoginUseCase().orNull()?.let { currentUser ->
                setState { copy(userRole = currentUser.roleType) }
            }
        }
    }

    fun dispatchEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnInitPage -> handleInitPage(event)
            ViewEvent.OnButtonSubmitTaskClicked -> emitNavigateToSubmitTaskPage()
        }
    }
}
