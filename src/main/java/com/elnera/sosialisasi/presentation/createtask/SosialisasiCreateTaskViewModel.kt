/*
 * Backs a screen that creates or edits a sosialisasi schedule task. The UI sends each ViewEvent to
 * handleEvent, which routes it to a private handler. Form edits rebuild ViewState and toggle the
 * save button, while one-shot outcomes are posted as SingleEvent-wrapped ViewEffect values on
 * viewEffect. OnActivityStarted should arrive first: it stores documentId, and on save that id,
 * together with the event's taskId, decides between creating a new Firestore task and updating the
 * stored one.
 */
package com.elnera.sosialisasi.presentation.createtask

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.SingleEvent
import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasi
import com.elnera.sosialisasi.data.local.domain.SosialisasiCreateDomain
import com.elnera.sosialisasi.domain.usecase.CreateSosialisasiTaskFirestoreUseCase
import com.elnera.sosialisasi.domain.usecase.CreateSosialisasiTaskFirestoreUseCaseParam
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiCreateDomainUseCase
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiCreateDomainUseCaseParam
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiCreateTaskV2UseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiCreateTaskV2UseCaseParam
import com.elnera.sosialisasi.helper.SosialisasiEventTracker
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.usecase.GetUserCurrentIdUseCase
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

@Instrumented
class SosialisasiCreateTaskViewModel internal constructor(
    private val createTaskUseCase: CreateSosialisasiTaskFirestoreUseCase,
    private val getCreateDomainUseCase: GetSosialisasiCreateDomainUseCase,
    private val getUserCurrentIdUseCase: GetUserCurrentIdUseCase,
    private val updateCreateTaskUseCase: UpdateSosialisasiCreateTaskV2UseCase,
    private val eventTracker: SosialisasiEventTracker,
    private val dateHelper: DateHelperWrapper
) : BaseStateViewModel<SosialisasiCreateTaskViewModel.ViewState>(SosialisasiCreateTaskViewModel.ViewState()) {

    /**
     * Only this class posts effects; observers get the read-only viewEffect view of the same
     * LiveData.
     */
    private val mutableViewEffect: MutableLiveData<SingleEvent<ViewEffect>> = MutableLiveData()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = mutableViewEffect

    /**
     * Stays empty until OnActivityStarted sets it; an empty value together with taskId -1 selects
     * the create path on save.
     */
    private var documentId: String = ""

    /**
     * The id is stored before the coroutine starts, so a save issued while loading already sees
     * it. A failed load becomes null through getOrNull, and ShowExistingData(null) is still sent.
     */
    private fun onActivityStarted(viewEvent: ViewEvent.OnActivityStarted) {
        documentId = viewEvent.documentId
        viewModelScope.launch {
            val sosialisasiData =
                getCreateDomainUseCase.invoke(
                    GetSosialisasiCreateDomainUseCaseParam(
                        documentId
                    )
                ).getOrNull()
            // setValue needs the main thread, which viewModelScope's default dispatcher provides.
            mutableViewEffect.setValue(SingleEvent(ViewEffect.ShowExistingData(sosialisasiData)))
        }
    }

    /**
     * FinishScreen(false) tells the screen it closes without a save.
     */
    private fun onBackButtonClicked() {
        eventTracker.flush()
        mutableViewEffect.setValue(
            SingleEvent(ViewEffect.FinishScreen(false))
        )
    }

    private fun onButtonSaveClicked(viewEvent: ViewEvent.OnButtonSaveClicked) {
        viewModelScope.launch {
            val taskId = viewEvent.taskId
            val randomId = viewEvent.randomId
            val areaName = viewEvent.areaName
            val scheduleDate = viewEvent.scheduleDate
            val startTime = viewEvent.startTime
            val endTime = viewEvent.endTime
            // A failed or null user id is passed to toIntOrZero instead of stopping the save.
            val userId = getUserCurrentIdUseCase.invoke(null).getOrNull().toIntOrZero()

            val formatterStartAndEnd =
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
            // Expects scheduleDate as yyyy-MM-dd and startTime as HH:mm, so a start time of 09:30
            // becomes "<date>T09:30:00". Any other shape makes LocalDateTime.parse throw.
            val startSchedule = "$scheduleDate" + "T$startTime:00"
            // atZone attaches the device's current offset. ISO_OFFSET_DATE_TIME then renders the
            // value with it, so 09:30 in a +07:00 zone gives "<date>T09:30:00+07:00".
            val startTemp = LocalDateTime.parse(startSchedule, formatterStartAndEnd)
                .atZone(ZoneId.systemDefault())
            val isoOffsetFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
            val startDateTime = startTemp.format(isoOffsetFormatter)

            // Reuses scheduleDate, so the start and end instants fall on the same calendar day.
            val endSchedule = "$scheduleDate" + "T$endTime:00"
            val endTemp = LocalDateTime.parse(endSchedule, formatterStartAndEnd)
                .atZone(ZoneId.systemDefault())
            val endDateTime = endTemp.format(isoOffsetFormatter)

            // A new task has neither a task id nor a stored document yet
            if (taskId == -1 && documentId == "") {
                // scheduleTime round-trips startDateTime through dateHelper's legacy parse and
                // format. The !! throws if that parse returns null.
                val sosialisasi = PayloadSosialisasi(
                    areaName,
                    scheduleDate = scheduleDate,
                    scheduleTime = dateHelper.formatLegacyDate(dateHelper.parseLegacyDate(startDateTime)!!)
                )

                // A new task starts as PENDING and is assigned to the current user as an AGENT,
                // with the event's randomId as its id.
                val taskData = TaskFirestore<PayloadSosialisasi, JsonObject>(
                    id = randomId,
                    type = TaskType.SOSIALISASI,
                    startDateTime = startDateTime,
                    endDateTime = endDateTime,
                    status = TaskStatus.PENDING,
                    updatedAt = dateHelper.formatEpoch(),
                    assigneeId = userId,
                    assigneeType = "AGENT",
                    payload = sosialisasi
                )
                createTaskUseCase.invoke(CreateSosialisasiTaskFirestoreUseCaseParam(taskData))
            } else {
                // The update identifies the record only by documentId; taskId and userId are not
                // sent.
                updateCreateTaskUseCase.invoke(
                    UpdateSosialisasiCreateTaskV2UseCaseParam(
                        documentId = documentId,
                        areaName = areaName,
                        scheduleDate = scheduleDate,
                        startDateTime = startDateTime,
                        endDateTime = endDateTime
                    )
                )
            }
            // Both paths reach tracking and FinishScreen(true) once the use case returns, since
            // its result is not read here.
            eventTracker.trackScheduleSaved()
            mutableViewEffect.setValue(SingleEvent(ViewEffect.FinishScreen(true)))
        }
    }

    /**
     * A null field in the event means unchanged: the current state value is kept, so the UI can
     * send one field at a time.
     */
    private fun onValidateForm(viewEvent: ViewEvent.OnValidateForm) {
        val areaName = viewEvent.areaName ?: this.state.areaName
        val scheduleDate = viewEvent.scheduleDate ?: this.state.scheduleDate
        val scheduleTime = viewEvent.scheduleTime ?: this.state.scheduleTime

        setState {
            updateFormState(
                areaName = areaName,
                scheduleDate = scheduleDate,
                scheduleTime = scheduleTime,
            )
        }
    }

    /**
     * Save is enabled only when all three fields are non-blank; whitespace-only input counts as
     * blank.
     */
    private fun ViewState.updateFormState(
        areaName: String,
        scheduleDate: String,
        scheduleTime: String,
    ): ViewState {
        return copy(
            areaName = areaName,
            scheduleDate = scheduleDate,
            scheduleTime = scheduleTime,
            isBtnSaveEnabled = !areaName.isBlank() && !scheduleDate.isBlank() && !scheduleTime.isBlank()
        )
    }

    /**
     * The when covers every subtype of the sealed ViewEvent, so adding a new event type requires a
     * branch here.
     */
    fun handleEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ViewEvent.OnActivityStarted -> this.onActivityStarted(viewEvent)
            is ViewEvent.OnButtonSaveClicked -> this.onButtonSaveClicked(viewEvent)
            is ViewEvent.OnBackButtonClicked -> this.onBackButtonClicked()
            is ViewEvent.OnValidateForm -> this.onValidateForm(viewEvent)
        }
    }

    /**
     * scheduleTime here drives only form validation; saving uses the separate start and end times
     * carried by OnButtonSaveClicked.
     */
    data class ViewState(
        val areaName: String = "",
        val scheduleDate: String = "",
        val scheduleTime: String = "",
        val isBtnSaveEnabled: Boolean = false
    ) : BaseViewState

    sealed interface ViewEvent {
        /**
         * Only documentId is read by the handler.
         */
        data class OnActivityStarted(val taskId: Int, val documentId: String) : ViewEvent
        data class OnValidateForm(
            val areaName: String? = null,
            val scheduleDate: String? = null,
            val scheduleTime: String? = null
        ) : ViewEvent

        /**
         * taskId -1 marks a task not yet created, and on creation randomId becomes the Firestore
         * task id.
         */
        data class OnButtonSaveClicked(
            val taskId: Int,
            val randomId: Int,
            val areaName: String,
            val scheduleDate: String,
            val startTime: String,
            val endTime: String
        ) : ViewEvent

        data object OnBackButtonClicked : ViewEvent

    }

    sealed interface ViewEffect {
        /**
         * True after a save, false when leaving through the back button.
         */
        data class FinishScreen(val isFinished: Boolean = false) : ViewEffect
        data class ShowErrorMessage(var message: String) : ViewEffect
        /**
         * data is null when loading through getOrNull produced nothing.
         */
        data class ShowExistingData(val data: SosialisasiCreateDomain?) : ViewEffect
    }
}
