/*
 * Loads a group's members and lets the user pick one of them as the new leader, then sends the
 * whole member list with updated roles to the repository. handleEvent is the single entry point:
 * OnInit stores the group id and fetches details, OnMitraSelected records a member id, and
 * OnSaveClicked validates and submits. Every step updates the shared ViewState through setState
 * and reports outcomes as ViewEffects, while the fetch and save results are also logged through
 * the tracker. OnInit has to run before a save, because the save reads groupId and listMitra from
 * state.
 */
package com.elnera.borrowerGroup.presentation.majelis.management.moderator

import androidx.lifecycle.viewModelScope
import com.elnera.borrowerGroup.data.remote.model.request.GroupMemberRequest
import com.elnera.borrowerGroup.data.remote.model.request.ModeratorUpdateRequest
import com.elnera.borrowerGroup.domain.enums.group.MemberGroupRole
import com.elnera.borrowerGroup.domain.enums.group.MemberGroupSubState
import com.elnera.borrowerGroup.domain.model.GroupDetailMemberDomain
import com.elnera.borrowerGroup.domain.repository.BorrowerGroupRepository
import com.elnera.borrowerGroup.domain.usecase.GetDetailGroupUseCase
import com.elnera.borrowerGroup.domain.usecase.GetDetailGroupUseCaseParam
import com.elnera.borrowerGroup.utils.MajelisManagementEventTracker
import com.elnera.borrowerGroup.utils.sortMembers
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.toDoubleOrZero
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented
class ModeratorUpdateViewModel(
    private val borrowerGroupRepository: BorrowerGroupRepository,
    private val getDetailGroupUseCase: GetDetailGroupUseCase,
    private val majelisManagementEventTracker: MajelisManagementEventTracker
) : BaseStateEffectViewModel<ModeratorUpdateViewModel.ViewState, ModeratorUpdateViewModel.ViewEffect>(ViewState()) {

    sealed interface ViewEvent {
        data class OnInit(val groupId: Int) : ViewEvent
        object OnSaveClicked : ViewEvent
        data class OnMitraSelected(val data: GroupDetailMemberDomain) : ViewEvent
        data class OnError(val message: String? = null) : ViewEvent
    }

    interface ViewEffect : BaseViewEffect {
        data class ShowMessage(val message: String? = null) : ViewEffect
        data class Finish(val isSuccess: Boolean) : ViewEffect
    }

    data class ViewState(
        val isLoading: Boolean = false,
        val selectedMitraId: Int = -1,
        val groupId: Int = 0,
        val listMitra: List<GroupDetailMemberDomain> = emptyList()
    ) : BaseViewState {
        /**
         * The first member whose role is LEADER, or null when the list is empty or no member has
         * that role.
         */
        val leader: GroupDetailMemberDomain?
            get() = listMitra.find { it.role == MemberGroupRole.LEADER }
    }

    /**
     * True only when a positive id is selected and it differs from the current leader, or when
     * there is no leader at all. For example, selected 7 with leader 3 gives true, while the
     * default of -1 gives false.
     */
    val hasPendingLeaderChange: Boolean
        get() {
            val s = state
            return if (s.selectedMitraId > 0) {
                val leader = s.leader
                leader == null || s.selectedMitraId != leader.id
            } else false
        }

    private fun fetchGroupDetail() {
        // Returns early if a load is already running, so a second call does not start a second
        // request.
        if (state.isLoading) return
        setState { copy(isLoading = true) }

        viewModelScope.launch {
            // groupId is read inside the coroutine, after OnInit's setState, so it is the id that
            // OnInit just stored.
            getDetailGroupUseCase(
                GetDetailGroupUseCaseParam(
                    id = state.groupId,
                    // Extra detail fields requested along with the group
                    params = listOf(
                        "parCount",
                        "installmentPaidCount",
                        "tenor",
                        "isMovingGroup"
                    )
                )
            ).map { detail ->
                majelisManagementEventTracker.editKm("Edit KM Initiate", success = true)
                // Rejected members are filtered out before sorting, so they can never be selected
                // or included in the save request.
                setState {
                    copy(
                        isLoading = false,
                        listMitra = detail.groupMembers.filter { it.subState != MemberGroupSubState.REJECTED }.sortMembers()
                    )
                }
            }.mapLeft { failure ->
                setState { copy(isLoading = false) }
                setEffect { ViewEffect.ShowMessage(failure.message) }
                majelisManagementEventTracker.editKm("Edit KM Initiate", success = false, errorMessage = failure.message)
            }
        }
    }

    private fun saveChanges() {
        viewModelScope.launch {
            setState { copy(isLoading = true) }

            // The default selection is -1, meaning no member was picked, and the message is shown
            // with null text.
            if (state.selectedMitraId < 0) {
                setState { copy(isLoading = false) }
                setEffect { ViewEffect.ShowMessage() }
                return@launch
            }

            // Re-selecting the current leader is refused. If there is no leader, ?.id is null, the
            // comparison is false and the save continues.
            if (state.selectedMitraId == state.leader?.id) {
                setState { copy(isLoading = false) }
                setEffect { ViewEffect.ShowMessage("Leader cannot be changed") }
                return@launch
            }

            // Only the selected member becomes LEADER, and everyone else, including the former
            // leader, becomes MEMBER. For example, with members 3 (leader) and 7, selecting 7
            // gives 3 MEMBER and 7 LEADER.
            val newMembers = state.listMitra.map { mitra ->
                mitra.copy(
                    role = if (mitra.id == state.selectedMitraId) MemberGroupRole.LEADER else MemberGroupRole.MEMBER
                )
            }

            // The group id is passed as the mitraId argument. Both outcomes clear isLoading, and
            // only success sends Finish.
            borrowerGroupRepository.updateModerator(
                mitraId = state.groupId,
                moderatorUpdateRequest = newMembers.toUpdateRequest()
            ).fold(
                ifRight = {
                    setState { copy(isLoading = false) }
                    setEffect { ViewEffect.Finish(isSuccess = true) }
                    majelisManagementEventTracker.editKm("Edit KM Save", success = true)
                },
                ifLeft = { failure ->
                    setState { copy(isLoading = false) }
                    setEffect { ViewEffect.ShowMessage(failure.message) }
                    majelisManagementEventTracker.editKm("Edit KM Save", success = false, errorMessage = failure.message)
                }
            )
        }
    }

    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnInit -> {
                setState { copy(groupId = event.groupId) }
                fetchGroupDetail()
            }

            is ViewEvent.OnMitraSelected -> {
                // Only the id is stored here; roles stay unchanged until saveChanges rebuilds
                // them.
                setState { copy(selectedMitraId = event.data.id) }
            }

            is ViewEvent.OnSaveClicked -> saveChanges()

            is ViewEvent.OnError -> setEffect { ViewEffect.ShowMessage(event.message) }
        }
    }

    private fun List<GroupDetailMemberDomain>.toUpdateRequest(): ModeratorUpdateRequest {
        // first throws NoSuchElementException when no member has the LEADER role, so the list must
        // hold one. The coordinates sent with the request come from this new leader's address.
        val leader = first { it.role == MemberGroupRole.LEADER }
        return ModeratorUpdateRequest(
            groupMembers = this.map { member ->
                GroupMemberRequest(
                    customerNumber = member.customerNumber,
                    role = member.role.name
                )
            },
            lng = leader.address?.longitude.toDoubleOrZero().toString(),
            lat = leader.address?.latitude.toDoubleOrZero().toString()
        )
    }
}
