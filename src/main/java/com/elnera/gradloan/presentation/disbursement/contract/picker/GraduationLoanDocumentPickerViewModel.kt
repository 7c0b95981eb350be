/*
 * Drives a screen that turns a loan's stored contract images into one PDF file and records how the
 * conversion went. Init sets loanId, which switchMaps into an observed disbursement-with-contract
 * record, and both other events do nothing until that record has emitted a value. ConvertDocument
 * builds a file name, then an IO coroutine reads the image paths and image config, marks the loan
 * CONVERTING, writes the PDF and saves the result through the update use cases. One-shot reactions
 * reach the screen through viewEffect, each wrapped in a SingleEvent.
 */
package com.elnera.gradloan.presentation.disbursement.contract.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.ConvertStatus
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.SingleEvent
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementWithContract
import com.elnera.gradloan.domain.usecase.GetGradLoanDisbContractPathUseCase
import com.elnera.gradloan.domain.usecase.GetGradLoanDisbWithContractUseCase
import com.elnera.gradloan.domain.usecase.UpdateGradLoanConvertStatusUseCase
import com.elnera.gradloan.domain.usecase.UpdateGradLoanConvertStatusUseCaseParam
import com.elnera.gradloan.domain.usecase.UpdateGradLoanDisbContractPathUseCase
import com.elnera.gradloan.domain.usecase.UpdateGradLoanDisbContractPathUseCaseParam
import com.elnera.gradloan.domain.usecase.UpdateGradLoanDisbDateAndStatusUseCase
import com.elnera.gradloan.domain.usecase.UpdateGradLoanDisbDateAndStatusUseCaseParam
import com.elnera.superapppublic.domain.usecase.ConvertPdfUseCase
import com.elnera.superapppublic.domain.usecase.ConvertPdfUseCaseParam
import com.elnera.superapppublic.domain.usecase.GetImageConfigUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Instrumented
class GraduationLoanDocumentPickerViewModel(
    private val getImageConfigUseCase: GetImageConfigUseCase,
    private val getGradLoanDisbWithContractUseCase: GetGradLoanDisbWithContractUseCase,
    private val getGradLoanDisbContractPathUseCase: GetGradLoanDisbContractPathUseCase,
    private val updateGradLoanDisbDateAndStatusUseCase: UpdateGradLoanDisbDateAndStatusUseCase,
    private val updateGradLoanConvertStatusUseCase: UpdateGradLoanConvertStatusUseCase,
    private val updateGradLoanDisbContractPathUseCase: UpdateGradLoanDisbContractPathUseCase,
    private val convertPdfUseCase: ConvertPdfUseCase,
    private val firebaseCrashlytics: FirebaseCrashlytics
) : BaseStateViewModel<GraduationLoanDocumentPickerViewModel.ViewState>(ViewState()) {

    /**
     * Set with value from the main thread in handleEvent, but with postValue from the IO
     * coroutine, because setting a LiveData value directly needs the main thread.
     */
    private val viewEffectEvents = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = viewEffectEvents

    /**
     * Empty until Init arrives; convertDocument reads it through toIntOrZero, so an unset value
     * would become loan id 0.
     */
    private var loanId = MutableLiveData<Int>()

    /**
     * Each new loanId swaps the observed source, so the screen only follows the most recently
     * initialised loan.
     */
    val disbursementWithContract: LiveData<GraduationLoanDisbursementWithContract?> =
        loanId.switchMap { observeDisbursementWithContract(it) }

    @Instrumented
    data class ViewState(
        val convertStatus: ConvertStatus = ConvertStatus.NOT_STARTED
    ) : BaseViewState

    @Instrumented
    sealed interface ViewEvent {

        data class Init(val loanId: Int) : ViewEvent
        data object ShowImageSelectBottomSheet : ViewEvent
        data class ConvertDocument(
            val formPath: String,
            val status: DisbursementStatus
        ) : ViewEvent
    }

    @Instrumented
    sealed interface ViewEffect {

        data class ShowImageSelectBottomSheet(
            val data: GraduationLoanDisbursementWithContract
        ) : ViewEffect

        data object Finish : ViewEffect
        data class ShowFailedConvertDialog(val message: String?) : ViewEffect
    }

    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> {
                loanId.value = event.loanId
            }
            is ViewEvent.ConvertDocument -> {
                // If the record has not been emitted yet, the event is dropped without any
                // feedback.
                disbursementWithContract.value?.let {
                    // The name is formPath, then "_Akad_", then full name, then loan id, then
                    // ".pdf", with every colon in the whole string turned into a dot. For example,
                    // formPath "/f/doc", name "A:B" and id 12 give "/f/doc_Akad_A.B_12.pdf".
                    convertDocument("${event.formPath}_Akad_${it.disbursement.fullName}_${it.disbursement.loanId}.pdf".replace(":", "."), event.status)
                }
            }
            ViewEvent.ShowImageSelectBottomSheet -> {
                disbursementWithContract.value?.let {
                    viewEffectEvents.value = SingleEvent(ViewEffect.ShowImageSelectBottomSheet(it))
                }
            }
        }
    }

    /**
     * orNull yields null when the use case gives no usable result, and in that case no source is
     * returned for switchMap to follow.
     */
    private fun observeDisbursementWithContract(loanId: Int): LiveData<GraduationLoanDisbursementWithContract?>? =
        getGradLoanDisbWithContractUseCase.invoke(loanId).orNull()?.asLiveData()

    private fun convertDocument(formPath: String, disbStatus: DisbursementStatus) {
        viewModelScope.launch(Dispatchers.IO) {
            // Read once at launch, so a later Init does not change which loan this conversion
            // updates.
            val loanIdValue = loanId.value.toIntOrZero()
            // With no stored paths the converter still runs, on an empty image list.
            val contractPaths = getGradLoanDisbContractPathUseCase.invoke(loanIdValue).orNull()
                ?: emptyList()
            // A missing image config is passed on to the converter as null.
            val config = getImageConfigUseCase(null).orNull()
            try {
                // CONVERTING is written before the output file is opened. If opening the file
                // throws, the catch block still moves the status to FAILED.
                updateGradLoanConvertStatusUseCase.invoke(
                    UpdateGradLoanConvertStatusUseCaseParam(
                        loanId = loanIdValue,
                        convertStatus = ConvertStatus.CONVERTING
                    )
                )
                // use closes the stream even when the conversion throws, and the flush inside also
                // runs before that close.
                val convertResult = FileOutputStream(formPath).use { pdfOut ->
                    convertPdfUseCase.invoke(
                        param = ConvertPdfUseCaseParam(
                            listImage = contractPaths,
                            imageConfig = config,
                            fos = pdfOut
                        )
                    ).orNull().also { pdfOut.flush() }
                }
                // Only a literal true counts as success. Both false and a null result from orNull
                // take the FAILED branch.
                if (convertResult == true) {
                    // On success, the updates run in this order: disbursement status, then convert
                    // status SUCCESS, then the saved contract path. Finish is posted only after
                    // all three calls.
                    updateGradLoanDisbDateAndStatusUseCase(
                        UpdateGradLoanDisbDateAndStatusUseCaseParam(
                            loanId = loanIdValue,
                            status = disbStatus
                        )
                    )
                    updateGradLoanConvertStatusUseCase(
                        UpdateGradLoanConvertStatusUseCaseParam(
                            loanId = loanIdValue,
                            convertStatus = ConvertStatus.SUCCESS
                        )
                    )
                    updateGradLoanDisbContractPathUseCase(
                        UpdateGradLoanDisbContractPathUseCaseParam(
                            loanId = loanIdValue,
                            path = formPath
                        )
                    )
                    viewEffectEvents.postValue(SingleEvent(ViewEffect.Finish))
                } else {
                    updateGradLoanConvertStatusUseCase(
                        UpdateGradLoanConvertStatusUseCaseParam(
                            loanId = loanIdValue,
                            convertStatus = ConvertStatus.FAILED
                        )
                    )
                    // A plain failed conversion passes a null message, while the exception path
                    // passes the exception text or an empty string.
                    showFailedConvertDialog(null)
                }
            } catch (exception: Exception) {
                // The exception is reported and printed before the FAILED status is written and
                // the dialog effect is posted.
                firebaseCrashlytics.recordException(exception)
                exception.printStackTrace()
                updateGradLoanConvertStatusUseCase(
                    UpdateGradLoanConvertStatusUseCaseParam(
                        loanId = loanIdValue,
                        convertStatus = ConvertStatus.FAILED
                    )
                )
                showFailedConvertDialog(exception.message.orEmpty())
            }
        }
    }

    /**
     * Uses postValue because both callers run inside the IO coroutine.
     */
    private fun showFailedConvertDialog(message: String?) {
        viewEffectEvents.postValue(SingleEvent(ViewEffect.ShowFailedConvertDialog(message)))
    }
}
