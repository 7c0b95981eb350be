/*
 * Runs one surprise visit form screen: an Init event fixes the visit id, task id, sibling visit
 * list and document id, loads the agent's groups and branch into ViewState, creates the visit
 * record when no visit id was given, and then streams the stored visit into visitState. Each later
 * user event writes through either the Firestore use cases or the local ones, depending on
 * configManager, and is read back through the same visit stream. Navigation and error messages
 * leave as one-shot ViewEffects on a shared flow. Init must come first, because every write and
 * the duplicate check read the fields it sets.
 */
package com.elnera.surprisevisit.presentation.mainform

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.orEmptyLocation
import com.elnera.monitoringpublic.data.local.entities.GroupAgentMonitoring
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.surprisevisit.domain.model.SurpriseVisitDomain
import com.elnera.surprisevisit.domain.model.SurpriseVisitMainDomain
import com.elnera.surprisevisit.domain.usecase.CreateInitialVisitDataFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.CreateInitialVisitDataFirestoreUseCaseParam
import com.elnera.surprisevisit.domain.usecase.CreateVisitDataUseCase
import com.elnera.surprisevisit.domain.usecase.CreateVisitDataUseCaseParam
import com.elnera.surprisevisit.domain.usecase.DeleteVisitDataUseCase
import com.elnera.surprisevisit.domain.usecase.DeleteVisitDataUseCaseParam
import com.elnera.surprisevisit.domain.usecase.DeleteVisitFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.DeleteVisitFirestoreUseCaseParam
import com.elnera.surprisevisit.domain.usecase.GetFormAnswerFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.GetFormAnswerFirestoreUseCaseParam
import com.elnera.surprisevisit.domain.usecase.GetFormAnswerUseCase
import com.elnera.surprisevisit.domain.usecase.GetFormAnswerUseCaseParam
import com.elnera.surprisevisit.domain.usecase.GetSurpriseVisitAgentUseCase
import com.elnera.surprisevisit.domain.usecase.GetSurpriseVisitAgentUseCaseParam
import com.elnera.surprisevisit.domain.usecase.UpdateAnswerPhotoFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateAnswerPhotoFirestoreUseCaseParam
import com.elnera.surprisevisit.domain.usecase.UpdateLivePhotoUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateLivePhotoUseCaseParam
import com.elnera.surprisevisit.domain.usecase.UpdateLocationUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateLocationUseCaseParam
import com.elnera.surprisevisit.domain.usecase.UpdateTargetNameFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateTargetNameFirestoreUseCaseParam
import com.elnera.surprisevisit.domain.usecase.UpdateTargetSvTaskFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateTargetSvTaskFirestoreUseCaseParam
import com.elnera.surprisevisit.domain.usecase.UpdateTargetUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateTargetUseCaseParam
import com.elnera.surprisevisit.domain.usecase.UpdateTaskTypeUseCase
import com.elnera.surprisevisit.domain.usecase.UpdateTaskTypeUseCaseParam
import com.elnera.surprisevisit.helper.SurpriseVisitEventTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The constructor takes two parallel sets of use cases, a local set and a Firestore set, and
 * isFirestoreEnabled picks between them. The event tracker logs user actions with the agent and
 * branch held in state.
 */
