/*
 * Drives one task screen by turning each ViewEvent from the UI into a one-shot ViewEffect on
 * mutableViewEffect, a chain of use case writes against the document named by documentId, or both.
 * OnActivityStarted has to come first: it stores the task id read by the navigation effects and
 * the document id read by every write, and starts the collection that fills ViewState. Write
 * chains run in viewModelScope, pass each Either result through checkResult, and stop at the first
 * failure after the generic error effect is posted. A save chain that passes every step ends by
 * posting FinishScreen.
 */
package com.elnera.sosialisasi.presentation.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.SingleEvent
import com.elnera.common.utils.SuperAppFailure
import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasiGroup
import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasiPicInfo
import com.elnera.sosialisasi.data.local.entities.SosialisasiWithPicInfo
import com.elnera.sosialisasi.data.local.enums.ProductType
import com.elnera.sosialisasi.domain.model.PayloadSosialisasiDomain
import com.elnera.sosialisasi.domain.model.PicInfo
import com.elnera.sosialisasi.domain.usecase.DeleteSosialisasiFieldUseCase
import com.elnera.sosialisasi.domain.usecase.DeleteSosialisasiFieldUseCaseParam
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiWithPicInfoUseCase
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiWithPicInfoV2UseCase
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiWithPicInfoV2UseCaseParam
import com.elnera.sosialisasi.domain.usecase.UpdateKomLapParticipantUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateKomLapParticipantUseCaseParam
import com.elnera.sosialisasi.domain.usecase.UpdateKomLapScheduleDateUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateKomLapScheduleDateUseCaseParam
import com.elnera.sosialisasi.domain.usecase.UpdateKomLapScheduleTimeUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateKomLapScheduleTimeUseCaseParam
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiActualDateTimeUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiActualDateTimeUseCaseParam
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiAreaNameUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiAreaNameUseCaseParam
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiGroupUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiGroupUseCaseParam
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiNumberParticipantUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiNumberParticipantUseCaseParam
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiPhotoPathUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiPhotoPathUseCaseParam
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiPicInfoFirestoreUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiPicInfoFirestoreUseCaseParam
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiTagsUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiTagsUseCaseParam
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiUpdatedAtUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiUpdatedAtUseCaseParam
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiWorkingStatusUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiWorkingStatusUseCaseParam
import com.elnera.sosialisasi.helper.SosialisasiEventTracker
import com.elnera.superapppublic.config.ConfigManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Dependencies marked internal rather than private can be reached from other classes in the
 * module, such as the handler and collector that are given this view model. The base class starts
 * from an empty ViewState().
 */
