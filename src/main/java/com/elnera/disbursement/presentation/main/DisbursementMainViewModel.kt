/*
 * Backs the disbursement main screen. It loads a document's main domain data, the disbursement
 * record for a loan, and that loan's deduction labels and deductions. It also writes selfie,
 * location, document-status and ID-card checks back through use cases. Screens send ViewEvent
 * values to onViewEvent, which starts coroutines in viewModelScope; results leave through the base
 * view state, loadingState, several LiveData holders and ViewEffect events. Each loader that
 * observes a flow keeps its Job, so a new request cancels the previous collection, and
 * setLoanIdAndLoad must run before a submit for navigation to carry the loan id.
 */
package com.elnera.disbursement.presentation.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import arrow.core.Either

import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.ConvertStatus
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.SingleEvent
import com.elnera.common.utils.ResultState
import com.elnera.crosssellingpublic.data.local.entity.Deduction
import com.elnera.crosssellingpublic.data.remote.response.DisbursementDeductionLabelsResponse
import com.elnera.crosssellingpublic.domain.usecase.GetDisbursementDeductionByLoanIdUseCase
import com.elnera.crosssellingpublic.domain.usecase.GetDisbursementDeductionByLoanIdUseCaseParam
import com.elnera.crosssellingpublic.domain.usecase.GetDisbursementDeductionLabelsUseCase
import com.elnera.crosssellingpublic.domain.usecase.GetDisbursementDeductionLabelsUseCaseParam
import com.elnera.disbursement.domain.model.DisbursementMainDomain
import com.elnera.disbursement.domain.usecase.GetDisbWithDetailUseCase
import com.elnera.disbursement.domain.usecase.GetDisbWithDetailUseCaseParam
import com.elnera.disbursement.domain.usecase.GetDisbursementDeductionByLoanIdV2UseCase
import com.elnera.disbursement.domain.usecase.GetDisbursementMainDomainUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbDocumentStatusUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbDocumentStatusUseCaseParam
import com.elnera.disbursement.domain.usecase.UpdateDisbLocationTimestampUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbLocationTimestampUseCaseParam
import com.elnera.disbursement.domain.usecase.UpdateDisbSelfiePhotoPathUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbSelfiePhotoPathUseCaseParam
import com.elnera.disbursement.domain.usecase.ValidateIdCardNoQrUseCase
import com.elnera.disbursement.domain.usecase.ValidateIdCardNoQrUseCaseParam
import com.elnera.disbursementpublic.data.local.entity.DisbursementWithDetail
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.disbursementpublic.helper.DisbursementEventTracker
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.model.DeductionDomain
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import org.jetbrains.annotations.VisibleForTesting

import timber.log.Timber

/**
 * The only other dependencies are the event tracker, used at submit, and configManager, which only
 * chooses between the two deduction use cases.
 */
