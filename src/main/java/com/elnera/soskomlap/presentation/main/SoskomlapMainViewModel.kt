/*
 * Turns screen events for one task into tracked analytics calls, use-case calls and one-shot
 * navigation effects, keeping the loaded payload in ViewState. OnSetupViewStarted should arrive
 * first: it stores the document id and task id, starts collecting the payload stream into state
 * and fills the participant-amount choices. Later events read those stored ids and copy them into
 * ViewEffect objects, which are wrapped in SingleEvent and published through viewEffect. Save
 * checks the event's form flags against the participants in state, may mark the task finished, and
 * then always asks the screen to close.
 */
package com.elnera.soskomlap.presentation.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.domain.model.SelectFieldItem
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.SingleEvent
import com.elnera.soskomlap.domain.model.ParticipantKomLap
import com.elnera.soskomlap.domain.model.PayloadKomLap
import com.elnera.soskomlap.domain.model.PicInfo
import com.elnera.soskomlap.domain.usecase.GetPayloadKomLapUseCase
import com.elnera.soskomlap.domain.usecase.UpdateKomlapParticipantAmountUseCase
import com.elnera.soskomlap.domain.usecase.UpdateKomlapParticipantAmountUseCaseParam
import com.elnera.soskomlap.domain.usecase.UpdateStatusKomLapFirestoreUseCase
import com.elnera.soskomlap.domain.usecase.UpdateStatusKomLapFirestoreUseCaseParam
import com.elnera.soskomlap.helper.KomlapEventTracker
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The state type passed to the base class starts as an empty ViewState, so there is no payload and
 * there are no amount choices until setup runs.
 */