class SosialisasiMainViewModel internal constructor(
    private val getSosialisasiWithPicInfoUseCase: GetSosialisasiWithPicInfoUseCase,
    private val getSosialisasiWithPicInfoV2UseCase: GetSosialisasiWithPicInfoV2UseCase,
    private val updateSosialisasiAreaNameUseCase: UpdateSosialisasiAreaNameUseCase,
    private val updateSosialisasiNumberParticipantUseCase: UpdateSosialisasiNumberParticipantUseCase,
    private val updateSosialisasiKomLapParticipantUseCase: UpdateKomLapParticipantUseCase,
    private val updateSosialisasiKomLapScheduleDateUseCase: UpdateKomLapScheduleDateUseCase,
    private val updateSosialisasiKomLapScheduleTimeUseCase: UpdateKomLapScheduleTimeUseCase,
    internal val updateSosialisasiWorkingStatusUseCase: UpdateSosialisasiWorkingStatusUseCase,
    internal val updateSosialisasiActualDateTimeUseCase: UpdateSosialisasiActualDateTimeUseCase,
    internal val updateSosialisasiUpdatedAtUseCase: UpdateSosialisasiUpdatedAtUseCase,
    private val updateSosialisasiPhotoPathUseCase: UpdateSosialisasiPhotoPathUseCase,
    internal val updateSosialisasiGroupUseCase: UpdateSosialisasiGroupUseCase,
    internal val updateSosialisasiPicInfoFirestoreUseCase: UpdateSosialisasiPicInfoFirestoreUseCase,
    internal val deleteSosialisasiFieldUseCase: DeleteSosialisasiFieldUseCase,
    internal val updateSosialisasiTagsUseCase: UpdateSosialisasiTagsUseCase,
    internal val sosialisasiEventTracker: SosialisasiEventTracker,
    private val configManager: ConfigManager
) : BaseStateViewModel<SosialisasiMainViewModel.ViewState>(ViewState()) {

    // Null until OnActivityStarted sets it. The use case parameters here receive it as is, except
    // two calls that turn null into an empty string.
    internal var documentId: String? = null
    // Holds the task id from OnActivityStarted. It has no starting value, so its value stays null
    // until setTaskId runs, and the navigation effects read it through toIntOrZero.
    private val taskIdLiveData = MutableLiveData<Int>()
    // Internal so helper classes holding this view model can post effects. The UI observes only
    // the read-only viewEffect below.
    internal val mutableViewEffect = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>>
        get() = mutableViewEffect

    // The task id is not mapped to any source, so this never emits
    val picInfoLiveData: LiveData<SosialisasiWithPicInfo> =
        taskIdLiveData.switchMap { null }

    // Every input the screen sends in. Click events mostly carry the area name typed so far, so it
    // can be written before the next screen or sheet opens.
    sealed interface ViewEvent {
        data class OnActivityStarted(
            val taskId: Int,
            val documentId: String
        ) : ViewEvent

        data class OnPicInfoClicked(
            val areaName: String,
            val picId: Int?,
            val picNumber: Int
        ) : ViewEvent

        data class OnSosialisasiParticipantsClicked(
            val areaName: String
        ) : ViewEvent

        data class OnSosialisasiParticipantsSaved(
            val numberParticipant: Int
        ) : ViewEvent

        data class OnKomLapParticipantsClicked(
            val areaName: String
        ) : ViewEvent

        data class OnKomLapParticipantsSaved(
            val numberParticipant: Int
        ) : ViewEvent

        data class OnKomLapDateClicked(
            val areaName: String
        ) : ViewEvent

        data class OnKomLapDateSaved(
            val scheduleDate: String
        ) : ViewEvent

        data class OnKomLapTimeClicked(
            val scheduledTime: String,
            val areaName: String
        ) : ViewEvent

        data class OnKomLapTimeSaved(
            val scheduleTime: String
        ) : ViewEvent

        data class OnLocationClicked(
            val areaName: String
        ) : ViewEvent

        data class OnPhotoClicked(
            val areaName: String
        ) : ViewEvent

        /**
         * isFinished chooses the task status that the save chain writes.
         */
        data class OnButtonSaveClicked(
            val areaName: String,
            val isFinished: Boolean
        ) : ViewEvent

        data class OnSaveSosialisasiPhoto(
            val imgPath: String
        ) : ViewEvent

        data object OnModalButtonClicked : ViewEvent

        /**
         * Carries the group and PIC data written by the modal save, with isFinished choosing the
         * final status.
         */
        data class OnButtonSaveModalClicked(
            val group: PayloadSosialisasiGroup,
            val picInfo: PayloadSosialisasiPicInfo,
            val isFinished: Boolean
        ) : ViewEvent

        data object OnGroupLoanButtonClicked : ViewEvent
    }

    // One-shot outputs. Each is wrapped in SingleEvent before it is set on mutableViewEffect.
    sealed interface ViewEffect {
        data class NavigateToPicInfo(
            val picId: Int?,
            val taskId: Int,
            val picNumber: Int
        ) : ViewEffect

        data class NavigateToLocation(val taskId: Int) : ViewEffect
        data class NavigateToPhoto(val taskId: Int) : ViewEffect
        data object ShowModalView : ViewEffect
        data object ShowGroupLoanView: ViewEffect
        data class ShowBottomSheetKomLapTime(val scheduledTime: String) : ViewEffect
        data object ShowBottomSheetKomLapDate : ViewEffect
        data object ShowBottomSheetKomLapParticipants : ViewEffect
        data object ShowBottomSheetSosParticipants : ViewEffect
        data object FinishScreen : ViewEffect
        data class ShowErrorMessage(val errorMessage: String) : ViewEffect
    }

    // payloadSosialisasi stays null until the first emission is collected. listPicInfo is nullable
    // but starts as an empty list.
    data class ViewState(
        val payloadSosialisasi: PayloadSosialisasiDomain? = null,
        val listPicInfo: List<PicInfo>? = emptyList()
    ) : BaseViewState

    // ViewEvent is sealed, so the compiler checks that this when covers every subtype, and a new
    // event needs a branch here. Click branches mostly track, write the area name, then post an
    // effect. Saved branches write one field each.
    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnActivityStarted -> {
                onActivityStarted(event)
            }

            is ViewEvent.OnButtonSaveClicked -> {
                onButtonSaveClicked(event)
            }

            is ViewEvent.OnKomLapDateClicked -> {
                onKomLapDateClicked(event)
            }

            is ViewEvent.OnKomLapParticipantsClicked -> {
                showKomLapParticipants(event)
            }

            is ViewEvent.OnKomLapTimeClicked -> {
                showKomLapTime(event)
            }

            is ViewEvent.OnLocationClicked -> {
                navigateToLocation(event)
            }

            is ViewEvent.OnPhotoClicked -> {
                navigateToPhoto(event)
            }

            is ViewEvent.OnPicInfoClicked -> {
                navigateToPicInfo(event)
            }

            is ViewEvent.OnSosialisasiParticipantsClicked -> {
                showSosParticipants(event)
            }

            is ViewEvent.OnKomLapDateSaved -> {
                onKomLapDateSaved(event)
            }

            is ViewEvent.OnKomLapParticipantsSaved -> {
                onKomLapParticipantSaved(event)
            }

            is ViewEvent.OnKomLapTimeSaved -> {
                onKomLapTimeSaved(event)
            }

            is ViewEvent.OnSosialisasiParticipantsSaved -> {
                onSosialisasiParticipantsSaved(event)
            }

            is ViewEvent.OnSaveSosialisasiPhoto -> {
                saveSosialisasiPhoto(event.imgPath)
            }

            is ViewEvent.OnButtonSaveModalClicked -> {
                // A new handler is built for each click and run inside its own coroutine so that
                // execute can suspend. It receives this view model so it can reach the internal
                // use cases and checkResult.
                viewModelScope.launch { ButtonSaveModalClickedHandler(event, this@SosialisasiMainViewModel).execute() }
            }

            ViewEvent.OnModalButtonClicked -> {
                showModalView()
            }

            ViewEvent.OnGroupLoanButtonClicked -> {
                showGroupLoanView()
            }
        }
    }

    // Writes the group, then the PIC info, then the tags, then the status, in that order, stopping
    // at the first Left. Writes already done are not undone. Only the PIC info call turns a null
    // documentId into an empty string.
    private fun onButtonSaveModalClicked(clicked: ViewEvent.OnButtonSaveModalClicked) = viewModelScope.launch {
        val groupTask = updateSosialisasiGroupUseCase(
            UpdateSosialisasiGroupUseCaseParam(
                group = clicked.group,
                documentId = documentId
            )
        )
        if (!checkResult(groupTask)) return@launch
        val picInfoTask = updateSosialisasiPicInfoFirestoreUseCase(
            UpdateSosialisasiPicInfoFirestoreUseCaseParam(
                payloadSosialisasiPicInfo = clicked.picInfo,
                documentId = documentId.orEmpty()
            )
        )
        if (!checkResult(picInfoTask)) return@launch
        val tagsTask = updateSosialisasiTagsUseCase(
            UpdateSosialisasiTagsUseCaseParam(
                documentId = documentId
            )
        )
        if (!checkResult(tagsTask)) return@launch
        // For example, isFinished = false writes IN_PROGRESS, and the screen still finishes once
        // this write succeeds.
        val status = if (clicked.isFinished) TaskStatus.FINISHED else TaskStatus.IN_PROGRESS
        val statusTask = updateSosialisasiWorkingStatusUseCase(
            UpdateSosialisasiWorkingStatusUseCaseParam(
                status = status,
                message = listOf(),
                documentId = documentId
            )
        )
        if (!checkResult(statusTask)) return@launch

        // Reached only after all four writes have returned Right.
        mutableViewEffect.value =
            SingleEvent(ViewEffect.FinishScreen)
    }

    private fun showGroupLoanView() {
        mutableViewEffect.value = SingleEvent(ViewEffect.ShowGroupLoanView)
    }

    // The area name write is launched and not awaited, so the date sheet opens at once.
    private fun onKomLapDateClicked(clicked: ViewEvent.OnKomLapDateClicked) {
        sosialisasiEventTracker.trackScheduleDateKomlap()
        updateAreaName(clicked.areaName)
        mutableViewEffect.value =
            SingleEvent(ViewEffect.ShowBottomSheetKomLapDate)
    }

    // Only the Left side does anything. A successful date write posts no effect and leaves the
    // state as it is.
    private fun onKomLapDateSaved(saved: ViewEvent.OnKomLapDateSaved) = viewModelScope.launch {
        val scheduleDateTask = updateSosialisasiKomLapScheduleDateUseCase(
            UpdateKomLapScheduleDateUseCaseParam(
                komLapDate = saved.scheduleDate,
                documentId = documentId
            )
        )
        scheduleDateTask.fold(
            {
                mutableViewEffect.value =
                    SingleEvent(ViewEffect.ShowErrorMessage("Gagal melakukan update data, silakan coba kembali"))
            },
            {
            }
        )
    }

    // Same shape as the date save: the participant count is written, and only a failure is
    // reported.
    private fun onKomLapParticipantSaved(
        saved: ViewEvent.OnKomLapParticipantsSaved
    ) = viewModelScope.launch {
        val komlapTask = updateSosialisasiKomLapParticipantUseCase(
            UpdateKomLapParticipantUseCaseParam(
                komLapParticipant = saved.numberParticipant,
                documentId = documentId
            )
        )
        komlapTask.fold(
            {
                mutableViewEffect.value =
                    SingleEvent(ViewEffect.ShowErrorMessage("Gagal melakukan update data, silakan coba kembali"))
            },
            {
            }
        )
    }

    private fun showKomLapParticipants(clicked: ViewEvent.OnKomLapParticipantsClicked) {
        sosialisasiEventTracker.trackInterestedKomlap()
        updateAreaName(clicked.areaName)
        mutableViewEffect.value =
            SingleEvent(ViewEffect.ShowBottomSheetKomLapParticipants)
    }

    // The stored time from the click is passed unchanged into the sheet effect.
    private fun showKomLapTime(clicked: ViewEvent.OnKomLapTimeClicked) {
        sosialisasiEventTracker.trackScheduleHourKomlap()
        updateAreaName(clicked.areaName)
        mutableViewEffect.value =
            SingleEvent(
                ViewEffect.ShowBottomSheetKomLapTime(
                    scheduledTime = clicked.scheduledTime
                )
            )
    }

    // A failed time update shows the generic error message.
    private fun onKomLapTimeSaved(saved: ViewEvent.OnKomLapTimeSaved) = viewModelScope.launch {
        checkResult(
            updateSosialisasiKomLapScheduleTimeUseCase(
                UpdateKomLapScheduleTimeUseCaseParam(
                    komLapTime = saved.scheduleTime,
                    documentId = documentId
                )
            )
        )
    }

    // If OnActivityStarted has not run yet, the task id read here is still null before toIntOrZero
    // converts it.
    private fun navigateToLocation(clicked: ViewEvent.OnLocationClicked) {
        sosialisasiEventTracker.trackLocationActivity()
        updateAreaName(clicked.areaName)
        mutableViewEffect.value =
            SingleEvent(
                ViewEffect.NavigateToLocation(taskId = taskIdLiveData.value.toIntOrZero())
            )
    }

    private fun showModalView() {
        mutableViewEffect.value = SingleEvent(ViewEffect.ShowModalView)
    }

    private fun navigateToPhoto(clicked: ViewEvent.OnPhotoClicked) {
        sosialisasiEventTracker.trackPhotoActivity()
        updateAreaName(clicked.areaName)
        mutableViewEffect.value =
            SingleEvent(
                ViewEffect.NavigateToPhoto(taskId = taskIdLiveData.value.toIntOrZero())
            )
    }

    // The area name write starts first but runs in its own coroutine, so it is not awaited before
    // the tracker call and the navigation.
    private fun navigateToPicInfo(clicked: ViewEvent.OnPicInfoClicked) {
        updateAreaName(clicked.areaName)
        // picNumber 1 tracks the first PIC. Every other value, such as 2 or 0, tracks the second.
        if (clicked.picNumber == 1) sosialisasiEventTracker.trackTaskPic1()
        else sosialisasiEventTracker.trackTaskPic2()
        mutableViewEffect.value =
            SingleEvent(
                ViewEffect.NavigateToPicInfo(
                    clicked.picId,
                    taskId = taskIdLiveData.value.toIntOrZero(),
                    clicked.picNumber
                )
            )
    }

    private fun showSosParticipants(clicked: ViewEvent.OnSosialisasiParticipantsClicked) {
        sosialisasiEventTracker.trackTaskParticipant()
        updateAreaName(clicked.areaName)
        mutableViewEffect.value =
            SingleEvent(ViewEffect.ShowBottomSheetSosParticipants)
    }

    // Same shape as the KomLap saves: the count is written, and success posts nothing.
    private fun onSosialisasiParticipantsSaved(
        saved: ViewEvent.OnSosialisasiParticipantsSaved
    ) = viewModelScope.launch {
        val participantTask = updateSosialisasiNumberParticipantUseCase(
            UpdateSosialisasiNumberParticipantUseCaseParam(
                numberParticipant = saved.numberParticipant,
                documentId = documentId
            )
        )
        participantTask.fold(
            {
                mutableViewEffect.value =
                    SingleEvent(ViewEffect.ShowErrorMessage("Gagal melakukan update data, silakan coba kembali"))
            },
            {
            }
        )
    }

    // As with the schedule time, a failed photo path write shows the generic error message.
    private fun saveSosialisasiPhoto(imgPath: String) = viewModelScope.launch {
        checkResult(
            updateSosialisasiPhotoPathUseCase(
                UpdateSosialisasiPhotoPathUseCaseParam(
                    photoPath = imgPath,
                    documentId = documentId
                )
            )
        )
    }

    // Uses LiveData.setValue, which must be called on the main thread.
    private fun setTaskId(taskId: Int) {
        taskIdLiveData.value = taskId
    }

    // Starts its own coroutine in viewModelScope and returns that Job, which no caller joins. The
    // write therefore runs alongside whatever the caller does next. Its Either result is not
    // checked, so it never produces an error effect.
    private fun updateAreaName(areaName: String) = viewModelScope.launch {
        updateSosialisasiAreaNameUseCase(
            UpdateSosialisasiAreaNameUseCaseParam(
                areaName = areaName,
                documentId = documentId
            )
        )
    }

    // A failed use case call shows the generic error effect and nothing is collected. On success,
    // collectLatest keeps collecting for the life of viewModelScope. Each
    // emission replaces both payloadSosialisasi and listPicInfo in the state.
    private fun getSosialisasiWithPicInfoFirestore() = viewModelScope.launch {
        // A null documentId becomes an empty id here.
        val result = getSosialisasiWithPicInfoV2UseCase(
            GetSosialisasiWithPicInfoV2UseCaseParam(id = documentId ?: "")
        )
        // On Left, the error effect has already been posted by checkResult, and no flow is
        // collected.
        if (!checkResult(result)) return@launch
        result.orNull()?.collectLatest { PayloadWithPicInfoCollector(this@SosialisasiMainViewModel)(it) }
    }

    // Generic over T so that every use case result can share one failure path. For example, a Left
    // from the tags update posts the generic error and returns false, and the calling chain then
    // returns early. A Right posts nothing and returns true.
    internal fun <T> checkResult(result: Either<SuperAppFailure, T>): Boolean =
        result.fold(
            {
                mutableViewEffect.value =
                    SingleEvent(ViewEffect.ShowErrorMessage("Gagal melakukan update data, silakan coba kembali"))
                false
            },
            {
                true
            }
        )

    // Both ids are stored before the fetch starts, because its coroutine reads documentId. Each
    // call starts another fetch and collection.
    private fun onActivityStarted(current: ViewEvent.OnActivityStarted) {
        setTaskId(current.taskId)
        documentId = current.documentId
        getSosialisasiWithPicInfoFirestore()
    }

    // The completion chain: area name, status, actual date time, updated at, field deletion, then
    // finish and tracking.
    private fun onButtonSaveClicked(save: ViewEvent.OnButtonSaveClicked) = viewModelScope.launch {
        // This is launched through viewModelScope as a separate coroutine, not as a child of this
        // one. The status write below does not wait for it.
        updateAreaName(save.areaName)

        // false maps to IN_PROGRESS and true to FINISHED, the same mapping the modal save uses.
        val status = when (save.isFinished) {
            false -> com.elnera.common.data.local.enums.TaskStatus.IN_PROGRESS
            true -> com.elnera.common.data.local.enums.TaskStatus.FINISHED
        }

        val statusTask = updateSosialisasiWorkingStatusUseCase(
            UpdateSosialisasiWorkingStatusUseCaseParam(
                status = status,
                message = listOf(),
                documentId = documentId
            )
        )
        // Each later step runs only if the one before succeeded. For example, if the actual date
        // time write fails, the updated at write and the deletion are skipped, but the status
        // already written stays.
        if (!checkResult(statusTask)) return@launch
        val actualDateTimeTask = updateSosialisasiActualDateTimeUseCase(
            UpdateSosialisasiActualDateTimeUseCaseParam(
                documentId = documentId
            )
        )
        if (!checkResult(actualDateTimeTask)) return@launch
        val updatedAtTask = updateSosialisasiUpdatedAtUseCase(
            UpdateSosialisasiUpdatedAtUseCaseParam(
                documentId = documentId
            )
        )
        if (!checkResult(updatedAtTask)) return@launch
        // Removes the listed fields once the status and timestamps are in place. The paths are
        // passed exactly as listed, including the nested payload.group.
        val deleteFieldTask = deleteSosialisasiFieldUseCase(
            DeleteSosialisasiFieldUseCaseParam(
                documentId = documentId,
                fields = listOf("payload.group", "tags", "rejectedReason")
            )
        )
        if (!checkResult(deleteFieldTask)) return@launch

        // Posted only when all four writes succeeded. Tracking follows, so a failed chain records
        // no save event.
        mutableViewEffect.value =
            SingleEvent(ViewEffect.FinishScreen)
        sosialisasiEventTracker.trackTaskSaved(
            type = ProductType.GL
        )
        // Sends the tracked save event right after trackTaskSaved records it for the GL product
        // type.
        sosialisasiEventTracker.flush()
    }
}
