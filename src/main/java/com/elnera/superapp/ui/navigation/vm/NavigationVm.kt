/*
 * Coordinates the main navigation screen by turning ViewEvent inputs into one-shot ViewEffect
 * events and a ViewState that holds the sync result. handleViewEvent is the single entry point and
 * routes each event to navigation, back-press, biometric or sync handlers. setupNavigation starts
 * the sync flow, enables messaging auto-init and attaches a Firestore snapshot listener for
 * today's home tasks. A sync collects SyncProgress items from SyncUseCase and turns them into
 * progress percentages, a date check or success handling, while a failure becomes a popup; both
 * outcomes then offer follow-up prompts. The maintenance config lives in a StateFlow that a
 * ConfigManager listener keeps current, and onCleared releases that listener and the snapshot
 * listeners.
 */
package com.elnera.superapp.ui.navigation.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import arrow.core.Either

import com.elnera.analytics.tracker.status.SyncStatusEventTracker
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.model.MaintenanceConfig
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.isNullOrFalse
import com.elnera.common.extensions.isTrue
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.NetworkStatusWrapper
import com.elnera.common.helper.SingleEvent
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.userdata.SyncFlagPreferences
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.NetworkStatus
import com.elnera.common.utils.ResultState
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.model.SyncProgress
import com.elnera.superapp.domain.usecase.AddSchedulePlanSnapshotListenerUseCase
import com.elnera.superapp.domain.usecase.AddSchedulePlanSnapshotListenerUseCaseParam
import com.elnera.superapp.domain.usecase.AddTasksSnapshotListenerUseCase
import com.elnera.superapp.domain.usecase.AddTasksSnapshotListenerUseCaseParam
import com.elnera.superapp.domain.usecase.CheckIsFirstTimeOpenOnBoardingHomeRevampUseCase
import com.elnera.superapp.domain.usecase.CheckIsLoggedInUseCase
import com.elnera.superapp.domain.usecase.CheckIsSessionAlmostExpiredUseCase
import com.elnera.superapp.domain.usecase.CheckIsSessionExpiredUseCase
import com.elnera.superapp.domain.usecase.SyncUseCase
import com.elnera.superapp.domain.usecase.biometric.ActivateBiometricUseCase
import com.elnera.superapp.domain.usecase.biometric.SetBiometricExpiredShowingUseCase
import com.elnera.superapp.domain.usecase.biometric.ShouldShowBiometricPromptUseCase
import com.elnera.superapp.helper.AppGeneralEventTracker
import com.elnera.superapp.helper.BiometricHelper
import com.elnera.superapp.utils.SyncManager
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.model.SnapshotListenerHandle
import com.elnera.superapppublic.domain.usecase.GetAgentNameUseCase
import com.google.firebase.firestore.ListenSource
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

/**
 * Extends BaseStateViewModel seeded with a default ViewState, so syncState stays
 * ResultState.initial() until a sync runs. Most collaborators are read through invoke() results,
 * which are Either values turned into nullable values with getOrNull().
 */
