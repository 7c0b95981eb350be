/*
 * Loads a group's candidate mitra list one page at a time for a screen and reports results through
 * state updates and one-off view effects. Every path funnels into getMitra, which reads the search
 * text and group id from state when it builds each request. Init must come first so that groupId
 * is set. Only one page request is meant to be in flight, because each new load cancels the job
 * stored in mitraJob.
 */
package com.elnera.borrowerGroup.presentation.majelis.mitra

import android.app.Application

import androidx.lifecycle.viewModelScope

import arrow.core.Either

import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.domain.model.CandidateMitraDomain
import com.elnera.borrowerGroup.domain.usecase.GetCandidateMitraByMajelisPaginationUseCase
import com.elnera.borrowerGroup.domain.usecase.GetCandidateMitraByMajelisPaginationUseCaseParam
import com.elnera.common.base.BasePaginationDomain
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.toSearchQuery
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Instrumented
class MitraByMajelisVm(
    private val getCandidateMitraByMajelisPaginationUseCase: GetCandidateMitraByMajelisPaginationUseCase,
    private val application: Application,
) : BaseStateEffectViewModel<MitraByMajelisVm.ViewState, MitraByMajelisVm.ViewEffect>(MitraByMajelisVm.ViewState()) {

    /**
     * Holds the job of the latest page request or load-more delay, so that the next request can
     * cancel it.
     */
    private var mitraJob: Job? = null

    /**
     * Cancels any pending request, marks the page as loading, then fetches it. On success the page
     * lands in state; on failure an error message is shown. Page 1 clears the adapter first, so a
     * refresh or new search replaces the list instead of appending to it.
     */
    private fun getMitra(page: Int) {
        mitraJob?.cancel()
        setState { setLoadingState(page) }
        if (page == 1) setEffect { clearAdapterEffect() }
        setEffect { hideEmptyListEffect() }
        mitraJob = viewModelScope.launch {
            val param = GetCandidateMitraByMajelisPaginationUseCaseParam(
                page = page,
                search = state.search.toSearchQuery(),
                groupId = state.groupId
            )
            // Builds search and groupId from state at launch time, so the request uses the values
            // set just before this call.
            when (val result = getCandidateMitraByMajelisPaginationUseCase.invoke(param)) {
                is Either.Right -> {
                    setState { withPagination(result.value) }
                    if (result.value.candidates.isEmpty()) {
                        val s = application.getString(R.string.empty_list_message)
                        setEffect { ViewEffect.ShowEmptyList(s) }
                    } else {
                        // This checks the page number returned by the server, not the requested
                        // one. Page 1 replaces the list with SetData, and any later page is
                        // appended with UpdateData.
                        if (state.currentPage == 1)
                            setEffect { ViewEffect.SetData(result.value.candidates) }
                        else
                            setEffect { ViewEffect.UpdateData(result.value.candidates) }
                    }
                }
                is Either.Left -> {
                    // A request cancelled by a newer one ends here too and changes nothing.
                    if (!isActive) return@launch
                    setState { clearLoading() }
                    setEffect { ViewEffect.ShowMessage(result.value.errorMessage()) }
                }
            }
        }
    }

    private fun init(groupId: Int) {
        setState { withGroupId(groupId) }
        getMitra(1)
     }

    /**
     * Ignored while a load is in progress. It sets isLoading before the 500 ms delay so that
     * repeated scroll events during the pause start no second request.
     */
    private fun handleLoadMore() {
        if (state.isLoading) return
        setState { resetLoading() }
        mitraJob = viewModelScope.launch {
            // Short pause before requesting the next page
            delay(500)
            // For example, when currentPage is 2 after the last response, this requests page 3.
            getMitra(state.currentPage + 1)
        }
    }

    /**
     * An empty string still passes the length check, so clearing the box reloads page 1 with no
     * filter. Repeating the current text triggers no reload.
     */
    private fun search(search: String) {
        // Queries of one or two characters are ignored
        if (search.count() in 1..2) return
        if (state.search == search) return
        setState { withSearch(search) }
        getMitra(1)
    }

    sealed interface ViewEvent {
        data class Init(val groupId: Int) : ViewEvent
        data object OnLoadMore : ViewEvent
        data class OnSearch(val search: String) : ViewEvent
        data object OnRefresh : ViewEvent
    }

    sealed interface ViewEffect : BaseViewEffect {
        data class SetData(
            val data: List<CandidateMitraDomain>
        ) : ViewEffect

        data class UpdateData(
            val data: List<CandidateMitraDomain>
        ) : ViewEffect

        data class ShowMessage(val message: String) : ViewEffect
        data class ShowEmptyList(val message: String) : ViewEffect
        object HideEmptyList : ViewEffect
        object ClearAdapter : ViewEffect
    }

    /**
     * pageRequest is the page last asked for. currentPage, lastPage and totalRecord are copied
     * from the latest successful response.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val pageRequest: Int = 1,
        val currentPage: Int = 1,
        val lastPage: Int = 1,
        val totalRecord: Int = 0,
        val search: String = "",
        val groupId: Int = 0,
    ) : BaseViewState

    /**
     * Single entry point for the screen. A refresh reloads page 1 with the current search and
     * group.
     */
    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> init(event.groupId)
            is ViewEvent.OnSearch -> search(event.search)
            ViewEvent.OnLoadMore -> handleLoadMore()
            ViewEvent.OnRefresh -> getMitra(1)
        }
    }

    /**
     * Clears loading and syncs pageRequest to the page the server actually returned.
     */
    private fun ViewState.withPagination(pagination: BasePaginationDomain) = copy(
        isLoading = false,
        currentPage = pagination.currentPage,
        lastPage = pagination.lastPage,
        totalRecord = pagination.totalRecord,
        pageRequest = pagination.currentPage
    )

    private fun ViewState.setLoadingState(page: Int) =
        copy(isLoading = true, pageRequest = page)

    private fun clearAdapterEffect(): ViewEffect = ViewEffect.ClearAdapter
    private fun hideEmptyListEffect(): ViewEffect = ViewEffect.HideEmptyList
    private fun ViewState.resetLoading(): ViewState = copy(isLoading = true)
    private fun ViewState.clearLoading(): ViewState = copy(isLoading = false)
    private fun ViewState.withSearch(search: String) = copy(search = search)
    private fun ViewState.withGroupId(groupId: Int) = copy(groupId = groupId)
}
