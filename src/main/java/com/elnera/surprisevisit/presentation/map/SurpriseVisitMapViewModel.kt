/*
 * ViewModel for a surprise-visit check-in map screen, with two separate paths. The deprecated path
 * keys a LiveData stream on a visit id pushed through postVisitId and writes check-in flags with
 * three separate use cases. The current path runs through onEvent: Init stores the document and
 * visit ids in state and loads the check-in once, and OnCheckInClick writes the result back using
 * those same ids. Init must therefore come before any check-in click, or the writes carry the
 * ViewState default ids. Load failures reach the view as a ShowErrorMessage effect, while write
 * results are ignored.
 */
package com.elnera.surprisevisit.presentation.map

import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.surprisevisit.domain.model.SurpriseVisitCheckIn
import com.elnera.surprisevisit.domain.usecase.GetSurpriseVisitCheckInUseCase
import com.elnera.surprisevisit.domain.usecase.GetSurpriseVisitCheckInUseCaseParam
import com.elnera.surprisevisit.domain.usecase.GetSvCheckInFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.GetSvCheckInFirestoreUseCaseParam
import com.elnera.surprisevisit.domain.usecase.UpdateAnswerPhotoFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateAnswerPhotoFirestoreUseCaseParam
import com.elnera.surprisevisit.domain.usecase.UpdateIsCheckInDoneUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateIsCheckInDoneUseCaseParam
import com.elnera.surprisevisit.domain.usecase.UpdateIsLocationMatchedUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateIsLocationMatchedUseCaseParam
import com.elnera.surprisevisit.domain.usecase.UpdateLocationUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateLocationUseCaseParam
import com.elnera.surprisevisit.domain.usecase.UpdateSvCheckInFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateSvCheckInFirestoreUseCaseParam

import kotlinx.coroutines.launch

