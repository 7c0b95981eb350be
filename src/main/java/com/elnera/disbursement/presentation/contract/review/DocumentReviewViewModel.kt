/*
 * Exposes one disbursement contract chosen by position and deletes contracts on request. Each
 * position set through setPosition makes switchMap query the contract use case again. onViewEvent
 * sends deletes to the V2 use case with a document id. The deprecated deleteDisbursementContract
 * deletes by the stored position instead.
 */
package com.elnera.disbursement.presentation.contract.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseViewModel
import com.elnera.disbursement.data.local.entity.DisbursementContract
import com.elnera.disbursement.domain.usecase.DeleteDisbursementContractUseCase
import com.elnera.disbursement.domain.usecase.DeleteDisbursementContractV2UseCase
import com.elnera.disbursement.domain.usecase.DeleteDisbursementContractV2UseCaseParam
import com.elnera.disbursement.domain.usecase.GetDisbContractUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented
class DocumentReviewViewModel(
    private val deleteDisbursementContractUseCase: DeleteDisbursementContractUseCase,
    private val getDisbContractUseCase: GetDisbContractUseCase,
    private val deleteDisbursementContractV2UseCase: DeleteDisbursementContractV2UseCase
) : BaseViewModel() {

    private val position: MutableLiveData<Int> = MutableLiveData()
    /**
     * Each new position drops the previous contract source, so observers get only the latest
     * position's data; a null source leaves contract silent.
     */
    private val contractData: LiveData<DisbursementContract> =
        position.switchMap { toContractLiveData(it) }

    // Yields null when the use case provides no flow for this position.
    private fun toContractLiveData(position: Int?): LiveData<DisbursementContract>? =
        getDisbContractUseCase(position!!).getOrNull()?.asLiveData()

    val contract: LiveData<DisbursementContract> get() = contractData

    private fun handleDeleteContract(documentId: String, position: Int) {
        // The delete runs in viewModelScope, so clearing the view model cancels it, and its result
        // is never read here.
        viewModelScope.launch {
            deleteDisbursementContractV2UseCase(
                DeleteDisbursementContractV2UseCaseParam(documentId, position)
            )
        }
    }

    /**
     * The when is exhaustive only because ViewEvent is sealed, so each new event type needs a
     * branch.
     */
    fun onViewEvent(event: ViewEvent) = when (event) {
        is ViewEvent.OnDeleteContract -> {
            handleDeleteContract(event.documentId, event.position)
        }
    }

    sealed interface ViewEvent {
        data class OnDeleteContract(val documentId: String, val position: Int) : ViewEvent
    }

    @Deprecated("")
    fun setPosition(position: Int) {
        this.position.value = position
    }

    @Deprecated("")
    fun deleteDisbursementContract() {
        viewModelScope.launch {
            val position = this@DocumentReviewViewModel.position.value
            // With no position set this uses 0, so calling it before setPosition deletes position
            // 0.
            deleteDisbursementContractUseCase(position ?: 0)
        }
    }
}
