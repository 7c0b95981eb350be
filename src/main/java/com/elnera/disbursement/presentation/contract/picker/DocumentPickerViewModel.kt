/*
 * Two paths share this view model's state. setup records the document id, reads the blur threshold
 * and then keeps collecting the picker use case's task, while setBlurThreshold feeds the loan id
 * that detailLiveData and the legacy conversion read. convert checks ConfigManager once per call
 * to choose the new or legacy flow, writes a CONVERTING status, renders the photos into the file
 * at the given path, then records SUCCESS or FAILED in the store it took the photos from.
 * setPdfPath only changes the path the legacy flow saves after success.
 */
package com.elnera.disbursement.presentation.contract.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.ConvertStatus
import com.elnera.common.extensions.toIntOrZero
import com.elnera.disbursement.data.local.entity.DisbursementDetailWithContract
import com.elnera.disbursement.domain.model.DisbursementPickerDomain
import com.elnera.disbursement.domain.usecase.GetContractPathUseCase
import com.elnera.disbursement.domain.usecase.GetContractPathUseCaseParam
import com.elnera.disbursement.domain.usecase.GetDisbDetailWithContractUseCase
import com.elnera.disbursement.domain.usecase.GetDisbDetailWithContractUseCaseParam
import com.elnera.disbursement.domain.usecase.GetDisbursementPickerUseCase
import com.elnera.disbursement.domain.usecase.UpdateAgreementStatusUseCase
import com.elnera.disbursement.domain.usecase.UpdateAgreementStatusUseCaseParam
import com.elnera.disbursement.domain.usecase.UpdateContractPathParam
import com.elnera.disbursement.domain.usecase.UpdateContractPathUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbConvertStatusUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbConvertStatusUseCaseParam
import com.elnera.disbursement.domain.usecase.UpdateDisbDocumentStatusUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbDocumentStatusUseCaseParam
import com.elnera.disbursement.domain.usecase.UpdateDisbursementContractUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbursementContractUseCaseParam
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.disbursementpublic.helper.DisbursementEventTracker
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.usecase.ConvertPdfUseCase
import com.elnera.superapppublic.domain.usecase.ConvertPdfUseCaseParam
import com.elnera.superapppublic.domain.usecase.GetImageConfigUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The contract photo list of a disbursement and its conversion into one PDF. With the new contract
 * flow the photos are the task document's paths in Firestore (stateLiveData); otherwise they are
 * the loan's local contracts (detailLiveData). A finished conversion sets convertSuccess.
 */
