/*
 * Backs the home visit check-in screen. It keeps the screen's data in one ViewState, changed
 * through setState, and sends one-off actions such as messages and navigation through a
 * SingleEvent LiveData. An Init event stores the task id, and every later load and write reads it,
 * so Init has to come first. Init then starts separate coroutines that load the user, the check-in
 * record, the business partner data and the tracking properties, and that watch the photo card.
 * Photo card updates, photo capture and the check-in flow's start and emissions are passed to
 * helper handler classes that are given this view model.
 */
package com.elnera.homevisit.presentation.checkin

import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import arrow.core.Either

import com.elnera.analytics.tracker.status.HomeVisitStatusEventTracker
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.ContentType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.SingleEvent
import com.elnera.homevisit.domain.model.BussinessMitraHomeVisit
import com.elnera.homevisit.domain.model.HomeVisitCheckIn
import com.elnera.homevisit.domain.model.PropertyTrackEvent
import com.elnera.homevisit.domain.usecase.GetDetailAddressCustomerFirestoreUseCase
import com.elnera.homevisit.domain.usecase.GetHomeVisitCheckInUseCase
import com.elnera.homevisit.domain.usecase.GetHomeVisitCheckInUseCaseParam
import com.elnera.homevisit.domain.usecase.GetHomeVisitMitraBussinessUseCase
import com.elnera.homevisit.domain.usecase.GetHomeVisitMitraBussinessUseCaseParam
import com.elnera.homevisit.domain.usecase.GetPropertyTrackEventUseCase
import com.elnera.homevisit.helper.HvUploadHandler
import com.elnera.homevisit.domain.usecase.ObserveHvPhotoCardUseCase
import com.elnera.homevisit.domain.usecase.SavePaymentMethodUseCase
import com.elnera.homevisit.domain.usecase.SavePaymentMethodUseCaseParam
import com.elnera.homevisit.domain.usecase.ShouldReadHomeVisitFirestoreUseCase
import com.elnera.homevisit.domain.usecase.UpdateActualLocationHomeVisitTaskUseCase
import com.elnera.homevisit.domain.usecase.UpdateActualLocationHomeVisitTaskUseCaseParam
import com.elnera.homevisit.domain.usecase.UpdateHvActualDateTimeUseCase
import com.elnera.homevisit.domain.usecase.UpdateHvActualDateTimeUseCaseParam
import com.elnera.homevisit.domain.usecase.UpdateHvActualLocationFirestoreUseCase
import com.elnera.homevisit.domain.usecase.UpdateHvActualLocationFirestoreUseCaseParam
import com.elnera.homevisit.domain.usecase.UpdatePresenceHomeVisitUseCase
import com.elnera.homevisit.domain.usecase.UpdatePresenceHomeVisitUseCaseParam
import com.elnera.homevisit.domain.usecase.UpdateStatusTaskHomeVisitUseCase
import com.elnera.homevisit.domain.usecase.UpdateStatusTaskHomeVisitUseCaseParam
import com.elnera.homevisit.helper.HomeVisitEventTracker
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.UploadFileEntity
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.elnera.superapppublic.utils.UploadManager
import com.elnera.ui.component.card.PhotoUploadData
import com.elnera.ui.component.card.PhotoUploadState
import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.File

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

/**
 * The last two use cases are internal rather than private, so code elsewhere in the module can
 * reach them.
 */
