/*
 * Backs a disbursement summary screen, with a reward feature flag choosing between two data paths.
 * A setup event passes a task id and a document id. With the flag on, the document id goes into
 * the view state and the V2 summary is loaded into it. With the flag off, the task id is pushed
 * into a LiveData whose switchMaps derive the summary and success nominal. The failed nominal is
 * fetched in a coroutine on both paths.
 */
package com.elnera.disbursement.presentation.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.asLiveData
import com.elnera.common.extensions.toIntOrZero
import com.elnera.disbursement.domain.model.DisbursementSummary
import com.elnera.disbursement.domain.model.DisbursementSummaryDomain
import com.elnera.disbursement.domain.usecase.GetDisbursementSummaryUseCase
import com.elnera.disbursement.domain.usecase.GetDisbursementSummaryUseCaseParam
import com.elnera.disbursement.domain.usecase.GetDisbursementSummaryV2UseCase
import com.elnera.disbursement.domain.usecase.GetSuccessNominalUseCase
import com.elnera.disbursement.domain.usecase.GetSuccessNominalUseCaseParam
import com.elnera.disbursement.domain.usecase.GetTotalFailedNominalUseCase
import com.elnera.disbursement.domain.usecase.GetTotalFailedNominalUseCaseParam
import com.elnera.disbursement.domain.usecase.UpdateDisbDoneUseCase
import com.elnera.disbursement.domain.usecase.UpdateDisbDoneUseCaseParam
import com.elnera.superapppublic.config.ConfigManager

import kotlinx.coroutines.launch

class DisbursementSummaryViewModel(
    private val updateDisbDoneUseCase: UpdateDisbDoneUseCase,
    private val getSuccessNominalUseCase: GetSuccessNominalUseCase,
    private val getDisbursementSummaryUseCase: GetDisbursementSummaryUseCase,
    private val getTotalFailedNominalUseCase: GetTotalFailedNominalUseCase,
    private val getDisbursementSummaryV2UseCase: GetDisbursementSummaryV2UseCase,
    private val configManager: ConfigManager,
) : BaseStateViewModel<DisbursementSummaryViewModel.ViewState>(ViewState()) {
    /**
     * Each new value makes both switchMaps below call their use cases again with that id. It is
     * written only by setTaskId, so with the flag on it stays unset.
     */
    private val taskId = MutableLiveData<Int>()

    val summary: LiveData<DisbursementSummary> =
        taskId.switchMap { toSummaryLiveData(taskId = it) }
    val successNominal: LiveData<Int> =
        taskId.switchMap { toSuccessNominalLiveData(taskId = it) }

    val failedNominal = MutableLiveData<Int>()

    @Deprecated("")
    private fun fetchFailedNominal(taskId: Int) {
        viewModelScope.launch {
            // The use case is called inside viewModelScope, so the result is posted on the main
            // dispatcher and a direct value assignment is allowed.
            val totalFailedNominal = getTotalFailedNominalUseCase(
                GetTotalFailedNominalUseCaseParam(taskId)
            ).orNull()
            failedNominal.value = totalFailedNominal.toIntOrZero()
        }
    }

    private fun fetchSummaryData(documentId: String) {
        if (!configManager.isRewardFeatureEnabled) {
            return
        }

        // The document id is stored before the coroutine starts, so updateIsDisbursementDone can
        // read it while the data is still loading.
        setState { withDocumentId(documentId) }

        viewModelScope.launch {
            val data = getDisbursementSummaryV2UseCase(documentId).orNull()
            // A failed call gives null here, which replaces any summary loaded earlier.
            setState { copy(data = data) }
        }
    }

    fun getFailedNominal() = failedNominal.asLiveData()

    // The properties above own the JVM getter names; these two are the same values under a call form.
    @JvmName("successNominalLiveData")
    fun getSuccessNominal(): LiveData<Int> = successNominal

    @JvmName("summaryLiveData")
    fun getSummary(): LiveData<DisbursementSummary> = summary

    fun onViewEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnSetupViewStarted -> {
                // The flag checks inside fetchSummaryData and setTaskId make these two calls
                // exclusive: exactly one of them does work.
                fetchSummaryData(event.documentId)
                setTaskId(event.taskId)
                fetchFailedNominal(event.taskId)
            }
        }
    }

    // Only drives the task-based summary when the reward feature flag is off
    @Deprecated("")
    fun setTaskId(taskId: Int) {
        if (configManager.isRewardFeatureEnabled) {
            return
        }

        this.taskId.value = taskId
    }

    fun updateIsDisbursementDone() {
        viewModelScope.launch {
            // With the flag on, taskId never has a value and is passed through toIntOrZero. With
            // the flag off, state.documentId was never set by fetchSummaryData and keeps its
            // earlier value. For example, with the flag off and task 42, this sends 42, true and
            // that document id.
            updateDisbDoneUseCase(
                UpdateDisbDoneUseCaseParam(
                    taskId.value.toIntOrZero(),
                    true,
                    state.documentId
                )
            )
        }
    }

    private fun toSuccessNominalLiveData(taskId: Int): LiveData<Int>? {
        // This runs synchronously inside switchMap. If the result is empty, the switchMap gets a
        // null source, and the derived LiveData emits nothing new.
        return getSuccessNominalUseCase(GetSuccessNominalUseCaseParam(taskId)).orNull()?.asLiveData()
    }

    private fun toSummaryLiveData(taskId: Int): LiveData<DisbursementSummary>? {
        return getDisbursementSummaryUseCase(GetDisbursementSummaryUseCaseParam(taskId)).orNull()
            ?.asLiveData()
    }

    sealed interface ViewEvent {
        data class OnSetupViewStarted(
            val taskId: Int,
            val documentId: String,
        ) : ViewEvent
    }

    /**
     * Only fetchSummaryData changes this state, so both fields keep their defaults while the flag
     * is off.
     */
    data class ViewState(
        val documentId: String = "",
        val data: DisbursementSummaryDomain? = null,
    ) : BaseViewState

    private fun ViewState.withDocumentId(documentId: String): ViewState {
        return this.copy(
            documentId = documentId,
        )
    }
}
