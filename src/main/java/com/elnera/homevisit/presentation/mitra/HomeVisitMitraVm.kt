/*
 * Drives a paged candidate list that can be searched and filtered. Screen events enter through
 * handleEvent, which updates ViewState and calls loadPage. loadPage runs the use case in
 * viewModelScope and turns the result into new state plus one-shot ViewEffects for the screen. A
 * page 1 request clears the adapter and ends in SetData, while any later page ends in UpdateData.
 * loadJob is shared by load-more and loadPage, so a new request cancels the one still running.
 */
package com.elnera.homevisit.presentation.mitra

import android.app.Application
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.trimmed
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.R
import com.elnera.homevisit.data.remote.model.CandidateRequest
import com.elnera.homevisit.domain.model.CandidateDomain
import com.elnera.homevisit.domain.model.CandidatePaginationDomain
import com.elnera.homevisit.domain.usecase.GetCandidatePaginationUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeVisitMitraVm(
    private val getCandidatePaginationUseCase: GetCandidatePaginationUseCase,
    private val application: Application
) : BaseStateEffectViewModel<HomeVisitMitraVm.ViewState, HomeVisitMitraVm.ViewEffect>(
    initialState = ViewState()
) {

    /**
     * Holds the most recently launched load coroutine; loadPage cancels it before launching again.
     */
    private var loadJob: Job? = null

    fun handleEvent(event: ViewEvent) {
        when (event) {
            ViewEvent.Init -> loadPage(1)
            ViewEvent.OnRefresh -> loadPage(1)
            is ViewEvent.OnSearch -> search(event.search)
            ViewEvent.OnLoadMore -> handleLoadMore()
            is ViewEvent.OnFilter -> applyFilter(event.filterPAR, event.filterDPD)
            ViewEvent.ButtonOnFilterDisabled -> setState { copy(isFilterEnabled = false) }
            is ViewEvent.OnItemFilterClick -> applyItemFilter(event.filterPAR, event.filterDPD)
        }
    }

    private fun applyItemFilter(filterPAR: String?, filterDPD: String?) {
        // orEmpty makes null and "" compare equal, so picking an empty filter when none is applied
        // leaves the button disabled.
        val hasParChanged = filterPAR.orEmpty() != state.filterPAR.orEmpty()
        val hasDpdChanged = filterDPD.orEmpty() != state.filterDPD.orEmpty()
        val hasFilterChanged = hasParChanged || hasDpdChanged
        setState { copy(isFilterEnabled = hasFilterChanged) }
    }

    private fun search(search: String) {
        // Submitting the same search text again does not reload.
        if (state.search == search) return
        setState { copy(search = search) }
        loadPage(1)
    }

    private fun applyFilter(filterPAR: String?, filterDPD: String?) {
        // Unlike applyItemFilter, this compares raw nullable values, so null versus "" counts as a
        // change and triggers a reload.
        if (state.filterPAR == filterPAR && state.filterDPD == filterDPD) return
        setState { copy(filterPAR = filterPAR, filterDPD = filterDPD) }
        loadPage(1)
    }

    // Ignored while a page is loading; the next page is requested after a short delay.
    private fun handleLoadMore() {
        // loadPage also sets isLoading, so a scroll during any load is ignored. Setting it here
        // blocks repeat triggers during the 500 ms wait.
        if (state.isLoading) return
        setState { copy(isLoading = true) }
        loadJob = viewModelScope.launch {
            delay(500)
            // currentPage only advances after a successful response, so after a failure the next
            // load-more asks for the same page number again.
            loadPage(state.currentPage + 1)
        }
    }

    private fun loadPage(currentPage: Int) {
        setState {
            copy(
                isLoading = true,
                pageRequest = currentPage
            )
        }
        // A fresh first page replaces the list, so the adapter is emptied before results arrive.
        if (currentPage == 1) {
            setEffect { ViewEffect.ClearAdapter }
        }
        setEffect { ViewEffect.HideEmptyList }
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // State is read inside the coroutine, after search and applyFilter have already stored
            // their new values.
            val params = CandidateRequest(
                search = state.search.trimmed(),
                minPar = state.filterPAR.parseStartPage(),
                minDpd = state.filterDPD.parseStartPage(),
                maxDpd = state.filterDPD.parseEndPage(),
                maxPar = state.filterPAR.parseEndPage(),
                page = currentPage
            )
            // The use case returns an Either: Right carries the page data and Left carries a
            // SuperAppFailure.
            val result = getCandidatePaginationUseCase.invoke(param = params)
            when (result) {
                is Either.Right -> {
                    val domain = result.value
                    setState { withPagination(domain) }
                    // True when at least one of the two filters holds text.
                    val isFilterNotEmpty =
                        !(state.filterPAR.isNullOrEmpty() && state.filterDPD.isNullOrEmpty())
                    if (domain.candidates.isEmpty()) {
                        val message = if (state.search.isEmpty()) {
                            application.getString(R.string.d)
                        } else {
                            application.getString(R.string.e)
                        }
                        setEffect { emptyListEffect(isFilterNotEmpty, message) }
                    } else {
                        // This checks the page number the server reported, stored by
                        // withPagination, not the page that was requested.
                        if (state.currentPage == 1) {
                            setEffect { setDataEffect(domain) }
                        } else {
                            setEffect { updateDataEffect(domain) }
                        }
                    }
                }

                is Either.Left -> {
                    // Only isLoading is reset here; currentPage and lastPage keep the values from
                    // the last successful page.
                    setState { copy(isLoading = false) }
                    setEffect { failureEffect(result.value) }
                }
            }
        }
    }

    /**
     * Gives a lower bound only for range labels containing an en dash, taken from the first
     * space-separated token. For example, "10 – 20" gives 10, and "30" gives 0.
     */
    private fun String?.parseStartPage() =
        if (!isNullOrEmpty() && contains("–")) {
            this.split(" ").first().toIntOrNull().toIntOrZero()
        } else {
            0
        }

    /**
     * Takes the last space-separated token, so "10 – 20" gives 20 and a single value such as "30"
     * gives 30. Null or empty input gives 0.
     */
    private fun String?.parseEndPage() =
        if (!isNullOrEmpty()) {
            this.split(" ").last().toIntOrNull().toIntOrZero()
        } else {
            0
        }

    /**
     * Both pageRequest and currentPage take the server's page number, so the two match after every
     * success.
     */
    private fun ViewState.withPagination(domain: CandidatePaginationDomain) = copy(
        isLoading = false,
        pageRequest = domain.currentPage,
        currentPage = domain.currentPage,
        lastPage = domain.lastPage,
        totalRecord = domain.totalRecord
    )

    private fun failureEffect(failure: SuperAppFailure) = ViewEffect.ShowMessage(failure.message)

    /**
     * The filter-specific empty view is shown only when a filter is set and the search is blank;
     * otherwise the search-dependent message is shown.
     */
    private fun emptyListEffect(isFilterNotEmpty: Boolean, message: String) =
        if (isFilterNotEmpty && state.search.isEmpty()) {
            ViewEffect.ShowEmptyListFilter
        } else {
            ViewEffect.ShowEmptyList(message = message)
        }

    private fun setDataEffect(domain: CandidatePaginationDomain) =
        ViewEffect.SetData(data = domain.candidates)

    private fun updateDataEffect(domain: CandidatePaginationDomain) =
        ViewEffect.UpdateData(data = domain.candidates)

    /**
     * pageRequest is the page last asked for, while currentPage, lastPage and totalRecord change
     * only on success.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val pageRequest: Int = 1,
        val currentPage: Int = 1,
        val lastPage: Int = 1,
        val totalRecord: Int = 0,
        val search: String = "",
        val filterPAR: String? = null,
        val filterDPD: String? = null,
        val isFilterEnabled: Boolean = false,
    ) : BaseViewState

    /**
     * Inputs from the screen, all routed through handleEvent.
     */
    sealed interface ViewEvent {
        object Init : ViewEvent
        object OnRefresh : ViewEvent
        data class OnSearch(val search: String) : ViewEvent
        object OnLoadMore : ViewEvent
        data class OnFilter(val filterPAR: String?, val filterDPD: String?) : ViewEvent
        object ButtonOnFilterDisabled : ViewEvent
        data class OnItemFilterClick(val filterPAR: String?, val filterDPD: String?) : ViewEvent
    }

    /**
     * One-shot commands to the screen, sent through setEffect.
     */
    sealed interface ViewEffect : BaseViewEffect {
        data class ShowMessage(val message: String) : ViewEffect
        object ClearAdapter : ViewEffect
        object HideEmptyList : ViewEffect
        data class ShowEmptyList(val message: String) : ViewEffect
        object ShowEmptyListFilter : ViewEffect
        data class SetData(val data: List<CandidateDomain>) : ViewEffect
        data class UpdateData(val data: List<CandidateDomain>) : ViewEffect
    }
}
