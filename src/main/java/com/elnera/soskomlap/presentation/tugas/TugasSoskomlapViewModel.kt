/*
 * Holds a screen's loading flag and task list as state, and sends one-shot effects to the screen
 * through a LiveData of SingleEvent wrappers. The screen passes ViewEvents to handleEvent. On
 * start, collection of the task flow from the Firestore use case begins and the formatted current
 * date is posted. A task click records a tracker event and asks for a bottom sheet for that task.
 * updateTaskStatus is public and separate from handleEvent; it writes the new working status and
 * then the updated-at value.
 */
package com.elnera.soskomlap.presentation.tugas

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.SingleEvent
import com.elnera.soskomlap.data.local.domain.SoskomlapTugasDomain
import com.elnera.soskomlap.domain.usecase.GetSoskomLapTugasDomainFirestoreUseCase
import com.elnera.soskomlap.domain.usecase.UpdateKomLapUpdatedAtUseCase
import com.elnera.soskomlap.domain.usecase.UpdateKomLapUpdatedAtUseCaseParam
import com.elnera.soskomlap.domain.usecase.UpdateKomLapWorkingStatusUseCase
import com.elnera.soskomlap.domain.usecase.UpdateKomLapWorkingStatusUseCaseParam
import com.elnera.soskomlap.helper.KomlapEventTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import timber.log.Timber

@Suppress("MaxLineLength")
class TugasSoskomlapViewModel(
    private val getTasksFirestoreUseCase: GetSoskomLapTugasDomainFirestoreUseCase,
    private val updateKomLapWorkingStatusUseCase: UpdateKomLapWorkingStatusUseCase,
    private val updateKomLapUpdatedAtUseCase: UpdateKomLapUpdatedAtUseCase,
    private val komlapEventTracker: KomlapEventTracker,
) : BaseStateViewModel<TugasSoskomlapViewModel.ViewState>(ViewState()) {

    /**
     * State starts with loading off and an empty task list, and keeps those values until the task
     * flow first emits.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val tasks: List<SoskomlapTugasDomain> = emptyList(),
    ) : BaseViewState

    sealed interface ViewEvent {
        object OnActivityStarted : ViewEvent
        data class OnTaskClicked(
            val taskId: Int,
            val documentId: String?,
            val taskStatus: TaskStatus,
        ) : ViewEvent
    }

    sealed interface ViewEffect {
        data class ShowMessage(val msg: String) : ViewEffect
        data class ShowCurrentDate(val todayDate: String) : ViewEffect
        data class ShowTaskBottomSheet(
            val taskId: Int,
            val documentId: String?,
            val taskStatus: TaskStatus,
        ) : ViewEffect
        data class NavigateToSoskomlap(val taskId: Int) : ViewEffect
    }

    /**
     * Writes assign value directly, which needs the main thread; viewModelScope launches on the
     * main dispatcher. LiveData keeps only the latest value, so an effect set before the screen
     * observes can be replaced by a later one.
     */
    private val mutableViewEffect = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> get() = mutableViewEffect

    /**
     * Keeps the running collector so that a repeated start can cancel it, and two collectors never
     * run at once.
     */
    private var tasksJob: Job? = null

    /**
     * Each call replaces the previous collector in viewModelScope, and the collector stops when the
     * ViewModel is cleared.
     */
    private fun getTasksFirestore() {
        tasksJob?.cancel()
        tasksJob = viewModelScope.launch {
            getTasksFirestoreUseCase()
                .onStart {
                    // onStart runs once, before the first emission, so loading is set only at the
                    // start of collection; each later result of either kind sets it back to false.
                    setState { copy(isLoading = true) }
                }
                .collect { result ->
                    result.fold(
                        ifLeft = { failure ->
                            Timber.e(failure.message)
                            setState { copy(isLoading = false) }
                            mutableViewEffect.value =
                                SingleEvent(
                                    ViewEffect.ShowMessage(
                                        failure.message,
                                    ),
                                )
                        },
                        ifRight = { success ->
                            setState {
                                // A successful emission replaces the whole list rather than
                                // merging it, so the screen always shows the latest full result.
                                copy(
                                    isLoading = false,
                                    tasks = success,
                                )
                            }
                        },
                    )
                }
        }
    }

    /**
     * Every start event restarts task collection and posts a fresh date, so calling it again is
     * harmless.
     */
    private fun onActivityStarted() {
        getTasksFirestore()
        showCurrentDate()
    }

    private fun handleTaskClicked(event: ViewEvent.OnTaskClicked) {
        // The click is tracked before the effect is set, and the effect copies all three event
        // fields unchanged.
        komlapEventTracker.trackTaskClicked()
        mutableViewEffect.value =
            SingleEvent(
                ViewEffect.ShowTaskBottomSheet(
                    event.taskId,
                    event.documentId,
                    event.taskStatus,
                ),
            )
    }

    private fun showCurrentDate() {
        viewModelScope.launch {
            // LocalDate.now() reads the device clock in the system default zone, so the shown date
            // follows the device's settings.
            val date = LocalDate.now()
            val todayDateString = DisplayHelper.formatLongDate(date)
            mutableViewEffect.value = SingleEvent(ViewEffect.ShowCurrentDate(todayDateString))
        }
    }

    /**
     * The when covers both ViewEvent subtypes, so a new subtype needs its own branch here to be
     * handled.
     */
    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnActivityStarted -> onActivityStarted()
            is ViewEvent.OnTaskClicked -> handleTaskClicked(event)
        }
    }

    /**
     * Neither use case's return value is read and the state is not changed here, so this method
     * posts no effect on success or failure.
     */
    fun updateTaskStatus(
        taskId: Int,
        status: TaskStatus,
    ) {
        // The updated-at call runs only after the working-status call has returned. The message
        // is always passed as an empty list here.
        viewModelScope.launch {
            updateKomLapWorkingStatusUseCase(
                UpdateKomLapWorkingStatusUseCaseParam(
                    taskId = taskId,
                    status = status,
                    message = emptyList(),
                ),
            )
            updateKomLapUpdatedAtUseCase(
                UpdateKomLapUpdatedAtUseCaseParam(
                    taskId = taskId,
                ),
            )
        }
    }
}
