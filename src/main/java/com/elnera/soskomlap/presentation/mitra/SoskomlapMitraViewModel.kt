/*
 * Drives a form for adding, editing or deleting one participant. The screen sends ViewEvents to
 * handleEvent, which copies typed values into private vars and recomputes whether saving is
 * allowed. OnSetupViewStarted has to come first, because it stores the document id and the loaded
 * participant whose uuid and isPic are reused on save. Save and delete each run a use case in
 * viewModelScope and then post FinishScreen through viewEffect. The form fields live only in the
 * private vars, while ViewState holds the loaded participant, the flow choice and the button flag.
 */
package com.elnera.soskomlap.presentation.mitra

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.SingleEvent
import com.elnera.soskomlap.R
import com.elnera.soskomlap.domain.model.ParticipantKomLap
import com.elnera.soskomlap.domain.usecase.DeleteParticipantKomLapFirestoreUseCase
import com.elnera.soskomlap.domain.usecase.DeleteParticipantKomLapFirestoreUseCaseParam
import com.elnera.soskomlap.domain.usecase.UpsertParticipantKomLapUseCase
import com.elnera.soskomlap.domain.usecase.UpsertParticipantKomLapUseCaseParam
import com.elnera.soskomlap.helper.KomlapEventTracker
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.usecase.GetUserCurrentIdUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch
import org.threeten.bp.format.DateTimeFormatter