internal class SurpriseVisitMainFormViewModel(
    private val getSurpriseVisitAgentUseCase: GetSurpriseVisitAgentUseCase,
    private val createVisitDataUseCase: CreateVisitDataUseCase,
    private val updateTargetUseCase: UpdateTargetUseCase,
    private val updateTaskTypeUseCase: UpdateTaskTypeUseCase,
    private val getFormAnswerUseCase: GetFormAnswerUseCase,
    private val deleteVisitDataUseCase: DeleteVisitDataUseCase,
    private val updateLivePhotoUseCase: UpdateLivePhotoUseCase,
    private val updateLocationUseCase: UpdateLocationUseCase,

    // for firestore
    private val createInitialVisitDataFirestoreUseCase: CreateInitialVisitDataFirestoreUseCase,
    private val getFormAnswerFirestoreUseCase: GetFormAnswerFirestoreUseCase,
    private val updateTargetSvTaskFirestoreUseCase: UpdateTargetSvTaskFirestoreUseCase,
    private val updateTargetNameUseCase: UpdateTargetNameFirestoreUseCase,
    private val updateAnswerPhotoFirestoreUseCase: UpdateAnswerPhotoFirestoreUseCase,
    private val deleteVisitFirestoreUseCase: DeleteVisitFirestoreUseCase,

    private val surpriseVisitEventTracker: SurpriseVisitEventTracker,
    // for routing
    private val configManager: ConfigManager
) : BaseStateViewModel<SurpriseVisitMainFormViewModel.ViewState>(SurpriseVisitMainFormViewModel.ViewState()) {

    // variable
    private var taskId = 0L
    /**
     * Set only by selectTaskType, so it stays null until the user picks a task type on this
     * screen. The form click then falls back to the task type stored on the observed visit.
     */
    private var taskType: TaskType? = null
    /**
     * Key for every read and write of this visit. It is filled by Init and never changed
     * afterwards.
     */
    private var visitId = ""
    /**
     * Other visits handed in by Init. They are read only by checkDuplicateVisit.
     */
    private var visitList: List<SurpriseVisitMainDomain> = emptyList()

    /**
     * There is no replay, so an effect emitted while nothing collects is not kept. There is one
     * extra buffer slot, so tryEmit does not suspend; if a collector is slow and the slot is full,
     * tryEmit returns false and that effect is dropped.
     */
    private val viewEffects = MutableSharedFlow<ViewEffect>(
        replay = 0,
        extraBufferCapacity = 1
    )
    val viewEffectsFlow = viewEffects.asSharedFlow()

    // for realtime observing data
    internal val mutableVisitState: MutableStateFlow<SurpriseVisitDomain?> = MutableStateFlow(null)
    /**
     * Holds the latest non-null visit from whichever answer stream is active. It stays null until
     * the first item arrives, which the click handlers and the duplicate check must tolerate.
     */
    val visitState: StateFlow<SurpriseVisitDomain?> = mutableVisitState.asStateFlow()

    // Validasi ganda kunjungan
    private val _hasDuplicate = MutableStateFlow(false)
    /**
     * Recomputed synchronously by checkDuplicateVisit before each group or task type selection, so
     * observers see whether the last pick was rejected.
     */
    val duplicateState: StateFlow<Boolean> = _hasDuplicate.asStateFlow()

    /**
     * Read again on every operation, not cached. A config change between calls therefore sends
     * later writes to the other backend.
     */
    private fun isFirestoreEnabled(): Boolean {
        return configManager.isJourneyTrackingEnabled
    }

    /**
     * Single entry point for UI events; each branch either emits a ViewEffect or launches a use
     * case call.
     */
    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> {
                // Without a given visit id, one is built by string concatenation; for example
                // taskId 12 and index 3 give "123".
                visitId = event.visitId ?: (event.taskId.toString() + event.index.toString())
                this.taskId = event.taskId
                visitList = event.visitList

                // The document id must be in state before createAndGetAnswer's coroutine reads
                // state.documentId.
                setState { copy(documentId = event.documentId) }
                getSurpriseVisitAgent(event.agentId)
                // It receives the raw event.visitId, not the computed field, so a null value is
                // what triggers creating the record. The agent load and this call run in separate
                // coroutines with no fixed completion order.
                createAndGetAnswer(event.visitId)
            }

            is ViewEvent.OnSelectGroup -> {
                // checkDuplicateVisit is not suspending and writes _hasDuplicate before returning,
                // so this read sees the result for this group name. A duplicate simply skips the
                // write.
                checkDuplicateVisit(false, event.groupName)
                if (!_hasDuplicate.value) selectGroup(event.groupName)
            }

            is ViewEvent.OnSelectTaskType -> {
                // The enum name is compared against the taskName of the other visits.
                checkDuplicateVisit(true, event.taskType.name)
                if (!_hasDuplicate.value) selectTaskType(event.taskType)
            }

            ViewEvent.OnClickFormContainer -> {
                logEvent("sv_form_started")
                // The event is logged before this check. Without a task type picked in this
                // screen, the observed visit's stored task type is used, and with neither the
                // click does nothing more.
                val currentTask = taskType ?: visitState.value?.taskType ?: return
                // Only POST_DISBURSEMENT requires a group; a missing visit or a null groupId
                // counts as 0 and blocks navigation with an error.
                if (currentTask == TaskType.POST_DISBURSEMENT) {
                    val groupId = visitState.value?.groupId ?: 0L
                    if (groupId == 0L) {
                        viewEffects.tryEmit(ViewEffect.ShowErrorMessage("Pilih Majelis dahulu"))
                        return
                    }
                }

                val visitData = visitState.value
                val groupId = visitData?.groupId

                // taskId falls back to the observed visit's taskId when the field is still 0, and
                // groupName carries the visit's target name.
                viewEffects.tryEmit(
                    ViewEffect.GoToFormOrMitra(
                        documentId = state.documentId,
                        taskType = currentTask,
                        visitId = visitId,
                        branchId = state.branchId,
                        branchName = state.branchName,
                        agentName = state.agentName,
                        groupId = groupId,
                        taskId = if (taskId == 0L) visitState.value?.taskId else taskId,
                        groupName = visitState.value?.targetName
                    )
                )
            }

            // Only logs and navigates; the resulting photo path comes back later as
            // OnUpdatePhotoPath.
            ViewEvent.OnClickPhotoContainer -> {
                logEvent("sv_photo_banner_section")

                viewEffects.tryEmit(ViewEffect.GoToPhotoPreview)
            }

            // Saving writes nothing itself; each selection has already been written by its own use
            // case call.
            ViewEvent.OnClickSaveButton -> {
                finishForm()
            }

            // Navigation only; no data is written here.
            ViewEvent.OnClickGeotaggingContainer -> {
                logEvent("sv_checkin_majelis")
                viewEffects.tryEmit(
                    ViewEffect.GoToGeotagging(
                        state.documentId,
                        visitId,
                        state.branchId,
                        state.branchName,
                        state.agentName
                    )
                )
            }

            is ViewEvent.OnUpdatePhotoPath -> savePhotoPath(event.imgPath)
            ViewEvent.OnClickDeleteButton -> deleteVisitData()
            ViewEvent.OnClickOpenGmap -> {
                logEvent("sv_group_location")
                // A visit with no location yet opens the map at (0.0, 0.0).
                viewEffects.tryEmit(ViewEffect.OpenGmaps(mutableVisitState.value?.location ?: LocationData(0.0, 0.0)))
            }

            is ViewEvent.OnChangeName -> updateMitraTarget(event.mitraName)
        }
    }

    // Creates the visit record when opened without an existing visit id, then observes its answers
    private fun createAndGetAnswer(existingVisitId: String?) {
        // Creation and observation run in one coroutine, so the record exists before its answer
        // stream is requested.
        viewModelScope.launch {
            if (isFirestoreEnabled()) {
                if (existingVisitId == null) createInitialVisitDataFirestore(state.documentId, visitId)
                getFormAnswerFirestore()
            } else {
                if (existingVisitId == null) createVisitData(taskId)
                getFormAnswer()
            }
        }
    }

    /**
     * Creates the Firestore visit under the given document id; the use case result is discarded.
     */
    private suspend fun createInitialVisitDataFirestore(documentId: String, visitId: String) {
        createInitialVisitDataFirestoreUseCase.invoke(CreateInitialVisitDataFirestoreUseCaseParam(documentId, visitId))
    }

    /**
     * Creates the local visit row keyed by visitId and linked to taskId; the result is discarded.
     */
    private suspend fun createVisitData(taskId: Long) {
        createVisitDataUseCase.invoke(CreateVisitDataUseCaseParam(visitId, taskId))
    }

    /**
     * Finish is emitted after the delete call returns, whatever that call returned.
     */
    private fun deleteVisitData() {
        viewModelScope.launch {
            if (isFirestoreEnabled()) {
                deleteVisitFirestoreUseCase.invoke(
                    DeleteVisitFirestoreUseCaseParam(
                        state.documentId,
                        visitId
                    )
                )
            } else {
                deleteVisitDataUseCase.invoke(DeleteVisitDataUseCaseParam(visitId))
            }
            viewEffects.tryEmit(ViewEffect.Finish)
        }
    }

    /**
     * The local answer stream is still used whenever Firestore is disabled.
     */
    @Deprecated("")
    private fun getFormAnswer() {
        viewModelScope.launch {
            // A Left from the use case, or a null stream item, is dropped silently. Only
            // visits found reach visitState.
            getFormAnswerUseCase.invoke(GetFormAnswerUseCaseParam(visitId)).getOrNull()
                ?.collect { result ->
                    result?.let {
                        mutableVisitState.tryEmit(it)
                    }
                }
        }
    }

    /**
     * A Left or a null item is dropped, as on the local path. collectLatest cancels the previous
     * item's block when a new item arrives, but that block only emits to the state flow.
     */
    private fun getFormAnswerFirestore() {
        viewModelScope.launch {
            getFormAnswerFirestoreUseCase.invoke(
                GetFormAnswerFirestoreUseCaseParam(
                    state.documentId,
                    visitId
                )
            ).getOrNull()
                ?.collectLatest { result ->
                    result?.let {
                        mutableVisitState.tryEmit(it)
                    }
                }
        }
    }

    private fun getSurpriseVisitAgent(agentId: Int) {
        viewModelScope.launch {
            // A Left shows its message. A Right may carry null data, which leaves empty group
            // lists and null branch and agent fields.
            when (val result = getSurpriseVisitAgentUseCase.invoke(
                GetSurpriseVisitAgentUseCaseParam(
                    agentId
                )
            )) {
                is Either.Left -> viewEffects.tryEmit(
                    ViewEffect.ShowErrorMessage(
                        result.value.message
                    )
                )

                is Either.Right -> {
                    val data = result.value
                    val groups = data?.groups ?: emptyList()
                    // groupMap is keyed by group name with null names as ""; when names repeat,
                    // associateBy keeps the last group for that key.
                    setState(
                        state.copy(
                            groupList = groups,
                            groupMap = groups.associateBy { it.groupName.orEmpty() },
                            branchId = data?.branchId,
                            branchName = data?.branchName,
                            agentName = data?.agentName,
                        )
                    )
                }
            }
        }
    }

    /**
     * The use case result is ignored, so a failed save gives no feedback here. The new path
     * reaches the screen only through the visit stream.
     */
    private fun savePhotoPath(imgPath: String) {
        viewModelScope.launch {
            if (isFirestoreEnabled()) {
                updateAnswerPhotoFirestoreUseCase.invoke(
                    UpdateAnswerPhotoFirestoreUseCaseParam(
                        state.documentId,
                        visitId,
                        imgPath
                    )
                )
            } else {
                // The middle argument is passed as an empty string on the local path.
                updateLivePhotoUseCase.invoke(UpdateLivePhotoUseCaseParam(visitId, "", imgPath))
            }
        }
    }

    /**
     * Logs the finish event and closes the screen; nothing is written here.
     */
    private fun finishForm() {
        logEvent("sv_form_finished")

        viewEffects.tryEmit(ViewEffect.Finish)
    }

    private fun selectGroup(groupName: String) {
        // A name absent from groupMap yields null, so null id, address and name and an empty
        // location are written.
        val data = state.groupMap[groupName]
        viewModelScope.launch {
            if (isFirestoreEnabled()) {
                updateTargetNameUseCase.invoke(
                    UpdateTargetNameFirestoreUseCaseParam(
                        state.documentId,
                        visitId,
                        data?.groupId,
                        data?.groupAddress,
                        data?.groupName,
                        data?.location.orEmptyLocation()
                    )
                )

                // Returns so that the local target and location writes below are skipped.
                return@launch
            }

            updateTargetUseCase.invoke(
                UpdateTargetUseCaseParam(
                    visitId,
                    data?.groupId,
                    data?.groupAddress,
                    data?.groupName.orEmpty()
                )
            )
            // The location goes in a second, separate call after the target; a missing group
            // location becomes (0.0, 0.0).
            updateLocationUseCase.invoke(
                UpdateLocationUseCaseParam(visitId, data?.location ?: LocationData(0.0, 0.0))
            )
        }
    }

    private fun selectTaskType(taskType: TaskType) {
        // The field is set and the choice tracked before the coroutine starts, so a form click
        // right after sees the new task type even before the write finishes.
        this.taskType = taskType

        surpriseVisitEventTracker.trackTaskTypeChoice(
            state.agentName,
            state.branchName,
            state.branchId,
            taskType
        )
        viewModelScope.launch {
            if (isFirestoreEnabled()) {
                updateTargetSvTaskFirestoreUseCase.invoke(
                    UpdateTargetSvTaskFirestoreUseCaseParam(
                        state.documentId,
                        visitId,
                        taskType
                    )
                )
            } else {
                updateTaskTypeUseCase.invoke(UpdateTaskTypeUseCaseParam(visitId, taskType))
            }
        }
    }

    /**
     * Every event carries the agent and branch currently in state, which are null until the agent
     * load succeeds.
     */
    private fun logEvent(event: String) {
        surpriseVisitEventTracker.trackEvent(
            event,
            state.agentName,
            state.branchName,
            state.branchId
        )
    }

    /**
     * Only the name is written; id, address and location are passed as null.
     */
    private fun updateMitraTarget(mitraName: String) {
        viewModelScope.launch {
            if (isFirestoreEnabled()) {
                updateTargetNameUseCase.invoke(
                    UpdateTargetNameFirestoreUseCaseParam(
                        state.documentId,
                        visitId,
                        null,
                        null,
                        mitraName,
                        null
                    )
                )
            } else {
                updateTargetUseCase.invoke(UpdateTargetUseCaseParam(visitId, null, null, mitraName))
            }
        }
    }

    // Cek apakah target+task sudah dipakai kunjungan lain yang sudah selesai.
    private fun checkDuplicateVisit(isTaskType: Boolean, targetValue: String?) {
        // One side of the pair comes from the new pick and the other from the stored visit.
        // Picking task type "X" compares the visit's current targetName with "X"; picking group
        // "G" compares "G" with the visit's stored task type name.
        val compareWithName = if (isTaskType) visitState.value?.targetName.orEmpty() else targetValue.orEmpty()
        val compareWithTaskName = if (isTaskType) targetValue.orEmpty() else visitState.value?.taskType?.name.orEmpty()

        // A match needs both names equal, another visit marked finished, and the current visit's
        // isQuestionDone exactly false. A null visit or a null flag never counts as a duplicate.
        val isDuplicate = visitList.any {
            it.targetName == compareWithName &&
                    it.taskName == compareWithTaskName &&
                    visitState.value?.isQuestionDone == false &&
                    it.isFinished == true
        }
        _hasDuplicate.value = isDuplicate
    }

    /**
     * Screen data filled by Init and the agent load; branch and agent fields stay null until that
     * load succeeds.
     */
    data class ViewState(
        val documentId: String = "",
        val groupList: List<GroupAgentMonitoring> = emptyList(),
        val groupMap: Map<String, GroupAgentMonitoring> = emptyMap(),
        val branchId: Int? = null,
        val branchName: String? = null,
        val agentName: String? = null,
    ) : BaseViewState

    /**
     * Each variant maps to one branch of handleEvent; the when statement is exhaustive because the
     * interface is sealed.
     */
    sealed interface ViewEvent {
        data class Init(
            val documentId: String,
            val taskId: Long,
            val index: Int,
            val visitId: String?,
            val agentId: Int,
            val visitList: List<SurpriseVisitMainDomain>
        ) : ViewEvent

        data class OnSelectTaskType(val taskType: TaskType) : ViewEvent
        data object OnClickFormContainer : ViewEvent
        data class OnSelectGroup(val groupName: String) : ViewEvent
        data object OnClickPhotoContainer : ViewEvent
        data object OnClickGeotaggingContainer : ViewEvent
        data object OnClickSaveButton : ViewEvent
        data class OnUpdatePhotoPath(val imgPath: String) : ViewEvent
        data object OnClickDeleteButton : ViewEvent
        data object OnClickOpenGmap : ViewEvent
        data class OnChangeName(val mitraName: String) : ViewEvent
    }

    /**
     * Plain interface, not sealed, so collectors cannot rely on an exhaustive when over these
     * effects.
     */
    interface ViewEffect {
        data object GoToPhotoPreview : ViewEffect
        data class ShowErrorMessage(val message: String) : ViewEffect
        data class GoToGeotagging(
            val documentId: String,
            val visitId: String,
            val branchId: Int?,
            val branchName: String?,
            val agentName: String?
        ) : ViewEffect

        /**
         * Carries everything the form or mitra screen needs; groupId, taskId and groupName may be
         * null when no visit has been observed.
         */
        data class GoToFormOrMitra(
            val documentId: String,
            val taskType: TaskType,
            val visitId: String,
            val branchId: Int?,
            val branchName: String?,
            val agentName: String?,
            val groupId: Long?,
            val taskId: Long?,
            val groupName: String?
        ) : ViewEffect

        data object Finish : ViewEffect
        /**
         * Location to open in the maps app, already defaulted to (0.0, 0.0) when the visit has
         * none.
         */
        data class OpenGmaps(val location: LocationData) : ViewEffect
    }
}
