/*
 * Runs a two-step flow for moving chosen borrowers out of one group into another. The view sends
 * ViewEvents to onEvent, and each event either changes the immutable ViewState through setState or
 * emits a one-shot ViewEffect. Init stores the source group and loads its members. UpdateBorrower,
 * SetNewGroup and OnSelectReason fill in the selection, the target group and the reason.
 * OnSaveClicked asks for confirmation, and CreateRestructureCR then submits the checked borrowers.
 * Each load, continue, save and submit is reported to the event tracker with its success or
 * failure.
 */
package com.elnera.borrowerGroup.presentation.majelis.restructure

import androidx.lifecycle.viewModelScope
import com.elnera.borrowerGroup.domain.enums.group.MemberGroupStatus
import com.elnera.borrowerGroup.domain.model.BorrowerRestructureDomain
import com.elnera.borrowerGroup.domain.model.GroupTypeRestructure
import com.elnera.borrowerGroup.domain.usecase.CreateRestructureUseCase
import com.elnera.borrowerGroup.domain.usecase.CreateRestructureUseCaseParam
import com.elnera.borrowerGroup.domain.usecase.GetBorrowerRestructureV2UseCase
import com.elnera.borrowerGroup.utils.MajelisManagementEventTracker
import com.elnera.borrowerGroup.utils.sortBorrowers
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.isNotNullOrEmptyList
import com.elnera.common.extensions.isNullOrZero
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.ui.adapter.SelectionStatus
import com.elnera.common.utils.ResultState
import kotlinx.coroutines.launch