@Instrumented
class SoskomlapMitraViewModel(
    private val deleteParticipantKomLapFirestoreUseCase: DeleteParticipantKomLapFirestoreUseCase,
    private val upsertParticipantKomLapUseCase: UpsertParticipantKomLapUseCase,
    private val getUserCurrentIdUseCase: GetUserCurrentIdUseCase,
    private val dateHelperWrapper: DateHelperWrapper,
    private val komlapEventTracker: KomlapEventTracker,
    private val application: Application,
    private val configManager: ConfigManager
) : BaseStateViewModel<SoskomlapMitraViewModel.ViewState>(ViewState()) {

    sealed interface ViewEvent {
        data class OnSetupViewStarted(
            val id: Long,
            val taskId: Int,
            val data: ParticipantKomLap?,
            val documentId: String?
        ) : ViewEvent

        data class OnIdCardNoTextChanged(val idCardNo: String) : ViewEvent

        data class OnNameTextChanged(val name: String) : ViewEvent

        data class OnPhoneTextChanged(val phone: String) : ViewEvent

        data class OnDateChanged(val date: String) : ViewEvent

        data class OnTimeChanged(val time: String) : ViewEvent
        data class OnUkFlowSelected(val value: String) : ViewEvent
        object OnSaveButtonClicked : ViewEvent
        object OnDeleteButtonClicked : ViewEvent
        object OnConfirmationDeletionClicked : ViewEvent
    }

    /**
     * A null isSelfService means no flow has been chosen yet, which keeps saving disabled.
     */
    data class ViewState(
        val participantV2: ParticipantKomLap? = null,
        val isSaveButtonEnabled: Boolean = false,
        val isSelfService: Boolean? = null
    ) : BaseViewState

    interface ViewEffect {
        object FinishScreen : ViewEffect
        object ShowConfirmationDeletionPopup : ViewEffect
    }

    /**
     * Effects are assigned with value, so they are posted only from the main thread, including
     * from inside viewModelScope coroutines.
     */
    private val viewEffectLiveData = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>>
        get() = viewEffectLiveData

    private var entityId: Long = -1L
    private var taskId: Int = 0
    /**
     * Stays null until setup, and save and delete then pass an empty string in its place.
     */
    private var documentId: String? = null
    private var idCardNo: String = ""
    private var participantName: String = ""
    private var phone: String = ""
    private var scheduleDate: String = ""
    private var scheduleTime: String = ""

    /**
     * Every text, date, time and flow event ends in updateSaveButtonState. Deleting takes two
     * events: the delete button only asks for confirmation.
     */
    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnSaveButtonClicked -> {
                komlapEventTracker.trackSaveBorrowerData()
                saveParticipant()
            }

            is ViewEvent.OnConfirmationDeletionClicked -> deleteParticipant()

            is ViewEvent.OnDeleteButtonClicked -> {
                komlapEventTracker.trackDeleteBorrowerData()
                // Nothing is removed here; deleteParticipant runs only after
                // OnConfirmationDeletionClicked.
                viewEffectLiveData.value = SingleEvent(ViewEffect.ShowConfirmationDeletionPopup)
            }

            is ViewEvent.OnSetupViewStarted -> {
                entityId = event.id
                taskId = event.taskId
                documentId = event.documentId
                setupFromParticipant(event.data)
            }

            is ViewEvent.OnIdCardNoTextChanged -> handleIdCardNoChange(event)

            is ViewEvent.OnNameTextChanged -> handleNameChange(event)

            is ViewEvent.OnPhoneTextChanged -> handlePhoneChange(event)

            is ViewEvent.OnDateChanged -> handleDateChange(event)

            is ViewEvent.OnTimeChanged -> handleTimeChange(event)

            is ViewEvent.OnUkFlowSelected -> handleUkFlowSelection(event)
        }
    }

    private fun handleDateChange(event: ViewEvent.OnDateChanged) {
        scheduleDate = event.date
        updateSaveButtonState()
    }

    private fun handleTimeChange(event: ViewEvent.OnTimeChanged) {
        scheduleTime = event.time
        updateSaveButtonState()
    }

    private fun handleIdCardNoChange(event: ViewEvent.OnIdCardNoTextChanged) {
        idCardNo = event.idCardNo
        updateSaveButtonState()
    }

    private fun handleNameChange(event: ViewEvent.OnNameTextChanged) {
        participantName = event.name
        updateSaveButtonState()
    }

    private fun handlePhoneChange(event: ViewEvent.OnPhoneTextChanged) {
        phone = event.phone
        updateSaveButtonState()
    }

    /**
     * The choice is matched against a string resource, so it depends on the text the screen sends.
     * Choosing self-service clears date and time, and picking another flow afterwards leaves them
     * blank, so saving stays disabled until both are entered again.
     */
    private fun handleUkFlowSelection(event: ViewEvent.OnUkFlowSelected) {
        val cbUkSuccess = application.getString(
            R.string.uk_flow_self_service
        )
        if (event.value == cbUkSuccess) {
            scheduleDate = ""
            scheduleTime = ""
        }
        setState {
            copy(isSelfService = event.value == cbUkSuccess)
        }
        updateSaveButtonState()
    }

    private fun setupFromParticipant(
        data: ParticipantKomLap? = null
    ) {
        idCardNo = data?.idCard ?: ""
        participantName = data?.name ?: ""
        phone = data?.phone ?: ""
        scheduleDate = data?.scheduleDate ?: ""
        // The stored start time is shown as a 30-minute range "HH:mm - HH:mm"
        scheduleTime = data?.scheduleTime?.takeIf { it.isNotEmpty() }?.let {
            val startTime = dateHelperWrapper.parseTimeString(it)
            val endTime = startTime.plusMinutes(30)
            val formatter = DateTimeFormatter.ofPattern("HH:mm")
            "$it - ${endTime.format(formatter)}"
        } ?: ""
        // isSelfService has to be in state before the check below, because updateSaveButtonState
        // reads it from state and not from the vars.
        setState {
            copy(isSelfService = data?.isSelfService)
        }
        updateSaveButtonState()
        // participantV2 is set last because the check does not read it, but save and delete take
        // its uuid from here.
        setState {
            copy(participantV2 = data)
        }
    }

    private fun deleteParticipant() {
        viewModelScope.launch {
            // A missing document id or participant is sent as empty strings.
            deleteParticipantKomLapFirestoreUseCase(
                DeleteParticipantKomLapFirestoreUseCaseParam(
                    documentId ?: "", state.participantV2?.uuid ?: ""
                )
            )
            // FinishScreen is posted only after the suspend call returns; if the call throws, the
            // coroutine ends before this line.
            viewEffectLiveData.value = SingleEvent(ViewEffect.FinishScreen)
        }
    }

    private fun saveParticipant() {
        viewModelScope.launch {
            // Only the start of the shown time range is stored
            val startTime = scheduleTime.substringBefore("-").trim()
            // "09:00 - 09:30" is stored as "09:00", and a time without "-" is kept whole after
            // trimming. The uuid of the loaded participant is reused so the upsert targets the
            // same record, and a new participant gets "". A null isPic is stored as false.
            val data = ParticipantKomLap(
                idCard = idCardNo,
                name = participantName,
                phone = phone,
                scheduleDate = scheduleDate,
                scheduleTime = startTime,
                isSelfService = state.isSelfService,
                uuid = state.participantV2?.uuid ?: "",
                isPic = state.participantV2?.isPic.toBooleanOrFalse()
            )
            val param = UpsertParticipantKomLapUseCaseParam(
                documentId ?: "", data
            )
            upsertParticipantKomLapUseCase(param)
            viewEffectLiveData.value = SingleEvent(ViewEffect.FinishScreen)
        }
    }

    /**
     * Saving is enabled only when the id card number has at least 16 characters, the name is not
     * blank, the phone has at least 10 characters, a flow has been chosen, and either self-service
     * is selected or both date and time are filled. For example, a 15-digit id card number keeps
     * the button disabled whatever the other fields hold.
     */
    private fun updateSaveButtonState() {
        val dateTimeValid =
            state.isSelfService.isTrue() || (scheduleDate.isNotBlank() && scheduleTime.isNotBlank())
        setState {
            copy(
                isSaveButtonEnabled = idCardNo.length >= 16 && participantName.isNotBlank() && phone.length >= 10 && state.isSelfService != null && dateTimeValid
            )
        }
    }
}
