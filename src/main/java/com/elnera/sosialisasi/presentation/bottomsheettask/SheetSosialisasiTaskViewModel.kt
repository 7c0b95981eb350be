/*
 * Drives a bottom sheet for one sosialisasi task: it loads the task by its document id, shows it
 * as state, and turns user clicks into one-shot effects. Each click reaches the ViewModel through
 * onViewEvent. OnFragmentStarted must arrive first, because it stores the task id and document id
 * and starts a collection. That collection publishes each emitted item to ViewState and caches the
 * working status, the modal flag and the time range. The click handlers then read these cached
 * fields. They navigate, ask for delete confirmation, delete the document, or move a pending task
 * to in-progress.
 */
package com.elnera.sosialisasi.presentation.bottomsheettask

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.orZero
import com.elnera.sosialisasi.data.local.domain.SosialisasiTugasDomain
import com.elnera.sosialisasi.domain.usecase.DeleteSosialisasiByTaskIdUseCase
import com.elnera.sosialisasi.domain.usecase.DeleteSosialisasiFirestoreTaskUseCase
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiTugasDomainByFirestoreIdUseCase
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiTugasDomainByFirestoreIdUseCaseParam
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiTugasDomainByTaskIdUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiWorkingStatusUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiWorkingStatusUseCaseParam
import com.elnera.sosialisasi.helper.SosialisasiEventTracker
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.elnera.superapppublic.domain.usecase.DeleteTaskUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Instrumented
class SheetSosialisasiTaskViewModel internal constructor(
    private val getSosialisasiTugasDomainByTaskIdUseCase: GetSosialisasiTugasDomainByTaskIdUseCase,
    private val getSosialisasiTugasDomainByFirestoreIdUseCase: GetSosialisasiTugasDomainByFirestoreIdUseCase,
    private val deleteSosialisasiByTaskIdUseCase: DeleteSosialisasiByTaskIdUseCase,
    private val deleteSosialisasiFirestoreTaskUseCase: DeleteSosialisasiFirestoreTaskUseCase,
    private val deleteTaskUseCase: DeleteTaskUseCase,
    private val sosialisasiEventTracker: SosialisasiEventTracker,
    private val updateSosialisasiWorkingStatusUseCase: UpdateSosialisasiWorkingStatusUseCase,
    private val configManager: ConfigManager,
) : BaseStateEffectViewModel<SheetSosialisasiTaskViewModel.ViewState, SheetSosialisasiTaskViewModel.ViewEffect>(
    initialState = SheetSosialisasiTaskViewModel.ViewState(),
) {

    /**
     * Stays null until OnFragmentStarted arrives; the navigation effects send it as 0 while it is
     * null.
     */
    private var taskId: Int? = null

    private var documentId: String? = null

    /**
     * This is null when the item or its tag list is null, and NavigateToSosialisasi then reads it
     * as false.
     */
    private var isModal: Boolean? = null

    /**
     * Stays null until the first item is emitted, so a start click before then never changes the
     * status.
     */
    private var workingStatus: TaskStatus? = null

    private var startTime: String? = null

    /**
     * Holds the running collection so that a second OnFragmentStarted replaces it instead of
     * adding a parallel collector.
     */
    private var loadJob: Job? = null

    private fun loadSosialisasiData() {
        // Cancelling first keeps only one collector writing state and cached fields for the latest
        // document id.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // A null document id is queried as an empty string. If the use case fails, getOrNull
            // gives null and nothing is collected, so the state keeps its previous data.
            getSosialisasiTugasDomainByFirestoreIdUseCase(
                input = GetSosialisasiTugasDomainByFirestoreIdUseCaseParam(id = documentId.orEmpty()),
            ).getOrNull()?.collectLatest {
                setState {
                    copy(data = it)
                }

                // Cached here because the start handler decides on the status synchronously,
                // without reading state.
                workingStatus = it?.workingStatus

                isModal = it?.tags?.any { it.tag == TaskTag.MODAL }

                // Start and end are joined with a spaced dash, so 08:00 and 10:00 become "08:00 –
                // 10:00".
                startTime = "${it?.startTime} \u2013 ${it?.endTime}"
            }
        }
    }

    private fun handleChangeScheduleClicked() = setEffect {
        createNavigateToCreateTaskEffect()
    }

    private fun createNavigateToCreateTaskEffect(): ViewEffect = ViewEffect.NavigateToCreateTask(taskId = taskId.orZero())

    /**
     * Tracks the deletion first. The snackbar effect is set only after the delete call on the
     * stored document id returns inside the coroutine.
     */
    private fun handleDeleteConfirmed() {
        viewModelScope.launch {
            sosialisasiEventTracker.trackTaskDeleted()
            deleteSosialisasiFirestoreTaskUseCase(param = documentId.orEmpty())

            setEffect {
                ViewEffect.ShowSnackBar(
                    message = "Tugas berhasil dihapus!",
                )
            }
        }
    }

    private fun handleDeleteTaskClicked() {
        setEffect {
            createDeleteConfirmationEffect()
        }
    }

    private fun createDeleteConfirmationEffect(): ViewEffect = ViewEffect.ShowDeleteConfirmationBottomSheet

    /**
     * Stores both ids before loading, because the loader and every effect builder read these
     * fields rather than parameters.
     */
    private fun onFragmentStarted(
        taskId: Int?,
        documentId: String?,
    ) {
        this.taskId = taskId
        this.documentId = documentId

        loadSosialisasiData()
    }

    private fun handleStartSosialisasiClicked() {
        sosialisasiEventTracker.trackTaskStarted()

        // Only a PENDING task is moved to IN_PROGRESS; tasks in other statuses navigate without an
        // update.
        if (workingStatus == TaskStatus.PENDING) {
            // The status update runs in its own coroutine. Navigation below is set right away,
            // without waiting for the update to finish.
            viewModelScope.launch {
                updateSosialisasiWorkingStatusUseCase(
                    param = UpdateSosialisasiWorkingStatusUseCaseParam(
                        status = TaskStatus.IN_PROGRESS,
                        message = emptyList(),
                        documentId = documentId
                    )
                )
            }
        }

        setEffect {
            createNavigateToSosialisasiEffect()
        }
    }

    /**
     * Built from cached fields at click time, so it reflects the most recently collected item.
     */
    private fun createNavigateToSosialisasiEffect(): ViewEffect = ViewEffect.NavigateToSosialisasi(
        taskId = taskId.orZero(),
        isModal = isModal.toBooleanOrFalse(),
        startTime = startTime.orEmpty()
    )


    private fun handleToGroupClicked() = setEffect {
        createNavigateToGroupPageEffect()
    }

    private fun createNavigateToGroupPageEffect(): ViewEffect = ViewEffect.NavigateToGroupPage

    /**
     * data is null until the first emission from the loader.
     */
    data class ViewState(
        val data: SosialisasiTugasDomain? = null,
    ): BaseViewState

    sealed interface ViewEvent {
        data class OnFragmentStarted(val taskId: Int? = null, val documentId: String? = null) : ViewEvent

        data object OnStartSosialisasiClicked : ViewEvent

        data object OnChangeScheduleClicked : ViewEvent

        data object OnDeleteTaskClicked: ViewEvent

        data object OnDeleteConfirmedClicked: ViewEvent

        data object OnToGroupClicked : ViewEvent
    }

    sealed interface ViewEffect: BaseViewEffect {
        data class NavigateToCreateTask(val taskId: Int) : ViewEffect

        data class NavigateToSosialisasi(val taskId: Int, val isModal: Boolean, val startTime: String) : ViewEffect

        data class ShowSnackBar(val message: String) : ViewEffect

        data object ShowDeleteConfirmationBottomSheet : ViewEffect

        data object NavigateToGroupPage : ViewEffect
    }

    /**
     * This is the only public entry point, and each event maps to exactly one private handler.
     */
    fun onViewEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnFragmentStarted -> {
                onFragmentStarted(
                    taskId = event.taskId,
                    documentId = event.documentId,
                )
            }

            ViewEvent.OnStartSosialisasiClicked -> handleStartSosialisasiClicked()

            ViewEvent.OnDeleteTaskClicked -> {
                handleDeleteTaskClicked()
            }

            ViewEvent.OnChangeScheduleClicked -> handleChangeScheduleClicked()

            ViewEvent.OnDeleteConfirmedClicked -> {
                handleDeleteConfirmed()
            }

            ViewEvent.OnToGroupClicked -> handleToGroupClicked()
        }
    }
}