@Instrumented
class DisbursementMainViewModel(
    private val getDisbursementMainDomainUseCase: GetDisbursementMainDomainUseCase,
    private val getDisbWithDetailUseCase: GetDisbWithDetailUseCase,
    private val getDisbursementDeductionLabelsUseCase: GetDisbursementDeductionLabelsUseCase,
    private val getDisbursementDeductionByLoanIdUseCase: GetDisbursementDeductionByLoanIdUseCase,
    private val getDisbursementDeductionByLoanIdV2UseCase: GetDisbursementDeductionByLoanIdV2UseCase,
    private val disbursementEventTracker: DisbursementEventTracker,
    private val validateIdCardNoQrUseCase: ValidateIdCardNoQrUseCase,
    private val updateDisbSelfiePhotoPathUseCase: UpdateDisbSelfiePhotoPathUseCase,
    private val updateDisbLocationTimestampUseCase: UpdateDisbLocationTimestampUseCase,
    private val updateDisbDocumentStatusUseCase: UpdateDisbDocumentStatusUseCase,
    private val configManager: ConfigManager
) : BaseStateViewModel<DisbursementMainViewModel.ViewState>(ViewState()) {

    /**
     * Screen state held by the base class. documentId is stored before the main-domain request
     * starts, and data stays null until the first successful emission, then keeps its last value
     * when later emissions fail.
     */
    @Instrumented
    data class ViewState(
        val data: DisbursementMainDomain? = null,
        val documentId: String = ""
    ) : BaseViewState


    /**
     * Shared by handleSetup and handleDisbursementData. Each writes true when its flow starts and
     * false on each emission, so whichever writes last decides the value; setup emitting false
     * clears it even while the disbursement flow has not emitted yet.
     */
    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState.asStateFlow()

    /**
     * Same path as OnSetupViewStarted; both go through handleSetup.
     */
    fun setDocumentId(documentId: String) {
        handleSetup(documentId)
    }

    /**
     * Holds the latest record emitted for the loan given to handleDisbursementData; a Left result
     * leaves the prior value in place.
     */
    private val _disbursementWithDetail = MutableLiveData<DisbursementWithDetail?>()
    val disbursementWithDetail: LiveData<DisbursementWithDetail?> = _disbursementWithDetail

    /**
     * Unlike setLoanIdAndLoad this does not record the loan id, so a later submit navigates with
     * whatever _loanIdLiveData already holds.
     */
    fun loadDisbursementData(loanId: Int) {
        handleDisbursementData(loanId)
    }

    /**
     * The labels request and the deduction request both write this one holder; each reads the
     * current value and copies it, so fields owned by the other request survive.
     */
    private val deductionState = MediatorLiveData<DisbursementDeductionViewState>()
    val deductionStateLiveData: LiveData<DisbursementDeductionViewState> = deductionState

    /**
     * Set through value, which LiveData requires on the main thread; the coroutines here run in
     * viewModelScope on the main dispatcher.
     */
    private val _viewEffect = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = _viewEffect

    /**
     * Only setLoanIdAndLoad writes this and only postNavigateToSummary reads it.
     */
    private val _loanIdLiveData = MutableLiveData<Int>()

    /**
     * Handlers that call use cases start their own coroutines, so this returns before their work
     * finishes; only submit completes synchronously.
     */
    fun onViewEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnGetDisbursementDeduction -> {
                // The two loads run in separate coroutines with separate loading and error fields,
                // so either may finish first.
                getDisbursementDeductionLabels(event.loanId)
                getDisbursementDeductionByLoanId(event.loanId)
            }
            is ViewEvent.OnSubmitButtonClicked -> {
                // The task is tracked before the navigation effect is posted.
                disbursementEventTracker.trackTaskSaved()
                postNavigateToSummary()
            }
            is ViewEvent.OnUpdateDisbursementStatus -> {
                updateDocumentStatus(
                    event.loanId,
                    event.status
                )
            }
            is ViewEvent.OnUpdateSelfieAndLocationTime -> {
                updateSelfieAndLocationTimestamp(
                    event.loanId,
                    event.path,
                    event.location,
                    event.timestamp
                )
            }
            is ViewEvent.OnValidateIdCardNoQr -> {
                validateIdCardNoQr(
                    event.loanId,
                    event.idCardNo,
                    event.qrResultFromAplus
                )
            }
            is ViewEvent.OnSetupViewStarted -> handleSetup(event.documentId)
        }
    }

    /**
     * The id is stored first so any later submit navigates with it, then the same load as
     * loadDisbursementData starts.
     */
    fun setLoanIdAndLoad(loanId: Int) {
        _loanIdLiveData.value = loanId
        handleDisbursementData(loanId)
    }

    private fun postNavigateToSummary() {
        // Combines the id recorded by setLoanIdAndLoad, passed through toIntOrZero because it may
        // be unset, with the documentId from the view state.
        _viewEffect.value = SingleEvent(ViewEffect.NavigateToDisbursementSummaryScreen(
            _loanIdLiveData.value.toIntOrZero(),
            state.documentId
        ))
    }

    /**
     * Setting value is synchronous, so the next read-copy-write in another caller sees this result
     * without waiting for a post.
     */
    private fun setDeductionState(state: DisbursementDeductionViewState) {
        deductionState.value = state
    }

    private fun updateDocumentStatus(loanId: Int, status: DisbursementStatus) {
        // The convert status is always SUCCESS and only the disbursement status varies; the result
        // is not inspected, so a failure shows nothing.
        viewModelScope.launch {
            updateDisbDocumentStatusUseCase.invoke(
                UpdateDisbDocumentStatusUseCaseParam(
                    loanId,
                    ConvertStatus.SUCCESS,
                    status
                )
            )
        }
    }

    private fun updateSelfieAndLocationTimestamp(
        loanId: Int,
        path: String,
        location: LocationData,
        timestamp: String
    ) {
        // The location write runs after the photo write whatever the photo result; each failure
        // posts the same error message, so two failures post it twice.
        viewModelScope.launch {
            when(updateDisbSelfiePhotoPathUseCase.invoke(
                UpdateDisbSelfiePhotoPathUseCaseParam(
                    loanId = loanId.toIntOrZero(),
                    photoPath = path
                )
            )){
                is Either.Right -> Unit
                is Either.Left -> {
                    _viewEffect.value = SingleEvent(
                        ViewEffect.ShowErrorMessage("Gagal melakukan update data, silakan coba kembali")
                    )
                }
            }
            when(updateDisbLocationTimestampUseCase.invoke(
                UpdateDisbLocationTimestampUseCaseParam(
                    loanId = loanId.toIntOrZero(),
                    location = location,
                    timestamp = timestamp
                )
            )){
                is Either.Right -> Unit
                is Either.Left -> {
                    _viewEffect.value = SingleEvent(
                        ViewEffect.ShowErrorMessage("Gagal melakukan update data, silakan coba kembali")
                    )
                }
            }
        }
    }

    private fun validateIdCardNoQr(loanId: Int, idCardNo: String,
                                   qrResultFromAplus: String
    ) {
        viewModelScope.launch {
            // Loading is set before the call so an observer sees it before the outcome; success
            // carries the use case's string and failure only the error message.
            _resultStateLiveData.value = ResultState.loading()
            when (val result = validateIdCardNoQrUseCase.invoke(
                ValidateIdCardNoQrUseCaseParam(
                    loanId = loanId,
                    idCardNo = idCardNo,
                    qrResultFromAplus = qrResultFromAplus
                )
            )) {
                is Either.Right -> {
                    _resultStateLiveData.value = ResultState.success(result.value)
                }

                is Either.Left -> {
                    _resultStateLiveData.value = ResultState.failure(result.value.message)
                }
            }
        }
    }

    /**
     * Held so a new deduction request cancels the earlier one; in the flow branch this is what
     * stops collecting the earlier loan's data.
     */
    private var deductionJob: Job? = null

    /**
     * Loads deductions with the V2 use case when the config flag is on,
     * otherwise observes the stored deduction for the loan.
     */
    private fun getDisbursementDeductionByLoanId(loanId: Int) {
        // Without this cancel, two collections could keep writing deductions for different loans
        // into the same state.
        deductionJob?.cancel()
        deductionJob = viewModelScope.launch {
            // Clears the previous deduction error and marks loading, but old deductions stay
            // visible until a result replaces them.
            setDeductionState(
                readDeductionState().copy(
                    isLoadingDeduction = true,
                    onErrorDeductions = DisbursementDeductionViewState.ErrorData(),
                )
            )
            // The V2 branch is a single request. The other branch observes a flow, so every later
            // emission overwrites deductions until the next loan's deductions are loaded.
            if (configManager.isRewardFeatureEnabled) {
                // On success the error reset above stands; on failure deductionsV2 becomes empty
                // while the deductions field of the other branch is untouched.
                when (val result = getDisbursementDeductionByLoanIdV2UseCase.invoke(loanId)) {
                    is Either.Right ->
                        setDeductionState(
                            readDeductionState().copy(
                                isLoadingDeduction = false,
                                deductionsV2 = result.value
                            )
                        )

                    is Either.Left -> {
                        setDeductionState(
                            readDeductionState().copy(
                                onErrorDeductions = DisbursementDeductionViewState.ErrorData(
                                    true,
                                    result.value.code,
                                    result.value.message
                                ),
                                isLoadingDeduction = false,
                                deductionsV2 = emptyList()
                            )
                        )
                    }
                }
            } else {
                // The collect inside onRight suspends this coroutine for as long as the flow
                // emits, so deductionJob stays active until it is cancelled or the flow completes.
                getDisbursementDeductionByLoanIdUseCase.invoke(
                    GetDisbursementDeductionByLoanIdUseCaseParam(loanId)
                ).onRight {
                    // A null item sets deductions to null, and the first emission is what clears
                    // isLoadingDeduction.
                    it.collect { deductionItem ->
                        setDeductionState(
                            readDeductionState().copy(
                                isLoadingDeduction = false,
                                deductions = deductionItem?.deduction
                            )
                        )
                    }
                }.onLeft {
                    // A Left keeps whatever deductions were shown before and only records the
                    // error with its code and message.
                    setDeductionState(
                        readDeductionState().copy(
                            onErrorDeductions = DisbursementDeductionViewState.ErrorData(
                                true,
                                it.code,
                                it.message
                            ),
                            isLoadingDeduction = false
                        )
                    )
                }
            }
        }
    }

    /**
     * Not tied to a Job: a second call starts another request, and whichever finishes last writes
     * dataLabels, even if it belongs to an earlier loan.
     */
    private fun getDisbursementDeductionLabels(loanId: Int) {
        // Set before launching, so the loading flag and cleared labels are visible as soon as the
        // event is handled.
        setDeductionState(
            readDeductionState().copy(
                isLoadingLabels = true,
                onErrorLabels = DisbursementDeductionViewState.ErrorData(),
                dataLabels = null
            )
        )
        viewModelScope.launch {
            when (val result =
                getDisbursementDeductionLabelsUseCase.invoke(
                    GetDisbursementDeductionLabelsUseCaseParam(
                        loanId
                    )
                )) {
                is Either.Right -> {
                    // A null data list becomes empty while failure sets null, so an observer can
                    // tell no labels from a failed load; the success code is kept with isError
                    // false.
                    setDeductionState(
                        readDeductionState().copy(
                            isLoadingLabels = false,
                            onErrorLabels = DisbursementDeductionViewState.ErrorData(
                                false,
                                result.value.code
                            ),
                            dataLabels = result.value.data ?: emptyList()
                        )
                    )
                }

                is Either.Left -> {
                    setDeductionState(
                        readDeductionState().copy(
                            onErrorLabels = DisbursementDeductionViewState.ErrorData(
                                true,
                                result.value.code,
                                result.value.message
                            ),
                            dataLabels = null,
                            isLoadingLabels = false
                        )
                    )
                }
            }
        }
    }

    /**
     * Falls back to defaults when nothing has been set yet, as on the first call after
     * construction.
     */
    private fun readDeductionState() = deductionState.value ?: DisbursementDeductionViewState()

    /**
     * Lets a new loan id cancel collection for the previous one.
     */
    private var disbursementDataJob: Job? = null

    private fun handleDisbursementData(taskId: Int) {
        disbursementDataJob?.cancel()
        disbursementDataJob = viewModelScope.launch {
            // A Left result is dropped without touching loadingState or the record.
            getDisbWithDetailUseCase.invoke(GetDisbWithDetailUseCaseParam(taskId))
                .onRight { flow ->
                    flow
                        .onStart { _loadingState.value = true }
                        .collectLatest {
                            // The block does not suspend, so collectLatest writes every value in
                            // turn and loading clears on the first one.
                            _disbursementWithDetail.value = it
                            _loadingState.value = false
                        }
                }
        }
    }

    /**
     * Held so a new document id cancels the previous setup collection.
     */
    private var setupJob: Job? = null

    private fun handleSetup(documentId: String) {
        // The id is stored before launching because the coroutine reads it back from state rather
        // than from the parameter.
        setState {
            withDocumentId(documentId)
        }
        setupJob?.cancel()
        setupJob = viewModelScope.launch {
            getDisbursementMainDomainUseCase.invoke(documentId = state.documentId)
                .onStart { _loadingState.value = true }
                .collect {
                    // Loading clears on every emission, including failures, which are only logged
                    // and leave data unchanged.
                    _loadingState.value = false
                    when (it) {
                        is Either.Right -> setState {
                            copy(
                                data = it.value
                            )
                        }

                        is Either.Left -> Timber.d(it.value.message)
                    }
                }
        }
    }

    private fun ViewState.withDocumentId(documentId: String) = copy(
        documentId = documentId
    )

    /**
     * Inputs from the screen, each mapped to one branch in onViewEvent.
     */
    @Instrumented
    sealed interface ViewEvent {
        data class OnValidateIdCardNoQr(
            val loanId: Int,
            val idCardNo: String,
            val qrResultFromAplus: String
        ) : ViewEvent

        data class OnSetupViewStarted(val documentId: String) : ViewEvent
        data class OnUpdateSelfieAndLocationTime(
            val loanId: Int,
            val path: String,
            val location: LocationData,
            val timestamp: String
        ) : ViewEvent

        data class OnGetDisbursementDeduction(
            val loanId: Int
        ) : ViewEvent

        // Carries no data: the loan id and document id come from the view model at submit time.
        data object OnSubmitButtonClicked : ViewEvent
        data class OnUpdateDisbursementStatus(
            val loanId: Int,
            val status: DisbursementStatus
        ) :
            ViewEvent
    }

    /**
     * Outputs posted to viewEffect.
     */
    @Instrumented
    sealed interface ViewEffect {
        /**
         * taskId is the loan id recorded by setLoanIdAndLoad.
         */
        data class NavigateToDisbursementSummaryScreen(
            val taskId: Int, val documentId: String
        ) : ViewEffect

        /**
         * Only updateSelfieAndLocationTimestamp posts this, always with the same fixed message.
         */
        data class ShowErrorMessage(val message: String) : ViewEffect
    }

    /**
     * Labels and deductions keep separate loading and error states.
     */
    @Instrumented
    data class DisbursementDeductionViewState(
        val isLoadingLabels: Boolean = false,
        val isLoadingDeduction: Boolean = false,
        val onErrorLabels: ErrorData = ErrorData(),
        val onErrorDeductions: ErrorData = ErrorData(),
        val dataLabels: List<DisbursementDeductionLabelsResponse>? = emptyList(),
        val deductions: List<Deduction>? = emptyList(),
        val deductionsV2: List<DeductionDomain>? = emptyList(),
    ) : BaseViewState {

        /**
         * The defaults mean no error; a labels success also uses isError false but keeps the
         * response code.
         */
        @Instrumented
        data class ErrorData(
            val isError: Boolean = false,
            val code: Int? = null,
            val message: String = "",
        )
    }

    /**
     * Written only by validateIdCardNoQr. It is declared after the methods but initialized with
     * the class, before any coroutine can reach it.
     */
    private val _resultStateLiveData = MutableLiveData<ResultState<String>>()
    @VisibleForTesting
    private val resultStateLiveData: MutableLiveData<ResultState<String>> = _resultStateLiveData
}
