/*
 * Backs a searchable list of candidate groups that arrives as PagingData. Init stores the source
 * group type and then fetches a master filter. Only after that fetch succeeds does it record the
 * group id to exclude and start the first load. Each load or accepted search cancels the previous
 * collection job and starts a new one, using the current search text, a state filter chosen by
 * group type, and the master filter. Each emitted page has the old group removed before it is put
 * into ViewState, and every success or failure is reported to the change-request status tracker.
 */
package com.elnera.borrowerGroup.presentation.majelis.restructure.sheet.dropdownGroup

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter

import com.elnera.analytics.tracker.status.ChangeRequestStatusEventTracker
import com.elnera.analytics.tracker.status.ChangeRequestStatusEventTracker.FlowParam
import com.elnera.borrowerGroup.domain.model.CandidateMajelisDomain
import com.elnera.borrowerGroup.domain.model.CandidateMajelisRequestDomain
import com.elnera.borrowerGroup.domain.model.GroupTypeRestructure
import com.elnera.borrowerGroup.domain.model.MajelisState
import com.elnera.borrowerGroup.domain.usecase.GetGroupPagingUseCase
import com.elnera.borrowerGroup.domain.usecase.GetGroupPagingUseCaseParam
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.superapppublic.domain.model.MenuMitraFilter
import com.elnera.superapppublic.domain.usecase.GetMenuMitraFilterUseCase
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

@Instrumented
class SheetSelectGroupVm(
    private val getGroupPagingUseCase: GetGroupPagingUseCase,
    private val getMenuMitraFilterUseCase: GetMenuMitraFilterUseCase,
    private val changeRequestStatusEventTracker: ChangeRequestStatusEventTracker,
) : BaseStateViewModel<SheetSelectGroupVm.ViewState>(SheetSelectGroupVm.ViewState()) {

    /**
     * Holds the running load. A newer load cancels it so that two collectors never race to
     * overwrite page.
     */
    private var job: Job? = null
    /**
     * Stays at the default until the fetch succeeds. A search made before then loads with this
     * default value.
     */
    private var masterFilter: MenuMitraFilter = MenuMitraFilter.default()

    private fun loadGroupPaging() {
        job?.cancel()
        job = viewModelScope.launch {
            // GL and MODAL_ACTIVE restrict results to ACTIVE. A null type and MODAL_INACTIVE both
            // use the unmodified default request.
            val defaultFilter = when (state.fromGroupType) {
                null -> CandidateMajelisRequestDomain.default()

                GroupTypeRestructure.GL, GroupTypeRestructure.MODAL_ACTIVE ->
                    CandidateMajelisRequestDomain.default().copy(
                        state = MajelisState.ACTIVE
                    )

                GroupTypeRestructure.MODAL_INACTIVE ->
                    CandidateMajelisRequestDomain.default()
            }

            val param = GetGroupPagingUseCaseParam(
                search = state.search, // Dropdown search text
                optionalFilter = defaultFilter,
                defaultFilter = masterFilter
            )
            getGroupPagingUseCase(param)
                .onLeft { failure ->
                    Timber.e("Get Group Paging " + failure.message)
                    changeRequestStatusEventTracker.trackChangeRequestStatus(
                        flow = FlowParam.PICK_NEW_MAJELIS,
                        success = false,
                        reason = failure.message
                    )
                }
                .onRight { pagingData ->
                    pagingData.cachedIn(this@launch).collect { data ->
                        changeRequestStatusEventTracker.trackChangeRequestStatus(
                            flow = FlowParam.PICK_NEW_MAJELIS,
                            success = true
                        )
                        // oldGroupId is read again at each emission. A search before Init
                        // completes filters against 0.
                        val filterOldMajelisId = data.filter {
                            it.groupId != state.oldGroupId
                        }
                        setState {
                            withPagingData(filterOldMajelisId)
                        }
                    }
                }
        }
    }

    private fun applyOldGroupId(oldGroupId: Int) {
        // Zero means the id is not yet set. Once it is set, a repeated Init still refreshes
        // masterFilter but neither changes the id nor reloads.
        if (state.oldGroupId != 0) return
        setState { withOldGroupId(oldGroupId) }
        loadGroupPaging()
    }

    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> {
                setMasterDataFilter(event.oldGroupId, event.fromGroupType)
            }

            is ViewEvent.OnSearch -> {
                searchGroups(event.txt)
            }
        }
    }

    private fun ViewState.withOldGroupId(oldGroupId: Int): ViewState {
        return copy(oldGroupId = oldGroupId)
    }

    private fun searchGroups(query: String) {
        // Queries of one or two characters are ignored. For example, "ab" does nothing, while
        // "abc" or an empty string passes on.
        if (query.length in 1..2) return
        // The initial search is "", so an empty query only triggers a reload after a non-empty
        // search has been made.
        if (state.search == query) return
        setState { withSearch(query) }
        loadGroupPaging()
    }

    private fun ViewState.withSearch(query: String): ViewState {
        return copy(search = query)
    }

    private fun setMasterDataFilter(oldGroupId: Int, fromGroupType: GroupTypeRestructure?) {
        setState {
            withGroupType(fromGroupType)
        }
        // The excluded id and the first load both depend on this success. On failure, nothing
        // loads until a search is accepted.
        viewModelScope.launch {
            getMenuMitraFilterUseCase().onRight {
                masterFilter = it
                applyOldGroupId(oldGroupId)
            }.onLeft {
                Timber.e("Get master filter data failed: ${it.message}")
            }
        }
    }

    private fun ViewState.withGroupType(fromGroupType: GroupTypeRestructure?): ViewState {
        return copy(fromGroupType = fromGroupType)
    }

    private fun ViewState.withPagingData(data: PagingData<CandidateMajelisDomain>): ViewState {
        return copy(page = data)
    }

    /**
     * page stays null until the first emission is collected.
     */
    @Instrumented
    data class ViewState(
        val page: PagingData<CandidateMajelisDomain>? = null,
        val search: String? = "",
        val oldGroupId: Int = 0,
        val fromGroupType: GroupTypeRestructure? = null
    ) : BaseViewState

    sealed interface ViewEvent {
        data class Init(
            val oldGroupId: Int,
            val fromGroupType: GroupTypeRestructure?
        ) : ViewEvent

        data class OnSearch(val txt: String) : ViewEvent
    }
}
