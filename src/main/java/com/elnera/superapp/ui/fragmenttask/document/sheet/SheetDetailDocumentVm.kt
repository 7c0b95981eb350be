/*
 * Holds the detail sheet's state: a single optional Document that starts out null. handleEvent
 * routes each event to its handler, and the only event loads a document by task id in
 * viewModelScope. On success setState copies the result into the state. On failure the message is
 * only logged, so the previous state stays as it was.
 */
package com.elnera.superapp.ui.fragmenttask.document.sheet

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.document.data.local.entities.Document
import com.elnera.document.domain.usecase.GetDocumentByTaskIdUseCase
import com.elnera.document.domain.usecase.GetDocumentByTaskIdUseCaseParam
import com.elnera.superapp.ui.fragmenttask.document.sheet.SheetDetailDocumentVm.ViewState
import kotlinx.coroutines.launch
import timber.log.Timber

class SheetDetailDocumentVm(
    private val getDocumentByTaskIdUseCase: GetDocumentByTaskIdUseCase
) : BaseStateViewModel<ViewState>(ViewState()) {

    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.GetDetailDocumentTask -> loadDocument(event.taskId)
        }
    }

    private fun loadDocument(taskId: Int) {
        viewModelScope.launch {
            val param = GetDocumentByTaskIdUseCaseParam(taskId)
            // The first lambda handles the failure side and the second the success side.
            getDocumentByTaskIdUseCase(param).fold({ Timber.e(it.message) }, {
                setState {
                    copy(document = it)
                }
            })
        }
    }

    sealed interface ViewEvent {
        data class GetDetailDocumentTask(val taskId: Int) : ViewEvent
    }

    /**
     * document stays null until a load succeeds.
     */
    data class ViewState(
            val document: Document? = null,
    ) : BaseViewState
}
