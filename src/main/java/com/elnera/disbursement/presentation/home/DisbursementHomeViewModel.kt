/*
 * Drives a disbursement home screen. Setting up the view stores the document id in state, streams
 * the home data into that state and loads the radius. Selecting a task observes that task's
 * disbursement with its details into LiveData. Finishing follows one of two paths chosen by
 * configManager.isRewardFeatureEnabled: the deprecated task-id updates run only when the flag is
 * off, and finishDisbursement runs only when it is on, keyed by documentId. OnSetupViewStarted
 * should therefore precede OnFinished, and onTaskSelected should precede the deprecated task-id
 * calls.
 */
package com.elnera.disbursement.presentation.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.crosssellingpublic.domain.usecase.GetDeductionUseCase
import com.elnera.crosssellingpublic.domain.usecase.GetDeductionUseCaseParam
import com.elnera.disbursement.domain.model.DisbursementHomeDomain
import com.elnera.disbursement.domain.usecase.GetDisbDetailAndHomeInitialUseCase
import com.elnera.disbursement.domain.usecase.GetDisbDetailAndHomeInitialUseCaseParam
import com.elnera.disbursement.domain.usecase.GetDisbWithDetailUseCase
import com.elnera.disbursement.domain.usecase.GetDisbWithDetailUseCaseParam
import com.elnera.disbursement.domain.usecase.GetDisbursementHomeUseCase
import com.elnera.disbursement.domain.usecase.SaveDisbDetailUseCase
import com.elnera.disbursement.domain.usecase.SaveDisbursementFinishedUseCase
import com.elnera.disbursement.domain.usecase.SaveDisbursementFinishedUseCaseParam
import com.elnera.disbursement.domain.usecase.SaveDisbursementUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbDateTimeLocationParam
import com.elnera.disbursement.domain.usecase.UpdateDisbDateTimeLocationUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbStatusUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbStatusUseCaseParam
import com.elnera.disbursementpublic.data.local.entity.Disbursement
import com.elnera.disbursementpublic.data.local.entity.DisbursementDetail
import com.elnera.disbursementpublic.data.local.entity.DisbursementWithDetail
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.usecase.GetImageConfigUseCase
import com.elnera.superapppublic.domain.usecase.GetRadiusUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The class calls its own deprecated members, such as updateStatusInProgress from onTaskSelected,
 * so deprecation warnings are suppressed for the whole class.
 */
