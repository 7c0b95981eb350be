/*
 * Backs a disbursement task detail sheet. It loads the logged-in user at construction, then loads
 * the task detail when the UI sends Init, and handles take-over and start actions. Results land in
 * ViewState, and failures and navigation go out as one-off ViewEffects. The config flag
 * isRewardFeatureEnabled picks the Firestore or the legacy path for both loading and starting.
 * Init must come first, because take-over and start read taskId and documentId from state, which
 * default to 0 and "".
 */
package com.elnera.disbursement.presentation.task.detail

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.toIntOrZero
import com.elnera.disbursement.domain.model.DetailDisbursement
import com.elnera.disbursement.domain.usecase.GetDetailDisbursementFirestoreUseCase
import com.elnera.disbursement.domain.usecase.GetDetailDisbursementUseCase
import com.elnera.disbursement.domain.usecase.StartDisbursementFirestoreUseCase
import com.elnera.disbursement.domain.usecase.StartDisbursementFirestoreUseCaseParam
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.elnera.superapppublic.data.local.entity.roleType
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.elnera.superapppublic.domain.usecase.PostTakeoverUseCase
import kotlinx.coroutines.launch

class SheetDetailDisbursementViewModel(
    private val getDetailDisbursementUseCase: GetDetailDisbursementUseCase,
    private val getDetailDisbursementFirestoreUseCase: GetDetailDisbursementFirestoreUseCase,
    private val getCurrentUserLoginUseCase: GetCurrentUserLoginUseCase,
    private val postTakeoverUseCase: PostTakeoverUseCase,
    private val startDisbursementFirestoreUseCase: StartDisbursementFirestoreUseCase,
    private val configManager: ConfigManager,
) : BaseStateEffectViewModel<SheetDetailDisbursementViewModel.ViewState, SheetDetailDisbursementViewModel.ViewEffect>(
    SheetDetailDisbursementViewModel.ViewState()
) {

    init {
        // Runs separately from Init, so until this coroutine sets userRole, isBlockedForTakeOver
        // sees a null role and returns false.
        loadUser()
    }

    /**
     * Still reached from loadDetail whenever the reward flag is off.
     */
    @Deprecated("")
    private fun getDetail() {
        viewModelScope.launch {
            try {
                setState { copy(isLoading = true) }
                getDetailDisbursementUseCase.invoke(state.taskId).onRight {
                    setState { copy(data = it) }
                }.onLeft {
                    setEffect { ViewEffect.ShowFailure(it.message) }
                }
            } finally {
                // The finally block clears the loading flag on success, on failure and on
                // coroutine cancellation.
                setState { copy(isLoading = false) }
            }
        }
    }

    private fun getDetailFirestore() {
        viewModelScope.launch {
            setState { copy(isLoading = true) }
            try {
                // Reads the documentId that loadDetail stored. On failure the error code goes
                // through toIntOrZero so the bottom sheet gets an Int.
                getDetailDisbursementFirestoreUseCase.invoke(state.documentId).onRight {
                    setState { copy(data = it) }
                }.onLeft {
                    setEffect {
                        ViewEffect.ShowBottomSheetError(it.message, it.code.toIntOrZero())
                    }
                }
            } finally {
                setState { copy(isLoading = false) }
            }
        }
    }

    private fun loadDetail(taskId: Int, documentId: String) {
        // This must run before either fetch, because both fetchers read the ids from state rather
        // than from parameters.
        setState { copy(taskId = taskId, documentId = documentId) }
        if (configManager.isRewardFeatureEnabled) {
            getDetailFirestore()
        } else {
            getDetail()
        }
    }

    private fun handleStartClicked(status: TaskStatus) {
        viewModelScope.launch {
            if (configManager.isRewardFeatureEnabled) {
                val param = StartDisbursementFirestoreUseCaseParam(
                    state.documentId,
                    status
                )
                // A failed status update only emits ShowFailure and does not stop the
                // NavigateToDisbursementPage effect below. With the flag off, no update is sent
                // and navigation follows at once.
                startDisbursementFirestoreUseCase(param).onLeft {
                    setEffect {
                        ViewEffect.ShowFailure("Gagal melakukan update data, silakan coba kembali")
                    }
                }
            }
            setEffect { ViewEffect.NavigateToDisbursementPage }
        }
    }

    private fun handleTakeOver() {
        viewModelScope.launch {
            setEffect { ViewEffect.ShowProgressDialog }
            // The numeric taskId is sent as text, for example 42 becomes "42".
            postTakeoverUseCase.invoke(state.taskId.toString()).onRight {
                setEffect { ViewEffect.SuccessTakeOver }
            }.onLeft {
                setEffect { ViewEffect.ShowFailure(it.message) }
            }
        }
    }

    private fun loadUser() {
        viewModelScope.launch {
            // orNull discards a failed lookup, so state keeps its null role and zero userId. The
            // id string becomes an Int through toIntOrZero.
            getCurrentUserLoginUseCase.invoke().orNull()?.let {
                setState {
                    copy(
                        userRole = it.roleType,
                        userId = it.id.toIntOrZero()
                    )
                }
            }
        }
    }

    /**
     * Single entry point from the UI; each event is routed to one private handler.
     */
    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> {
                loadDetail(event.taskId, event.documentId)
            }

            ViewEvent.TakeOver -> {
                handleTakeOver()
            }

            is ViewEvent.OnStartClicked -> {
                handleStartClicked(event.status)
            }
        }
    }

    /**
     * The defaults stay in place until Init and loadUser have filled them in.
     */
    data class ViewState(
        val taskId: Int = 0,
        val documentId: String = "",
        val data: DetailDisbursement? = null,
        val userRole: UserRoleType? = null,
        val userId: Int = 0,
        val isLoading: Boolean = false,
    ) : BaseViewState {
        /**
         * Blocks only BM and SPV users who are not the assignee. For example, a BM with userId 7
         * is blocked when assigneeId is 9 and not blocked when it is 7. A null data also blocks,
         * since null differs from any userId. Every other role gets false.
         */
        fun isBlockedForTakeOver(): Boolean {
            if (userRole == UserRoleType.BM || userRole == UserRoleType.SPV) {
                if (data?.assigneeId != userId) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * One-off signals the UI consumes, kept apart from the persistent ViewState.
     */
    sealed interface ViewEffect : BaseViewEffect {
        data class ShowFailure(val message: String) : ViewEffect
        data object ShowProgressDialog : ViewEffect
        data object SuccessTakeOver : ViewEffect
        data object NavigateToDisbursementPage : ViewEffect
        data class ShowBottomSheetError(val message: String, val errorCode: Int) : ViewEffect
    }

    sealed interface ViewEvent {
        data class Init(val taskId: Int, val documentId: String) : ViewEvent
        data object TakeOver : ViewEvent
        data class OnStartClicked(val status: TaskStatus) : ViewEvent
    }
}
