/*
 * Runs the repayment screen for one task: the screen sends a ViewEvent to onEvent, which routes it
 * to a private handler that updates the single ViewState or emits a one-shot ViewEffect. Init must
 * come first, because it stores the taskId that every loader, sync, save and upload later reads
 * from state. Four coordinator flows are collected into state, and their jobs are kept so refresh
 * can cancel and restart them. Syncing fetches remote participants and writes back those whose
 * payment channel differs from the local list, then stamps a last-sync time. Captured photos are
 * handed to the upload manager, and retry reuses the photo data kept in state.
 */
package com.elnera.repayment.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.getOrElse
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.ContentType
import com.elnera.common.helper.DisplayHelperWrapper
import com.elnera.common.helper.NetworkStatusWrapper
import com.elnera.common.utils.NetworkStatus
import com.elnera.repayment.helper.RepaymentUploadHandler
import com.elnera.repayment.data.local.entity.RepaymentParticipantEntity
import com.elnera.repayment.domain.model.AttendanceCountDomain
import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import com.elnera.repayment.domain.usecase.GetActualLocationUseCase
import com.elnera.repayment.domain.usecase.GetListPaymentChannelUseCase
import com.elnera.repayment.domain.usecase.GetParticipantsUseCase
import com.elnera.repayment.domain.usecase.GetRepaymentLastSyncUseCase
import com.elnera.repayment.domain.usecase.ObserveRepaymentPhotoCardUseCase
import com.elnera.repayment.domain.usecase.SaveAttendanceUseCaseV2
import com.elnera.repayment.domain.usecase.UpdateRepaymentLastSyncUseCase
import com.elnera.repayment.domain.usecase.UpdateRepaymentLastSyncUseCaseParam
import com.elnera.repayment.domain.usecase.UpdateRepaymentParticipantsPresenceUseCase
import com.elnera.repayment.domain.usecase.UpdateRepaymentParticipantsUseCase
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.UploadFileEntity
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.domain.model.ParticipantUpdate
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.elnera.superapppublic.utils.UploadManager
import com.elnera.ui.component.card.PhotoUploadData
import com.elnera.ui.component.card.PhotoUploadState
import com.newrelic.agent.android.instrumentation.Instrumented
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Before Init the state holds the defaults from ViewState(), so taskId is 0 until the screen sends
 * Init.
 */
