/*
 * Loads the single Document for a task id and exposes it as the data in ViewState. onViewEvent
 * routes each event to loadDocument. loadDocument picks its source from a config flag at the
 * moment it is called. A success replaces the data, while a failure is only logged, so the
 * previous state stays in place.
 */
package com.elnera.document.presentation.task.sheet

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.document.data.local.entities.Document
import com.elnera.document.domain.usecase.GetDetailDocumentFirestoreUseCase
import com.elnera.document.domain.usecase.GetDocumentByTaskIdUseCase
import com.elnera.document.domain.usecase.GetDocumentByTaskIdUseCaseParam
import com.elnera.superapppublic.config.ConfigManager
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch
import timber.log.Timber

@Instrumented
class SheetDetailDocumentVm(
    private val getDocumentByTaskIdUseCase: GetDocumentByTaskIdUseCase,
    private val getDetailDocumentFirestoreUseCase: GetDetailDocumentFirestoreUseCase,
    private val configManager: ConfigManager
) : BaseStateViewModel<SheetDetailDocumentVm.ViewState>(SheetDetailDocumentVm.ViewState()) {

    @Instrumented
    data class ViewState(
        val data: Document? = null
    ) : BaseViewState

    @Instrumented
    sealed interface ViewEvent {
        data class GetDetailDocumentTask(
            val taskId: Int
        ) : ViewEvent
    }

    fun onViewEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.GetDetailDocumentTask -> loadDocument(event.taskId)
        }
    }

    private fun loadDocument(
        taskId: Int
    ) {
        // Each load runs in viewModelScope and is cancelled when the view model is cleared.
        // Repeated events start separate loads, and whichever finishes last sets the state.
        viewModelScope.launch {
            when (
                val result = if (configManager.isZeroBalanceFeatureEnabled) {
                    // The Firestore use case takes the id as a string, so task 42 is passed as
                    // "42".
                    getDetailDocumentFirestoreUseCase(taskId.toString())
                } else {
                    getDocumentByTaskIdUseCase(GetDocumentByTaskIdUseCaseParam(taskId))
                }
            ) {
                is Either.Right -> setState {
                    // On success the loaded document replaces the data. On failure the state is
                    // left untouched, so a failed first load leaves data null.
                    copy(data = result.value)
                }
                is Either.Left -> Timber.e(result.value.message)
            }
        }
    }
}