class DocumentPickerViewModel(
    private val getImageConfigUseCase: GetImageConfigUseCase,
    private val getDisbDetailWithContractUseCase: GetDisbDetailWithContractUseCase,
    private val getContractPathUseCase: GetContractPathUseCase,
    private val updateDisbConvertStatusUseCase: UpdateDisbConvertStatusUseCase,
    private val updateContractPathUseCase: UpdateContractPathUseCase,
    private val updateDisbDocumentStatusUseCase: UpdateDisbDocumentStatusUseCase,
    private val getDisbursementPickerUseCase: GetDisbursementPickerUseCase,
    private val updateDisbursementContractUseCase: UpdateDisbursementContractUseCase,
    private val updateAgreementStatusUseCase: UpdateAgreementStatusUseCase,
    private val convertPdfUseCase: ConvertPdfUseCase,
    private val configManager: ConfigManager,
    private val eventTracker: DisbursementEventTracker,
    private val firebaseCrashlytics: FirebaseCrashlytics
) : BaseStateViewModel<DocumentPickerViewModel.ViewState>(ViewState()) {

    /**
     * documentId stays empty and domain stays null until setup runs and its flow emits a Right.
     * blurThreshold is null when no positive threshold is configured, and convertSuccess is null
     * until a conversion ends.
     */
    data class ViewState(
        val documentId: String = "",
        val domain: DisbursementPickerDomain? = null,
        val blurThreshold: Int? = null,
        val convertSuccess: Boolean? = null
    ) : BaseViewState

    sealed interface ViewEvent {
        data class OnSetupViewStarted(val documentId: String) : ViewEvent
        data class OnConvertDocument(val path: String) : ViewEvent
    }

    /**
     * Set only through setBlurThreshold; a legacy-flow convert reads it through toIntOrZero, so it
     * must be set beforehand.
     */
    private val loanId = MutableLiveData<Int>()
    /**
     * Kept for the legacy flow's saved contract path; while it is null, the conversion's own
     * output path is saved instead.
     */
    private var pdfPath: String? = null

    /**
     * switchMap swaps to a new detail stream whenever the loan id changes, and a Left from the use
     * case becomes a single null detail.
     */
    val detailLiveData: LiveData<DisbursementDetailWithContract?> = loanId.switchMap {
        getDisbDetailWithContractUseCase(GetDisbDetailWithContractUseCaseParam(it)).orNull()?.asLiveData()
            ?: MutableLiveData<DisbursementDetailWithContract?>(null)
    }

    fun setBlurThreshold(loanId: Int) {
        // LiveData's setValue must run on the main thread, so this has to be a main-thread call.
        this.loanId.value = loanId
    }

    fun setPdfPath(path: String) {
        pdfPath = path
    }

    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnSetupViewStarted -> setup(event.documentId)
            is ViewEvent.OnConvertDocument -> convert(event.path)
        }
    }

    private fun setup(documentId: String) {
        // The document id is stored before anything suspends, so a convert started during loading
        // already targets this document.
        setState { copy(documentId = documentId) }
        viewModelScope.launch {
            val threshold = getImageConfigUseCase(null).orNull()?.blurThreshold?.toIntOrNull() ?: 0
            // Example: a config value of "40" gives 40, while "0", "-5", text that isn't a number,
            // or a missing config all end as null.
            setState { copy(blurThreshold = threshold.takeIf { it > 0 }) }
            // collect suspends this coroutine for as long as the flow keeps emitting, until it
            // ends or viewModelScope is cancelled. Left emissions are ignored, so domain keeps its
            // last good value, and each setup call starts another collector.
            getDisbursementPickerUseCase(documentId).collect {
                if (it is Either.Right) setState { copy(domain = it.value) }
            }
        }
    }

    private fun convert(path: String) {
        // The flag, document id and loan id are read once before the coroutine starts, so every
        // step of this conversion uses the same flow and ids.
        val newFlow = configManager.isNewContractFlowEnabled()
        val documentId = state.documentId
        val loanIdValue = loanId.value.toIntOrZero()
        viewModelScope.launch(Dispatchers.IO) {
            val success = try {
                // In the new flow the photos are whatever state.domain holds at this moment, which
                // is an empty list if the task hasn't arrived yet.
                val images = if (newFlow) state.domain?.contracts.orEmpty()
                else getContractPathUseCase(GetContractPathUseCaseParam(loanIdValue)).orNull().orEmpty()
                if (newFlow) {
                    updateDisbursementContractUseCase(UpdateDisbursementContractUseCaseParam(documentId, status = ConvertStatus.CONVERTING))
                } else {
                    updateDisbConvertStatusUseCase(UpdateDisbConvertStatusUseCaseParam(loanIdValue, ConvertStatus.CONVERTING))
                }
                val config = getImageConfigUseCase(null).orNull()
                // FileOutputStream creates or truncates the file at path, and use closes it even
                // when conversion throws, before any final status is written.
                val result = FileOutputStream(path).use { out ->
                    convertPdfUseCase(ConvertPdfUseCaseParam(images, config, out)).orNull()
                }
                // A Left from the converter, seen here as null, counts as a failure just like
                // false.
                val converted = result == true
                val status = if (converted) ConvertStatus.SUCCESS else ConvertStatus.FAILED
                if (newFlow) {
                    // finalPath is sent only on success, and the agreement status becomes SUCCESS
                    // only then.
                    updateDisbursementContractUseCase(
                        UpdateDisbursementContractUseCaseParam(documentId, status = status, finalPath = path.takeIf { converted })
                    )
                    if (converted) updateAgreementStatusUseCase(UpdateAgreementStatusUseCaseParam(documentId, DisbursementStatus.SUCCESS))
                } else if (converted) {
                    // A legacy success writes the document and disbursement status before saving
                    // the contract path, preferring pdfPath over path.
                    updateDisbDocumentStatusUseCase(UpdateDisbDocumentStatusUseCaseParam(loanIdValue, status, DisbursementStatus.SUCCESS))
                    updateContractPathUseCase(UpdateContractPathParam(loanIdValue, pdfPath ?: path))
                } else {
                    updateDisbConvertStatusUseCase(UpdateDisbConvertStatusUseCaseParam(loanIdValue, status))
                }
                converted
            } catch (exception: Exception) {
                // Any exception in the steps above, including opening the file, is recorded. The
                // FAILED write is wrapped in runCatching, so its own failure is recorded too
                // instead of escaping the IO coroutine.
                firebaseCrashlytics.recordException(exception)
                runCatching {
                    if (newFlow) {
                        updateDisbursementContractUseCase(UpdateDisbursementContractUseCaseParam(documentId, status = ConvertStatus.FAILED))
                    } else {
                        updateDisbConvertStatusUseCase(UpdateDisbConvertStatusUseCaseParam(loanIdValue, ConvertStatus.FAILED))
                    }
                }.onFailure { firebaseCrashlytics.recordException(it) }
                false
            }
            // The result is published from a new coroutine on viewModelScope's main dispatcher
            // rather than from the IO thread.
            viewModelScope.launch { setState { copy(convertSuccess = success) } }
        }
    }
}
