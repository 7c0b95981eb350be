/*
 * Drives a visit summary screen: the view sends ViewEvent values to handleEvent, which loads a
 * summary, refreshes it, or marks the task finished and closes the screen. Each load and save path
 * picks between a Firestore-backed use case and another use case, based on
 * configManager.isNavigationEnabled read at the moment of the call. Results land in the single
 * ViewState through setState, while the one-shot close request goes out as a ViewEffect. Init has
 * to come first, because the other paths read taskId from state and it defaults to 0.
 */
package com.elnera.majelisVisitPublic.ui.summary.viewmodel

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.majelisVisitPublic.data.local.enums.PaymentChannel
import com.elnera.majelisVisitPublic.domain.model.MvSummaryDomain
import com.elnera.majelisVisitPublic.domain.usecase.GetMvSummaryFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.GetMvSummaryFirestoreUseCaseParam
import com.elnera.majelisVisitPublic.domain.usecase.GetMvSummaryUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateActualLocationMvFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateActualLocationMvFirestoreUseCaseParam
import com.elnera.majelisVisitPublic.domain.usecase.UpdateActualLocationMvUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateWorkingStatusMvFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateWorkingStatusMvFirestoreUseCaseParam
import com.elnera.majelisVisitPublic.domain.usecase.UpdateWorkingStatusMvUseCase
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch
import timber.log.Timber

@Instrumented
class MajelisVisitSummaryViewModel(
    private val getMvSummaryUseCase: GetMvSummaryUseCase,
    private val getMvSummaryFirestoreUseCase: GetMvSummaryFirestoreUseCase,
    private val updateWorkingStatusMvUseCase: UpdateWorkingStatusMvUseCase,
    private val updateWorkingStatusFirestoreUseCase: UpdateWorkingStatusMvFirestoreUseCase,
    private val updateActualLocationMvUseCase: UpdateActualLocationMvUseCase,
    private val updateActualLocationFirestoreUseCase: UpdateActualLocationMvFirestoreUseCase,
    private val getCurrentUserLoginUseCase: GetCurrentUserLoginUseCase,
    private val configManager: ConfigManager,
) : BaseStateEffectViewModel<
    MajelisVisitSummaryViewModel.ViewState,
    MajelisVisitSummaryViewModel.ViewEffect,
    >(ViewState()) {


    /**
     * Fetches the logged-in user in its own coroutine, separate from the summary load; a failed
     * lookup becomes null through orNull, so user stays null and no error is shown.
     */
    private fun getUser() {
        viewModelScope.launch {
            val user = getCurrentUserLoginUseCase.invoke().orNull()
            setState { copy(user = user) }
        }
    }

    /**
     * Stores taskId before any load starts because both load methods and both update methods read
     * it from state instead of taking it as an argument.
     */
    private fun initialize(taskId: Int) {
        setState { copy(taskId = taskId) }

        if (configManager.isNavigationEnabled) {
            loadSummaryFirestore()
        } else {
            loadSummary()
        }

        getUser()
    }

    private fun loadSummary() {
        viewModelScope.launch {
            setState { copy(isLoading = true) }
            // isLoading was set just before this call and is cleared in both fold branches, so the
            // flag also drops on failure; on failure the previous summary is kept and only a log
            // line is written.
            getMvSummaryUseCase.invoke(state.taskId)
                .fold(
                    { error ->
                        setState { copy(isLoading = false) }
                        Timber.e("Got Error at load Summary ${error.message}")
                    },
                    { data ->
                        setState {
                            copy(
                                isLoading = false,
                                summary = data
                            )
                        }
                    }
                )

        }
    }

    private fun loadSummaryFirestore() {
        viewModelScope.launch {
            setState { copy(isLoading = true) }
            // Same flow as loadSummary, except the param carries a fixed payment channel alongside
            // the task id.
            val param = GetMvSummaryFirestoreUseCaseParam(state.taskId, PaymentChannel.AMARTHA_WALLET)
            getMvSummaryFirestoreUseCase.invoke(param)
                .fold(
                    { error ->
                        setState { copy(isLoading = false) }
                        Timber.e("Got Error at load Summary ${error.message}")
                    },
                    { data ->
                        setState {
                            copy(
                                isLoading = false,
                                summary = data
                            )
                        }
                    }
                )
        }
    }

    /**
     * Both updates run one after the other inside this one coroutine, and FinishActivity is
     * emitted only after they return; the flag check here decides which pair of use cases records
     * the finish.
     */
    private fun onSaveButtonClicked(actualLocation: LocationData) {

        viewModelScope.launch {
            if (configManager.isNavigationEnabled) {
                updateDataFirestore(actualLocation)
            } else {
                updateData(actualLocation)
            }

            setEffect {
                ViewEffect.FinishActivity
            }
        }
    }

    /**
     * Reloads from the same source choice as initialize but does not fetch the user again.
     */
    private fun onRefresh() {
        if (configManager.isNavigationEnabled) {
            loadSummaryFirestore()
        } else {
            loadSummary()
        }
    }

    /**
     * Marks the task FINISHED first, then records the actual location; the second call starts only
     * after the first suspend call has returned.
     */
    private suspend fun updateData(data: LocationData) {
        updateWorkingStatusMvUseCase(
            UpdateWorkingStatusMvUseCase.Param(
                taskId = state.taskId,
                status = TaskStatus.FINISHED
            )
        )
        updateActualLocationMvUseCase(
            UpdateActualLocationMvUseCase.Param(
                taskId = state.taskId,
                actualLocation = data
            )
        )
    }

    /**
     * Firestore counterpart of updateData, with the same order: status first, then location, both
     * keyed by the task id held in state.
     */
    private suspend fun updateDataFirestore(data: LocationData) {
        updateWorkingStatusFirestoreUseCase(
            UpdateWorkingStatusMvFirestoreUseCaseParam(
                taskId = state.taskId,
                status = TaskStatus.FINISHED
            )
        )
        updateActualLocationFirestoreUseCase(
            UpdateActualLocationMvFirestoreUseCaseParam(
                taskId = state.taskId,
                actualLocation = data
            )
        )
    }

    /**
     * Single entry point for the view; the when covers the sealed ViewEvent, so adding a new event
     * type means adding a branch here.
     */
    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> initialize(event.taskId)
            is ViewEvent.OnButtonSaveClicked -> onSaveButtonClicked(event.actualLocation)
            ViewEvent.OnRefresh -> onRefresh()
        }
    }


    /**
     * The defaults (not loading, taskId 0, no summary, no user) are what the screen holds before
     * Init and before a load succeeds.
     */
    @Instrumented
    data class ViewState(
        val isLoading: Boolean = false,
        val taskId: Int = 0,
        val summary: MvSummaryDomain? = null,
        val user: User? = null
    ) : BaseViewState

    /**
     * Carries one-shot signals that are kept out of ViewState; FinishActivity is its only case and
     * is emitted only by the save path.
     */
    @Instrumented
    sealed interface ViewEffect : BaseViewEffect {
        @Instrumented
        data object FinishActivity : ViewEffect
    }

    @Instrumented
    sealed interface ViewEvent {
        @Instrumented
        data class Init(val taskId: Int) : ViewEvent

        @Instrumented
        data object OnRefresh : ViewEvent

        @Instrumented
        data class OnButtonSaveClicked(val actualLocation: LocationData) : ViewEvent
    }
}
