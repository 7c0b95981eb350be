/*
 * Turns events from the contract photo review screen into contract writes through use cases, each
 * started as a fire-and-forget coroutine in viewModelScope. handleViewEvent is the entry point:
 * OnAddContract forwards a document id and path, while OnUpdateContract also forwards a position,
 * and both reach the same update use case. The ViewModel keeps no state of its own and never reads
 * a use case's result. Two further public methods write through separate use cases, keyed by an
 * Int id or by a whole DisbursementContract.
 */
package com.elnera.disbursement.presentation.photo.loa.review

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseViewModel
import com.elnera.disbursement.data.local.entity.DisbursementContract
import com.elnera.disbursement.domain.usecase.SaveDisbContractUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbContractPathParam
import com.elnera.disbursement.domain.usecase.UpdateDisbContractPathUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbursementContractUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbursementContractUseCaseParam
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

@Instrumented
class DisbursementPhotoReviewViewModel(
    private val updateDisbContractPathUseCase: UpdateDisbContractPathUseCase,
    private val saveDisbContractUseCase: SaveDisbContractUseCase,
    private val updateDisbursementContractUseCase: UpdateDisbursementContractUseCase
) : BaseViewModel() {

    /**
     * ViewEvent is sealed, so this when can cover every subtype; a new event type needs its own
     * branch here to reach a use case.
     */
    fun handleViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ViewEvent.OnAddContract -> {
                handleAddContract(
                    viewEvent.documentId,
                    viewEvent.path
                )
            }
            is ViewEvent.OnUpdateContract -> {
                handleUpdateContract(
                    viewEvent.documentId,
                    viewEvent.path,
                    viewEvent.position
                )
            }
        }
    }

    private fun handleAddContract(documentId: String, path: String) {
        // The screen finishes right after the confirm tap, so the write is not cancelled with the
        // ViewModel (NonCancellable); its result is discarded.
        viewModelScope.launch(NonCancellable) {
            // Position is not set here, so the param's default applies; only the update path
            // passes one.
            val param = UpdateDisbursementContractUseCaseParam(
                documentId = documentId,
                path = path
            )
            updateDisbursementContractUseCase.invoke(param)
        }
    }

    /**
     * Same write as handleAddContract, but it forwards the event's position to the use case as
     * well.
     */
    private fun handleUpdateContract(documentId: String, path: String, position: Int) {
        viewModelScope.launch(NonCancellable) {
            val param = UpdateDisbursementContractUseCaseParam(
                documentId = documentId,
                path = path,
                position = position
            )
            updateDisbursementContractUseCase.invoke(param)
        }
    }

    /**
     * TODO: Consider to delete this method.
     */
    @Deprecated("Consider to delete this method.")
    fun updateContract(
        id: Int,
        path: String
    ) {
        viewModelScope.launch(NonCancellable) {
            // Builds the param from the numeric id and path; this path does not use a documentId.
            val param = UpdateDisbContractPathParam(id, path)
            updateDisbContractPathUseCase.invoke(param)
        }
    }

    @Deprecated("Consider to delete this method.")
    fun insertContract(contract: DisbursementContract) {
        // The whole entity goes to the save use case, and that write is also not cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch(NonCancellable) {
            saveDisbContractUseCase.invoke(contract)
        }
    }

    /**
     * Both events carry a documentId and path; only OnUpdateContract adds a position.
     */
    sealed interface ViewEvent {
        data class OnAddContract(
            val documentId: String,
            val path: String
        ) : ViewEvent
        data class OnUpdateContract(
            val documentId: String,
            val path: String,
            val position: Int
        ) : ViewEvent
    }
}
