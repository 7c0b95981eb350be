/*
 * Holds the terms-and-conditions screen's disbursement state and sends its loan updates through
 * injected use cases. A screen first sends OnSetupViewStarted, which stores the document and loan
 * ids in the view state only when the reward feature is on. Later live-photo events read those ids
 * back from the state. A separate path starts with loadSuppFileUrl, which records the loan id in
 * loanIdLive. The deprecated approval, selfie/location and ID-card calls read that id, falling
 * back to 0 if it was never set.
 */
package com.elnera.disbursement.presentation.tnc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.asLiveData
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.ResultState
import com.elnera.disbursement.domain.usecase.GetSuppFileUrlUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbLocationTimestampUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbLocationTimestampUseCaseParam
import com.elnera.disbursement.domain.usecase.UpdateDisbSelfiePhotoPathUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbSelfiePhotoPathUseCaseParam
import com.elnera.disbursement.domain.usecase.UpdateTncApprovalUseCase
import com.elnera.disbursement.domain.usecase.UpdateTncApprovalUseCaseParam
import com.elnera.disbursement.domain.usecase.ValidateIdCardNoQrUseCase
import com.elnera.disbursement.domain.usecase.ValidateIdCardNoQrUseCaseParam
import com.elnera.superapppublic.config.ConfigManager
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented()
class DisbursementTnCViewModel(
    private val updateTncApprovalUseCase: UpdateTncApprovalUseCase,
    private val getSuppFileUrlUseCase: GetSuppFileUrlUseCase,
    private val validateIdCardNoQrUseCase: ValidateIdCardNoQrUseCase,
    private val updateDisbSelfiePhotoPathUseCase: UpdateDisbSelfiePhotoPathUseCase,
    private val updateDisbLocationTimestampUseCase: UpdateDisbLocationTimestampUseCase,
    private val configManager: ConfigManager
) : BaseStateEffectViewModel<DisbursementTnCViewModel.ViewState, DisbursementTnCViewModel.ViewEffect>(
    DisbursementTnCViewModel.ViewState()
) {

    /**
     * Written only by loadSuppFileUrl; the deprecated methods read it, so they need that call to
     * run first or they send loan id 0.
     */
    private val loanIdLive = MutableLiveData<Int>()
    private val suppFileUrlLive = MutableLiveData<String>()
    private val idCardResultLive = MutableLiveData<ResultState<String>>()

    val suppFileUrl: LiveData<String>? by lazy { suppFileUrlLive.asLiveData() }
    /**
     * As a getter, asLiveData is evaluated again on every read instead of once like suppFileUrl.
     */
    val idCardResult: LiveData<ResultState<String>> get() = idCardResultLive.asLiveData()

    /**
     * When the reward feature is off, the state keeps its defaults, so later live-photo updates
     * send loan id 0.
     */
    private fun applyViewState(documentId: String, loanId: Int) = when {
        configManager.isRewardFeatureEnabled -> setState {
            copy(documentId = documentId, loanId = loanId)
        }
        else -> Unit
    }

    /**
     * Reads documentId and loanId from the state when the coroutine runs, so the values come from
     * the last OnSetupViewStarted.
     */
    private fun updateLivePhoto(path: String) {
        viewModelScope.launch {
            updateDisbSelfiePhotoPathUseCase.invoke(
                UpdateDisbSelfiePhotoPathUseCaseParam(
                    documentId = state.documentId,
                    loanId = state.loanId,
                    photoPath = path
                )
            )
        }
    }

    fun onViewEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnSetupViewStarted -> applyViewState(
                event.documentId,
                event.loanId
            )
            is ViewEvent.OnUpdateLivePhotoPath -> updateLivePhoto(
                event.path
            )
        }
    }

    /**
     * The loan id is stored before the use case is awaited, so deprecated calls made while the URL
     * loads already see it. A success publishes the URL; a failure is sent once as a ShowError
     * effect rather than as state.
     */
    fun loadSuppFileUrl(loanId: Int) {
        viewModelScope.launch {
            loanIdLive.value = loanId
            when (val result = getSuppFileUrlUseCase.invoke(loanId)) {
                is Either.Right -> suppFileUrlLive.value = result.value
                is Either.Left -> setEffect { ViewEffect.ShowError(result.value.message) }
            }
        }
    }

    //region Deprecated functions
    @Deprecated(message = "")
    fun updateIsTnCApproved(isTnCApproved: Boolean) {
        when {
            // With the reward feature on, approval is not sent from here at all.
            configManager.isRewardFeatureEnabled -> return
            else -> viewModelScope.launch {
                // A null loanIdLive gives 0, for example when loadSuppFileUrl was never called.
                updateTncApprovalUseCase.invoke(
                    UpdateTncApprovalUseCaseParam(
                        loanId = loanIdLive.value ?: 0,
                        isTncApproved = isTnCApproved
                    )
                )
            }
        }
    }

    @Deprecated(message = "")
    fun updateSelfiePathAndLocationTimestamp(
        path: String,
        location: LocationData,
        timestamp: String
    ) {
        viewModelScope.launch {
            // Both updates run in order in one coroutine: the location and timestamp update starts
            // only after the selfie call returns, and is skipped if that call throws.
            updateDisbSelfiePhotoPathUseCase.invoke(
                UpdateDisbSelfiePhotoPathUseCaseParam(
                    loanId = loanIdLive.value.toIntOrZero(),
                    photoPath = path,
                )
            )
            updateDisbLocationTimestampUseCase.invoke(
                UpdateDisbLocationTimestampUseCaseParam(
                    loanId = loanIdLive.value.toIntOrZero(),
                    location = location,
                    timestamp = timestamp
                )
            )
        }
    }

    @Deprecated(message = "")
    fun validateIdCardNoQr(idCardNo: String, qrResultFromAplus: String) {
        viewModelScope.launch {
            // Observers get the loading state before the use case is awaited, then exactly one
            // success or failure replaces it.
            idCardResultLive.value = ResultState.loading()
            when (val result = validateIdCardNoQrUseCase.invoke(
                ValidateIdCardNoQrUseCaseParam(
                    loanIdLive.value.toIntOrZero(),
                    idCardNo,
                    qrResultFromAplus
                )
            )) {
                is Either.Right -> idCardResultLive.value = ResultState.success(result.value)
                is Either.Left -> idCardResultLive.value =
                    ResultState.failure(result.value.message)
            }
        }
    }
    //endregion

    data class ViewState(
        val documentId: String = "",
        val loanId: Int = 0,
        val template: String = "",
        val suppFileUrl: String = ""
    ) : BaseViewState

    /**
     * Effects are one-off events such as errors, kept apart from the persistent ViewState.
     */
    sealed interface ViewEffect : BaseViewEffect {
        data class ShowError(val message: String) : ViewEffect
    }

    /**
     * Inputs the screen sends to onViewEvent; each subtype maps to one private handler.
     */
    sealed interface ViewEvent {
        data class OnSetupViewStarted(val documentId: String, val loanId: Int) : ViewEvent
        data class OnUpdateLivePhotoPath(val path: String) : ViewEvent
    }
}
