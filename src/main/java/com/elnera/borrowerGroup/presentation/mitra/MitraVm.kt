/*
 * Drives a paged, searchable list of candidate mitra with cascading area, branch and BP filters.
 * At construction it reads the user's role and the filter master data. When that succeeds, it
 * starts the list and total-count loads and seeds the option lists for the role. Screen events
 * enter through onViewEvent, update ViewState and usually rerun both loads, which read search and
 * filterRequest from the current state. The master data in menuMitraFilter feeds the paging
 * request and the cascading option lists, and mitraPagingJob keeps only one paging collection
 * alive.
 */
package com.elnera.borrowerGroup.presentation.mitra

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.elnera.analytics.tracker.status.MitraPageStatusEventTracker
import com.elnera.borrowerGroup.domain.model.CandidateMitraDomain
import com.elnera.borrowerGroup.domain.model.CandidateMitraRequestDomain
import com.elnera.borrowerGroup.domain.usecase.GetCandidateMitraUseCase
import com.elnera.borrowerGroup.domain.usecase.GetCandidateMitraUseCaseParam
import com.elnera.borrowerGroup.domain.usecase.GetMitraPagingUseCase
import com.elnera.borrowerGroup.domain.usecase.GetMitraPagingUseCaseParam
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.elnera.superapppublic.data.local.entity.roleType
import com.elnera.superapppublic.domain.model.MenuMitraFilter
import com.elnera.superapppublic.domain.model.OptionFilter
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.elnera.superapppublic.domain.usecase.GetMenuMitraFilterUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MitraVm(
    private val mitraPagingUseCase: GetMitraPagingUseCase,
    private val candidateMitraUseCase: GetCandidateMitraUseCase,
    private val currentUserLoginUseCase: GetCurrentUserLoginUseCase,
    private val menuMitraFilterUseCase: GetMenuMitraFilterUseCase,
    private val mitraPageStatusEventTracker: MitraPageStatusEventTracker,
) : BaseStateEffectViewModel<MitraVm.ViewState, MitraVm.ViewEffect>(ViewState()) {

    /**
     * Stays MenuMitraFilter.default() until the master-data load succeeds, so a search or filter
     * sent earlier pages with the default; it is replaced only in that success branch.
     */
    private var menuMitraFilter: MenuMitraFilter = MenuMitraFilter.default()

    /**
     * Holds the running paging collection so the next getMitraPaging can cancel it before starting
     * another.
     */
    private var mitraPagingJob: Job? = null

    /* Data class untuk Paging Filter view */
    data class ViewState(
        val pagingData: PagingData<CandidateMitraDomain>? = null,
        val areaFiltered: List<OptionFilter> = OptionFilter.listDefaultItem(),
        val branchFiltered: List<OptionFilter> = OptionFilter.listDefaultItem(),
        val bpFiltered: List<OptionFilter> = OptionFilter.listDefaultItem(),
        val totalRecord: Int = 0,
        val role: UserRoleType = UserRoleType.BP,
        val search: String = "",
        val filterRequest: CandidateMitraRequestDomain = CandidateMitraRequestDomain.default(),
        val isFilterEnabled: Boolean = false,
        val hasFilter: Boolean = false // Apakah ada filter aktif (selain default)
    ) : BaseViewState

    interface ViewEffect : BaseViewEffect {
        data class ShowMessage(val message: String) : ViewEffect
    }

    sealed interface ViewEvent {
        data class OnSearch(val search: String) : ViewEvent

        data class OnClickOptionArea(val data: OptionFilter) : ViewEvent

        data class OnClickOptionBranch(val data: OptionFilter) : ViewEvent

        data class OnItemFilterClick(val filterRequest: CandidateMitraRequestDomain) : ViewEvent

        data class OnFilter(val filterRequest: CandidateMitraRequestDomain) : ViewEvent

        data object ClearFilter : ViewEvent

        data object ApplyFilterDisabled : ViewEvent
    }

    /**
     * Loading starts as soon as the ViewModel is built; no screen event is needed.
     */
    init {
        loadMasterDataFilter()
    }

    fun onViewEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnClickOptionArea -> onClickOptionArea(event.data)
            is ViewEvent.OnClickOptionBranch -> filterBranchOptions(event.data)
            is ViewEvent.OnItemFilterClick -> updateFilterEnabled(event.filterRequest)
            is ViewEvent.OnFilter -> applyFilter(event.filterRequest)
            ViewEvent.ClearFilter -> clearFilter()
            ViewEvent.ApplyFilterDisabled -> setState { copy(isFilterEnabled = false) }
            is ViewEvent.OnSearch -> applySearch(event.search)
        }
    }

    /**
     * Resets only the filter; search is kept. Unlike applyFilter there is no equality check, so
     * both loads rerun even when the filter is already default.
     */
    private fun clearFilter() {
        setState {
            copy(
                filterRequest = CandidateMitraRequestDomain.default(),
                hasFilter = false
            )
        }
        getMitraPaging()
        getTotalRecord()
    }
    private fun applySearch(search: String) {
        // Queries of length 1 or 2 are ignored. An empty query (length 0) passes, so clearing the
        // box reloads the unfiltered list; "abc" passes as well.
        if (search.length in 1..2) return
        // A repeated query is skipped so the same search does not restart paging.
        if (state.search == search) return
        setState { copy(search = search) }
        getMitraPaging()
        getTotalRecord()
    }

    private fun applyFilter(filterRequest: CandidateMitraRequestDomain) {
        // hasFilter below compares against the default request, so applying a request equal to
        // default.
        if (state.filterRequest == filterRequest) return
        setState {
            copy(
                filterRequest = filterRequest,
                hasFilter = filterRequest != CandidateMitraRequestDomain.default()
            )
        }
        getMitraPaging()
        getTotalRecord()
    }

    /**
     * Turns apply on only when the pending selection differs from the applied one; picking the
     * applied filter again turns it off.
     */
    private fun updateFilterEnabled(filterRequest: CandidateMitraRequestDomain) {
        val isFilterEnabled = filterRequest != state.filterRequest
        setState { copy(isFilterEnabled = isFilterEnabled) }
    }

    /**
     * Keeps options whose parentId equals the selected id, plus any option with id 0, which stays
     * in every result. A null filter returns the list unchanged, though both callers replace null
     * first.
     */
    private fun filterOptions(
        filter: OptionFilter?,
        options: List<OptionFilter>,
    ): List<OptionFilter> {
        return filter?.let { item ->
            options.filter { it.parentId == item.id || it.id == 0 }
        } ?: options
    }

    /**
     * A null or id-0 area is swapped for OptionFilter.defaultItem(), so branches are narrowed by
     * that item's id. The BP list is reset because a BP chosen under the old area may not belong
     * to the new one.
     */
    private fun onClickOptionArea(area: OptionFilter?) {
        val filteredBranches = filterOptions(
            if (area == null || area.id == 0) OptionFilter.defaultItem() else area,
            menuMitraFilter.branchList
        )

        setState {
            state.copy(
                branchFiltered = filteredBranches,
                bpFiltered = OptionFilter.listDefaultItem(),
            )
        }
    }

    /**
     * Same swap as for areas, but narrows menuMitraFilter.bpList by the chosen branch and leaves
     * the area and branch lists untouched.
     */
    private fun filterBranchOptions(branch: OptionFilter?) {
        val filteredBranches = filterOptions(
            if (branch == null || branch.id == 0) OptionFilter.defaultItem() else branch,
            menuMitraFilter.bpList
        )
        setState {
            state.copy(
                bpFiltered = filteredBranches,
            )
        }
    }

    private fun loadMasterDataFilter() {
        viewModelScope.launch {
            val currentUser = currentUserLoginUseCase().getOrNull()
            // A failed or empty user lookup falls back to the BP role.
            val role = currentUser?.roleType ?: UserRoleType.BP
            setState { copy(role = role) }

            // On failure only a message is shown. menuMitraFilter keeps its default, and this path
            // never starts the list or count loads.
            menuMitraFilterUseCase().fold(
                ifLeft = { failure -> setEffect { ViewEffect.ShowMessage(failure.message) } },
                ifRight = { data ->

                    menuMitraFilter = data
                    getMitraPaging()
                    getTotalRecord()

                    val branchList = if (role.isRm) {
                        // RM users get only the default branch option instead of the full branch
                        // list.
                        OptionFilter.listDefaultItem()
                    } else {
                        data.branchList
                    }

                    val bpList = if (role.isRm || role.isAm) {
                        // RM and AM users get only the default BP option; other roles get the full
                        // BP list.
                        OptionFilter.listDefaultItem()
                    } else {
                        data.bpList
                    }

                    setState {
                        state.copy(
                            areaFiltered = data.areaList,
                            branchFiltered = branchList,
                            bpFiltered = bpList
                        )
                    }
                }
            )
        }
    }

    private fun getMitraPaging() {
        // Cancelling first stops an older collection from writing its pagingData after a newer
        // request has started.
        mitraPagingJob?.cancel()
        // The request snapshots search and filterRequest at launch, so callers must set the new
        // state before calling this.
        mitraPagingJob = viewModelScope.launch {
            mitraPagingUseCase(
                GetMitraPagingUseCaseParam(
                    search = state.search,
                    optionalFilter = state.filterRequest,
                    defaultFilter = menuMitraFilter
                )
            ).fold(
                ifLeft = { failure ->
                    mitraPageStatusEventTracker.trackStatus(
                        MitraPageStatusEventTracker.FlowParam.MITRA_PAGE,
                        false,
                        failure.message
                    )
                    setEffect { ViewEffect.ShowMessage(failure.message) }

                },
                ifRight = { pagingData ->
                    mitraPageStatusEventTracker.trackStatus(
                        MitraPageStatusEventTracker.FlowParam.MITRA_PAGE,
                        success = true
                    )
                    pagingData.cachedIn(this@launch).collect {
                        // collect runs until the job is cancelled. Because cachedIn uses this
                        // job's scope, the cache is dropped with the job on the next call.
                        setState {
                            copy(
                                pagingData = it,
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * Asks for page 1 only to read totalRecord. Both this and getMitraPaging report to the same
     * tracker flow, so one event can send two status reports.
     */
    private fun getTotalRecord() {
        viewModelScope.launch {
            candidateMitraUseCase(
                GetCandidateMitraUseCaseParam(
                    page = 1,
                    search = state.search,
                    optionalFilter = state.filterRequest
                )
            ).fold(
                ifLeft = { failure ->
                    mitraPageStatusEventTracker.trackStatus(
                        MitraPageStatusEventTracker.FlowParam.MITRA_PAGE, false,
                        failure.message
                    )
                    setEffect { ViewEffect.ShowMessage(failure.message) }
                },
                ifRight = { data ->
                    mitraPageStatusEventTracker.trackStatus(
                        MitraPageStatusEventTracker.FlowParam.MITRA_PAGE,
                        success = true
                    )
                    setState { copy(totalRecord = data.totalRecord) }
                }
            )
        }
    }
}