class SurpriseVisitMapViewModel(
    private val getSurpriseVisitCheckInUseCase: GetSurpriseVisitCheckInUseCase,
    private val updateIsCheckInDoneUseCase: UpdateIsCheckInDoneUseCase,
    private val updateIsLocationMatchedUseCase: UpdateIsLocationMatchedUseCase,
    private val updateLocationUseCase: UpdateLocationUseCase,
    private val getSvCheckInFirestoreUseCase: GetSvCheckInFirestoreUseCase,
    private val updateSvCheckInFirestoreUseCase: UpdateSvCheckInFirestoreUseCase,
    private val updateAnswerPhotoFirestoreUseCase: UpdateAnswerPhotoFirestoreUseCase
) : BaseStateEffectViewModel<SurpriseVisitMapViewModel.ViewState, SurpriseVisitMapViewModel.ViewEffect>(
    SurpriseVisitMapViewModel.ViewState()
) {

    // Deprecated parts
    private val visitIdTrigger = MutableLiveData<String>()
    /**
     * Each new visit id rebuilds the source through createCheckInLiveData. When that returns null
     * because the use case failed, switchMap attaches no source, so observers get no value for
     * that id.
     */
    val checkInLiveData: LiveData<SurpriseVisitCheckIn> = visitIdTrigger.switchMap { visitId ->
        createCheckInLiveData(visitId)
    }

    @Deprecated("")
    fun postVisitId(visitId: String) {
        // LiveData.setValue must run on the main thread. The id is also read back later by
        // updateCheckInData.
        visitIdTrigger.value = visitId
    }

    @Deprecated("")
    fun updateCheckInData(location: Location) {
        viewModelScope.launch {
            // If postVisitId was never called, no update runs. The three writes below run one
            // after another in this coroutine, and their results are discarded.
            val visitId = visitIdTrigger.value ?: return@launch
            updateIsCheckInDoneUseCase(
                UpdateIsCheckInDoneUseCaseParam(
                    visitId,
                    true
                )
            )
            updateIsLocationMatchedUseCase(
                UpdateIsLocationMatchedUseCaseParam(
                    visitId,
                    true
                )
            )
            updateLocationUseCase(
                UpdateLocationUseCaseParam(
                    visitId,
                    LocationData(
                        location.latitude,
                        location.longitude
                    )
                )
            )
        }
    }

    // Deprecated parts ends

    data class ViewState(
        val documentId: String = "",
        val visitId: String = "",
        val data: SurpriseVisitCheckIn? = null
    ) : BaseViewState

    sealed interface ViewEvent {
        data class Init(val documentId: String, val visitId: String) : ViewEvent

        /**
         * imgPath and reason are only used when isLocationMatched is false.
         */
        data class OnCheckInClick(
            val isLocationMatched: Boolean,
            val location: Location?,
            val imgPath: String? = null,
            val reason: String? = null
        ) : ViewEvent
    }

    sealed interface ViewEffect : BaseViewEffect {
        data class ShowErrorMessage(val message: String) : ViewEffect
    }

    /**
     * Reads documentId and visitId from state at launch time. A Right result replaces data in
     * state, and a Left result emits the error message as an effect without touching state.
     */
    private fun loadCheckInData() {
        viewModelScope.launch {
            getSvCheckInFirestoreUseCase(
                GetSvCheckInFirestoreUseCaseParam(state.documentId, state.visitId)
            ).fold(
                ifRight = { checkIn -> setState { copy(data = checkIn) } },
                ifLeft = { error -> setEffect { ViewEffect.ShowErrorMessage(error.message) } }
            )
        }
    }

    /**
     * Runs the chosen write in viewModelScope, so it is cancelled together with the ViewModel.
     */
    private fun handleCheckIn(isLocationMatched: Boolean, location: Location?, imgPath: String?, reason: String?) {
        viewModelScope.launch {
            if (isLocationMatched) {
                updateFirestoreLocation(location)
            } else {
                updateCheckInNotMatched(location, imgPath, reason)
            }
        }
    }

    /**
     * The load reads its ids from state, so it is started only after they are set.
     */
    private fun initialize(documentId: String, visitId: String) {
        setState {
            copy(documentId = documentId, visitId = visitId)
        }

        loadCheckInData()
    }

    /**
     * getOrNull turns a failed use-case result into null instead of throwing. A successful flow is
     * converted to LiveData.
     */
    private fun createCheckInLiveData(visitId: String): LiveData<SurpriseVisitCheckIn>? {
        return getSurpriseVisitCheckInUseCase(GetSurpriseVisitCheckInUseCaseParam(visitId)).getOrNull()?.asLiveData()
    }

    private suspend fun updateFirestoreLocation(location: Location?) {
        updateSvCheckInFirestoreUseCase(
            UpdateSvCheckInFirestoreUseCaseParam(
                state.documentId,
                state.visitId,
                true,
                true,
                LocationData(
                    location?.latitude.toDoubleOrZero(),
                    location?.longitude.toDoubleOrZero()
                ),
                null
            )
        )
    }

    private suspend fun updateCheckInNotMatched(location: Location?, imgPath: String?, reason: String?) {
        // Location is kept nullable here, so a missing fix is sent as null.
        val locationData = location?.let { LocationData(it.latitude, it.longitude) }

        updateSvCheckInFirestoreUseCase(
            UpdateSvCheckInFirestoreUseCaseParam(
                state.documentId,
                state.visitId,
                true,
                false,
                locationData,
                reason
            )
        )

        // Runs only after the check-in write returns, and whatever that write returned is not
        // checked first. A null imgPath is sent as an empty string.
        updateAnswerPhotoFirestoreUseCase(
            UpdateAnswerPhotoFirestoreUseCaseParam(
                state.documentId,
                state.visitId,
                imgPath ?: ""
            )
        )
    }

    /**
     * Single entry point from the view. Init triggers a Firestore load, and OnCheckInClick
     * triggers one or two writes, depending on isLocationMatched.
     */
    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> initialize(event.documentId, event.visitId)
            is ViewEvent.OnCheckInClick -> handleCheckIn(
                event.isLocationMatched,
                event.location,
                event.imgPath,
                event.reason
            )
        }
    }
}
