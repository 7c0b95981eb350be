/*
 * A view model that loads a group's detail through GetDetailGroupUseCase and exposes the group
 * name and sorted members as state, sending failures as one-off effects. Events enter through
 * handleEvent: OnInit stores the group id and fetches, OnRefresh refetches with the stored id, and
 * OnSearch filters the last fetched members by name. Until OnInit runs, groupId stays 0 and a
 * refresh fetches with that id.
 */
package com.elnera.borrowerGroup.presentation.majelis.mitra.v2

import androidx.lifecycle.viewModelScope
import com.elnera.borrowerGroup.domain.model.GroupDetailMemberDomain
import com.elnera.borrowerGroup.domain.usecase.GetDetailGroupUseCase
import com.elnera.borrowerGroup.domain.usecase.GetDetailGroupUseCaseParam
import com.elnera.borrowerGroup.utils.sortMembers
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import kotlinx.coroutines.launch

class MemberOfGroupVm(
    private val getDetailGroupUseCase: GetDetailGroupUseCase,
) : BaseStateEffectViewModel<MemberOfGroupVm.ViewState, MemberOfGroupVm.ViewEffect>(ViewState()) {

    companion object {
        /**
         * Sent unchanged as the use case's params on every fetch.
         */
        private val sortFields = listOf("parCount", "installmentPaidCount", "tenor")
    }

    data class ViewState(
        val isLoading: Boolean = false,
        val members: List<GroupDetailMemberDomain> = emptyList(),
        val groupName: String = "",
        val groupId: Int = 0,
    ) : BaseViewState

    sealed interface ViewEvent {
        data class OnInit(val groupId: Int) : ViewEvent
        data object OnRefresh : ViewEvent
        data class OnSearch(val text: String) : ViewEvent
    }

    sealed interface ViewEffect : BaseViewEffect {
        data class ShowFailure(val message: String) : ViewEffect
    }

    /**
     * Unfiltered members from the last successful fetch, so each search starts from the full list
     * instead of narrowing earlier results.
     */
    private var members: List<GroupDetailMemberDomain> = emptyList()

    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnInit -> loadGroup(event.groupId)
            ViewEvent.OnRefresh -> refresh()
            is ViewEvent.OnSearch -> search(event.text)
        }
    }

    private fun loadGroup(groupId: Int) {
        setState { copy(groupId = groupId) }
        fetchGroupDetail()
    }

    private fun refresh() {
        fetchGroupDetail()
    }

    private fun search(text: String) {
        // A search during a fetch is dropped, not queued.
        if (state.isLoading) return
        viewModelScope.launch {
            // Empty text matches every member, because any string contains "", which restores the
            // full list.
            val filtered = members.filter { it.memberName.contains(text, ignoreCase = true) }
            setState { copy(members = filtered.sortMembers()) }
        }
    }

    private fun fetchGroupDetail() {
        // A second fetch while one is running is ignored, so a refresh during loading does
        // nothing.
        if (state.isLoading) return

        setState { copy(isLoading = true) }

        viewModelScope.launch {
            val params = GetDetailGroupUseCaseParam(
                id = state.groupId,
                params = sortFields
            )
            // On failure only the loading flag is cleared, and the previous members and group name
            // stay visible.
            getDetailGroupUseCase(params).fold(
                ifLeft = { failure ->
                    setState { copy(isLoading = false) }
                    setEffect { ViewEffect.ShowFailure(failure.message) }
                },
                ifRight = { group ->
                    members = group.groupMembers
                    setState {
                        // Only the shown list is sorted; the private copy keeps fetch order and
                        // search sorts again after filtering.
                        copy(
                            isLoading = false,
                            members = group.groupMembers.sortMembers(),
                            groupName = group.groupName,
                        )
                    }
                }
            )
        }
    }
}
