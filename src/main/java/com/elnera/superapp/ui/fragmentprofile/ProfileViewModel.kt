/*
 * Backs the profile screen: it seeds LiveData from stored user preferences, follows the stored
 * user id to the repository's observed user record, and runs logout. A logout click goes through
 * onViewEvent to handleLogout. handleLogout checks biometric status, then does the Keycloak logout
 * unless biometrics are active, then clears local data and emits GoToLoginPage once. The isLoading
 * flag in ViewState stops a second logout from starting while one is running.
 */
package com.elnera.superapp.ui.fragmentprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.isTrue
import com.elnera.common.helper.SingleEvent
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.segmentation.domain.usecase.ClearSegmentationUseCase
import com.elnera.superapp.domain.repository.UserRepository
import com.elnera.superapp.domain.usecase.LogoutKeycloakUseCase
import com.elnera.superapp.domain.usecase.LogoutKeycloakUseCaseParam
import com.elnera.superapp.domain.usecase.biometric.CheckIsBiometricActivatedV2UseCase
import com.elnera.superapp.helper.AppGeneralEventTracker
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.data.worker.LocationWorkerScheduler
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.launch

import timber.log.Timber

@Instrumented
class ProfileViewModel(
    private val userRepository: UserRepository,
    private val userManagerPreferences: UserManagerPreferences,
    private val logoutKeycloakUseCase: LogoutKeycloakUseCase,
    private val appGeneralEventTracker: AppGeneralEventTracker,
    private val locationWorkerScheduler: LocationWorkerScheduler,
    private val checkIsBiometricActivatedV2UseCase: CheckIsBiometricActivatedV2UseCase,
    private val clearSegmentationUseCase: ClearSegmentationUseCase,
) : BaseStateViewModel<ProfileViewModel.ViewState>(ViewState()) {
    
    private val userIdLiveData = MutableLiveData<Int>()
    private val idTokenLiveData = MutableLiveData<String>()
    private val emailLiveData = MutableLiveData<String>()
    private val phoneLiveData = MutableLiveData<String>()
    val nameLiveData = MutableLiveData<String>()
    
    /**
     * Wrapping each effect in SingleEvent lets an observer handle navigation once, so
     * re-subscribing after a configuration change does not repeat it.
     */
    private val mutableViewEffect = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = mutableViewEffect
    
    init {
        idTokenLiveData.setValue(userManagerPreferences.getAccessToken())
        emailLiveData.setValue(userManagerPreferences.getEmail())
        userIdLiveData.setValue(userManagerPreferences.getUserId())
        nameLiveData.setValue(userManagerPreferences.getBranchName())
        phoneLiveData.setValue(userManagerPreferences.getEmail())
    }
    
    /**
     * Each new user id swaps the source to the repository's LiveData for that id. Only the latest
     * id's record reaches observers.
     */
    val user: LiveData<User?> = userIdLiveData.switchMap(::loadUserLiveData)
    
    private fun handleLogout() {
        // Ignores repeated logout clicks while a logout is running. The flag is set at the start
        // of the coroutine and cleared in its finally block.
        if (state.isLoading) return
        
        viewModelScope.launch {
            try {
                setState { withLoading(true) }
                // A Left result or any thrown exception counts as not activated, which leads to
                // the full logout. For example, Right with first = true gives true, so the
                // Keycloak logout is skipped and the session is kept.
                val isBiometricActivated = try {
                    val result = checkIsBiometricActivatedV2UseCase()
                    result.fold(
                        ifLeft = { false },
                        ifRight = { pair ->
                            pair.first.isTrue()
                        }
                    )
                } catch (e: Exception) {
                    Timber.w("Failed to check biometric status: ${e.message}")
                    false
                }

                // Must run before performLocalLogout, because the Keycloak call reads the access
                // and refresh tokens from preferences, and local logout may clear them.
                performExternalLogoutOperations(isBiometricActivated)
                performLocalLogout(isBiometricActivated)
            } finally {
                // Runs in finally so the loading flag is cleared even if a logout step throws.
                setState { withLoading(false) }
            }
        }
    }
    
    private suspend fun logoutFromKeycloakInBackground() {
        val accessToken = userManagerPreferences.getAccessToken()
        val refreshToken = userManagerPreferences.getRefreshToken()
        
        val param = LogoutKeycloakUseCaseParam(accessToken, refreshToken)
        
        // Failure is only logged; a Left result never stops the local logout that follows.
        val result = logoutKeycloakUseCase(param)
        
        result.fold(
            ifLeft = { failure ->
                Timber.w("Failed to logout from Keycloak: ${failure.message}")
            },
            ifRight = {
                Timber.d("Keycloak logout completed successfully")
            }
        )
    }
    
    // With biometric login active the Keycloak session is kept.
    private suspend fun performExternalLogoutOperations(skipKeycloakLogout: Boolean) {
        if (!skipKeycloakLogout) {
            // Catching here means a thrown network error still lets the caller go on to
            // performLocalLogout.
            try {
                logoutFromKeycloakInBackground()
            } catch (e: Exception) {
                Timber.w("Keycloak logout failed during logout: ${e.message}")
            }
        }

        Timber.d("External logout operations completed")
    }
    
    /**
     * With skipSessionClear true, because biometrics are active, the stored session survives while
     * profile data, location work, tracked events and segmentation are cleared.
     */
    private suspend fun performLocalLogout(skipSessionClear: Boolean) {
        userManagerPreferences.resetUserProfile()
        locationWorkerScheduler.cancelWork()
        if (!skipSessionClear) {
            userManagerPreferences.clearUserSession()
        }
        appGeneralEventTracker.flushEvents()
        clearSegmentationUseCase.execute()
        // Emitted last so the login page opens only after cleanup has finished.
        mutableViewEffect.setValue(SingleEvent(ViewEffect.GoToLoginPage))
    }
    
    private fun loadUserLiveData(integer: Int): LiveData<User?>? {
        return userRepository.observeUser(integer)
    }
    
    fun onViewEvent(event: ViewEvent) {
        when (event) {
            ViewEvent.OnLogoutClicked -> handleLogout()
        }
    }
    
    sealed interface ViewEvent {
        data object OnLogoutClicked : ViewEvent
    }
    
    sealed interface ViewEffect {
        data object GoToLoginPage : ViewEffect
    }
    
    data class ViewState(
        val isLoading: Boolean = false,
    ) : BaseViewState {
        /**
         * Returns a copy, so setState always gets a new state object.
         */
        fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
    }
}