@Instrumented
internal class RepaymentMainViewModel(
    private val getCurrentUserLoginUseCase: GetCurrentUserLoginUseCase,
    internal val displayHelperWrapper: DisplayHelperWrapper,
    private val updateRepaymentLastSyncUseCase: UpdateRepaymentLastSyncUseCase,
    private val getRepaymentLastSyncUseCase: GetRepaymentLastSyncUseCase,
    private val getParticipantsUseCase: GetParticipantsUseCase,
    private val getListPaymentChannelUseCase: GetListPaymentChannelUseCase,
    private val updateRepaymentParticipantsUseCase: UpdateRepaymentParticipantsUseCase,
    private val updateRepaymentParticipantsPresenceUseCase: UpdateRepaymentParticipantsPresenceUseCase,
    internal val repaymentMainCoordinator: RepaymentMainCoordinator,
    private val getActualLocationUseCase: GetActualLocationUseCase,
    private val configManager: ConfigManager,
    networkStatusWrapper: NetworkStatusWrapper,
    private val uploadManager: UploadManager,
    private val observeRepaymentPhotoCardUseCase: ObserveRepaymentPhotoCardUseCase,
) : BaseStateEffectViewModel<RepaymentMainViewModel.ViewState, RepaymentMainViewModel.ViewEffect>(
    RepaymentMainViewModel.ViewState()
) {

    /**
     * Every screen action arrives as one of these and is handled only through onEvent.
     */
    sealed interface ViewEvent {
        /**
         * Must be sent before the other events, because they read state.taskId, which stays 0
         * until this is handled.
         */
        data class Init(val taskId: Int) : ViewEvent
        data object OnRefresh : ViewEvent
        data object OnButtonSyncClicked : ViewEvent
        data class OnItemClicked(val loanId: Int, val participantId: Int) : ViewEvent
        /**
         * These values go unchanged into SaveAttendanceUseCaseV2.Param together with the current
         * taskId.
         */
        data class SaveAttendance(
            val participantId: Int,
            val isPresence: Boolean,
            val absenceCause: String,
            val paymentLocation: String
        ) : ViewEvent
        /**
         * Sets isLocationLoading and asks the screen, through the CheckInLocation effect, to
         * obtain a location.
         */
        data object OnCheckInLocation : ViewEvent
        data object OnDismissLocationLoading : ViewEvent
        /**
         * Sent back by the screen once it has a location; it is stored through the coordinator and
         * then put in state.
         */
        data class SaveActualLocation(val actualLocation: LocationData) : ViewEvent
        data class OnPhotoCaptured(val filePath: String, val locationName: String, val datetime: String, val coordinates: String, val latitude: Double?, val longitude: Double?) : ViewEvent
        /**
         * Needs no data of its own; the path and capture time come from state.photoUploadData.
         */
        data object RetryPhotoUpload : ViewEvent
    }

    sealed interface ViewEffect : BaseViewEffect {
        /**
         * The screen is expected to answer with SaveActualLocation or OnDismissLocationLoading,
         * either of which clears isLocationLoading.
         */
        data object CheckInLocation : ViewEffect
        data class ShowError(val message: String) : ViewEffect
    }

    /**
     * The nullable totals, attendanceCount and user stay null until their loader first delivers a
     * value.
     */
    @Instrumented
    data class ViewState(
        val user: User? = null,
        val participants: List<RepaymentBorrowerDomain> = listOf(),
        val totalInstallmentShouldBe: Int? = null,
        val sumPaidInstallment: Int? = null,
        val attendanceCount: AttendanceCountDomain? = null,
        val isPaylaterRepaymentEnabled: Boolean? = null,
        val taskId: Int = 0,
        val loanId: Int = 0,
        val participantId: Int = 0,
        val lastSync: String? = null,
        val isLoading: Boolean = false,
        val actualLocation: LocationData? = null,
        val isLocationLoading: Boolean = false,
        val photoUploadState: PhotoUploadState = PhotoUploadState.IDLE,
        val photoUploadData: PhotoUploadData? = null,
        val photoErrorMessage: String? = null
    ) : BaseViewState

    /**
     * The when is exhaustive over the sealed interface, so a new ViewEvent subtype will not
     * compile until it gets a branch here.
     */
    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> initTask(event.taskId)
            is ViewEvent.OnRefresh -> refresh()
            is ViewEvent.OnButtonSyncClicked -> syncParticipants()
            is ViewEvent.OnItemClicked -> selectItem(loanId = event.loanId, participantId = event.participantId)
            is ViewEvent.SaveAttendance -> saveAttendance(event.participantId, event.isPresence, event.absenceCause, event.paymentLocation)
            is ViewEvent.OnCheckInLocation -> requestCheckInLocation()
            is ViewEvent.OnDismissLocationLoading -> dismissLocationLoading()
            is ViewEvent.SaveActualLocation -> saveActualLocation(event.actualLocation)
            is ViewEvent.OnPhotoCaptured -> handlePhotoCaptured(event)
            is ViewEvent.RetryPhotoUpload -> retryPhotoUpload()
        }
    }

    /**
     * Built on viewModelScope, so observation stops when the view model is cleared.
     */
    val networkStatus: LiveData<NetworkStatus> = networkStatusWrapper.observeNetworkStatus(viewModelScope)

    /**
     * Holds only the jobs of the four flow loaders, so refresh can cancel them before relaunching;
     * without this, each refresh would add another collector of the same flow. Jobs started by
     * loadUser, loadLastSync, loadActualLocation and the photo observer are not kept here.
     */
    private val loanLoaderJobs = mutableListOf<Job>()

    // Observe the Participant List. Update the participants list
    // Returns a *participant list* to [state].
    private fun loadRepaymentBorrowers() {
        loanLoaderJobs += viewModelScope.launch {
            setState { copy(isLoading = true) }
            // The flow stays collected until the next refresh, so every emission refreshes the
            // list and clears isLoading. A failed result shows as an empty list.
            repaymentMainCoordinator.observeRepaymentBorrowerModel(state.taskId)
                .collect { loanDataResult ->
                    setState {
                        copy(
                            isLoading = false,
                            participants = loanDataResult,
                        )
                    }
                }
        }
    }

    // Observe Totalinstallmentshouldbe Value.
    // Update the totalInstallmentShouldBe on the [state]
    private fun loadTotalInstallment() {
        // The four loaders each set isLoading to true, and whichever flow emits first sets it back
        // to false, so the flag does not wait for all four to deliver.
        setState { copy(isLoading = true) }
        loanLoaderJobs += viewModelScope.launch {
            // state.taskId is read when the coroutine starts, so the taskId set by Init is the one
            // observed.
            repaymentMainCoordinator.observeTotalInstallmentShouldBe(state.taskId)
                .collect { loanDataResult ->
                    setState {
                        copy(
                            isLoading = false,
                            totalInstallmentShouldBe = loanDataResult
                        )
                    }
                }
        }
    }

    // Observe Total Installment Paid Value
    // Update the sumPaidInstallment on [state]
    private fun loadPaidInstallment() {
        setState { copy(isLoading = true) }
        loanLoaderJobs += viewModelScope.launch {
            repaymentMainCoordinator.observeSumPaidInstallment(state.taskId)
                .collect { loanDataResult ->
                    setState {
                        copy(
                            isLoading = false,
                            sumPaidInstallment = loanDataResult
                        )
                    }
                }
        }
    }

    /*
    * Observe presence count
    * Update the attendanceCount
    * */
    private fun loadAttendances() {
        setState { copy(isLoading = true) }
        loanLoaderJobs += viewModelScope.launch {
            repaymentMainCoordinator.observeAttendanceCount(state.taskId)
                .collect { attendanceResult ->
                    setState {
                        copy(
                            isLoading = false,
                            attendanceCount = attendanceResult
                        )
                    }
                }
        }
    }

    /**
     * A failed lookup gives null through getOrNull, which leaves user empty in state.
     */
    private fun loadUser() {
        viewModelScope.launch {
            val user = getCurrentUserLoginUseCase.invoke().getOrNull()
            setState { copy(user = user) }
        }
    }

    /**
     * Collection lasts as long as viewModelScope and is not restarted by refresh.
     */
    private fun loadLastSync(taskId: Int) {
        viewModelScope.launch {
            getRepaymentLastSyncUseCase
                .invoke(taskId)
                .collect(LastSyncCollector(this@RepaymentMainViewModel))
        }
    }

    /**
     * Fetches remote participants, writes back only those whose payment channel changed, and then
     * records the sync time.
     */
    private fun syncParticipants() {
        viewModelScope.launch {
            val participantsResult = getParticipantsUseCase.invoke(state.taskId)
            when (participantsResult) {
                is Either.Right -> {val participants = participantsResult.value
                    // Cek diremote usecase, kalau valuenya sama dengan localIndex atau local usecase, abaikan.
                    val updatedPayments =
                        getListPaymentChannelUseCase.invoke(state.taskId).getOrNull()
                            ?.associate { it.id to it.paymentChannel }

                    // The local channels were turned into an id-to-channel map above; if their
                    // lookup fails, the map is null and nothing is added here.
                    val updateParam = mutableListOf<ParticipantUpdate>()

                    // Example: remote participant id 5 with channel "A" against a local entry 5 to
                    // "B" is added, while the same channel or an id missing from the map is
                    // skipped. Map keys are unique, so each participant is added at most once.
                    participants?.forEach { mainParticipant ->
                        updatedPayments?.forEach { localUpdatedPayments ->
                            if (mainParticipant.id == localUpdatedPayments.key &&
                                mainParticipant.paymentChannel != localUpdatedPayments.value
                            ) {
                                updateParam.add(mainParticipant.toParticipantUpdate())
                            }
                        }
                    }

                    // With no changes, neither update runs, but the last-sync time is still
                    // written below.
                    if (updateParam.isNotEmpty()) {
                        updateRepaymentParticipantsUseCase.invoke(updateParam)

                        // The presence update gets entities carrying only id and taskId, one for
                        // each changed participant.
                        updateRepaymentParticipantsPresenceUseCase.invoke(updateParam.map {
                            RepaymentParticipantEntity(
                                id = it.id,
                                taskId = it.taskId,
                            )
                        })
                    }

                    // LocalDateTime has no zone, so the stored text has no offset.
                    val currentDateTime = LocalDateTime.now()
                    val currentDateTimeFormatted = currentDateTime.format(DateTimeFormatter.ISO_DATE_TIME)

                    updateRepaymentLastSyncUseCase.invoke(
                        UpdateRepaymentLastSyncUseCaseParam(
                            taskId = state.taskId,
                            lastSync = currentDateTimeFormatted,
                        )
                    )
                }

                is Either.Left -> {
                    // A failed fetch is only logged: state is unchanged, no effect is shown, and
                    // last sync is not updated.
                    val error = participantsResult.value
                    Timber.e("Error at Get Participants: ${error.message}")
                }
            }
        }
    }

    /**
     * Returns without observing when both config flags are off; a failed use case result gives
     * null, so nothing is collected.
     */
    private fun observePhotoCard(taskId: Int) {
        // Only observe photo cards if one of the features is enabled (feature gate)
        if (!configManager.isHomeEnabled && !configManager.isOfferFeatureEnabled) {
            return
        }
        viewModelScope.launch {
            // collectLatest cancels the handling of an earlier card when a newer one arrives.
            observeRepaymentPhotoCardUseCase.invoke(taskId).getOrNull()?.collectLatest(PhotoCardObserver(this@RepaymentMainViewModel)::invoke)
        }
    }

    private fun initTask(taskId: Int) {
        // taskId is stored first because the calls below read it from state.
        setState { copy(taskId = taskId) }

        observePhotoCard(taskId)

        loadLastSync(taskId)

        loadAllData()
    }

    /**
     * Only the four flow loaders restart; user, location, reservation and last sync keep their
     * current collectors.
     */
    private fun refresh() {
        loanLoaderJobs.forEach { it.cancel() }
        loanLoaderJobs.clear()
        loadRepaymentBorrowers()
        loadTotalInstallment()
        loadPaidInstallment()
        loadAttendances()
    }

    private fun requestCheckInLocation() {
        setState { copy(isLocationLoading = true) }
        setEffect { ViewEffect.CheckInLocation }
    }

    private fun dismissLocationLoading() {
        // Only clears the loading flag; actualLocation keeps its current value.
        setState {
            copy(
                isLocationLoading = false,
                actualLocation = actualLocation,
            )
        }
    }

    /**
     * The coordinator call finishes before state changes, and its result is not checked, so state
     * shows the new location either way.
     */
    private fun saveActualLocation(actualLocation: LocationData) {
        viewModelScope.launch {
            repaymentMainCoordinator.updateRepaymentActualLocation(
                taskId = state.taskId,
                locationData = actualLocation,
            )

            setState {
                copy(
                    actualLocation = actualLocation,
                    isLocationLoading = false,
                )
            }
        }
    }

    /**
     * Only records the selection in state; no data is loaded here.
     */
    private fun selectItem(loanId: Int, participantId: Int) {
        setState { copy(loanId = loanId, participantId = participantId) }
    }

    private fun handlePhotoCaptured(event: ViewEvent.OnPhotoCaptured) {
        viewModelScope.launch {
            // The handler gets this view model, so it runs in viewModelScope and is cancelled with
            // it.
            PhotoCapturedHandler(event, this@RepaymentMainViewModel)()
        }
    }

    internal suspend fun uploadPhotoFile(
        filePath: String,
        capturedAt: String,
    ) {
        // Example: taskId 12, capture time "D" gives lookupKey "checkIn|D", trId "12" and
        // groupId "12_checkIn". For "/dir/img.jpg" the fileName is "img.jpg". A path with no slash
        // is used whole.
        val label = "checkIn"
        val lookupKey = "$label|$capturedAt"
        // The upload key and unique id are built from the task id current at call time.
        val trId = state.taskId.toString()

        // uniqueId is the same for every photo of a task, while handlerCallback varies with the
        // capture time.
        uploadManager.schedulePhotoUpload(
            UploadFileEntity(
                taskId = trId,
                pathName = filePath.substringAfterLast("/"),
                pathFile = filePath,
                contentType = ContentType.IMAGE,
                targetFolder = "repayment",
                callbackType = RepaymentUploadHandler.REPAYMENT_PHOTO_TYPE,
                handlerCallback = lookupKey,
                uniqueId = "${trId}_$label",
                capturedAt = capturedAt,
            ),
        )
    }

    private fun loadAllData() {
        // Reservation is launched first, but it runs in its own coroutine, so the loaders do not
        // wait for it.
        startReservation()
        loadRepaymentBorrowers()
        loadTotalInstallment()
        loadPaidInstallment()
        loadAttendances()
        loadUser()
        loadActualLocation()
    }

    private fun startReservation() {
        viewModelScope.launch {
            // The result of the reservation call is not inspected.
            repaymentMainCoordinator.reservationTaskRepayment(state.taskId)
        }
    }

    private fun saveAttendance(
        participantId: Int,
        isPresence: Boolean,
        absenceCause: String,
        paymentLocation: String
    ) {
        // Both outcomes clear isLoading and call refresh, so the lists reload after success and
        // after failure; only failure also shows the error message.
        setState { copy(isLoading = true) }
        viewModelScope.launch {
            repaymentMainCoordinator.saveAttendance(
                SaveAttendanceUseCaseV2.Param(
                    taskId = state.taskId,
                    participantId = participantId,
                    isPresence = isPresence,
                    absenceCause = absenceCause,
                    paymentLocation = paymentLocation,
                )
            ).fold(
                ifLeft = { error ->
                    setState { copy(isLoading = false) }
                    setEffect { ViewEffect.ShowError(error.message) }
                    refresh()
                },
                ifRight = {
                    setState { copy(isLoading = false) }
                    refresh()
                }
            )
        }
    }

    private fun retryPhotoUpload() {
        viewModelScope.launch {
            // With no stored photo data the path is empty and the retry stops; a missing datetime
            // becomes an empty capturedAt.
            val filePath = state.photoUploadData?.photoUri?.path.orEmpty()
            if (filePath.isBlank()) return@launch
            uploadPhotoFile(
                filePath = filePath,
                capturedAt = state.photoUploadData?.datetime.orEmpty(),
            )
        }
    }

    private fun loadActualLocation() {
        // Location is loaded only when the home feature is enabled, so isLocationLoading is not
        // touched otherwise.
        if (!configManager.isHomeEnabled) {
            return
        }

        viewModelScope.launch {
            getActualLocationUseCase.invoke(state.taskId)
                .onEach {
                    // Each emission sets the loading flag, and the handling below clears it again
                    // for that same result.
                    setState {
                        copy(isLocationLoading = true)
                    }
                }
                .collectLatest { result ->
                    result.fold(
                        ifLeft = {
                            setState {
                                // A failed result clears the flag and keeps whatever location was
                                // already in state.
                                copy(isLocationLoading = false)
                            }
                        },
                        ifRight = { location ->
                            setState {
                                copy(
                                    actualLocation = location,
                                    isLocationLoading = false,
                                )
                            }
                        }
                    )
                }
        }
    }
}