class NavigationVm(
    private val addTasksSnapshotListenerUseCase: AddTasksSnapshotListenerUseCase,
    private val addSchedulePlanSnapshotListenerUseCase: AddSchedulePlanSnapshotListenerUseCase,
    private val syncUseCase: SyncUseCase,
    private val checkIsSessionExpiredUseCase: CheckIsSessionExpiredUseCase,
    private val checkIsLoggedInUseCase: CheckIsLoggedInUseCase,
    private val checkIsSessionAlmostExpiredUseCase: CheckIsSessionAlmostExpiredUseCase,
    private val checkIsFirstTimeOpenOnBoardingHomeRevampUseCase: CheckIsFirstTimeOpenOnBoardingHomeRevampUseCase,
    private val firebaseMessaging: FirebaseMessaging,
    private val appGeneralEventTracker: AppGeneralEventTracker,
    private val dateHelperWrapper: DateHelperWrapper,
    private val configManager: ConfigManager,
    private val userManagerPreferences: UserManagerPreferences,
    private val biometricHelper: BiometricHelper,
    private val shouldShowBiometricPromptUseCase: ShouldShowBiometricPromptUseCase,
    private val setBiometricExpiredShowingUseCase: SetBiometricExpiredShowingUseCase,
    private val clearBiometricExpiredShowingUseCase: ActivateBiometricUseCase,
    private val commonPreferences: CommonPreferences,
    private val syncStatusEventTracker: SyncStatusEventTracker,
    private val syncFlagPreferences: SyncFlagPreferences,
    private val syncManager: SyncManager,
    private val getAgentNameUseCase: GetAgentNameUseCase,
    private val networkStatusWrapper: NetworkStatusWrapper,
    private val appContext: Application,
) : BaseStateViewModel<NavigationVm.ViewState>(NavigationVm.ViewState()) {

    // Every one-shot UI instruction goes through this LiveData wrapped in SingleEvent. All writes
    // use setValue, so they must happen on the main thread, which holds both for the direct
    // handlers and for coroutines in viewModelScope.
    private val _viewEffect: MutableLiveData<SingleEvent<ViewEffect>> = MutableLiveData()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = _viewEffect

    val networkStatus: LiveData<NetworkStatus> =
        networkStatusWrapper.observeNetworkStatus(viewModelScope)

    // Seeded synchronously with the current config, so collectors of maintenanceConfigFlow get a
    // value before any listener callback arrives. As a StateFlow it skips re-emitting a value
    // equal to the current one.
    private val _maintenanceConfig = MutableStateFlow(
        configManager.getMaintenanceConfig()
    )
    val maintenanceConfigFlow: StateFlow<MaintenanceConfig> = _maintenanceConfig.asStateFlow()

    // Unregister function returned by addMaintenanceListener; it is invoked once in onCleared so
    // the config manager stops calling into a cleared ViewModel.
    private var _cancelConfigListener: (() -> Unit)? = null

    // Runs before the property initializers declared further down (listener handles, exit flag),
    // so this block must only touch fields declared above it.
    init {
        _cancelConfigListener = configManager.addMaintenanceListener { config ->
            _maintenanceConfig.value = config
        }
    }

    /**
     * Returns the agent name, or an empty string when it is unavailable.
     */
    fun getAgentName(): String = getAgentNameUseCase.invoke(null).getOrNull().orEmpty()

    // Pulls the config again on demand, independent of the listener; setting a value equal to the
    // current one causes no emission.
    fun refreshMaintenanceConfig() {
        _maintenanceConfig.value = configManager.getMaintenanceConfig()
    }

    // Releases the config listener first, then stops both snapshot listeners, and only after that
    // calls super.onCleared().
    override fun onCleared() {
        _cancelConfigListener?.invoke()
        detachSnapshotListeners()
        super.onCleared()
    }

    // Public wrapper that lets the screen stop both Firestore listeners. A later start call can
    // re-attach because detach nulls the handles.
    fun stopSnapshotListeners() {
        detachSnapshotListeners()
    }

    // Two gates must pass: syncFlagPreferences.isSyncInProgress() must return true and the user
    // must be logged in. attachHomeTaskListener then refuses a second attach, so calling this on
    // every home visit adds no duplicate listener while one is live.
    fun startHomeTaskListenerIfEligible() {
        if (!syncFlagPreferences.isSyncInProgress()) {
            Timber.tag(HOME_TASK_LOG_TAG).d("Home listener skipped: feature flag disabled")
            return
        }
        if (!isSessionActive()) {
            Timber.tag(HOME_TASK_LOG_TAG).d("Home listener skipped: session inactive")
            return
        }
        attachHomeTaskListener()
    }

    // Gated first on the payment feature flag, which returns without logging, and then on the
    // login check. A live listener is reused through the guard in attachSchedulePlanListener.
    fun startSchedulePlanListenerIfEligible() {
        if (!configManager.isPaymentFeatureEnabled) {
            return
        }
        if (!isSessionActive()) {
            Timber.tag(SCHEDULE_PLAN_LOG_TAG).d("Schedule plan listener skipped: session inactive")
            return
        }
        attachSchedulePlanListener()
    }

    // Folds the Either from CheckIsLoggedInUseCase: Right passes the logged-in flag through, and
    // Left counts as logged out. A Left is logged under the home-task tag even when the call comes
    // from the schedule-plan path.
    fun isSessionActive(): Boolean {
        val eitherSession = checkIsLoggedInUseCase.invoke()
        return eitherSession.fold(
            ifRight = { isLoggedIn -> isLoggedIn },
            ifLeft = { failure ->
                Timber.tag(HOME_TASK_LOG_TAG).d("Session check failed: %s", failure.message)
                false
            }
        )
    }

    // Null-safe on both handles, so calling it twice or before any attach does nothing. Clearing
    // the references is what lets the attach methods start a fresh listener later.
    private fun detachSnapshotListeners() {
        if (_homeTaskListener != null) {
            Timber.tag(HOME_TASK_LOG_TAG).d("Home listener detached reason")
        }
        _homeTaskListener?.stop()
        _schedulePlanListener?.stop()
        _homeTaskListener = null
        _schedulePlanListener = null
    }

    // Subscribes to today's tasks with ListenSource.DEFAULT. The returned handle is kept so
    // detachSnapshotListeners can stop it and so a second call returns early.
    private fun attachHomeTaskListener() {
        if (_homeTaskListener != null) {
            Timber.tag(HOME_TASK_LOG_TAG).d("Home listener attach skipped: already active")
            return
        }
        Timber.tag(HOME_TASK_LOG_TAG).d("Home listener attaching snapshot listener")
        _homeTaskListener = addTasksSnapshotListenerUseCase.addSnapshotListener(
            AddTasksSnapshotListenerUseCaseParam(
                taskSchedule = TaskSchedule.TODAY,
                source = ListenSource.DEFAULT,
                onSnapshot = ::onHomeTasksReceived,
                onError = ::onHomeTasksError
            )
        )
    }

    // Only records the size of each snapshot in the log; no state or effect changes here.
    private fun onHomeTasksReceived(tasks: List<*>) {
        Timber.tag(HOME_TASK_LOG_TAG).d("Home listener received %d tasks", tasks.size)
    }

    // Errors are only logged and the handle stays set, so attach will not retry until
    // detachSnapshotListeners clears it.
    private fun onHomeTasksError(throwable: Throwable) {
        Timber.tag(HOME_TASK_LOG_TAG).e(throwable, "Home listener error")
    }

    // Same attach pattern as the home listener, but with no task schedule filter, and guarded by
    // _schedulePlanListener.
    private fun attachSchedulePlanListener() {
        if (_schedulePlanListener != null) {
            Timber.tag(SCHEDULE_PLAN_LOG_TAG).d("Schedule plan listener attach skipped: already active")
            return
        }
        Timber.tag(SCHEDULE_PLAN_LOG_TAG).d("Schedule plan listener attaching snapshot listener")
        _schedulePlanListener = addSchedulePlanSnapshotListenerUseCase.addSnapshotListener(
            AddSchedulePlanSnapshotListenerUseCaseParam(
                source = ListenSource.DEFAULT,
                onSnapshot = ::onSchedulePlansReceived,
                onError = ::onSchedulePlansError
            )
        )
    }

    // Logs the size of each schedule-plan snapshot under its own tag; nothing else changes.
    private fun onSchedulePlansReceived(tasks: List<*>) {
        Timber.tag(SCHEDULE_PLAN_LOG_TAG).d("Schedule plan listener received %d tasks", tasks.size)
    }

    private fun onSchedulePlansError(throwable: Throwable) {
        Timber.tag(SCHEDULE_PLAN_LOG_TAG).e(throwable, "Schedule plan listener error")
    }

    // Because ViewEvent is sealed and this when is used as a statement over it, adding a new
    // ViewEvent fails compilation until a branch is added here.
    fun handleViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            // A user-started sync always runs with needToSync true and isAfterLogin false. It is
            // reported under the HOMEPAGE flow instead of startSync's default LOGIN.
            ViewEvent.OnSyncStarted -> startSync(
                needToSync = true,
                isAfterLogin = false,
                flowParam = SyncStatusEventTracker.FlowParam.HOMEPAGE
            )

            ViewEvent.OnClickButtonSync -> onSyncButtonClicked()
            is ViewEvent.OnSetupViewStarted -> setupNavigation(
                viewEvent.isNeedToSync,
                viewEvent.isNeedToPrefetch,
                viewEvent.isAfterLogin
            )

            ViewEvent.OnHomeNavItemClicked -> navigateToHome()
            ViewEvent.OnTaskNavItemClicked -> navigateToTask()
            ViewEvent.OnBorrowerNavItemClicked -> navigateToMitra()
            ViewEvent.OnGroupNavItemClicked -> navigateToMajelis()
            ViewEvent.OnHelpNavItemClicked -> navigateToHelp()
            ViewEvent.OnProfileNavItemClicked -> navigateToProfile()
            ViewEvent.OnBackPressed -> handleBackPressed()
            ViewEvent.OnBiometricUseLaterClicked -> suppressBiometricPrompt()
            ViewEvent.OnBiometricUseNowClicked -> activateBiometric()
        }
    }

    // Runs synchronously. activateBiometric, by contrast, invokes its use case inside
    // viewModelScope, so that call is cancelled if the ViewModel is cleared first.
    private fun suppressBiometricPrompt() {
        setBiometricExpiredShowingUseCase.invoke()
    }

    private fun activateBiometric() {
        viewModelScope.launch {
            clearBiometricExpiredShowingUseCase.invoke()
        }
    }

    // Double-press to exit: the first press shows the toast and opens a 3000 ms window, and a
    // second press inside that window emits ExitApp. For example, presses at 0 s and 2 s exit the
    // app, while presses at 0 s and 4 s show the toast twice because the delayed reset ran at 3 s.
    private fun handleBackPressed() {
        if (!_exitPending) {
            _exitPending = true
            val message = appContext.getString(com.elnera.superapp.release.R.string.msg_exit_app)
            _viewEffect.setValue(SingleEvent(ViewEffect.ShowToastMessage(message)))
            viewModelScope.launch {
                delay(3000L)
                _exitPending = false
            }
        } else {
            _viewEffect.setValue(SingleEvent(ViewEffect.ExitApp))
        }
    }


    // Total progress weight of a full sync, used to turn progress into a percentage
    val maxProgress = 22.0

    // Running sum of LoadingProgress weights for the current sync. It is reset to 0.0 at the start
    // of each launched sync, so a retry starts again from zero percent.
    private var accumulatedProgress = 0.0

    // There are three outcomes. With needToSync false it only considers onboarding. With
    // isQrScanEnabled it hands the work to SyncManager.scheduleSync and returns after
    // setState(state). Otherwise it collects SyncUseCase in viewModelScope, which drives the
    // ViewState and the effects.
    private fun startSync(
        needToSync: Boolean,
        isAfterLogin: Boolean,
        flowParam: SyncStatusEventTracker.FlowParam = SyncStatusEventTracker.FlowParam.LOGIN
    ) {
        if (!needToSync) {
            showOnboardingHomeRevampIfNeeded()
            return
        }

        if (configManager.isQrScanEnabled) {
            Timber.d(
                "Sync skipped: flag=%s role=%s flow=%s",
                configManager.isQrScanEnabled,
                userManagerPreferences.getRole(),
                flowParam.name
            )
            syncManager.scheduleSync(isAfterLogin)
            setState(state)
            return
        }

        // collect runs on viewModelScope's main dispatcher, so the handlers below can call
        // setValue directly. The ViewState moves to loading before the first item arrives.
        viewModelScope.launch {
            accumulatedProgress = 0.0
            setState(state.copy(syncState = ResultState.loading()))
            syncUseCase.invoke(isAfterLogin).collect { result ->
                when (result) {
                    is Either.Right -> {
                        // Every Right item, including Finish, goes through handleSyncProgress
                        // first, so the success effects are emitted before the tracker records
                        // success.
                        handleSyncProgress(result.value)
                        // Reported as a success only for Finish, not for progress steps.
                        if (result.value is SyncProgress.Finish) {
                            syncStatusEventTracker.trackSyncStatus(flowParam, true, "")
                        }
                    }

                    is Either.Left -> {
                        // handleSyncFailure runs first. The cancel that follows ends the launched
                        // coroutine's Job, so collect finishes with a cancellation instead of
                        // handling any later item.
                        handleSyncFailure(result.value, flowParam)
                        // Stop collecting further sync results after a failure
                        coroutineContext.cancel()
                    }
                }
            }
        }
    }

    private fun handleSyncProgress(syncProgress: SyncProgress) {
        when (syncProgress) {
            is SyncProgress.LoadingProgress -> {
                accumulatedProgress += syncProgress.progress
                // The percentage is taken against the fixed 22.0 weight and truncated by toInt().
                // After steps of 5.0 and 5.5 the sum is 10.5, and 10.5 / 22.0 * 100 = 47.7, which
                // is sent as 47 and 47.0. Nothing caps the result, so a sum of 33.0 would send
                // 150.
                val percentage = ((accumulatedProgress / maxProgress) * 100).toInt()
                _viewEffect.setValue(
                    SingleEvent(
                        ViewEffect.UpdateSyncProgress(
                            message = syncProgress.message,
                            progress = percentage.toDouble(),
                            percentage = percentage
                        )
                    )
                )
            }

            is SyncProgress.SavingMiscGroup -> {
                // A SavingMiscGroup item carries a date string that is compared with today. A
                // mismatch raises the date dialog while collection of the sync continues.
                validateTodayDate(syncProgress.date)
            }

            is SyncProgress.Finish -> {
                handleSyncSuccess(syncProgress.message)
            }
        }
    }

    // Effects on success come in this order: tracking, the success ViewState, and the success
    // message. Next comes an optional logout popup when the session is almost expired. Then the
    // onboarding, location and biometric prompts follow, each emitted only if its own check
    // passes.
    private fun handleSyncSuccess(message: String) {
        appGeneralEventTracker.trackSyncSuccess()
        setState(state.copy(syncState = ResultState.success(message)))
        _viewEffect.setValue(
            SingleEvent(ViewEffect.ShowSuccessMessage(message))
        )
        // The almost-expired warning reuses the failure popup, built as a SuperAppFailure that
        // carries only the logout message.
        if (checkIsSessionAlmostExpiredUseCase.invoke().getOrNull().isTrue()) {
            val logoutMessage = appContext.getString(com.elnera.superapp.release.R.string.logout_prompt_2)
            showSyncPopUp(
                SuperAppFailure(
                    message = logoutMessage
                )
            )
        }
        showOnboardingHomeRevampIfNeeded()
        showLocationTrackingIfNeeded()
        showBiometricPromptIfNeeded()

    }

    // The failure ViewState is set before any popup. An expired session replaces the sync error
    // with logout_prompt_1 in both the popup and the tracked message. Onboarding is not offered on
    // this path.
    private fun handleSyncFailure(
        syncFailure: SuperAppFailure,
        flowParam: SyncStatusEventTracker.FlowParam
    ) {
        setState(state.copy(syncState = ResultState.failure(syncFailure.message)))
        if (checkIsSessionExpiredUseCase.invoke().getOrNull().isTrue()) {
            val message = appContext.getString(com.elnera.superapp.release.R.string.logout_prompt_1)
            showSyncPopUp(
                SuperAppFailure(
                    message = message
                )
            )
            syncStatusEventTracker.trackSyncStatus(flowParam, false, message)
        } else {
            showSyncPopUp(
                syncFailure
            )
            // Tracking prefers data["originalMessage"] when it is present and falls back to the
            // failure message otherwise. With processName P, message M and no such key, the
            // tracked text is "P : M".
            val originalMessage = syncFailure.data?.get("originalMessage")?.asString ?: syncFailure.message
            syncStatusEventTracker.trackSyncStatus(
                flowParam,
                false,
                "${syncFailure.processName} : $originalMessage"
            )
        }
        // Runs after both branches, so the location and biometric prompts still appear after a
        // failed sync.
        showLocationTrackingIfNeeded()
        showBiometricPromptIfNeeded()
    }

    // Attaches the listeners before emitting AddHomeFragment; their attach guards keep repeated
    // home taps from adding duplicates.
    private fun navigateToHome() {
        startHomeTaskListenerIfEligible()
        startSchedulePlanListenerIfEligible()
        appGeneralEventTracker.trackHomeClicked()
        _viewEffect.setValue(SingleEvent(ViewEffect.AddHomeFragment))
    }

    private fun navigateToProfile() {
        appGeneralEventTracker.trackProfileClicked()
        _viewEffect.setValue(SingleEvent(ViewEffect.AddProfileFragment))
    }

    private fun navigateToHelp() {
        appGeneralEventTracker.trackHelpPageClicked()
        _viewEffect.setValue(SingleEvent(ViewEffect.AddHelpFragment))
    }

    private fun navigateToMajelis() {
        _viewEffect.setValue(SingleEvent(ViewEffect.AddMajelisFragment))
    }

    private fun navigateToMitra() {
        appGeneralEventTracker.trackBorrowerClicked()
        _viewEffect.setValue(SingleEvent(ViewEffect.AddMitraFragment))
    }

    private fun navigateToTask() {
        _viewEffect.setValue(SingleEvent(ViewEffect.AddTaskFragment))
    }

    // The order is startSync, then messaging auto-init, then prompts, then the home listener. When
    // needToSync is false, startSync has already handled onboarding, so only location and
    // biometric follow here. When a launched sync runs, those prompts come from the success or
    // failure handlers instead.
    private fun setupNavigation(needToSync: Boolean, needToPrefetch: Boolean, isAfterLogin: Boolean) {
        Timber.d(
            "Navigation setup started needToSync=%s needToPrefetch=%s isAfterLogin=%s",
            needToSync,
            needToPrefetch,
            isAfterLogin
        )
        startSync(
            needToSync = needToSync,
            isAfterLogin = isAfterLogin
        )
        // Enables Firebase Cloud Messaging auto-initialisation each time setup runs, whatever sync
        // branch was taken.
        firebaseMessaging.isAutoInitEnabled = true
        if (!needToSync) {
            showLocationTrackingIfNeeded()
            showBiometricPromptIfNeeded()
        }
        startHomeTaskListenerIfEligible()
        // With isQrScanEnabled, startSync scheduled the sync through SyncManager and returned, so
        // neither sync handler runs. In that case this block shows the after-login prompts
        // directly.
        if (needToSync && isAfterLogin) {
            if (configManager.isQrScanEnabled) {
                showLocationTrackingIfNeeded()
                showOnboardingHomeRevampIfNeeded()
                showBiometricPromptIfNeeded()
            }
        }

    }

    // Requires biometric availability first. getOrNull() turns a Left into null, and the dialog is
    // emitted only when isNullOrFalse() returns false for the result.
    private fun showBiometricPromptIfNeeded() {
        if (!biometricHelper.isBiometricAvailable()) return

        if (!shouldShowBiometricPromptUseCase.invoke().getOrNull().isNullOrFalse()) {
            _viewEffect.setValue(SingleEvent(ViewEffect.ShowBiometricActivationDialog))
        }
    }

    // A Left becomes null through getOrNull(); the onboarding navigation is emitted only when
    // isTrue() accepts the result.
    private fun showOnboardingHomeRevampIfNeeded() {
        if (checkIsFirstTimeOpenOnBoardingHomeRevampUseCase.invoke().getOrNull().isTrue()) {
            _viewEffect.setValue(
                SingleEvent(ViewEffect.NavigateToOnBoardingHomeRevampScreen)
            )
        }
    }

    private fun showSyncPopUp(syncFailure: SuperAppFailure) {
        _viewEffect.setValue(SingleEvent(ViewEffect.ShowDialogSyncPopUp(syncFailure)))
    }

    // Gated solely on configManager.isCacheOverride; no other condition decides whether the
    // location sheet appears.
    private fun showLocationTrackingIfNeeded() {
        if (!configManager.isCacheOverride) return
        _viewEffect.setValue(SingleEvent(ViewEffect.ShowLocationTrackingSheet))
    }

    // Cooldown check before a manual sync, active only when isEnrolmentEnabled: the stored time
    // plus bannerTimeout minutes must have passed. With bannerTimeout 30 and a stored 10:00, a tap
    // at 10:20 gives 20 minutes and shows the bottom sheet with 10:30 formatted. A tap at 10:45
    // gives 45 minutes and goes to the sync process.
    private fun onSyncButtonClicked() {
        if (configManager.isEnrolmentEnabled) {
            val timeInterval = configManager.bannerTimeout
            val deviceId = commonPreferences.getDeviceId()
            // commonPreferences.getDeviceId() is read here as a timestamp. An absent or empty value
            // means there is no stored time, and the user goes straight to the sync process.
            val timeIntervalEnabled = deviceId.isNotNullOrEmpty()
            val time = if (timeIntervalEnabled) {
                // The stored text must be in ISO_LOCAL_DATE_TIME form; LocalDateTime.parse throws
                // DateTimeParseException for anything else.
                LocalDateTime.parse(
                    deviceId,
                    DateTimeFormatter.ISO_LOCAL_DATE_TIME
                )
            } else {
                null
            }
            if (time == null) {
                _viewEffect.setValue(SingleEvent(ViewEffect.NavigateToSyncProcess))
                return
            }

            // toMinutes() truncates, so 29 minutes 59 seconds counts as 29 and still falls short
            // of a 30-minute timeout.
            val duration = Duration.between(time, LocalDateTime.now()).toMinutes()
            if (duration >= timeInterval) {
                _viewEffect.setValue(SingleEvent(ViewEffect.NavigateToSyncProcess))
            } else {
                val resultTime = dateHelperWrapper.formatDateTime(time.plusMinutes(timeInterval))
                _viewEffect.setValue(SingleEvent(ViewEffect.ShowingBottomSheetCache(resultTime)))
            }
        } else {
            _viewEffect.setValue(SingleEvent(ViewEffect.NavigateToSyncProcess))
        }
    }

    // Both dates come from DateHelperWrapper and are compared with isEqual. Any exception from
    // parsing or comparing is logged, and no dialog is shown.
    private fun validateTodayDate(date: String) {
        try {
            val formatDate = dateHelperWrapper.parseDate(date)
            val today = dateHelperWrapper.getCurrentDate()

            if (!today.isEqual(formatDate)) {
                _viewEffect.setValue(SingleEvent(ViewEffect.ShowDateValidationDialog))
            }

        } catch (e: Exception) {
            Timber.e("checkTodayDate: $e")
        }
    }

    // Log tags that keep home-task and schedule-plan snapshot logs apart.
    companion object {
        private const val HOME_TASK_LOG_TAG = "HomeTaskSnapshot"
        private const val SCHEDULE_PLAN_LOG_TAG = "SchedulePlanSnapshot"
    }

    // One-shot instructions to the screen, delivered wrapped in SingleEvent through viewEffect.
    // Data objects carry no payload; data classes carry the text or failure to display.
    sealed interface ViewEffect {
        data object AddHelpFragment : ViewEffect
        data object AddHomeFragment : ViewEffect
        data object AddMajelisFragment : ViewEffect
        data object AddMitraFragment : ViewEffect
        data object AddProfileFragment : ViewEffect
        data object AddTaskFragment : ViewEffect
        data object ExitApp : ViewEffect
        data object NavigateToOnBoardingHomeRevampScreen : ViewEffect
        data object NavigateToOnboardingScheduleScreen : ViewEffect
        data object NavigateToSyncProcess : ViewEffect
        data object ShowBiometricActivationDialog : ViewEffect
        data object ShowDateValidationDialog : ViewEffect
        data class ShowDialogSyncPopUp(val superAppFailure: SuperAppFailure) : ViewEffect
        data object ShowLocationTrackingSheet : ViewEffect
        data class ShowSuccessMessage(val message: String) : ViewEffect
        data class ShowToastMessage(val message: String) : ViewEffect
        data class ShowingBottomSheetCache(val time: String) : ViewEffect
        /**
         * Carries the same truncated percentage twice, as a Double in progress and as an Int in
         * percentage, along with the step message.
         */
        data class UpdateSyncProgress(
            val message: String = "",
            val progress: Double = 0.0,
            val percentage: Int = 0
        ) : ViewEffect
    }

    // Inputs from the screen, each mapped to exactly one handler in handleViewEvent.
    // OnSetupViewStarted carries the three flags passed to setupNavigation.
    sealed interface ViewEvent {
        data object OnBackPressed : ViewEvent
        data object OnBiometricUseLaterClicked : ViewEvent
        data object OnBiometricUseNowClicked : ViewEvent
        data object OnBorrowerNavItemClicked : ViewEvent
        data object OnClickButtonSync : ViewEvent
        data object OnGroupNavItemClicked : ViewEvent
        data object OnHelpNavItemClicked : ViewEvent
        data object OnHomeNavItemClicked : ViewEvent
        data object OnProfileNavItemClicked : ViewEvent
        data class OnSetupViewStarted(
            val isNeedToSync: Boolean,
            val isNeedToPrefetch: Boolean,
            val isAfterLogin: Boolean
        ) : ViewEvent
        data object OnSyncStarted : ViewEvent
        data object OnTaskNavItemClicked : ViewEvent
    }

    // Holds only the sync result: initial at first, loading when a sync launches, then success
    // with the finish message or failure with the failure message.
    data class ViewState(
        val syncState: ResultState<String> = ResultState.initial()
    ) : BaseViewState

    // Handles for the live snapshot listeners. Null means no listener is attached, which is
    // exactly what the attach guards test.
    private var _homeTaskListener: SnapshotListenerHandle? = null
    private var _schedulePlanListener: SnapshotListenerHandle? = null
    // True during the 3-second window after the first back press; a second press while it is true
    // exits the app.
    private var _exitPending: Boolean = false
}
