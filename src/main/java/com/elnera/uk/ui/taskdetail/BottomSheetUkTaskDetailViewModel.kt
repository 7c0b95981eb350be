/*
 * Drives a bottom sheet that shows one task's detail and lets the user start, reschedule or delete
 * it. The screen sends ViewEvent values into handleEvent, which updates ViewState through setState
 * or emits one-off ViewEffect values through setEffect. Two sources are possible. When the wallet
 * feature is on and a documentId is given, the Firestore path loads and deletes the task.
 * Otherwise a taskId loads the detail and a surveyId deletes it. The documentId stored by
 * onFragmentStarted is what later routes delete clicks and confirmations, so OnFragmentStarted
 * must arrive before the delete events.
 */
package com.elnera.uk.ui.taskdetail

import android.app.Application
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.isNetworkAvailable
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.ResultState
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.usecase.GetUserCurrentIdUseCase
import com.elnera.uk.R
import com.elnera.uk.domain.model.UkDetailDomainModel
import com.elnera.uk.domain.usecase.DeleteNewUkBySurveyIdUseCase
import com.elnera.uk.domain.usecase.DeleteNewUkUseCaseParam
import com.elnera.uk.domain.usecase.DeleteUkBySurveyIdUseCase
import com.elnera.uk.domain.usecase.DeleteUkFirestoreTaskUseCase
import com.elnera.uk.domain.usecase.DeleteUkUseCaseParam
import com.elnera.uk.domain.usecase.GetUkDetailUseCase
import com.elnera.uk.domain.usecase.GetUkDetailUseCaseParam
import com.elnera.uk.domain.usecase.GetUkDetailV2UseCase
import com.elnera.uk.domain.usecase.GetUkDetailV2UseCaseParam
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Owns the task detail, the current user id, the delete result and the Firestore documentId. All
 * async work runs in viewModelScope, so loads and deletes in progress stop when the ViewModel is
 * cleared.
 */
