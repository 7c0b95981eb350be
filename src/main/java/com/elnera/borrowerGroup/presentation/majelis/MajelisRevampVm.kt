/*
 * Backs the majelis list screen: it keeps the search text, the chosen filter and the area, branch
 * and BP option lists in one view state, and turns them into a paged list of candidate majelis.
 * Init must come first, because it stores the menu filter that every later load sends as the
 * default filter, and then starts the first load. Search, filter and clear events each update the
 * state and then reload, and a new load cancels the one before it. A separate collector copies the
 * total count from the paging use case's response flow into the state.
 */
package com.elnera.borrowerGroup.presentation.majelis

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import arrow.core.Either

import com.elnera.analytics.tracker.status.MitraPageStatusEventTracker
import com.elnera.borrowerGroup.domain.model.CandidateMajelisDomain
import com.elnera.borrowerGroup.domain.model.CandidateMajelisRequestDomain
import com.elnera.borrowerGroup.domain.model.GroupSortBy
import com.elnera.borrowerGroup.domain.usecase.GetGroupPagingUseCase
import com.elnera.borrowerGroup.domain.usecase.GetGroupPagingUseCaseParam
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.elnera.superapppublic.data.local.entity.roleType
import com.elnera.superapppublic.domain.model.MenuMitraFilter
import com.elnera.superapppublic.domain.model.OptionFilter
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.elnera.superapppublic.domain.usecase.GetMenuMitraFilterUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MajelisRevampVm(
    private val getGroupPagingUseCase: GetGroupPagingUseCase,
    private val getCurrentUserLoginUseCase: GetCurrentUserLoginUseCase,
    private val getMenuMitraFilterUseCase: GetMenuMitraFilterUseCase,
    private val mitraPageStatusEventTracker: MitraPageStatusEventTracker,
) : BaseStateEffectViewModel<MajelisRevampVm.ViewState, MajelisRevampVm.ViewEffect>(MajelisRevampVm.ViewState()) {

    /**
     * hasFilter is computed only when a ViewState is built; copy keeps the old value unless it is
     * passed in, which is why applyFilter and clearFilter set it along with filterRequest.
     */
    data class ViewState(
        val pagingData: PagingData<CandidateMajelisDomain>? = null,
        val isLoading: Boolean = false,
        val totalRecord: Int = 0,
        val role: UserRoleType = UserRoleType.BP,
        val areaFiltered: List<OptionFilter> = OptionFilter.listDefaultItem(),
        val branchFiltered: List<OptionFilter> = OptionFilter.listDefaultItem(),
        val bpFiltered: List<OptionFilter> = OptionFilter.listDefaultItem(),
        val search: String = "",
        val filterRequest: CandidateMajelisRequestDomain = CandidateMajelisRequestDomain.default()
            .copy(sortBy = GroupSortBy.REASSIGN),
        val isFilterEnabled: Boolean = false,
        val hasFilter: Boolean = filterRequest != CandidateMajelisRequestDomain.default(),
    ) : BaseViewState

    sealed interface ViewEvent {
        data class OnSearch(val search: String) : ViewEvent
        data class OnFilter(val filterRequest: CandidateMajelisRequestDomain) : ViewEvent
        data class OnItemFilterClick(val filterRequest: CandidateMajelisRequestDomain) : ViewEvent
        data class Init(val initialSearch: String?) : ViewEvent
        data object ClearFilter : ViewEvent
        data class OnClickOptionArea(val data: OptionFilter) : ViewEvent
        data class OnClickOptionBranch(val data: OptionFilter) : ViewEvent
        data object ApplyFilterDisabled : ViewEvent
    }

    sealed interface ViewEffect : BaseViewEffect {
        data class ShowMessage(val message: String) : ViewEffect
    }

    private var menuMitraFilter: MenuMitraFilter = MenuMitraFilter.default()

    private var loadJob: Job? = null

    /**
     * Runs for the whole life of the view model, apart from any load job. A null totalCount always
     * passes the check, so it is written again on every emission, converted with toIntOrZero.
     */
    init {
        viewModelScope.launch {
            getGroupPagingUseCase.responseFlow.collectLatest {
                if (it.totalCount == null || it.totalCount != state.totalRecord) {
                    setState { copy(totalRecord = it.totalCount.toIntOrZero()) }
                }
            }
        }
    }

    /**
     * Each branch hands off to a private handler or sets state directly, so every event is
     * dispatched the same way and nothing is returned to the caller.
     */
    fun onEvent(event: ViewEvent) = when (event) {
        is ViewEvent.OnSearch -> updateSearch(event.search)
        is ViewEvent.OnFilter -> applyFilter(event.filterRequest)
        is ViewEvent.Init -> initMasterData(event.initialSearch)
        is ViewEvent.OnItemFilterClick -> updateFilterEnabled(event.filterRequest)
        is ViewEvent.ClearFilter -> clearFilter()
        is ViewEvent.OnClickOptionArea -> selectOptionArea(event.data)
        is ViewEvent.OnClickOptionBranch -> selectOptionBranch(event.data)
        is ViewEvent.ApplyFilterDisabled -> setState { copy(isFilterEnabled = false) }
    }

    /**
     * "ab" is dropped and "abc" loads. An empty string has length 0, so it passes and clears a
     * previous search. Repeating the current text does not reload.
     */
    private fun updateSearch(search: String) {
        // Searches of one or two characters are ignored
        if (search.length in 1..2 || state.search == search) return

        setState { copy(search = search) }
        loadMajelis()
    }

    /**
     * A null or empty initial search leaves the stored search as it is, but the list is still
     * loaded.
     */
    private fun applySearch(search: String?) {
        if (!search.isNullOrEmpty()) setState { copy(search = search) }
        loadMajelis()
    }

    private fun applyFilter(filterRequest: CandidateMajelisRequestDomain) {
        // An identical request returns early, so reapplying the same filter does not restart
        // paging.
        if (state.filterRequest == filterRequest) return

        setState { copy(filterRequest = filterRequest, hasFilter = filterRequest != CandidateMajelisRequestDomain.default()) }
        loadMajelis()
    }

    private fun clearFilter() {
        setState { copy(filterRequest = CandidateMajelisRequestDomain.default(), hasFilter = false) }
        loadMajelis()
    }

    /**
     * The order matters. menuMitraFilter must be assigned before applySearch, because loadMajelis
     * reads it as defaultFilter. The option lists are set after the load starts, and
     * collectPagingData reads bpFiltered on each emission, so later pages see the new list. RM
     * users get default branch and BP lists, and AM users get a default BP list.
     */
    private fun initMasterData(initialSearch: String?) {
        viewModelScope.launch {
            val user = getCurrentUserLoginUseCase().orNull()
            val role = user?.roleType ?: UserRoleType.BP
            setState { copy(role = role) }
            when (val result = getMenuMitraFilterUseCase()) {
                is Either.Right -> {
                    menuMitraFilter = result.value
                    applySearch(initialSearch)
                    setState {
                        state.copy(
                            areaFiltered = menuMitraFilter.areaList,
                            branchFiltered = if (role.isRm) OptionFilter.listDefaultItem()
                            else menuMitraFilter.branchList,
                            bpFiltered = if (role.isRm || role.isAm) OptionFilter.listDefaultItem()
                            else menuMitraFilter.bpList,
                        )
                    }
                }

                is Either.Left -> {
                    setEffect { ViewEffect.ShowMessage(result.value.message) }
                }
            }
        }
    }

    /**
     * Cancelling the previous job stops its collection. cachedIn(this) ties the paging cache to
     * this job, so the cache is dropped when the next load cancels the job.
     */
    private fun loadMajelis() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            when (val result = getGroupPagingUseCase(
                GetGroupPagingUseCaseParam(
                    search = state.search,
                    optionalFilter = state.filterRequest,
                    defaultFilter = menuMitraFilter,
                ),
            )) {
                is Either.Right -> {
                    // Success or failure is reported to the page-status tracker before the data is
                    // collected or the message is shown.
                    mitraPageStatusEventTracker.trackStatus(
                        MitraPageStatusEventTracker.FlowParam.MAJELIS_PAGE,
                        true,
                    )
                    collectPagingData(result.value.cachedIn(this))
                }
                is Either.Left -> {
                    mitraPageStatusEventTracker.trackStatus(
                        MitraPageStatusEventTracker.FlowParam.MAJELIS_PAGE,
                        false,
                        result.value.message,
                    )
                    setEffect { ViewEffect.ShowMessage(result.value.message) }
                }
            }
        }
    }

    /**
     * Suspends for as long as the paging flow emits, so it holds loadJob open until that job is
     * cancelled.
     */
    private suspend fun collectPagingData(pagingData: Flow<PagingData<CandidateMajelisDomain>>) {
        pagingData
            .map { data ->
                val mapOfBp = state.bpFiltered.associateBy { it.id }
                // An item whose agentId equals the id of a BP option takes that option's name.
                // Items with no matching option pass through unchanged.
                data.map { majelis ->
                    if (mapOfBp.containsKey(majelis.agentId)) {
                        majelis.copy(agentName = mapOfBp[majelis.agentId]?.name.orEmpty())
                    } else {
                        majelis
                    }
                }
            }
            .collect {
                setState { copy(pagingData = it) }
            }
    }

    /**
     * An option with id 0 is replaced by the default item before filtering. Picking an area
     * narrows the branches and resets the BP list to its default, so a BP from another area cannot
     * remain listed.
     */
    private fun selectOptionArea(area: OptionFilter) {
        val areaSelected = if (area.id == 0) OptionFilter.defaultItem() else area
        val filteredBranch = filterOptions(areaSelected, menuMitraFilter.branchList)
        setState {
            state.copy(
                branchFiltered = filteredBranch,
                bpFiltered = OptionFilter.listDefaultItem()
            )
        }
    }

    /**
     * Only the BP list is narrowed here; the branch list stays as it was.
     */
    private fun selectOptionBranch(branch: OptionFilter) {
        val branchSelected = if (branch.id == 0) OptionFilter.defaultItem() else branch
        val filteredBp = filterOptions(branchSelected, menuMitraFilter.bpList)
        setState { state.copy(bpFiltered = filteredBp) }
    }

    /**
     * A null parent returns every option. Otherwise an option is kept when its parentId equals the
     * parent's id. Any option with id 0 is always kept.
     */
    private fun filterOptions(parent: OptionFilter?, options: List<OptionFilter>): List<OptionFilter> {
        if (parent == null) return options

        return options.filter { it.parentId == parent.id || it.id == 0 }
    }

    /**
     * Because with makes the request the innermost receiver, the unqualified state, types and
     * filterRepaymentDay refer to the request's own members, and the view model's state has to be
     * qualified. The apply button is enabled only when the request differs from the applied filter
     * and those fields are filled in.
     */
    private fun updateFilterEnabled(filterRequest: CandidateMajelisRequestDomain) = with(filterRequest) {
        val isFilterEnabled = filterRequest != this@MajelisRevampVm.state.filterRequest &&
            state != null && types.isNotEmpty() && filterRepaymentDay.isNotEmpty()
        setState { copy(isFilterEnabled = isFilterEnabled) }
    }
}
