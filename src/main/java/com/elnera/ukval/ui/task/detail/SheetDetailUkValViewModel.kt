/*
 * Loads a task's detail record into view state and works out from the signed-in user's role
 * whether it may be edited. An Init event stores the task and document ids, then a fetch picks the
 * V2 or the older use case from those ids and a config flag. The user's role and id load once, in
 * a separate coroutine, so user info and detail data may arrive in either order.
 */
package com.elnera.ukval.ui.task.detail

import androidx.lifecycle.viewModelScope

import arrow.core.Either

import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.elnera.superapppublic.data.local.entity.roleType
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.elnera.ukval.domain.model.DetailUkVal
import com.elnera.ukval.domain.usecase.GetDetailUkValUseCase
import com.elnera.ukval.domain.usecase.GetDetailUkValV2UseCase
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.launch

import timber.log.Timber

@Instrumented
class SheetDetailUkValViewModel(
    private val getDetailUkValUseCase: GetDetailUkValUseCase,
    private val getUkDetailV2UseCase: GetDetailUkValV2UseCase,
    private val getCurrentUserLoginUseCase: GetCurrentUserLoginUseCase,
    private val configManager: ConfigManager
): BaseStateEffectViewModel<SheetDetailUkValViewModel.ViewState, SheetDetailUkValViewModel.ViewEffect>(ViewState()) {

    init {
        // Started from init, before any Init event, so role loading does not wait on the task ids.
        loadUserRole()
    }

    private fun fetchDetailUkVal() {
        viewModelScope.launch {
            // The V2 endpoint is used only when enabled in config and a document id is known
            if (configManager.isJourneyTrackingOverride && state.documentId.isNotNullOrEmpty()) {
                // The check above already requires a non-empty id, so the empty fallback only
                // satisfies the nullable type.
                val documentId = state.documentId ?: ""
                when (val result = getUkDetailV2UseCase.invoke(documentId)) {
                    is Either.Right -> setState { copy(data = result.value) }
                    is Either.Left -> {
                        Timber.e(result.value.message)
                        // Only V2 failures raise an error effect, and the error code goes through
                        // toIntOrZero before use.
                        setEffect { ViewEffect.ShowErrorBottomSheet(code = result.value.code.toIntOrZero(), message = result.value.message) }
                    }
                }
            } else {
                // Reads taskId from state, which initTask sets just before launching this, so that
                // order matters.
                when (val result = getDetailUkValUseCase.invoke(state.taskId)) {
                    is Either.Right -> setState { copy(data = result.value) }
                    is Either.Left -> Timber.e(result.value.message)
                }
            }
        }
    }

    private fun initTask(taskId: Int, documentId: String?) {
        // State must be updated before the fetch, since fetchDetailUkVal reads taskId and
        // documentId from state rather than taking them as arguments.
        setState { withTaskInfo(taskId = taskId, documentId = documentId) }
        fetchDetailUkVal()
    }

    private fun ViewState.withTaskInfo(taskId: Int, documentId: String?): ViewState {
        return this.copy(taskId = taskId, documentId = documentId)
    }

    private fun loadUserRole() {
        viewModelScope.launch {
            // If no user comes back, state keeps a null role and a zero userId, so isEditable
            // stays false.
            getCurrentUserLoginUseCase.invoke().orNull()?.let { user ->
                setState {
                    copy(
                        userRole = user.roleType,
                        userId = user.id.toIntOrZero()
                    )
                }
            }
        }
    }

    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> initTask(event.taskId, event.documentId)
        }
    }

    @Instrumented
    sealed interface ViewEvent {
        data class Init(val taskId: Int, val documentId: String?): ViewEvent
    }

    @Instrumented
     sealed interface ViewEffect: BaseViewEffect {
        data class ShowErrorBottomSheet(
            val code: Int = 0,
            val message: String = ""
        ) : ViewEffect
     }

    @Instrumented
    data class ViewState(
        val taskId: Int = 0,
        val status: TaskStatus = TaskStatus.PENDING,
        val data: DetailUkVal? = null,
        val userRole: UserRoleType? = null,
        val userId: Int = 0,
        val documentId: String? = null
    ): BaseViewState {
        /**
         * Computed on each read, so it reflects whichever of role and data has loaded. SPV can
         * always edit. BM can edit unless they are the assignee: userId 5 with assigneeId 5 gives
         * false, assigneeId 7 gives true, and no data yet gives true. Other or null roles cannot
         * edit.
         */
        val isEditable: Boolean
            get() {
                return when (userRole) {
                    is UserRoleType.SPV -> true
                    is UserRoleType.BM -> {
                        data == null || userId != data.assigneeId
                    }
                    else -> false
                }
            }
    }
}