@Instrumented
class HomeVisitCheckInViewModel(
    private val getHomeVisitCheckInUseCase: GetHomeVisitCheckInUseCase,
    private val updatePresenceHomeVisitUseCase: UpdatePresenceHomeVisitUseCase,
    private val updateStatusTaskHomeVisitUseCase: UpdateStatusTaskHomeVisitUseCase,
    private val updateHvActualDateTimeUseCase: UpdateHvActualDateTimeUseCase,
    private val getPropertyTrackEventUseCase: GetPropertyTrackEventUseCase,
    private val savePaymentMethodUseCase: SavePaymentMethodUseCase,
    private val homeVisitEventTracker: HomeVisitEventTracker,
    private val getHomeVisitMitraBussinessUseCase: GetHomeVisitMitraBussinessUseCase,
    private val getDetailAddressCustomerUseCase: GetDetailAddressCustomerFirestoreUseCase,
    private val homeVisitStatusEventTracker: HomeVisitStatusEventTracker,
    private val getCurrentUserLoginUseCase: GetCurrentUserLoginUseCase,
    private val shouldReadHomeVisitFirestoreUseCase: ShouldReadHomeVisitFirestoreUseCase,
    private val configManager: ConfigManager,
    private val observeHvPhotoCardUseCase: ObserveHvPhotoCardUseCase,
    private val uploadManager: UploadManager,
    internal val updateActualLocationHomeVisitTaskUseCase: UpdateActualLocationHomeVisitTaskUseCase,
    internal val updateHvActualLocationFirestoreUseCase: UpdateHvActualLocationFirestoreUseCase
) : BaseStateViewModel<HomeVisitCheckInViewModel.ViewState>(initialState = ViewState()) {

    /**
     * Effects are posted wrapped in SingleEvent, and viewEffect exposes them as read-only
     * LiveData.
     */
    private val mutableViewEffect = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>>
        get() = mutableViewEffect

    /**
     * Uses postValue, so it can be called from a background thread. The assignments to
     * mutableViewEffect.value elsewhere must run on the main thread.
     */
    fun sendViewEffect(effect: ViewEffect) {
        mutableViewEffect.postValue(SingleEvent(effect))
    }

    /**
     * Set only by Init. Every use case call in this class reads its current value.
     */
    private val taskId = MutableLiveData<Int>()
    val taskIdLiveData: LiveData<Int> get() = taskId
    /**
     * Loaded once after Init. The tracking calls are skipped while it is still null.
     */
    private val propertyTrackEvent = MutableLiveData<PropertyTrackEvent>()
    /**
     * Both jobs are kept so that a reload can cancel the previous collection before it starts a
     * new one.
     */
    private var checkInJob: Job? = null
    private var mitraBussinessJob: Job? = null

    /**
     * The check blocks only when the borrower is marked not present, a relative flag has been set,
     * and no real relative was chosen. For example, isPresence = false, isPresenceBorrowerRelative
     * = true and presenceBorrowerRelative = "Pilih" shows the message and stops. If isPresence is
     * still null, the check is skipped.
     */
    private fun goToNext() {
        if (state.isPresence == false && state.isPresenceBorrowerRelative != null &&
            (state.presenceBorrowerRelative.isNullOrEmpty() || state.presenceBorrowerRelative == "Pilih")
        ) {
            homeVisitStatusEventTracker.trackHomeVisitStatus(
                flow = HomeVisitStatusEventTracker.FlowParam.TASK_PAGE,
                success = false,
                reason = "Harap pilih bertemu dengan siapa"
            )
            mutableViewEffect.value = SingleEvent(
                ViewEffect.ShowMessage(message = "Harap pilih bertemu dengan siapa")
            )
            return
        }
        // updatePresence starts its own coroutine and is not awaited. Navigation is sent straight
        // away, so a failure message from the write can arrive after the screen has moved on.
        updatePresence()
        mutableViewEffect.value = SingleEvent(
            ViewEffect.GoToFormCollection(taskId = taskId.value.toIntOrZero())
        )
        homeVisitStatusEventTracker.trackHomeVisitStatus(
            flow = HomeVisitStatusEventTracker.FlowParam.TASK_PAGE,
            success = true
        )
    }

    /**
     * Type 1 sets the business answer and type 2 sets the address answer. Any other number, such
     * as 0 or 3, sets the ability-to-pay answer.
     */
    private fun updateValidation(value: String, typeValidation: Int) {
        when (typeValidation) {
            1 -> {
                setState(state.copy(validationBussiness = value))
            }
            2 -> {
                setState(state.copy(validationAddress = value))
            }
            else -> {
                setState(state.copy(validationAbilityPay = value))
            }
        }
        updateButtonVisibility()
    }

    /**
     * Sends VisibleButtonNext only when all three answers are non-empty and presence has been
     * chosen, and sends nothing otherwise. Nothing in this method hides the button again.
     */
    private fun updateButtonVisibility() {
        val allValidationsFilled =
            state.validationAddress.isNotEmpty() &&
                    state.validationBussiness.isNotEmpty() &&
                    state.validationAbilityPay.isNotEmpty() &&
                    state.isPresence != null

        if (allValidationsFilled) {
            mutableViewEffect.value = SingleEvent(
                ViewEffect.VisibleButtonNext
            )
        }
    }

    /**
     * Reads the first value of the pair returned on success. A failed call gives null, which
     * toBooleanOrFalse turns into false, so the local source is used.
     */
    private suspend fun isReadFirestore(): Boolean {
        val checkInFirestore =
            shouldReadHomeVisitFirestoreUseCase.invoke(taskId.value.toIntOrZero())
        return checkInFirestore.getOrNull()?.first.toBooleanOrFalse()
    }

    /**
     * Skipped entirely unless onboarding is enabled in the config. collectLatest cancels handling
     * of an older card when a newer one arrives, and each emission gets a new handler.
     */
    private fun observePhotoCard(taskId: Int) {
        if (!configManager.isOnboardingEnabled) return

        viewModelScope.launch {
            // The use case resolves each card's state, data and error text.
            observeHvPhotoCardUseCase.invoke(taskId).getOrNull()?.collectLatest { photoCard ->
                HomeVisitCheckInPhotoCardHandler(this@HomeVisitCheckInViewModel).handle(photoCard)
            }
        }
    }

    private fun handlePhotoCaptured(event: ViewEvent.OnPhotoCaptured) {
        // The capture location goes into state first, then the local task and Firestore are
        // updated, and the upload is scheduled after both calls return.
        viewModelScope.launch {
            HomeVisitCheckInPhotoCapturedHandler(event, this@HomeVisitCheckInViewModel).handle()
        }
    }

    /**
     * Reuses the path and datetime of the photo already held in state. If there is no photo or its
     * path is blank, nothing is scheduled.
     */
    private fun retryPhotoUpload() {
        viewModelScope.launch {
            val filePath = state.photoUploadData?.photoUri?.path.orEmpty()
            if (filePath.isBlank()) return@launch

            uploadFile(
                filePath = filePath,
                datetime = state.photoUploadData?.datetime.orEmpty()
            )
        }
    }

    /**
     * The steps run in order: write the actual date-time, save the payment data, then request the
     * FINISHED status. A failure in either of the first two steps shows a message and stops before
     * the status change.
     */
    private fun submitNotPresence() {
        viewModelScope.launch {
            val updateActualTime = UpdateHvActualDateTimeUseCaseParam(taskId.value.toIntOrZero())
            if (updateHvActualDateTimeUseCase.invoke(updateActualTime) is Either.Left) {
                mutableViewEffect.value =
                    SingleEvent(ViewEffect.ShowMessage(message = "Gagal melakukan update data, silakan coba kembali"))
                return@launch
            }

            // A not-present visit is saved as PAR with nothing paid, zero frequency and empty
            // reasons. The actual date-time is written before this.
            val savePaymentMethodParam = SavePaymentMethodUseCaseParam(
                dropOutForm = emptyList(),
                paymentMethod = PaymentMethod.PAR,
                paidInstallment = 0,
                frequency = 0,
                reason = "",
                parReason = "",
                taskId = taskId.value.toIntOrZero(),
                paymentMethodOption = ""
            )

            if (savePaymentMethodUseCase.invoke(savePaymentMethodParam) is Either.Left) {
                mutableViewEffect.value =
                    SingleEvent(ViewEffect.ShowMessage(message = "Gagal melakukan update data, silakan coba kembali"))
                return@launch
            }

            // updateStatusTask starts its own coroutine, so FinishCheckIn is sent before the
            // status write finishes. A status failure message may follow it.
            updateStatusTask(TaskStatus.FINISHED)
            mutableViewEffect.value = SingleEvent(
                ViewEffect.FinishCheckIn
            )
        }
    }

    /**
     * Sends a snapshot of the presence and validation answers held in state when this is called.
     * Success is silent, and failure only shows a message.
     */
    private fun updatePresence() {
        viewModelScope.launch {
            val useCaseParam = UpdatePresenceHomeVisitUseCaseParam(
                taskId = taskId.value.toIntOrZero(),
                isPresence = state.isPresence,
                isPresenceRelative = state.isPresenceBorrowerRelative,
                presenceRelative = state.presenceBorrowerRelative,
                validationAddress = state.validationAddress,
                validationBussiness = state.validationBussiness,
                validationAbilityPay = state.validationAbilityPay
            )

            when (updatePresenceHomeVisitUseCase.invoke(useCaseParam)) {
                is Either.Right -> Unit

                is Either.Left -> {
                    mutableViewEffect.value =
                        SingleEvent(ViewEffect.ShowMessage(message = "Gagal melakukan update data, silakan coba kembali"))
                }
            }
        }
    }

    /**
     * Success is silent. A failure shows the generic update-failed message and does not retry.
     */
    private fun updateStatusTask(taskStatus: TaskStatus) {
        viewModelScope.launch {
            val useCaseParam = UpdateStatusTaskHomeVisitUseCaseParam(
                taskId = taskId.value.toIntOrZero(),
                status = taskStatus
            )

            when (updateStatusTaskHomeVisitUseCase.invoke(useCaseParam)) {
                is Either.Right -> Unit

                is Either.Left -> {
                    mutableViewEffect.value =
                        SingleEvent(ViewEffect.ShowMessage(message = "Gagal melakukan update data, silakan coba kembali"))
                }
            }
        }
    }

    internal suspend fun uploadFile(filePath: String, datetime: String) {
        // The task id is used as both the upload's task key and its unique id. For example, task
        // 42 gives taskId "42" and uniqueId "42_checkIn".
        val guid = taskId.value.toIntOrZero().toString()
        // pathName is the last path segment, so "/a/b/p.jpg" gives "p.jpg". capturedAt keeps the
        // bare datetime, while handlerCallback carries the "checkIn|" prefix that HvUploadHandler
        // splits off.
        val uploadFileEntity = UploadFileEntity(
            taskId = guid,
            pathName = filePath.substringAfterLast("/"),
            pathFile = filePath,
            targetFolder = "homevisit",
            callbackType = HvUploadHandler.HOME_VISIT_PHOTO_HANDLER_TYPE,
            contentType = ContentType.IMAGE,
            // Format: "checkIn|datetime"
            handlerCallback = "checkIn|${datetime}",
            uniqueId = "${guid}_checkIn",
            capturedAt = datetime
        )

        uploadManager.schedulePhotoUpload(uploadFileEntity)
    }

    /**
     * Cancels any earlier collection first, so only one check-in flow is active. The collector
     * given to onStart runs before the first emission, and every emitted check-in goes to a new
     * handler. If the use case fails, nothing is collected and the state stays as it was.
     */
    private fun loadHomeVisitCheckIn() {
        checkInJob?.cancel()
        checkInJob = viewModelScope.launch {
            val useCaseParam =
                GetHomeVisitCheckInUseCaseParam(taskId = taskId.value.toIntOrZero())
            getHomeVisitCheckInUseCase(useCaseParam).getOrNull()?.onStart {
                HomeVisitCheckInGetCheckInCollector(this@HomeVisitCheckInViewModel)(this)
            }?.collectLatest { checkIn ->
                HomeVisitCheckInGetCheckInHandler(this@HomeVisitCheckInViewModel).handle(checkIn)
            }
        }
    }

    /**
     * The Firestore flag picks the source. The local source is a flow that keeps updating state,
     * and the Firestore source is read once. In the Firestore branch a failed read sets
     * bussinessMitraHomeVisit to null, which clears any earlier value.
     */
    private fun loadMitraBussiness() {
        mitraBussinessJob?.cancel()
        mitraBussinessJob = viewModelScope.launch {
            val isFirestore = isReadFirestore()
            if (!isFirestore) {
                getHomeVisitMitraBussinessUseCase
                    .invoke(
                        GetHomeVisitMitraBussinessUseCaseParam(
                            taskId = taskId.value.toIntOrZero()
                        )
                    )
                    .getOrNull()
                    ?.collectLatest { bussinessMitra ->
                        setState(
                            state.copy(bussinessMitraHomeVisit = bussinessMitra)
                        )
                    }
            } else {
                val bussinessMitra = getDetailAddressCustomerUseCase.invoke(
                    taskId.value.toIntOrZero().toString()
                ).getOrNull()

                setState(
                    state.copy(bussinessMitraHomeVisit = bussinessMitra)
                )
            }
        }
    }

    /**
     * Passes the raw LiveData value rather than the toIntOrZero form used elsewhere. On success
     * the result is stored for the tracking calls in onEvent.
     */
    private fun loadPropertyTracker() {
        viewModelScope.launch {
            getPropertyTrackEventUseCase(taskId.value).getOrNull()?.apply {
                propertyTrackEvent.value = this
            }
        }
    }

    /**
     * On failure the user in state is left unchanged.
     */
    private fun loadUser() {
        viewModelScope.launch {
            getCurrentUserLoginUseCase().getOrNull()?.apply {
                setState(
                    state.copy(user = this)
                )
            }
        }
    }

    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> {
                // The task id is stored before the loaders start because each of them reads it.
                taskId.value = event.taskId
                loadUser()
                loadHomeVisitCheckIn()
                loadMitraBussiness()
                loadPropertyTracker()
                observePhotoCard(event.taskId)
            }
            is ViewEvent.OnClickedPresence -> {
                // Changing presence can complete the required answers, so button visibility is
                // checked again.
                setState(
                    state.copy(isPresence = event.isPresence)
                )
                updateButtonVisibility()
            }

            is ViewEvent.OnSelectPresenceRelative -> {
                // Tracking fires only for a real choice. Null or any text starting with "Pilih" is
                // skipped, and it also needs the tracking properties to have loaded.
                if (event.presenceRelative != null && !event.presenceRelative.startsWith("Pilih")) {
                    propertyTrackEvent.value?.also {
                        homeVisitEventTracker.trackNotMeetMitra(propertyTrackEvent = it)
                    }
                }
                // State is updated even for the placeholder, and goToNext rejects that placeholder
                // later.
                setState(
                    state.copy(
                        presenceBorrowerRelative = event.presenceRelative,
                        isPresenceBorrowerRelative = event.isPresenceRelative
                    )
                )
            }

            is ViewEvent.OnSaveClicked -> {
                propertyTrackEvent.value?.also {
                    homeVisitEventTracker.trackFinished(propertyTrackEvent = it)
                }
                // These two calls each launch their own coroutine and neither is awaited, so the
                // presence write and the not-present submission run in no fixed order. FINISHED
                // is requested inside submitNotPresence, once its writes have succeeded.
                updatePresence()
                submitNotPresence()
            }

            is ViewEvent.OnNextClicked -> {
                goToNext()
            }
            is ViewEvent.OnRBValidationChecked -> {
                // See updateValidation for how typeValidation picks the field.
                updateValidation(value = event.value, typeValidation = event.typeValidation)
            }

            is ViewEvent.OnPhotoCaptured -> {
                handlePhotoCaptured(event = event)
            }

            is ViewEvent.RetryPhotoUpload -> {
                retryPhotoUpload()
            }
        }
    }

    /**
     * The loader calls inside this launch start their own coroutines. Each one cancels its
     * previous job, so repeated refreshes do not stack collections. The user, tracking properties
     * and photo card are not reloaded.
     */
    fun refresh() {
        viewModelScope.launch {
            loadHomeVisitCheckIn()
            loadMitraBussiness()
        }
    }

    /**
     * Null presence fields mean no choice has been made yet. An empty validation string means that
     * question is still unanswered, and updateButtonVisibility relies on this.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val isPresence: Boolean? = null,
        val presenceBorrowerRelative: String? = null,
        val validationAddress: String = "",
        val validationBussiness: String = "",
        val validationAbilityPay: String = "",
        val isPresenceBorrowerRelative: Boolean? = null,
        val homeVisitCheckIn: HomeVisitCheckIn? = null,
        val bussinessMitraHomeVisit: BussinessMitraHomeVisit? = null,
        val user: User? = null,
        // Photo upload state for PhotoCard component
        val photoUploadState: PhotoUploadState = PhotoUploadState.IDLE,
        val photoUploadData: PhotoUploadData? = null,
        val photoErrorMessage: String? = null,
        // Location where the check-in photo was taken
        val capturedLocation: LocationData? = null
    ) : BaseViewState

    sealed interface ViewEvent {
        data class Init(val taskId: Int) : ViewEvent
        data class OnClickedPresence(val isPresence: Boolean) : ViewEvent
        /**
         * typeValidation chooses the answer field: 1 for business, 2 for address, and any other
         * value for ability to pay.
         */
        data class OnRBValidationChecked(val value: String, val typeValidation: Int) : ViewEvent
        data object OnSaveClicked : ViewEvent
        data class OnSelectPresenceRelative(
            val presenceRelative: String?,
            val isPresenceRelative: Boolean?
        ) : ViewEvent
        data object OnNextClicked : ViewEvent
        /**
         * Latitude and longitude are nullable, so a capture can arrive without coordinates.
         */
        data class OnPhotoCaptured(
            val filePath: String,
            val locationName: String,
            val datetime: String,
            val latitude: Double?,
            val longitude: Double?
        ) : ViewEvent
        data object RetryPhotoUpload : ViewEvent
    }

    sealed interface ViewEffect {
        /**
         * The message is nullable and defaults to null. Every ShowMessage sent in this class
         * passes a text.
         */
        data class ShowMessage(val message: String? = null) : ViewEffect
        data object FinishCheckIn : ViewEffect
        data class GoToFormCollection(val taskId: Int) : ViewEffect
        data object VisibleButtonNext : ViewEffect
        data object GoToMapCheckIn : ViewEffect
        data object ResumeRejected : ViewEffect
    }
}
