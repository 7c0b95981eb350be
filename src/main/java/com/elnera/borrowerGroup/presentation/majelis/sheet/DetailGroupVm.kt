/*
 * Loads one group's detail and reports the outcome as state plus one-off effects. OnInit stores
 * the group id in ViewState and then fetches it. OnRefresh refetches with whatever id is stored,
 * so before a valid OnInit it uses the default 0. Every fetch sets isLoading first and clears it
 * on either result. A failure leaves the stored group untouched.
 */
package com.elnera.borrowerGroup.presentation.majelis.sheet

import androidx.lifecycle.viewModelScope

import com.elnera.borrowerGroup.domain.model.GroupDetailDomain
import com.elnera.borrowerGroup.domain.usecase.GetDetailGroupUseCase
import com.elnera.borrowerGroup.domain.usecase.GetDetailGroupUseCaseParam
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.isNullOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure

import kotlinx.coroutines.launch

class DetailGroupVm(
    private val getDetailGroupUseCase: GetDetailGroupUseCase
) : BaseStateEffectViewModel<DetailGroupVm.ViewState, DetailGroupVm.ViewEffect>(ViewState()) {

    sealed interface ViewEvent {
        data class OnInit(val groupId: Int) : ViewEvent
        data object OnRefresh : ViewEvent
    }

    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnInit -> initGroup(event.groupId)
            ViewEvent.OnRefresh -> refreshGroup()
        }
    }

    data class ViewState(
        val isLoading: Boolean = false,
        val groupId: Int = 0,
        val group: GroupDetailDomain? = null
    ) : BaseViewState

    sealed interface ViewEffect : BaseViewEffect {
        data class ShowFailure(val message: String) : ViewEffect
        data object ShowSystemError : ViewEffect
        data object ShowUpdateSuccess : ViewEffect
    }

    private fun initGroup(groupId: Int) {
        // An empty id emits the failure effect and returns before any state change, so no fetch
        // runs and any earlier groupId stays.
        if (groupId.isNullOrZero()) {
            setEffect { groupIdEmptyEffect() }
            return
        }

        setState { withGroupId(groupId) }
        fetchGroupDetail()
    }

    private fun refreshGroup() {
        // Update success is emitted only once the fetch succeeds.
        fetchGroupDetail(notifyUpdate = true)
    }

    private fun fetchGroupDetail(notifyUpdate: Boolean = false) {
        // Runs in viewModelScope, so an in-flight fetch is cancelled when the ViewModel is
        // cleared; overlapping calls are not deduplicated.
        viewModelScope.launch {
            setState { setLoadingState() }

            // The id is read from the current state inside the coroutine, which is why initGroup
            // stores it before fetching.
            val param = GetDetailGroupUseCaseParam(
                id = state.groupId,
                params = null
            )

            getDetailGroupUseCase.invoke(param).fold(
                ifRight = { group ->
                    setState { withGroupDetail(group) }
                    if (notifyUpdate) setEffect { updateSuccessEffect() }
                },
                ifLeft = { failure ->
                    setState { setIdleState() }
                    // Server-side (5xx) failures show the generic system error
                    if (failure.code.toIntOrZero() >= 500) {
                        // For example, a code converting to 503 gives ShowSystemError, while 404
                        // falls to the branch below and shows the failure's own message.
                        setEffect { systemErrorEffect() }
                    } else {
                        setEffect { failureEffect(failure) }
                    }
                }
            )
        }
    }

    private fun ViewState.setLoadingState() = this.copy(isLoading = true)
    private fun ViewState.setIdleState() = this.copy(isLoading = false)
    private fun ViewState.withGroupId(groupId: Int) = this.copy(groupId = groupId)
    /**
     * Clears loading and sets group in one copy, so a single state update carries both.
     */
    private fun ViewState.withGroupDetail(group: GroupDetailDomain) =
        this.copy(isLoading = false, group = group)

    private fun groupIdEmptyEffect() = ViewEffect.ShowFailure("GroupId kosong")
    private fun updateSuccessEffect() = ViewEffect.ShowUpdateSuccess
    private fun systemErrorEffect() = ViewEffect.ShowSystemError
    private fun failureEffect(failure: SuperAppFailure) =
        ViewEffect.ShowFailure(failure.message)
}
