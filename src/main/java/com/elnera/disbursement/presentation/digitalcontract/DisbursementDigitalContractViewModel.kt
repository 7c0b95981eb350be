/*
 * Backs the digital contract screen: it turns an agreement path into a viewer URL and an encoded
 * document path, records a signed agreement, and downloads the contract PDF while reporting
 * progress through DownloadState. The view drives the agreement flow through handleEvent, whose
 * events map to checkUrl and updateAgreement. The reward feature flag splits the work:
 * updateAgreement runs only when the flag is on, and the deprecated loan-id methods run only when
 * it is off. In that older path, setLoanId must be called first, because the later calls read the
 * stored id and fall back to 0 without it.
 */
package com.elnera.disbursement.presentation.digitalcontract

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import arrow.core.Either

import com.elnera.common.base.BaseViewModel
import com.elnera.common.data.local.enums.ConvertStatus
import com.elnera.common.extensions.asLiveData
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.DownloadState
import com.elnera.common.utils.FileDownloadException
import com.elnera.common.utils.ResultState
import com.elnera.common.utils.UrlConverter
import com.elnera.disbursement.data.local.entity.DisbursementContract
import com.elnera.disbursement.domain.usecase.SaveDisbContractUseCase
import com.elnera.disbursement.domain.usecase.UpdateAgreementStatusUseCase
import com.elnera.disbursement.domain.usecase.UpdateAgreementStatusUseCaseParam
import com.elnera.disbursement.domain.usecase.UpdateContractPathParam
import com.elnera.disbursement.domain.usecase.UpdateContractPathUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbDocumentStatusUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbDocumentStatusUseCaseParam
import com.elnera.disbursement.domain.usecase.UpdateDisbursementContractUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbursementContractUseCaseParam
import com.elnera.disbursement.domain.usecase.ValidateIdCardNoQrUseCase
import com.elnera.disbursement.domain.usecase.ValidateIdCardNoQrUseCaseParam
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.superapppublic.config.ConfigManager

