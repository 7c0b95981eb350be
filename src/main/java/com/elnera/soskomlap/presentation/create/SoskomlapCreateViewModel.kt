/*
 * Validates the create-screen input and saves it as a Task plus a linked Soskomlap row, reporting
 * back through one-shot effects. onEvent routes each ViewEvent to validateAndSave, which either
 * posts a ShowToast or calls saveSoskomlap. Saving runs in viewModelScope: it fetches the current
 * user id, inserts a pending Task dated today, then inserts the Soskomlap with that task's id and
 * posts FinishScreen.
 */
package com.elnera.soskomlap.presentation.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseViewModel
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.helper.SingleEvent
import com.elnera.soskomlap.data.local.entities.Soskomlap
import com.elnera.soskomlap.domain.usecase.InsertSoskomlapUseCase
import com.elnera.soskomlap.domain.usecase.InsertSoskomlapUseCaseParam
import com.elnera.soskomlap.presentation.create.SoskomlapCreateViewModel.ViewEffect.FinishScreen
import com.elnera.soskomlap.presentation.create.SoskomlapCreateViewModel.ViewEffect.ShowToast
import com.elnera.soskomlap.presentation.create.SoskomlapCreateViewModel.ViewEvent.OnSaveButtonClicked
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.domain.usecase.GetUserCurrentIdUseCase
import com.elnera.superapppublic.domain.usecase.InsertTaskUseCase
import com.elnera.superapppublic.domain.usecase.InsertTaskUseCaseParam
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

@Deprecated("")
class SoskomlapCreateViewModel(
    private val insertSoskomlapUseCase: InsertSoskomlapUseCase,
    private val insertTaskUseCase: InsertTaskUseCase,
    private val getUserCurrentIdUseCase: GetUserCurrentIdUseCase
) : BaseViewModel() {

    sealed interface ViewEffect {
        data class ShowToast(val message: String) : ViewEffect
        object FinishScreen : ViewEffect
    }

    sealed interface ViewEvent {
        data class OnSaveButtonClicked(
            val groupName: String, val startTime: String, val endTime: String, val chosenPos: Int
        ) : ViewEvent
    }

    private val mutableViewEffect = MutableLiveData<SingleEvent<ViewEffect>>()

    val viewEffect: LiveData<SingleEvent<ViewEffect>> = mutableViewEffect

    private fun validateAndSave(clicked: OnSaveButtonClicked) {
        // Checks run in order, so with both name and time missing only the name toast appears; a
        // name of only spaces is not empty and passes.
        when {
            clicked.groupName.isEmpty() -> mutableViewEffect.value =
                SingleEvent(ShowToast("Mohon isi nama majelis terlebih dahulu"))
            clicked.chosenPos == 0      -> mutableViewEffect.value =
                SingleEvent(ShowToast("Mohon pilih jam terlebih dahulu"))
            else                        -> saveSoskomlap(clicked)
        }
    }

    /**
     * Public, so a direct call skips the checks in validateAndSave.
     */
    fun saveSoskomlap(event: OnSaveButtonClicked) {
        viewModelScope.launch {
            // If the id lookup fails, agentId is stored as 0.
            val userId = getUserCurrentIdUseCase.invoke(null).fold(ifLeft = { 0 }, ifRight = { it })

            // ISO yyyy-MM-dd text used as both the Task start and the Soskomlap startDate, so the
            // two rows share the same day.
            val now = LocalDate.now().toString()

            val task = Task(type = TaskType.SOSKOMLAP, startDateTime = now, status = TaskStatus.PENDING)

            // The Task goes in first because its returned id becomes the Soskomlap's taskId,
            // narrowed from Long to Int.
            val resultTask = insertTaskUseCase.invoke(InsertTaskUseCaseParam(task))

            // If the task insert fails, taskId is null and the row is still inserted with a null
            // taskId.
            val taskId = resultTask.orNull() as Long?

            Soskomlap(
                taskId = taskId?.toInt(),
                agentId = userId,
                groupName = event.groupName,
                startDate = now,
                startTime = event.startTime,
                endTime = event.endTime,
                workingStatus = TaskStatus.PENDING
            ).let { soskomlap ->
                insertSoskomlapUseCase.invoke(InsertSoskomlapUseCaseParam(soskomlap))
            }
            // Posted once the Soskomlap insert returns, whatever its result; viewModelScope runs
            // on the main thread, so setting value directly is allowed.
            mutableViewEffect.value = SingleEvent(FinishScreen)
        }
    }

    /**
     * The when is an expression over a sealed interface, so adding a ViewEvent subtype without a
     * branch fails to compile.
     */
    fun onEvent(event: ViewEvent) = when (event) {
        is OnSaveButtonClicked -> validateAndSave(event)
    }

}
