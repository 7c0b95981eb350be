/*
 * Drives a surprise-visit loan (mitra) list: onEvent takes init, search and refresh events and
 * updates one ViewState. On init it stores the document, visit and group ids. A journey-tracking
 * config flag then picks the source. When the flag is on, it collects Firestore loans plus the ids
 * of loans whose question form is filled. Otherwise it collects loans from the local use case.
 * Each loader cancels its previous job before launching, and load errors become a ShowMessage
 * effect.
 */
package com.elnera.surprisevisit.presentation.mitralist

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.monitoringpublic.domain.model.MonusLoanDomain
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.surprisevisit.domain.usecase.GetLoansPostDisbursementUseCase
import com.elnera.surprisevisit.domain.usecase.GetLoansPostDisbursementUseCaseParam
import com.elnera.surprisevisit.domain.usecase.GetSurpriseVisitLoanUseCase
import com.elnera.surprisevisit.domain.usecase.GetSvLoansFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.GetSvLoansFirestoreUseCaseParam
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Instrumented
class SvMitraListViewModel(
    private val getSvLoanUseCase: GetSurpriseVisitLoanUseCase,
    private val getSvLoansFirestoreUseCase: GetSvLoansFirestoreUseCase,
    private val getLoansPostDisbursementUseCase: GetLoansPostDisbursementUseCase,
    private val configManager: ConfigManager
) : BaseStateEffectViewModel<SvMitraListViewModel.ViewState, SvMitraListViewModel.ViewEffect>(SvMitraListViewModel.ViewState()) {

    /**
     * Kept so OnRefresh can reload the same group; it stays -1 until OnInit arrives.
     */
    private var groupId: Long = -1L

    /**
     * Loans and filled-form ids use separate jobs, so refreshing loans does not cancel the
     * filled-id collection.
     */
    private var svLoansJob: Job? = null
    private var loanIdsJob: Job? = null

    private fun searchMitra(query: String) {
        setState { filterMitraList(query, this) }
    }

    /**
     * Case-insensitive substring match: query "an" keeps both "Ana" and "Joan", and an empty query
     * keeps every loan. mitraList itself is never changed.
     */
    private fun filterMitraList(query: String, state: ViewState): ViewState {
        val filtered = state.mitraList.filter { loan ->
            loan.borrowerName.contains(query, ignoreCase = true)
        }
        return state.copy(filteredMitraList = filtered)
    }

    private fun loadLoansPostDisbursement(documentId: String, visitId: String) {
        loanIdsJob?.cancel()
        loanIdsJob = viewModelScope.launch {
            // If the use case fails, getOrNull gives null and nothing is collected. Unlike the
            // loan loaders, no message is shown.
            getLoansPostDisbursementUseCase(GetLoansPostDisbursementUseCaseParam(documentId, visitId))
                .getOrNull()
                ?.collectLatest { list ->
                    // Ids of the loans whose question form has already been filled
                    val loanIds = list.orEmpty()
                        .filter { it.questionForm != null }
                        .mapNotNull { it.loanId }
                    // Each emission replaces the whole id list rather than merging with it.
                    setState { copy(loanIdsFilled = loanIds) }
                }
        }
    }

    private fun loadSvLoansFirestore(groupId: Long) {
        svLoansJob?.cancel()
        svLoansJob = viewModelScope.launch {
            // Document and visit ids come from state, so OnInit stores them through applyInit
            // before calling this.
            when (val result = getSvLoansFirestoreUseCase(GetSvLoansFirestoreUseCaseParam(state.documentId, state.visitId, groupId))) {
                is Either.Left -> setEffect { ViewEffect.ShowMessage(result.value.message) }
                is Either.Right -> {
                    // Every emission resets filteredMitraList to the full list, so an active
                    // search filter is lost until the next query.
                    result.value.collectLatest { loans ->
                        setState { copy(mitraList = loans, filteredMitraList = loans) }
                    }
                }
            }
        }
    }

    @Deprecated("Use loadSvLoansFirestore instead")
    private fun loadSvLoansLocal(groupId: Long) {
        svLoansJob?.cancel()
        svLoansJob = viewModelScope.launch {
            when (val result = getSvLoanUseCase(groupId)) {
                is Either.Left -> setEffect { ViewEffect.ShowMessage(result.value.message) }
                is Either.Right -> {
                    result.value.collectLatest { loans ->
                        setState { copy(mitraList = loans, filteredMitraList = loans) }
                    }
                }
            }
        }
    }

    /**
     * Only the two ids change; the loaded lists and loanIdsFilled are kept.
     */
    private fun applyInit(event: ViewEvent.OnInit, state: ViewState): ViewState = state.copy(
        documentId = event.documentId,
        visitId = event.visitId
    )

    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnInit -> {
                groupId = event.groupId
                setState { applyInit(event, this) }
                if (configManager.isJourneyTrackingEnabled) {
                    loadSvLoansFirestore(event.groupId)
                    loadLoansPostDisbursement(event.documentId, event.visitId)
                } else {
                    loadSvLoansLocal(event.groupId)
                }
            }

            is ViewEvent.OnSearchMitra -> searchMitra(event.query)
            // Only the loan list reloads; the filled-id collection started at init keeps running.
            ViewEvent.OnRefresh -> {
                if (configManager.isJourneyTrackingEnabled) {
                    loadSvLoansFirestore(groupId)
                } else {
                    loadSvLoansLocal(groupId)
                }
            }
        }
    }

    /**
     * filteredMitraList is the search subset of mitraList. loanIdsFilled holds ids of loans whose
     * question form is already filled.
     */
    @Instrumented
    data class ViewState(
        val documentId: String = "",
        val visitId: String = "",
        val loanIdsFilled: List<Int> = emptyList(),
        val mitraList: List<MonusLoanDomain> = emptyList(),
        val filteredMitraList: List<MonusLoanDomain> = emptyList()
    ) : BaseViewState

    @Instrumented
    sealed class ViewEvent {
        data class OnInit(val documentId: String, val visitId: String, val groupId: Long) : ViewEvent()
        data class OnSearchMitra(val query: String) : ViewEvent()
        /**
         * Carries no data; refresh reuses the group id stored at init.
         */
        object OnRefresh : ViewEvent()
    }

    @Instrumented
    sealed interface ViewEffect : BaseViewEffect {
        data class ShowMessage(val message: String) : ViewEffect
    }
}
