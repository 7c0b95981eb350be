/*
 * Turns user actions from a contract image selection bottom sheet into storage updates. The screen
 * sends a ViewEvent to handleViewEvent, which picks a private handler. Each handler starts a
 * coroutine in viewModelScope and passes an UpdateDisbursementContractUseCaseParam to the one
 * shared update use case. Nothing is returned to the caller, so results and failures stay inside
 * the use case. The three deprecated methods call their own use cases directly and bypass the
 * event path.
 */
package com.elnera.disbursement.presentation.contract.select

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseViewModel
import com.elnera.disbursement.data.local.entity.DisbursementContract
import com.elnera.disbursement.domain.usecase.SaveDisbContractListUseCase
import com.elnera.disbursement.domain.usecase.SaveDisbContractUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbContractPathParam
import com.elnera.disbursement.domain.usecase.UpdateDisbContractPathUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbursementContractUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbursementContractUseCaseParam
import kotlinx.coroutines.launch

class BottomSheetContractImageSelectViewModel(
    private val saveContractUseCase: SaveDisbContractUseCase,
    private val updateContractPathUseCase: UpdateDisbContractPathUseCase,
    private val saveContractListUseCase: SaveDisbContractListUseCase,
    private val updateContractUseCase: UpdateDisbursementContractUseCase
) : BaseViewModel() {


    @Deprecated("No longer in use.")
    fun insertContract(contract: DisbursementContract) {
        // The coroutine is tied to viewModelScope, so the save is cancelled if the ViewModel is
        // cleared before it finishes.
        viewModelScope.launch {
            saveContractUseCase.invoke(contract)
        }
    }

    @Deprecated("No longer in use.")
    fun updateContract(id: Int, path: String) {
        viewModelScope.launch {
            updateContractPathUseCase.invoke(UpdateDisbContractPathParam(id, path))
        }
    }

    @Deprecated("No longer in use.")
    fun insertListContract(contract: List<DisbursementContract>) {
        viewModelScope.launch {
            saveContractListUseCase.invoke(contract)
        }
    }

    /**
     * Saves the file path of a contract document.
     *
     * @param documentId The unique identifier of the contract document.
     * @param path The file path of the contract image.
     */
    private fun handleSaveContract(documentId: String, path: String) {
        viewModelScope.launch {
            // Only documentId and path are named, so every other field of the param keeps the
            // default its class declares; this is what separates a single-path save from the list
            // and positioned variants.
            updateContractUseCase.invoke(
                UpdateDisbursementContractUseCaseParam(
                    documentId = documentId,
                    path = path
                )
            )
        }
    }

    /**
     * Saves a list of contract document paths through [UpdateDisbursementContractUseCase].
     *
     * @param documentId The unique identifier of the contract document.
     * @param paths A list of URLs or file paths representing the contract images.
     */
    private fun handleSaveContracts(documentId: String, paths: List<String>) {
        viewModelScope.launch {
            // Sets paths rather than path, leaving path and position at their declared defaults.
            updateContractUseCase.invoke(
                UpdateDisbursementContractUseCaseParam(
                    documentId = documentId,
                    paths = paths
                )
            )
        }
    }

    /**
     * @param position The position of the contract image.
     */
    private fun handleUpdateContract(documentId: String, path: String, position: Int) {
        // Sends position together with path in a single param.
        viewModelScope.launch {
            // position says which image slot the path belongs to; no range check is made here, so
            // any Int, including a negative one, reaches the use case unchanged.
            updateContractUseCase.invoke(
                UpdateDisbursementContractUseCaseParam(
                    documentId = documentId,
                    path = path,
                    position = position
                )
            )
        }
    }

    /**
     * Single public entry point for the screen; each call launches independent work, so two quick
     * events are not awaited one after another.
     */
    fun handleViewEvent(event: ViewEvent) {
        // Because ViewEvent is sealed, this when covers every subtype; adding a new event means
        // adding a branch here.
        when (event) {
            is ViewEvent.SaveContract -> {
                handleSaveContract(
                    documentId = event.documentId,
                    path = event.path
                )
            }

            is ViewEvent.SaveContracts -> {
                handleSaveContracts(
                    documentId = event.documentId,
                    paths = event.paths
                )
            }

            is ViewEvent.OnUpdateContract -> {
                handleUpdateContract(
                    documentId = event.documentId,
                    path = event.path,
                    position = event.position
                )
            }
        }
    }

    /**
     * Each event carries exactly the data its handler needs to build the update param.
     */
    sealed interface ViewEvent {
        data class SaveContract(
            val documentId: String,
            val path: String
        ) : ViewEvent

        data class SaveContracts(
            val documentId: String,
            val paths: List<String>
        ) : ViewEvent

        data class OnUpdateContract(
            val documentId: String,
            val path: String,
            val position: Int
        ) : ViewEvent
    }

}