class RestructureGroupVm(
    private val getBorrowerRestructureV2UseCase: GetBorrowerRestructureV2UseCase,
    private val createRestructureCRUseCase: CreateRestructureUseCase,
    private val majelisManagementEventTracker: MajelisManagementEventTracker
) : BaseStateEffectViewModel<RestructureGroupVm.ViewState, RestructureGroupVm.ViewEffect>(ViewState()) {

    /**
     * Each event is routed by onEvent to exactly one private handler.
     */
    sealed interface ViewEvent {
        data class Init(val groupId: Int, val groupName: String) : ViewEvent

        data object BorrowersRefresh : ViewEvent
        data class UpdateBorrower(val item: BorrowerRestructureDomain, val position: Int) :
            ViewEvent

        /**
         * A null groupName is turned into an empty string by onEvent before it is stored.
         */
        data class SetNewGroup(val groupId: Int, val groupName: String?) : ViewEvent
        data class OnSelectReason(val reason: String) : ViewEvent
        data object OnSaveClicked : ViewEvent

        data object NextStep : ViewEvent
        data object PreviousStep : ViewEvent

        data object CreateRestructureCR : ViewEvent
    }

    sealed interface ViewEffect : BaseViewEffect {
        /**
         * anyLeader is true when at least one checked borrower has isLeader set, as computed in
         * save.
         */
        data class ShowConfirmationCreate(val anyLeader: Boolean) : ViewEffect
        data class ShowFailure(val msg: String) : ViewEffect
        /**
         * Emitted at the start of createRestructure, before the use case is called.
         */
        data object Creating : ViewEffect
        data object FinishAndNavigate : ViewEffect
    }

    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> initGroup(event.groupId, event.groupName)

            ViewEvent.NextStep -> nextStep()
            ViewEvent.PreviousStep -> previousStep()

            ViewEvent.BorrowersRefresh -> fetchBorrowers()
            is ViewEvent.UpdateBorrower -> updateBorrower(event.item, event.position)
            is ViewEvent.SetNewGroup -> setNewGroup(event.groupId, event.groupName.orEmpty())
            is ViewEvent.OnSelectReason -> selectReason(event.reason)

            ViewEvent.OnSaveClicked -> save()
            ViewEvent.CreateRestructureCR -> createRestructure()
        }
    }

    /**
     * fetchBorrowers reads groupId from state inside its coroutine, so the id and name are stored
     * first.
     */
    private fun initGroup(groupId: Int, groupName: String) {
        setState {
            copy(
                groupId = groupId,
                groupName = groupName
            )
        }
        fetchBorrowers()
    }

    private fun nextStep() {
        majelisManagementEventTracker.splitMajelis(flow = "Split Majelis Continue", success = true)

        // The continue step is tracked before the step count changes. For example, step 1 becomes
        // 2.
        setState { copy(currentStep = currentStep + 1) }
    }

    private fun previousStep() {
        setState { copy(currentStep = currentStep - 1) }
    }

    private fun setNewGroup(groupId: Int, groupName: String) {
        setState {
            copy(
                newGroupId = groupId,
                newGroupName = groupName
            )
        }
    }

    private fun selectReason(reason: String) {
        setState { copy(reason = reason) }
    }

    private fun updateBorrower(
        borrowerRestructureDomain: BorrowerRestructureDomain,
        position: Int
    ) {
        // The list is copied, so the stored list is never changed in place. position must be a
        // valid index of the loaded list, or set throws IndexOutOfBoundsException.
        val newBorrowers = this.state.borrowers.getDataOrNull()?.toMutableList()
        newBorrowers?.set(position, borrowerRestructureDomain)
        setState {
            copy(
                borrowers = ResultState.success(newBorrowers)
            )
        }
    }

    private fun save() {
        majelisManagementEventTracker.splitMajelis(flow = "Split Majelis Save", success = true)
        // If no borrowers are loaded, selectedBorrowers is null, any yields null and
        // toBooleanOrFalse turns it into false.
        val anyLeader = this.state.selectedBorrowers?.any { it.isLeader }.toBooleanOrFalse()
        setEffect {
            ViewEffect.ShowConfirmationCreate(
                anyLeader = anyLeader
            )
        }
    }

    private fun fetchBorrowers() {
        viewModelScope.launch {
            // The state is reset to loading before each request, so a refresh shows loading again.
            setState { copy(borrowers = ResultState.loading()) }
            getBorrowerRestructureV2UseCase(state.groupId).fold(
                ifLeft = {
                    majelisManagementEventTracker.splitMajelis(
                        flow = "Split Majelis Member Initiate",
                        success = false,
                        errorMessage = it.message
                    )

                    setState { copy(borrowers = ResultState.failure(it.message)) }
                },
                ifRight = { data ->
                    majelisManagementEventTracker.splitMajelis(flow = "Split Majelis Member Initiate", success = true)
                    setState {
                        // The empty check runs before REJECTED members are filtered out. A group
                        // whose members are all rejected therefore gets success with an empty
                        // list, not Empty. groupType changes only when the load succeeds.
                        copy(
                            borrowers = if (data.members.isEmpty()) {
                                ResultState.Empty
                            } else {
                                ResultState.success(
                                    data.members.filterNot { member -> member.status == MemberGroupStatus.REJECTED }
                                        .sortBorrowers()
                                )
                            },
                            groupType = data.type
                        )
                    }
                }
            )
        }
    }

    private fun createRestructure() {
        viewModelScope.launch {
            setEffect { ViewEffect.Creating }
            // The request is built from the state at the moment of the call, and only CHECK rows
            // are sent. A missing newGroupId becomes 0, and a missing name or reason becomes an
            // empty string.
            val param = CreateRestructureUseCaseParam(
                members = this@RestructureGroupVm.state.selectedBorrowers.orEmpty(),
                oldGroupId = this@RestructureGroupVm.state.groupId,
                oldGroupName = this@RestructureGroupVm.state.groupName,
                newGroupId = this@RestructureGroupVm.state.newGroupId.toIntOrZero(),
                newGroupName = this@RestructureGroupVm.state.newGroupName.orEmpty(),
                reason = this@RestructureGroupVm.state.reason.orEmpty()
            )
            // Both outcomes are tracked under the same flow name. A failure shows its message, and
            // a success emits FinishAndNavigate.
            createRestructureCRUseCase(param).fold(
                ifLeft = { failure ->
                    majelisManagementEventTracker.splitMajelis(
                        flow = "Split Majelis Confirm",
                        success = false,
                        errorMessage = failure.message
                    )

                    setEffect { ViewEffect.ShowFailure(failure.message) }
                },
                ifRight = {
                    majelisManagementEventTracker.splitMajelis(flow = "Split Majelis Confirm", success = true)

                    setEffect { ViewEffect.FinishAndNavigate }
                }
            )
        }
    }

    /**
     * The flow starts at step 1 of maxStep 2, with no target group chosen and with borrowers in
     * the initial state.
     */
    data class ViewState(
        val borrowers: ResultState<List<BorrowerRestructureDomain>> = ResultState.initial(),
        val groupType: GroupTypeRestructure = GroupTypeRestructure.GL,
        val currentStep: Int = 1,
        val maxStep: Int = 2,
        val groupId: Int = 0,
        val groupName: String = "",
        val newGroupId: Int? = null,
        val newGroupName: String? = null,
        val reason: String? = null,
    ) : BaseViewState {
        /**
         * Derived on each access from borrowers. It is null until a success list exists and keeps
         * only rows whose selection status is CHECK.
         */
        val selectedBorrowers: List<BorrowerRestructureDomain>?
            get() = borrowers.getDataOrNull()
                ?.filter { it.selectionStatus == SelectionStatus.CHECK }

        /**
         * For example, two checked borrowers and a newGroupId of 15 give true. A newGroupId of
         * null or 0, or no checked rows, gives false.
         */
        val isSubmittable: Boolean
            get() = selectedBorrowers.isNotNullOrEmptyList() && !newGroupId.isNullOrZero()

        /**
         * Falls back to 0 when borrowers is not yet loaded and selectedBorrowers is null.
         */
        val borrowerCount: Int
            get() = selectedBorrowers?.size.toIntOrZero()
    }
}