@Instrumented
class SoskomlapMainViewModel(
    private val getPayloadKomLapUseCase: GetPayloadKomLapUseCase,
    private val updateKomlapParticipantAmountUseCase: UpdateKomlapParticipantAmountUseCase,
    private val updateStatusKomLapFirestoreUseCase : UpdateStatusKomLapFirestoreUseCase,
    private val komlapEventTracker: KomlapEventTracker
) : BaseStateViewModel<SoskomlapMainViewModel.ViewState>(SoskomlapMainViewModel.ViewState()) {

    /**
     * Every effect gets a fresh SingleEvent wrapper, so setting the same effect type twice still
     * reaches observers twice.
     */
    private val mutableViewEffects = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> get() = mutableViewEffects
    /**
     * Set only through setTaskId. The navigation methods read its value directly and pass it
     * through toIntOrZero.
     */
    private val taskIdLiveData = MutableLiveData<Int>()
    /**
     * Stays null until setupView runs. Navigation effects receive it as it is, while payload
     * loading and the status update receive orEmpty().
     */
    private var documentId: String? = null

    /**
     * Collection runs inside viewModelScope for as long as the flow emits, and each Right emission
     * replaces the state. A null result sets payload to null and picInfo to an empty list.
     */
    private fun loadPayload(documentId: String) {
        viewModelScope.launch {
            getPayloadKomLapUseCase.invoke(documentId).collect { either ->
                either.onRight { payloadWithPicInfo ->
                    setState { copy(payload = payloadWithPicInfo?.payload, picInfo = payloadWithPicInfo?.picInfo.orEmpty()) }
                }
                // Failures are only logged, so the state keeps whatever payload it last received.
                either.onLeft { superAppFailure ->
                    Timber.d(superAppFailure.message)
                }
            }
        }
    }

    /**
     * Tracks the add-borrower event and navigates to the Add Mitra screen with the current
     * task id, the clicked user id and the document id.
     *
     * @param clicked The [ViewEvent.OnAddMitraButtonClicked] event carrying the `userId`
     * @see navigateToEditMitra for the same navigation pattern
     */
    private fun navigateToAddMitra(clicked: ViewEvent.OnAddMitraButtonClicked) {
        // Tracking happens before the effect is set, so the event is counted even if no observer
        // handles the navigation.
        komlapEventTracker.trackAddBorrower()
        mutableViewEffects.value = SingleEvent(
            ViewEffect.NavigateToAddMitra(
                taskId = taskIdLiveData.value.toIntOrZero(),
                userId = clicked.userId,
                documentId = documentId
            )
        )
    }

    /**
     * Tracks the edit-borrower event and navigates to the same Add Mitra screen via
     * [ViewEffect.NavigateToAddMitra], passing the `userId` of the selected partner.
     *
     * @param clicked The [ViewEvent.OnEditMitraButtonClicked] event containing the `userId`
     *
     * @see navigateToAddMitra for the identical navigation pattern
     */
    private fun navigateToEditMitra(clicked: ViewEvent.OnEditMitraButtonClicked) {
        // Edit reuses NavigateToAddMitra with the same three values as add, so the two actions
        // differ only in the tracked event.
        komlapEventTracker.trackEditBorrowerData()
        mutableViewEffects.value = SingleEvent(
            ViewEffect.NavigateToAddMitra(
                taskId = taskIdLiveData.value.toIntOrZero(),
                userId = clicked.userId,
                documentId = documentId
            )
        )
    }

    /**
     * Unlike the older edit path, this one passes the whole ParticipantKomLap object rather than
     * only a user id.
     */
    private fun navigateToEditMitraV2(v: ViewEvent.OnEditMitraButtonClickedV2) {
        komlapEventTracker.trackEditBorrowerData()
        mutableViewEffects.value = SingleEvent(
            ViewEffect.NavigateToAddMitraV2(
                taskId = taskIdLiveData.value.toIntOrZero(),
                data = v.data,
                documentId = documentId
            )
        )
    }

    private fun navigateToLocation() {
        komlapEventTracker.trackLocationActivity()
        mutableViewEffects.value = SingleEvent(
            ViewEffect.NavigateToLocation(
                taskIdLiveData.value.toIntOrZero(),
                documentId
            )
        )
    }

    private fun navigateToPhoto() {
        komlapEventTracker.trackPhotoActivity()
        mutableViewEffects.value = SingleEvent(
            ViewEffect.NavigateToPhoto(
                taskIdLiveData.value.toIntOrZero(),
                documentId
            )
        )
    }

    private fun saveChanges(clicked: ViewEvent.OnSaveButtonClicked) {
        komlapEventTracker.trackTaskSaved()
        viewModelScope.launch {
            // Null when there is no payload or its participant list is null. An empty list counts
            // as complete. For example, two participants where only one is completed gives false.
            val participantCompleted = state.payload?.participants?.let { list ->
                list.isEmpty() || list.all { it.isCompleted() }
            }

            // The task is marked finished only when photo, geotagging, value text and all participants are complete
            if (clicked.isPhotoFilled && clicked.isGeotaggingFilled && clicked.valueText.isNotBlank() && participantCompleted.toBooleanOrFalse()) {
                // A null document id is sent as orEmpty(), so an empty id reaches the status
                // update when setup never supplied one.
                updateStatusKomLapFirestoreUseCase.invoke(UpdateStatusKomLapFirestoreUseCaseParam(documentId.orEmpty(), TaskStatus.FINISHED))
            }
            // Emitted whether or not the status was updated, so saving with missing photo,
            // location or value text still closes the screen and leaves the status unchanged.
            mutableViewEffects.value = SingleEvent(ViewEffect.FinishScreen)
        }
    }

    /**
     * Only this effect carries no task id or document id.
     */
    private fun navigateToToolkitLwk() {
        komlapEventTracker.trackToolkitLwkStart()
        mutableViewEffects.value = SingleEvent(ViewEffect.NavigateToToolkitLwk)
    }

    private fun setTaskId(taskId: Int) {
        taskIdLiveData.value = taskId
    }

    /**
     * The document id is stored before loadPayload is called and the task id is set before any
     * later event. Without that order, navigation would carry stale or missing ids.
     */
    private fun setupView(taskId: Int, documentId: String?) {
        this.documentId = documentId
        setTaskId(taskId)
        loadPayload(documentId.orEmpty())
        populateParticipantAmounts()
    }

    private fun populateParticipantAmounts() {
        // The range is inclusive, so it builds 21 choices labelled "0" through "20", none of them
        // preselected.
        val items = (0..20).map { value ->
            SelectFieldItem(label = value.toString(), isSelected = false)
        }
        // Only participantAmounts is replaced. The copy keeps payload and picInfo as they are.
        setState { state.copy(participantAmounts = items) }
    }

    private fun updateParticipantAmount(selected: ViewEvent.OnParticipantAmountSelected) {
        viewModelScope.launch {
            // The amount keeps the String form chosen on screen. Any conversion is left to the use
            // case.
            val param = UpdateKomlapParticipantAmountUseCaseParam(
                taskId = taskIdLiveData.value.toIntOrZero(),
                amount = selected.amount,
                documentId = documentId
            )
            updateKomlapParticipantAmountUseCase.invoke(param)
        }
    }

    /**
     * The single entry point for the screen. Each ViewEvent subtype maps to exactly one private
     * handler.
     */
    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnAddMitraButtonClicked -> navigateToAddMitra(event)
            is ViewEvent.OnSaveButtonClicked -> saveChanges(event)
            is ViewEvent.OnPhotoButtonClicked -> navigateToPhoto()
            is ViewEvent.OnLocationButtonClicked -> navigateToLocation()
            is ViewEvent.OnSetupViewStarted -> setupView(event.taskId, event.documentId)
            is ViewEvent.OnToolkitLwkClicked -> navigateToToolkitLwk()
            is ViewEvent.OnEditMitraButtonClicked -> navigateToEditMitra(event)
            is ViewEvent.OnEditMitraButtonClickedV2 -> navigateToEditMitraV2(event)
            is ViewEvent.OnParticipantAmountSelected -> {
                // Tracking runs first and synchronously. The update itself runs in a launched
                // coroutine.
                komlapEventTracker.trackTaskParticipant()
                updateParticipantAmount(event)
            }
        }
    }

    /**
     * Immutable snapshot rendered by the screen. Handlers change it only through setState with
     * copy.
     */
    @Instrumented
    data class ViewState(
        val payload : PayloadKomLap? = null,
        val picInfo : List<PicInfo> = emptyList(),
        val participantAmounts: List<SelectFieldItem> = emptyList()
    ) : BaseViewState

    @Instrumented
    sealed interface ViewEvent {
        @Instrumented
        data class OnSetupViewStarted(val taskId: Int, val documentId: String?) : ViewEvent
        /**
         * Carries the label of the selected amount item as a String, for example "3".
         */
        @Instrumented
        data class OnParticipantAmountSelected(val amount: String) : ViewEvent
        @Instrumented
        data class OnAddMitraButtonClicked(val userId: Long?) : ViewEvent

        /**
         * Defaults to null, and that null is forwarded unchanged as the userId of
         * NavigateToAddMitra.
         */
        @Instrumented
        data class OnEditMitraButtonClicked(val userId: Long? = null) : ViewEvent

        @Instrumented
        data class OnEditMitraButtonClickedV2(
            val data : ParticipantKomLap
        ) : ViewEvent

        @Instrumented
        data object OnLocationButtonClicked : ViewEvent
        @Instrumented
        data object OnPhotoButtonClicked : ViewEvent
        @Instrumented
        data object OnToolkitLwkClicked: ViewEvent
        /**
         * The flags and the value text come from the screen. Only participant completeness is
         * checked against the state inside the view model.
         */
        @Instrumented
        data class OnSaveButtonClicked(
            val isPhotoFilled : Boolean,
            val isGeotaggingFilled : Boolean,
            val valueText : String
        ) : ViewEvent
    }

    @Instrumented
    sealed interface ViewEffect {
        @Instrumented
        data class NavigateToAddMitra(val taskId: Int, val userId: Long?, val documentId: String?) : ViewEffect

        /**
         * The data type is nullable here, although the V2 edit event always supplies a non-null
         * participant.
         */
        @Instrumented
        data class NavigateToAddMitraV2(
            val taskId: Int,
            val data : ParticipantKomLap?,
            val documentId: String?
        ) : ViewEffect

        @Instrumented
        data class NavigateToPhoto(val taskId: Int, val documentId: String?) : ViewEffect

        @Instrumented
        data object NavigateToToolkitLwk : ViewEffect

        @Instrumented
        data class NavigateToLocation(val taskId: Int, val documentId: String?) : ViewEffect

        /**
         * Sent after every save, including a save that did not change the task status.
         */
        @Instrumented
        data object FinishScreen : ViewEffect
    }
}
