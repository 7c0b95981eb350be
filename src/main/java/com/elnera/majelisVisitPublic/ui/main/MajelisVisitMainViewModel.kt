/*
 * Runs the screen for one visit task, keeping every value the view renders in one ViewState.
 * onEvent receives each view event and hands it to a private handler, and the handlers write
 * results back through setState. Each call to onEvent with Init must come first, because it stores
 * the taskId that the loading, reservation, check-in and finishing steps read from state. The
 * isNavigationEnabled flag picks Firestore use cases over local ones throughout, and the
 * isYearlyStatementEnabled flag decides whether the check-in location and photo card are tracked
 * separately from finishing the task. Work runs in viewModelScope, so it is cancelled when the
 * ViewModel is cleared.
 */
package com.elnera.majelisVisitPublic.ui.main

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.borrowerGroup.domain.usecase.GetModalLoanByCustomerNumberUseCase
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.ContentType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.majelisVisitPublic.domain.usecase.GetActualLocationUseCase
import com.elnera.majelisVisitPublic.domain.usecase.GetMvWorkingParticipantFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.GetMvWorkingParticipantUseCase
import com.elnera.majelisVisitPublic.domain.usecase.GetMvWorkingParticipantUseCaseParam
import com.elnera.majelisVisitPublic.domain.usecase.InitializeMvPayloadFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.ObserveMvPhotoCardUseCase
import com.elnera.majelisVisitPublic.domain.usecase.ReservationTaskMvUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateActualLocationMvFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateActualLocationMvFirestoreUseCaseParam
import com.elnera.majelisVisitPublic.domain.usecase.UpdateActualLocationMvUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateWorkingStatusMvFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateWorkingStatusMvFirestoreUseCaseParam
import com.elnera.majelisVisitPublic.domain.usecase.UpdateWorkingStatusMvUseCase
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.UploadFileEntity
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.elnera.superapppublic.utils.UploadManager
import com.elnera.ui.component.card.PhotoUploadData
import com.elnera.ui.component.card.PhotoUploadState
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@Instrumented
class MajelisVisitMainViewModel(
    private val reservationTaskMvUseCase: ReservationTaskMvUseCase,
    private val getMvWorkingParticipantUseCase: GetMvWorkingParticipantUseCase,
    internal val getMvWorkingParticipantFirestoreUseCase: GetMvWorkingParticipantFirestoreUseCase,
    internal val initializeMvPayloadFirestoreUseCase: InitializeMvPayloadFirestoreUseCase,
    private val getCurrentUserLoginUseCase: GetCurrentUserLoginUseCase,
    internal val getLoanModalLoanByCustomerNumberUseCase: GetModalLoanByCustomerNumberUseCase,
    internal val configManager: ConfigManager,
    private val updateWorkingStatusMvUseCase: UpdateWorkingStatusMvUseCase,
    private val updateWorkingStatusFirestoreUseCase: UpdateWorkingStatusMvFirestoreUseCase,
    private val updateActualLocationMvUseCase: UpdateActualLocationMvUseCase,
    internal val updateActualLocationFirestoreUseCase: UpdateActualLocationMvFirestoreUseCase,
    private val getActualLocationUseCase: GetActualLocationUseCase,
    private val observeMvPhotoCardUseCase: ObserveMvPhotoCardUseCase,
    private val uploadManager: UploadManager,
) : BaseStateEffectViewModel<MajelisVisitMainViewModel.ViewState, MajelisVisitMainViewModel.ViewEffect>(
    MajelisVisitMainViewModel.ViewState()
) {

    /**
     * Single entry point for the view; the when over the sealed ViewEvent has no else branch, so a
     * new event type must be given a handler here before it compiles.
     */
    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> init(event.taskId)
            is ViewEvent.UpdateParticipantPresenceLocally -> {
                updateParticipantPresence(
                    participantId = event.participantId,
                    presence = event.presence,
                )
            }

            is ViewEvent.OnRefresh -> refreshParticipants()
            is ViewEvent.OnSaveNewSummary -> onSaveButtonClicked(event.actualLocation)
            is ViewEvent.OnCheckInLocation -> onCheckInLocation()
            is ViewEvent.OnCheckIn -> onCheckIn(locationData = event.locationData)
            is ViewEvent.OnDismissLocationLoading -> onDismissLocationLoading()
            is ViewEvent.OnPhotoCaptured -> {
                onPhotoCaptured(event)
            }

            is ViewEvent.RetryPhotoUpload -> retryPhotoUpload()
        }

    }

    /**
     * The taskId is stored before the loaders run because they read it back from state.taskId; the
     * two flags are cleared so that a repeated Init does not close the screen or show the summary
     * sheet again.
     */
    private fun init(taskId: Int) {
        setState {
            copy(
                taskId = taskId,
                shouldCloseActivity = false,
                shouldShowBottomSheetSummary = false,
            )
        }
        // Only the local branch reserves the task; the Firestore branch just loads participants.
        if (configManager.isNavigationEnabled) loadParticipantsFirestore() else {
            reservationTask()
            loadParticipants()
        }
        getUser()
        getActualLocation()
        observePhotoCard(taskId)
    }

    private fun getUser() {
        viewModelScope.launch {
            // orNull turns a failed lookup into null, so user stays null and the error is not
            // reported.
            val user = getCurrentUserLoginUseCase().orNull()
            setState { copy(user = user) }
        }
    }

    /**
     * Clears the loading flag and both one-shot navigation flags without touching the loaded data.
     */
    fun reset() {
        setState {
            copy(
                isLoading = false,
                shouldCloseActivity = false,
                shouldShowBottomSheetSummary = false,
            )
        }
    }


    /**
     * A Left only clears isLoading and logs; a Right is a flow that is collected with
     * ParticipantsCollector, which also receives actionSave, and this coroutine stays suspended
     * for as long as that flow keeps emitting.
     */
    private fun loadParticipants(actionSave: (() -> Unit)? = null) {
        viewModelScope.launch {
            when (
                val result =
                    getMvWorkingParticipantUseCase(param = GetMvWorkingParticipantUseCaseParam(taskId = state.taskId))
            ) {
                is Either.Left -> {
                    val error = result.value
                    setState { copy(isLoading = false) }
                    Timber.e("Got Error at load Participants ${error.message}")
                }

                is Either.Right -> {
                    val list = result.value
                    list.collect(ParticipantsCollector(this@MajelisVisitMainViewModel, actionSave))
                }
            }
        }
    }

    /**
     * The participants, their bills and the payload set-up are read by
     * loadParticipantsFromFirestore.
     */
    private fun loadParticipantsFirestore(actionSave: (() -> Unit)? = null) {
        viewModelScope.launch {
            loadParticipantsFromFirestore(actionSave)
        }
    }

    /**
     * Uses the same flag choice as init but never reserves the task, and passes actionSave on to
     * whichever loader runs.
     */
    private fun refreshParticipants(actionSave: (() -> Unit)? = null) {
        if (configManager.isNavigationEnabled) {
            loadParticipantsFirestore(actionSave)
            return
        }
        loadParticipants(actionSave)
    }


    /**
     * Both flags must be on; when the use case fails, orNull gives null and nothing is observed.
     * collectLatest copies all three photo fields from each card, so a card whose errorMessage is
     * null clears an earlier error.
     */
    private fun observePhotoCard(taskId: Int) {
        if (!configManager.isYearlyStatementEnabled || !configManager.isNotificationOverride) {
            return
        }
        viewModelScope.launch {
            observeMvPhotoCardUseCase(taskId)
                .orNull()
                ?.collectLatest { card ->
                    setState {
                        copy(
                            photoUploadState = card.state,
                            photoUploadData = card.data,
                            photoErrorMessage = card.errorMessage,
                        )
                    }
                }
        }
    }

    /**
     * A failed reservation is only logged, and a successful one changes no state, so loading goes
     * on either way.
     */
    private fun reservationTask() {
        viewModelScope.launch {
            when (val result = reservationTaskMvUseCase(state.taskId)) {
                is Either.Left -> {
                    val error = result.value
                    Timber.e("Got Error at ReservationMajelisVisit ${error.message}")
                }

                is Either.Right -> Unit
            }
        }
    }

    /**
     * Each emitted value sets isLoading to true before the collector stores it, and onCompletion
     * sets it back to false once the flow ends, fails or is cancelled. A failed element stores
     * null: emissions of a location and then an error leave checkInLocation null.
     */
    private fun getActualLocation() {
        if (!configManager.isYearlyStatementEnabled) return
        viewModelScope.launch {
            getActualLocationUseCase(state.taskId).onEach {
                setState { copy(isLoading = true) }

            }.onCompletion {
                setState { copy(isLoading = false) }
            }.collectLatest { location ->
                setState { copy(checkInLocation = location.getOrNull()) }
            }

        }
    }

    // Participants are reloaded first; the summary sheet is shown instead of finishing
    // when any participant is marked as titip bayar.
    private fun onSaveButtonClicked(actualLocation: LocationData) {
        viewModelScope.launch {
            refreshParticipants {
                // any on a null list gives null rather than false, so a list that was never set
                // counts as having no titip bayar and the task is finished.
                val hasTitipBayar = state.participants?.any { it.data.isTitipBayar == true }
                if (hasTitipBayar == true) setState { copy(shouldShowBottomSheetSummary = true) } else {
                    // The refresh callback is a plain lambda, so a new coroutine in viewModelScope
                    // is launched to call finishTask.
                    viewModelScope.launch {
                        finishTask(actualLocation)
                    }
                }
            }
        }
    }

    /**
     * isCheckInLoading stays true until onCheckIn completes or OnDismissLocationLoading arrives;
     * the effect asks the view to get a location.
     */
    private fun onCheckInLocation() {
        setState { copy(isCheckInLoading = true) }
        setEffect { ViewEffect.CheckInLocation }
    }

    private fun onDismissLocationLoading() {
        setState { copy(isCheckInLoading = false) }
    }

    /**
     * Both branches clear isCheckInLoading on success and on failure, but checkInLocation changes
     * only on success, so a failed check-in keeps the previous location.
     */
    private fun onCheckIn(locationData: LocationData) {
        viewModelScope.launch {
            if (!configManager.isNavigationEnabled) {
                updateActualLocationMvUseCase(
                    param = UpdateActualLocationMvUseCase.Param(
                        taskId = state.taskId,
                        actualLocation = locationData,
                    ),
                ).fold(ifLeft = { failure ->
                    Timber.e("Check-in failed (Room): ${failure.message}")
                    setState { copy(isCheckInLoading = false) }
                }, ifRight = {
                    setState {
                        copy(
                            checkInLocation = locationData,
                            isCheckInLoading = false,
                        )
                    }
                })
            } else {
                updateActualLocationFirestoreUseCase(
                    param = UpdateActualLocationMvFirestoreUseCaseParam(
                        taskId = state.taskId,
                        actualLocation = locationData
                    )
                ).fold(ifLeft = { failure ->
                    Timber.e("Check-in failed (Firestore): ${failure.message}")
                    setState { copy(isCheckInLoading = false) }
                }, ifRight = {
                    setState {
                        copy(
                            checkInLocation = locationData,
                            isCheckInLoading = false,
                        )
                    }
                })
            }
        }
    }

    private fun onPhotoCaptured(event: ViewEvent.OnPhotoCaptured) {
        viewModelScope.launch {
            // The photo is uploaded and the capture location stored as the actual location.
            uploadPhotoWithLocation(event)
        }
    }

    /**
     * Marks the task FINISHED in Firestore, and writes the location only when
     * isYearlyStatementEnabled is off, because with it on the location comes from check-in
     * instead. shouldCloseActivity is set once both calls have returned.
     */
    internal suspend fun updateDataFirestore(actualLocation: LocationData) {
        updateWorkingStatusFirestoreUseCase(
            UpdateWorkingStatusMvFirestoreUseCaseParam(
                state.taskId,
                TaskStatus.FINISHED
            )
        )
        if (!configManager.isYearlyStatementEnabled) updateActualLocationFirestoreUseCase(
            UpdateActualLocationMvFirestoreUseCaseParam(
                taskId = state.taskId, actualLocation = actualLocation
            )
        )

        setState { copy(shouldCloseActivity = true) }
    }

    /**
     * Local counterpart of updateDataFirestore with the same order: status first, the location
     * only when isYearlyStatementEnabled is off, then the close flag.
     */
    internal suspend fun updateData(actualLocation: LocationData) {
        updateWorkingStatusMvUseCase.invoke(
            UpdateWorkingStatusMvUseCase.Param(state.taskId, TaskStatus.FINISHED)
        )

        if (!configManager.isYearlyStatementEnabled) updateActualLocationMvUseCase(
            UpdateActualLocationMvUseCase.Param(
                taskId = state.taskId, actualLocation = actualLocation
            )
        )

        setState { copy(shouldCloseActivity = true) }
    }

    /**
     * Rebuilds only the entry whose data.id matches and keeps its paymentAmount and billState; a
     * null list stays null and an id with no match yields an equal list. The change stays in state
     * and is not saved by any use case.
     */
    private fun updateParticipantPresence(participantId: Int, presence: Boolean) {
        val newList =
            state.participants?.map { uiModel: MajelisVisitMainAdapterParam ->
                if (uiModel.data.id == participantId) MajelisVisitMainAdapterParam(
                    uiModel.data.copy(presence = presence), uiModel.paymentAmount, uiModel.billState
                ) else uiModel
            }

        setState {
            copy(
                participants = newList
            )
        }
    }

    /**
     * The path comes from the stored photo's URI; when there is no photo data or the path is
     * blank, nothing is scheduled.
     */
    private fun retryPhotoUpload() {
        viewModelScope.launch {
            val filePath = state.photoUploadData?.photoUri?.path ?: ""
            if (filePath.isBlank()) {
                return@launch
            }
            uploadPhoto(
                filePath = filePath,
                datetime = state.photoUploadData?.locationName ?: ""
            )
        }
    }

    internal suspend fun uploadPhoto(
        filePath: String,
        datetime: String
    ) {
        // The task id as text is used both as the entity's taskId and as the prefix of its
        // uniqueId.
        val taskIdValue =
            state.taskId.toString()
        // Example: task 42 with path "/files/img_1.jpg" and datetime "D" gives pathName
        // "img_1.jpg", uniqueId "42_checkIn", handlerCallback "checkIn|D" and capturedAt "D". A path
        // with no "/" is used whole as the file name.
        uploadManager.schedulePhotoUpload(
            entity = UploadFileEntity(
                taskId = taskIdValue,
                pathName = filePath.substringAfterLast("/"),
                pathFile = filePath,
                contentType = ContentType.IMAGE,
                targetFolder = "majelis_visit",
                callbackType = "MV_PHOTO",
                handlerCallback = "checkIn|$datetime",
                uniqueId = "${taskIdValue}_checkIn",
                capturedAt = datetime,
            )
        )
    }

    /**
     * One-shot effects, delivered through setEffect rather than kept in ViewState.
     */
    sealed interface ViewEffect : BaseViewEffect {
        data object CheckInLocation : ViewEffect
    }

    /**
     * Inputs accepted by onEvent, one per user action or lifecycle step.
     */
    sealed interface ViewEvent {
        data class Init(val taskId: Int) : ViewEvent

        data class OnCheckIn(val locationData: LocationData) : ViewEvent

        data object OnCheckInLocation : ViewEvent

        data object OnDismissLocationLoading : ViewEvent

        /**
         * Handled by uploadPhotoWithLocation through onPhotoCaptured.
         */
        data class OnPhotoCaptured(
            val filePath: String,
            val locationName: String,
            val datetime: String,
            val coordinates: String,
            val latitude: Double?,
            val longitude: Double?,
        ) : ViewEvent

        data object OnRefresh : ViewEvent

        /**
         * Triggers a participant reload; the location is used only if the task is finished rather
         * than the summary sheet being shown.
         */
        data class OnSaveNewSummary(val actualLocation: LocationData) : ViewEvent

        data object RetryPhotoUpload : ViewEvent

        /**
         * Changes only the in-memory list, through updateParticipantPresence.
         */
        data class UpdateParticipantPresenceLocally(val participantId: Int, val presence: Boolean) : ViewEvent
    }

    /**
     * taskId is 0 until Init. A null participants means no list has been set, which the save flow
     * treats like a list without titip bayar. photoUploadState starts at IDLE until a photo card
     * is observed.
     */
    data class ViewState(
        val taskId: Int = 0,
        val user: User? = null,
        val participants: List<MajelisVisitMainAdapterParam>? = null,
        val isLoading: Boolean = false,
        val shouldCloseActivity: Boolean = false,
        val shouldShowBottomSheetSummary: Boolean = false,
        val checkInLocation: LocationData? = null,
        val isCheckInLoading: Boolean = false,
        val photoUploadState: PhotoUploadState = PhotoUploadState.IDLE,
        val photoUploadData: PhotoUploadData? = null,
        val photoErrorMessage: String? = null,
    ) : BaseViewState

}
