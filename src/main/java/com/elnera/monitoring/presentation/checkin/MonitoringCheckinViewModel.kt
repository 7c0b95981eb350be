/*
 * Turns screen events into use-case calls and one-shot navigation effects for a monitoring
 * check-in, keeping the results in an immutable ViewState. Init stores the document id and starts
 * a Firestore check-in collection that fills checkInDomain. configManager.isDpdOverride chooses
 * between Firestore writes keyed by state.documentId and loan-based writes keyed by loanDomain's
 * loanId. A deprecated path keys on a loan id set through setLoanId, which drives the checkIn
 * LiveData and the loan and live-photo getters. Init must come before the other Firestore events,
 * or they run with the default documentId.
 */
package com.elnera.monitoring.presentation.checkin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.SingleEvent
import com.elnera.monitoring.domain.model.MonitoringCheckIn
import com.elnera.monitoring.domain.model.MonitoringLivePhoto
import com.elnera.monitoring.domain.model.MonusCheckInDomain
import com.elnera.monitoring.domain.usecase.GetMonitoringLivePhotoUseCase
import com.elnera.monitoring.domain.usecase.GetMonitoringLivePhotoUseCaseParam
import com.elnera.monitoring.domain.usecase.GetMonusCheckInFirestoreUseCase
import com.elnera.monitoring.domain.usecase.GetMonusCheckInUseCase
import com.elnera.monitoring.domain.usecase.GetMonusLoanUseCase
import com.elnera.monitoring.domain.usecase.GetMonusLoanUseCaseParam
import com.elnera.monitoring.domain.usecase.UpdateChosenLocationUseCase
import com.elnera.monitoring.domain.usecase.UpdateChosenLocationUseCaseParam
import com.elnera.monitoring.domain.usecase.UpdateIsCheckInDoneUseCase
import com.elnera.monitoring.domain.usecase.UpdateIsCheckInDoneUseCaseParam
import com.elnera.monitoring.domain.usecase.UpdateLivePhotoFirestoreUseCase
import com.elnera.monitoring.domain.usecase.UpdateLivePhotoFirestoreUseCaseParam
import com.elnera.monitoring.domain.usecase.UpdateLivePhotoUseCase
import com.elnera.monitoring.domain.usecase.UpdateLivePhotoUseCaseParam
import com.elnera.monitoring.domain.usecase.UpdateMapCheckInFirestoreUseCase
import com.elnera.monitoring.domain.usecase.UpdateMapCheckInFirestoreUseCaseParam
import com.elnera.monitoringpublic.domain.enums.LocationType
import com.elnera.monitoringpublic.domain.model.MonusLoanDomain
import com.elnera.superapppublic.config.ConfigManager
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Every use case is injected, and each write runs in its own viewModelScope coroutine, so calls
 * are not awaited by the caller and are cancelled when the ViewModel is cleared.
 */