@Instrumented
class BottomSheetUkTaskDetailViewModel(
    private val getUkDetailUseCase: GetUkDetailUseCase,
    private val getUkDetailV2UseCase: GetUkDetailV2UseCase,
    private val deleteUkBySurveyIdUseCase: DeleteUkBySurveyIdUseCase,
    private val deleteUkFirestoreUseCase: DeleteUkFirestoreTaskUseCase,
    private val deleteNewUkBySurveyIdUseCase: DeleteNewUkBySurveyIdUseCase,
    private val configManager: ConfigManager,
    private val getUserCurrentIdUseCase: GetUserCurrentIdUseCase,
    private val appContext: Application,
) : BaseStateEffectViewModel<BottomSheetUkTaskDetailViewModel.ViewState, BottomSheetUkTaskDetailViewModel.ViewEffect>(ViewState()) {

    /**
     * Inputs from the screen. OnFragmentStarted carries either a taskId or a documentId, and both
     * may be null.
     */
    sealed interface ViewEvent {
        data class OnFragmentStarted(val taskId: Int? = null, val documentId: String? = null) : ViewEvent
        data object OnStartButtonClicked : ViewEvent
        data object OnChangeScheduleButtonClicked : ViewEvent
        data object OnDeleteButtonClicked : ViewEvent
        data class OnConfirmDeleteButtonClicked(
            val surveyId: Int,
            val isTaskNew: Boolean,
        ) : ViewEvent {
            /**
             * Returns surveyId unchanged. Only the non-new delete branch reads the id through this
             * method.
             */
            fun getDeleteSurveyId() = surveyId
        }
    }

    /**
     * One-time outputs to the screen. These are not kept in ViewState, so the screen acts on each
     * one once rather than replaying it after a state change.
     */
    sealed interface ViewEffect : BaseViewEffect {
        data class ShowToastMessage(val message: String) : ViewEffect
        data object DismissDialog : ViewEffect
        data object NavigateToUk : ViewEffect
        data object NavigateToChangeSchedule : ViewEffect
        data object ShowDeleteUkConfirmationDialog : ViewEffect
        /**
         * The defaults of 0 and an empty message apply only when a caller omits them. Both call
         * sites in this class pass explicit values.
         */
        data class ShowErrorBottomSheet(
            val code: Int = 0,
            val message: String = "",
        ) : ViewEffect
    }

    /**
     * Both load paths set isLoading to true in onStart and back to false on every result or error.
     * message keeps only the legacy path's errors. deleteUkResult moves from initial to loading
     * and then to success or failure only in the non-new, non-wallet delete.
     */
    @Instrumented
    data class ViewState(
        val isLoading: Boolean = false,
        val taskId: Int? = null,
        val userId: Int? = null,
        val message: String? = null,
        val ukDetail: UkDetailDomainModel? = null,
        val deleteUkResult: ResultState<Any?> = ResultState.initial(),
        val documentId: String? = null,
    ) : BaseViewState

    /**
     * Maps each event to its handler. The when covers every ViewEvent subtype, so adding a subtype
     * without a branch fails compilation.
     */
    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnConfirmDeleteButtonClicked -> deleteUk(event)
            ViewEvent.OnDeleteButtonClicked -> handleDeleteClick()
            is ViewEvent.OnFragmentStarted -> onFragmentStarted(event)
            ViewEvent.OnStartButtonClicked -> emitNavigateToUk()
            ViewEvent.OnChangeScheduleButtonClicked -> emitNavigateToChangeSchedule()
        }
    }

    private fun emitNavigateToUk() {
        setEffect { ViewEffect.NavigateToUk }
    }

    private fun emitNavigateToChangeSchedule() {
        setEffect { ViewEffect.NavigateToChangeSchedule }
    }

    /**
     * Decides whether the confirmation dialog may open. A Firestore-backed task skips the network
     * check; any other task needs a connection, or a toast is shown instead.
     */
    private fun handleDeleteClick() {
        when {
            configManager.isWalletFeatureEnabled && state.documentId.isNotNullOrEmpty() ->
                setEffect { ViewEffect.ShowDeleteUkConfirmationDialog }

            appContext.isNetworkAvailable() ->
                setEffect { ViewEffect.ShowDeleteUkConfirmationDialog }

            else ->
                setEffect { ViewEffect.ShowToastMessage(appContext.getString(R.string.v)) }
        }
    }

    /**
     * Runs one of three deletions with the same precedence as handleDeleteClick. Wallet plus
     * documentId wins first, then isTaskNew, then the surveyId delete.
     */
    private fun deleteUk(event: ViewEvent.OnConfirmDeleteButtonClicked) {
        viewModelScope.launch {
            when {
                configManager.isWalletFeatureEnabled && state.documentId.isNotNullOrEmpty() -> {
                    // state.documentId is read again because it is not a smart-castable local. If
                    // it has become null since the check, the coroutine ends without deleting or
                    // dismissing.
                    val documentId = state.documentId ?: return@launch
                    deleteUkFirestoreUseCase(documentId)
                    setEffect { ViewEffect.DismissDialog }
                }
                // For example, with wallet enabled but documentId "", the first branch fails and a
                // new task lands here. Its result is not inspected, and the dialog is dismissed
                // either way.
                event.isTaskNew -> {
                    deleteNewUkBySurveyIdUseCase.invoke(
                        DeleteNewUkUseCaseParam(
                            surveyId = event.surveyId,
                        ),
                    )
                    setEffect { ViewEffect.DismissDialog }
                }
                else -> {
                    // Only this branch publishes progress and outcome through deleteUkResult.
                    setState { copy(deleteUkResult = ResultState.loading()) }

                    val response = deleteUkBySurveyIdUseCase.invoke(
                        DeleteUkUseCaseParam(
                            surveyId = event.getDeleteSurveyId(),
                        ),
                    )

                    // On Left, the failure message is stored and no DismissDialog is sent, so the
                    // dialog stays open.
                    when (response) {
                        is Either.Right -> {
                            setState { copy(deleteUkResult = ResultState.success(null)) }
                            setEffect { ViewEffect.DismissDialog }
                        }
                        is Either.Left -> setState { copy(deleteUkResult = ResultState.failure(response.value.message)) }
                    }
                }
            }
        }
    }

    /**
     * Collects the legacy detail flow. Each emitted value replaces ukDetail or message, so a flow
     * that emits several times leaves the last value in state.
     */
    private fun getUkDetail(taskId: Int) {
        viewModelScope.launch {
            getUkDetailUseCase.invoke(GetUkDetailUseCaseParam(taskId)).onStart {
                setState { copy(isLoading = true) }
            }.catch {
                setState {
                    copy(
                        isLoading = false,
                        message = it.message,
                    )
                }
            }.collect {
                when (it) {
                    is Either.Right -> setState {
                        copy(
                            isLoading = false,
                            ukDetail = it.value,
                        )
                    }
                    is Either.Left -> setState {
                        copy(
                            isLoading = false,
                            message = it.value.message,
                        )
                    }
                }
            }
        }
    }

    /**
     * The Firestore counterpart of getUkDetail. It reports failures through the
     * ShowErrorBottomSheet effect rather than the message field, so they are not left in state.
     */
    private fun getUkDetailFirestore(documentId: String) {
        viewModelScope.launch {
            getUkDetailV2UseCase.invoke(GetUkDetailV2UseCaseParam(documentId)).onStart {
                setState { copy(isLoading = true) }
            }.catch {
                setState {
                    copy(
                        isLoading = false,
                    )
                }
                setEffect {
                    // A thrown exception is first turned into a failure via toSuperAppFailure. Its
                    // code then goes through toIntOrZero and its message through nonEmptyOrDash,
                    // matching the Left branch below.
                    ViewEffect.ShowErrorBottomSheet(
                        code = it.toSuperAppFailure().code.toIntOrZero(),
                        message = it.message.nonEmptyOrDash(),
                    )
                }
            }.collect {
                when (it) {
                    is Either.Right -> setState {
                        copy(
                            isLoading = false,
                            ukDetail = it.value,
                        )
                    }
                    is Either.Left -> {
                        setState {
                            copy(
                                isLoading = false,
                            )
                        }
                        setEffect {
                            ViewEffect.ShowErrorBottomSheet(
                                code = it.value.code.toIntOrZero(),
                                message = it.value.message.nonEmptyOrDash(),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A failed or null result leaves userId unchanged, and no error is shown.
     */
    private fun getUserId() {
        viewModelScope.launch {
            getUserCurrentIdUseCase(null).getOrNull()?.let {
                setState { copy(userId = it) }
            }
        }
    }

    private fun onFragmentStarted(event: ViewEvent.OnFragmentStarted) {
        when {
            // Both the wallet flag and a non-empty documentId are needed for the Firestore path. A
            // null or empty documentId falls back to taskId, and a null taskId loads nothing.
            configManager.isWalletFeatureEnabled && event.documentId.isNotNullOrEmpty() -> {
                // Stores the id that handleDeleteClick and deleteUk check later.
                setState { state.copy(documentId = event.documentId) }
                event.documentId?.let(::getUkDetailFirestore)
            }
            else -> event.taskId?.let(::getUkDetail)
        }
        // Runs after every branch, including when neither id leads to a load.
        getUserId()
    }
}