@Suppress("DEPRECATION")
@Instrumented
class DisbursementHomeViewModel(
    private val getDisbWithDetailUseCase: GetDisbWithDetailUseCase,
    private val getDisbursementHomeUseCase: GetDisbursementHomeUseCase,
    private val getDisbDetailAndHomeInitialUseCase: GetDisbDetailAndHomeInitialUseCase,
    private val getImageConfigUseCase: GetImageConfigUseCase,
    private val getRadiusUseCase: GetRadiusUseCase,
    private val updateDisbDateTimeLocationUseCase: UpdateDisbDateTimeLocationUseCase,
    private val updateDisbStatusUseCase: UpdateDisbStatusUseCase,
    private val saveDisbDetailUseCase: SaveDisbDetailUseCase,
    private val saveDisbursementUseCase: SaveDisbursementUseCase,
    private val getDeductionUseCase: GetDeductionUseCase,
    private val saveDisbursementFinishedUseCase: SaveDisbursementFinishedUseCase,
    private val userManagerPreferences: UserManagerPreferences,
    private val dateHelperWrapper: DateHelperWrapper,
    private val configManager: ConfigManager,
) : BaseStateEffectViewModel<DisbursementHomeViewModel.ViewState, DisbursementHomeViewModel.ViewEffect>(
    ViewState()
) {
    /**
     * Holds the id from the last onTaskSelected call and stays null until the first one. It is
     * read only by the deprecated update and insert paths.
     */
    private var selectedTaskId: MutableLiveData<Int> = MutableLiveData()

    /**
     * Shared by the home stream and the task observation. Each sets it true on start and false on
     * every emission, so whichever flow emits last decides what the UI shows.
     */
    private val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    private val mutableDisbursement = MutableLiveData<DisbursementWithDetail>()
    val disbursement: LiveData<DisbursementWithDetail> = mutableDisbursement

    /**
     * Marks the selected task IN_PROGRESS only when the reward feature is off. It runs without
     * waiting for the result and ignores it.
     */
    @Deprecated("Deprecated")
    private fun updateStatusInProgress() {
        if (configManager.isRewardFeatureEnabled) return

        viewModelScope.launch {
            updateDisbStatusUseCase(
                UpdateDisbStatusUseCaseParam(
                    selectedTaskId.value.toIntOrZero(),
                    TaskStatus.IN_PROGRESS
                )
            )
        }
    }

    /**
     * Event entry point for the screen. Every ViewEvent variant is routed here, and the sealed
     * interface keeps the when exhaustive.
     */
    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnSetupViewStarted -> setupView(event.documentId)
            is ViewEvent.OnFinished -> finishDisbursement(
                event.actualDateTime,
                event.actualLocation,
                event.isLocationMatched
            )
        }
    }

    /**
     * documentId must be in state before loadDisbursementHome runs, because that method reads
     * state.documentId when it builds the flow.
     */
    private fun setupView(documentId: String) {
        setState { copy(documentId = documentId) }

        loadDisbursementHome()

        // Loads the radius in parallel with the home stream. When the use case fails, or yields no
        // value, it falls back to 500, the same value as the ViewState default.
        viewModelScope.launch {
            val radius = getRadiusUseCase(null).getOrNull() ?: 500
            setState { copy(radius = radius) }
        }
    }

    /**
     * Keeps collecting the home flow for the life of the scope. Right values replace state.data,
     * and Left values emit a ShowError effect with the failure's message, leaving the previous
     * data in place.
     */
    private fun loadDisbursementHome() {
        viewModelScope.launch {
            getDisbursementHomeUseCase(state.documentId)
                .onStart {
                    loadingState.value = true
                }
                .collect {
                    loadingState.value = false
                    when (it) {
                        is Either.Right -> {
                            setState { copy(data = it.value) }
                        }
                        is Either.Left -> setEffect {
                            ViewEffect.ShowError(it.value.message)
                        }
                    }
                }
        }
    }

    /**
     * The id is stored before updateStatusInProgress runs, because that method reads
     * selectedTaskId instead of taking a parameter.
     */
    fun onTaskSelected(taskId: Int) {
        selectedTaskId.value = taskId
        observeDisbursement(taskId)

        updateStatusInProgress()
    }

    /**
     * Kept so that selecting another task cancels the previous observation. Only the latest task's
     * disbursement then reaches the LiveData.
     */
    private var observeDisbursementJob: Job? = null

    private fun observeDisbursement(taskId: Int) {
        observeDisbursementJob?.cancel()
        observeDisbursementJob = viewModelScope.launch {
            // If the use case returns Left, getOrNull yields null, nothing is collected and
            // loadingState is left unchanged. collectLatest drops work on a stale emission when a
            // newer one arrives.
            getDisbWithDetailUseCase(GetDisbWithDetailUseCaseParam(taskId))
                .getOrNull()
                ?.onStart { loadingState.value = true }
                ?.collectLatest { mDisbursement ->
                    mutableDisbursement.value = mDisbursement
                    loadingState.value = false
                }
        }
    }

    /**
     * Used only when the reward feature is off. The status is set to FINISHED first, then the
     * date, time and location are written, one after the other in the same coroutine. Both calls
     * use task id 0 if no task was selected, and their results are ignored.
     */
    @Deprecated("Deprecated")
    fun updateActualDateTimeAndLocation(
        actualDateTime: String,
        actualLocation: LocationData,
        isLocationMatched: Boolean
    ) {
        if (configManager.isRewardFeatureEnabled) return

        viewModelScope.launch {
            updateDisbStatusUseCase(
                UpdateDisbStatusUseCaseParam(
                    selectedTaskId.value ?: 0,
                    TaskStatus.FINISHED
                )
            )

            updateDisbDateTimeLocationUseCase(
                UpdateDisbDateTimeLocationParam(
                    selectedTaskId.value ?: 0,
                    actualDateTime,
                    actualLocation,
                    isLocationMatched
                )
            )
        }
    }

    /**
     * The counterpart of the deprecated path: it runs only when the reward feature is on and is
     * keyed by the document id, not the task id. On success nothing is emitted. On failure a fixed
     * error message is shown.
     */
    private fun finishDisbursement(
        actualDateTime: String,
        actualLocation: LocationData,
        isLocationMatched: Boolean
    ) {
        if (!configManager.isRewardFeatureEnabled) return

        viewModelScope.launch {
            saveDisbursementFinishedUseCase(
                SaveDisbursementFinishedUseCaseParam(
                    state.documentId,
                    actualDateTime,
                    actualLocation,
                    isLocationMatched
                )
            ).also {
                when (it) {
                    is Either.Right -> {}
                    is Either.Left -> setEffect {
                        ViewEffect.ShowError("Gagal melakukan update data, silakan coba kembali")
                    }
                }
            }
        }
    }

    /**
     * Builds a Disbursement and its detail rows from the initial data for the selected task, then
     * saves them. The pair's first element holds the per-participant initial details and the
     * second holds the group-level home data.
     */
    @Deprecated("Deprecated")
    fun insertDisbursement(targetType: TargetType) {
        viewModelScope.launch {
            val taskId = selectedTaskId.value.toIntOrZero()
            val data = getDisbDetailAndHomeInitialUseCase(
                GetDisbDetailAndHomeInitialUseCaseParam(
                    taskId,
                    targetType
                )
            ).getOrNull()

            // The blur threshold falls back to 40 when the image config fails, has no
            // blurThreshold, or holds a value that is not an integer string.
            val threshold = getImageConfigUseCase(null).getOrNull()?.blurThreshold?.toIntOrNull() ?: 40
            val radius = getRadiusUseCase(null).getOrNull() ?: 500

            val phoneNumber = userManagerPreferences.getPhone()
            val chwName = userManagerPreferences.getFullName()

            val disbursementDetail = mutableListOf<DisbursementDetail>()

            // For each detail, this fetches the loan's deductions, sums their amounts and
            // subtracts the total from the plafond. For example, a plafond of 5000000 with
            // deductions of 200000 and 50000 gives a remaining plafond of 4750000. A failed
            // deduction lookup counts as no deductions.
            data?.first?.forEach { disbursementDetailInitial ->
                val deductions = getDeductionUseCase(
                    GetDeductionUseCaseParam(disbursementDetailInitial.loanId.toIntOrZero())
                ).getOrNull()?.deduction.orEmpty()
                val deduction = deductions.sumOf { it.amount.toIntOrZero() }
                val remainingPlafond = disbursementDetailInitial.plafond - deduction

                val detail = disbursementDetailInitial.toDisbursementDetail(
                    DisbursementStatus.EMPTY,
                    data.second?.groupName,
                    threshold,
                    false,
                    remainingPlafond
                )
                disbursementDetail.add(detail)
            }
            // Sums the plafondDeducted of the built details. The result is stored as the header's
            // totalPlafondDeducted.
            val plafondDeducted = disbursementDetail.sumOf { it.plafondDeducted.toIntOrZero() }

            // If the initial data is null, the group fields stay null and the scheduled location
            // falls back to the point (0.0, 0.0). The header is always created as IN_PROGRESS.
            val disbursement = Disbursement(
                taskId = taskId,
                groupName = data?.second?.groupName,
                numberOfParticipants = data?.second?.numberOfParticipants,
                totalPlafond = data?.second?.totalPlafond,
                status = TaskStatus.IN_PROGRESS,
                scheduledLocation = data?.second?.scheduledLocation ?: LocationData(0.0, 0.0),
                address = data?.second?.address,
                agentName = chwName,
                radius = radius,
                totalPlafondDeducted = plafondDeducted,
                updatedAt = dateHelperWrapper.formatEpoch()
            )

            // The header is saved before its details, one after the other in the same coroutine.
            // Neither result is checked.
            saveDisbursementUseCase(disbursement)
            saveDisbDetailUseCase(disbursementDetail)
        }
    }

    /**
     * The default radius of 500 matches the fallback used when the radius use case fails.
     */
    data class ViewState(
        val documentId: String = "",
        val radius: Int = 500,
        val data: DisbursementHomeDomain? = null,
    ) : BaseViewState

    /**
     * OnSetupViewStarted carries the document id. OnFinished carries the actual date, time and
     * location, plus whether the location matched.
     */
    sealed interface ViewEvent {
        data class OnSetupViewStarted(val documentId: String) : ViewEvent
        data class OnFinished(
            val actualDateTime: String,
            val actualLocation: LocationData,
            val isLocationMatched: Boolean,
        ) : ViewEvent
    }

    /**
     * One-off effects for the view. ShowError is the only variant.
     */
    sealed interface ViewEffect : BaseViewEffect {
        data class ShowError(val message: String) : ViewEffect
    }
}