@Instrumented
class MonitoringCheckinViewModel(
    private val getMonusLoan: GetMonusLoanUseCase,
    private val getMonitoringLivePhotoUseCase: GetMonitoringLivePhotoUseCase,
    private val getMonusCheckInUseCase: GetMonusCheckInUseCase,
    private val updateChosenLocationUseCase: UpdateChosenLocationUseCase,
    private val updateLivePhotoUseCase: UpdateLivePhotoUseCase,
    private val updateIsCheckInDoneUseCase: UpdateIsCheckInDoneUseCase,
    private val getMonusCheckInFirestoreUseCase: GetMonusCheckInFirestoreUseCase,
    private val updateMapCheckInFirestoreUseCase: UpdateMapCheckInFirestoreUseCase,
    private val updateLivePhotoFirestoreUseCase: UpdateLivePhotoFirestoreUseCase,
    private val configManager: ConfigManager
) : BaseStateViewModel<MonitoringCheckinViewModel.ViewState>(MonitoringCheckinViewModel.ViewState()) {

    /**
     * Written with .value, which LiveData only allows on the main thread, so onEvent must be
     * called there.
     */
    private val mutableViewEffect = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = mutableViewEffect


    /**
     * Null until setLoanId is called, and only setLoanId writes it.
     */
    private var loanId = MutableLiveData<Int?>()

    /**
     * Each new loan id swaps checkIn to a fresh source for that id; when the use case fails,
     * createCheckInLiveData gives null and checkIn gets no value for that id.
     */
    val checkIn: LiveData<MonitoringCheckIn> = loanId.switchMap { createCheckInLiveData(it!!) }

    /**
     * Forwards every argument unchanged, nulls included; state.documentId is read when the
     * coroutine runs, not when the event arrives.
     */
    private fun handleUpdateMapCheckIn(
        reason: String?,
        reasonPoint: Int?,
        photoUrl: String?,
        location: LocationData?,
        chosenLocation: LocationType?,
        isLocationMatched: Boolean?
    ) {
        viewModelScope.launch {
            updateMapCheckInFirestoreUseCase.invoke(
                UpdateMapCheckInFirestoreUseCaseParam(
                    state.documentId,
                    location,
                    photoUrl,
                    reasonPoint,
                    reason,
                    isLocationMatched,
                    chosenLocation
                )
            )
        }
    }

    /**
     * getOrNull folds a failed result into null, and asLiveData wraps the returned flow so it is
     * collected only while checkIn is observed.
     */
    private fun createCheckInLiveData(id: Int): LiveData<MonitoringCheckIn>? {
        return getMonusCheckInUseCase(id).getOrNull()?.asLiveData()
    }

    /**
     * Keeps collecting for the life of viewModelScope, replacing loanDomain on each emission;
     * updateLivePhotoData and updateLocationType take their loan id from that loanDomain, so they
     * depend on this having emitted.
     */
    @Deprecated("")
    fun getCheckinData() {
        viewModelScope.launch {
            getMonusLoan(
                GetMonusLoanUseCaseParam(loanId.value.toIntOrZero())
            ).getOrNull()?.collectLatest { loanData ->
                setState(state.copy(loanDomain = loanData))
            }
        }
    }

    /**
     * Same pattern as getCheckinData, keyed on the current loanId value, filling state.livePhoto
     * on each emission.
     */
    @Deprecated("")
    fun getCheckInLivePhoto() {
        viewModelScope.launch {
            getMonitoringLivePhotoUseCase(
                GetMonitoringLivePhotoUseCaseParam(
                    loanId.value.toIntOrZero()
                )
            ).getOrNull()?.collectLatest { livePhoto ->
                setState(state.copy(livePhoto = livePhoto))
            }
        }
    }

    /**
     * An empty path is ignored, so no write happens and the check-in is not marked done. Both
     * calls run in one coroutine, which means the done flag is written only after the photo update
     * returns successfully.
     */
    private fun updateLivePhotoData(path: String) {
        // Only proceed if the path is not empty.
        if (path.isNotEmpty()) {
            viewModelScope.launch {
                // 1. Update the live photo path in the data source.
                val updateResult = updateLivePhotoUseCase(
                    UpdateLivePhotoUseCaseParam(
                        state.loanDomain?.loanId.toIntOrZero(),
                        "",
                        0,
                        path
                    )
                )
                // isLeft marks the failed side of the result, and the return leaves only this
                // coroutine; the result of the done-flag call is ignored.
                if (updateResult.isLeft()) return@launch

                // 2. Mark the entire check-in process as complete.
                updateIsCheckInDoneUseCase(
                    UpdateIsCheckInDoneUseCaseParam(
                        state.loanDomain?.loanId.toIntOrZero(),
                        true // Set the 'isCheckInDone' flag to true.
                    )
                )
            }
        }
    }


    /**
     * With the override on, no location is written, yet the navigation effect is still sent.
     */
    private fun onChosenLocationClick(locationType: LocationType) {
        if (!configManager.isDpdOverride) {
            updateLocationType(locationType)
        }

        // The effect is set at once while the location write runs in a coroutine, so navigation
        // can start before the write finishes; taskId comes from loanId, while the write uses
        // loanDomain's loanId.
        mutableViewEffect.value = SingleEvent(
            ViewEffect.NavigateToMonitoringMap(
                loanId.value.toIntOrZero(), locationType
            )
        )
    }

    /**
     * A missing loanDomain falls back to loan id 0 through the elvis operator.
     */
    private fun updateLocationType(locationType: LocationType) {
        viewModelScope.launch {
            updateChosenLocationUseCase(
                UpdateChosenLocationUseCaseParam(
                    state.loanDomain?.loanId ?: 0, locationType
                )
            )
        }
    }

    /**
     * A failed or empty result is skipped with return@collectLatest, so the last good
     * checkInDomain stays in state.
     */
    private fun getInitialData() {
        viewModelScope.launch {
            getMonusCheckInFirestoreUseCase(
                state.documentId
            ).collectLatest { result ->
                val checkInDomain = result.getOrNull() ?: return@collectLatest
                // The lambda form of setState applies copy to the current state, changing only
                // checkInDomain.
                setState {
                    copy(
                        checkInDomain = checkInDomain
                    )
                }
            }
        }
    }

    /**
     * Unlike updateLivePhotoData, this path has no emptiness check and sets no done flag.
     */
    private fun updatePhotoFirestore(path: String) {
        viewModelScope.launch {
            updateLivePhotoFirestoreUseCase.invoke(
                UpdateLivePhotoFirestoreUseCaseParam(state.documentId, path)
            )
        }
    }

    /**
     * Single entry point for the view; every ViewEvent subtype has one branch.
     */
    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnPhotoContainerClick -> {
                mutableViewEffect.value = SingleEvent(ViewEffect.GoToGuidance)
            }

            is ViewEvent.OnFinishActivity -> {
                // The photo preview follows this event, not the photo container click, which goes
                // to guidance.
                mutableViewEffect.value = SingleEvent(ViewEffect.GoToPhotoPreview)
            }

            is ViewEvent.UpdatePhotoUrl -> {
                // Override on sends the path to the Firestore document; off, it goes to the
                // loan-based photo update.
                if (configManager.isDpdOverride) updatePhotoFirestore(event.path)
                else updateLivePhotoData(event.path)
            }

            is ViewEvent.Init -> init(event.documentId)
            is ViewEvent.OnChosenLocationClick -> onChosenLocationClick(event.locationType)
            is ViewEvent.OnUpdateMapCheckIn -> {
                handleUpdateMapCheckIn(
                    event.reason,
                    event.reasonPoint,
                    event.photoUrl,
                    event.location,
                    event.chosenLocation,
                    event.isLocationMatched
                )
            }
        }
    }

    /**
     * documentId is set first so that getInitialData, which reads state.documentId, collects the
     * new document.
     */
    private fun init(documentId: String) {
        setState { copy(documentId = documentId) }
        getInitialData()
    }

    /**
     * Setting the value triggers the checkIn switchMap; like other LiveData writes, it must happen
     * on the main thread.
     */
    @Deprecated("")
    fun setLoanId(id: Int) {
        this.loanId.value = id
    }

    /**
     * One-shot instructions for the view, delivered through viewEffect.
     */
    sealed interface ViewEffect {
        @Instrumented
        data object GoToPhotoPreview : ViewEffect

        @Instrumented
        data object GoToGuidance : ViewEffect
        /**
         * taskId carries the current loanId value, read through toIntOrZero.
         */
        data class NavigateToMonitoringMap(val taskId: Int, val locationType: LocationType) :
            ViewEffect
    }

    /**
     * User and lifecycle inputs accepted by onEvent.
     */
    sealed interface ViewEvent {
        data object OnPhotoContainerClick : ViewEvent
        data object OnFinishActivity : ViewEvent
        data class UpdatePhotoUrl(val path: String) : ViewEvent
        data class OnChosenLocationClick(val locationType: LocationType) : ViewEvent
        data class Init(val documentId: String) : ViewEvent
        /**
         * Every field defaults to null and is passed as-is to the Firestore update.
         */
        data class OnUpdateMapCheckIn(
            val reason: String? = null,
            val reasonPoint: Int? = null,
            val photoUrl: String? = null,
            val location: LocationData? = null,
            val chosenLocation: LocationType? = null,
            val isLocationMatched: Boolean? = null,
        ) : ViewEvent
    }

    /**
     * documentId keys all Firestore reads and writes; checkInDomain is filled after Init, while
     * loanDomain and livePhoto are filled only by the deprecated getters.
     */
    @Instrumented
    data class ViewState(
        val documentId: String = "",
        val checkInDomain: MonusCheckInDomain? = null,
        val loanDomain: MonusLoanDomain? = null,
        val livePhoto: MonitoringLivePhoto? = null
    ) : BaseViewState
}