import java.net.URLDecoder

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class DisbursementDigitalContractViewModel(
    private val updateAgreementStatusUseCase: UpdateAgreementStatusUseCase,
    private val updateDisbursementContractUseCase: UpdateDisbursementContractUseCase,
    private val updateDisbDocumentStatusUseCase: UpdateDisbDocumentStatusUseCase,
    private val saveDisbContractUseCase: SaveDisbContractUseCase,
    private val updateContractPathUseCase: UpdateContractPathUseCase,
    private val validateIdCardNoQrUseCase: ValidateIdCardNoQrUseCase,
    private val authenticatedPRDownloader: AuthenticatedFileLoaderHelper,
    private val urlConverter: UrlConverter,
    dateHelperWrapper: DateHelperWrapper,
    private val configManager: ConfigManager
) : BaseViewModel() {

    /**
     * Written only by setLoanId and read by the deprecated methods, which use 0 when no id was
     * set.
     */
    private var loanIdLiveData = MutableLiveData<Int>()
    private val idCardValidationState = MutableLiveData<ResultState<String>>()
    /**
     * Formatted once, when the ViewModel is built, so it does not change while the screen stays
     * open.
     */
    val currentDate: String? = dateHelperWrapper.formatTimestamp()
    /**
     * Both flags are copied at construction, so a later change in ConfigManager does not reach
     * this instance.
     */
    val isQuoteFeatureEnabled: Boolean = configManager.isQuoteFeatureEnabled
    val isVoucherEnabled: Boolean = configManager.isVoucherEnabled
    private var mutableDocumentPathLiveData = MutableLiveData<String>()
    private var mutableConvertedUrlLiveData = MutableLiveData<String>()
    private val mutableDownloadState = MutableLiveData<DownloadState>()
    val downloadState: LiveData<DownloadState> = mutableDownloadState

    /**
     * True if the text has at least one space or plus sign, for example "my file.pdf" or "a+b".
     */
    private fun hasSpaceOrPlus(text: String): Boolean {
        return Regex("[ +]").containsMatchIn(text)
    }

    /**
     * Publishes two values: the GCS URL built from the raw path, and the display path. For
     * example, "akad/my file.pdf" gives beforeSlash "akad" and afterSlash "my%20file.pdf", so the
     * path becomes "akad/my%20file.pdf".
     */
    private fun checkUrl(agreementPath: String) {
        mutableConvertedUrlLiveData.value = urlConverter.convertToGcsUrl(agreementPath)
        // Only the part after the first slash is URL-encoded
        val beforeSlash = agreementPath.substringBefore("/")
        val afterSlash = encodeIfNeeded(agreementPath.substringAfter("/"))
        // Without a slash, substringBefore and substringAfter both return the whole input, so
        // joining them would repeat it; afterSlash is used alone instead.
        mutableDocumentPathLiveData.value = if ("/" in agreementPath) "$beforeSlash/$afterSlash" else afterSlash
    }


    private fun updateAgreement(
        documentId: String,
        status: DisbursementStatus,
        contractPath: String
    ) {
        // With the reward feature off, nothing is written here; the deprecated loan-id methods
        // handle that case.
        if (!configManager.isRewardFeatureEnabled) return
        // The screen finishes right after the sign tap, so these writes must outlive its scope.
        viewModelScope.launch(NonCancellable) {
            // Runs before the status update in the same coroutine: first the contract is marked
            // SUCCESS with its final path, then its status is set. The results of both calls are
            // ignored.
            updateDisbursementContractUseCase(
                UpdateDisbursementContractUseCaseParam(
                    documentId,
                    ConvertStatus.SUCCESS,
                    finalPath = contractPath
                )
            )
            updateAgreementStatusUseCase(
                UpdateAgreementStatusUseCaseParam(
                    documentId, status
                )
            )
        }
    }

    /**
     * Treats the text as encoded when decoding changes it. "my%20file.pdf" decodes to "my
     * file.pdf", so it counts as encoded. "a+b" decodes to "a b", so a plus sign alone also counts
     * as encoded. Malformed input such as "100%" makes the decoder throw, and that gives false.
     */
    private fun isUrlEncoded(input: String): Boolean {
        return try {
            URLDecoder.decode(input, "UTF-8") != input
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Encodes only when the text is not already encoded and holds a space or "+". For example, "my
     * file.pdf" becomes "my%20file.pdf", while "my%20file.pdf" is kept as is because decoding
     * changes it. Slashes stay, so "akad/my file.pdf" keeps its folder.
     */
    private fun encodeIfNeeded(input: String): String {
        return if (!isUrlEncoded(input) && hasSpaceOrPlus(input)) {
            Uri.encode(input, "/")
        } else {
            input
        }
    }

    /**
     * Ignored when the reward feature is on, which leaves the stored id empty.
     */
    @Deprecated("Deprecated")
    fun setLoanId(id: Int) {
        if (configManager.isRewardFeatureEnabled) return
        loanIdLiveData.value = id
    }

    @Deprecated("Deprecated")
    fun updateDisbursementDocStatus(status: DisbursementStatus) {
        if (configManager.isRewardFeatureEnabled) return
        viewModelScope.launch(NonCancellable) {
            // The loan id falls back to 0 when setLoanId never stored one.
            updateDisbDocumentStatusUseCase.invoke(
                UpdateDisbDocumentStatusUseCaseParam(
                    loanId = loanIdLiveData.value ?: 0,
                    convertStatus = ConvertStatus.SUCCESS,
                    disbursementStatus = status
                )
            )
        }
    }

    @Deprecated("Deprecated")
    fun validateIdCardNoQr(idCardNo: String, idCardNoFromAplus: String) {
        if (configManager.isRewardFeatureEnabled) return
        viewModelScope.launch {
            // Observers first get loading. A Right result then becomes success with its value, and
            // a Left result becomes failure with the error's message.
            idCardValidationState.value = ResultState.loading()
            when (val response = validateIdCardNoQrUseCase.invoke(
                ValidateIdCardNoQrUseCaseParam(
                    loanIdLiveData.value.toIntOrZero(),
                    idCardNo,
                    idCardNoFromAplus
                )
            )) {
                is Either.Right -> {
                    idCardValidationState.value = ResultState.success(response.value)
                }

                is Either.Left -> {
                    idCardValidationState.value = ResultState.failure(response.value.message)
                }
            }
        }
    }

    /**
     * Loading is set before the coroutine starts, so observers see it at once. A null signed URL
     * is passed to the downloader as "". A FileDownloadException with code 404 maps to
     * "not_found", and any other exception maps to "connection_or_timeout".
     */
    fun downloadPdf(url: String, dirPath: String, fileName: String) {
        mutableDownloadState.value = DownloadState.Loading
        val convertedUrl = urlConverter.convertToSignedUrl(url)
        viewModelScope.launch {
            try {
                val file = authenticatedPRDownloader.downloadFile(convertedUrl ?: "", fileName, dirPath)
                mutableDownloadState.value = DownloadState.Success(file)
            } catch (e: Exception) {
                val errorMessage = when {
                    e is FileDownloadException && e.responseCode == 404 -> "not_found"
                    else -> "connection_or_timeout"
                }
                mutableDownloadState.value = DownloadState.Error(errorMessage)
            }
        }
    }

    /**
     * Read-only views of the private LiveData, so only this ViewModel writes the values.
     */
    val convertedUrlLiveData: LiveData<String> get() = mutableConvertedUrlLiveData.asLiveData()

    val documentPathLiveData: LiveData<String> get() = mutableDocumentPathLiveData.asLiveData()

    val idCardValidationStateLiveData: LiveData<ResultState<String>>
        get() = idCardValidationState.asLiveData()

    /**
     * Saves the contract and then stores its path under its loan id, using "" when the path is
     * null. Both writes run in order, and NonCancellable keeps them going if the scope ends.
     */
    @Deprecated("Deprecated")
    fun insertContract(contract: DisbursementContract) {
        if (configManager.isRewardFeatureEnabled) return
        viewModelScope.launch(NonCancellable) {
            saveDisbContractUseCase.invoke(contract)
            updateContractPathUseCase.invoke(
                UpdateContractPathParam(
                    loanId = contract.loanId.toIntOrZero(),
                    path = contract.path
                        ?: ""
                )
            )
        }
    }

    /**
     * The only public entry into the agreement flow; each event is passed straight to its private
     * handler.
     */
    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnUpdateAgreement -> {
                updateAgreement(
                    event.documentId,
                    event.status,
                    event.contractPath
                )
            }

            is ViewEvent.OnCheckUrl -> {
                checkUrl(event.url)
            }
        }
    }

    /**
     * Because the interface is sealed, the when in handleEvent is exhaustive, so any new event
     * needs a matching branch there.
     */
    sealed interface ViewEvent {
        data class OnUpdateAgreement(
            val documentId: String,
            val status: DisbursementStatus,
            val contractPath: String
        ) : ViewEvent

        data class OnCheckUrl(
            val url: String
        ) : ViewEvent
    }
}
