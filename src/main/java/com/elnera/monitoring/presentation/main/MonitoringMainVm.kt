/*
 * Drives a monitoring flow of a check-in step, a paged form and a final answer save, with
 * handleEvent as the only entry point. On Init it loads the form section and, depending on the
 * config flag isDpdOverride, either streams a payload keyed by document id or stores the task id,
 * reserves it and streams the loan. pageProgress tracks form pages as (previous, current), while
 * state.counter counts the check-in step and the pages together. SaveAnswer writes through
 * whichever backend the same flag selects and then asks the screen to finish. Init must come
 * first, because both save paths do nothing until the payload or loan it loads is in state.
 */
package com.elnera.monitoring.presentation.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.asLiveData
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.SingleEvent
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.toJsonObject
import com.elnera.common.utils.toJsonOrEmpty
import com.elnera.monitoring.domain.model.MonusPayloadDomain
import com.elnera.monitoring.domain.usecase.GetMonusLoanUseCase
import com.elnera.monitoring.domain.usecase.GetMonusLoanUseCaseParam
import com.elnera.monitoring.domain.usecase.GetMonusPayloadFirestoreUseCase
import com.elnera.monitoring.domain.usecase.ReservationMonusUseCase
import com.elnera.monitoring.domain.usecase.SaveMonitoringUseCase
import com.elnera.monitoring.domain.usecase.SaveMonitoringUseCaseParam
import com.elnera.monitoring.domain.usecase.SaveMonusFirestoreUseCase
import com.elnera.monitoring.domain.usecase.SaveMonusFirestoreUseCaseParam
import com.elnera.monitoring.domain.usecase.UpdateActualDateTimeParam
import com.elnera.monitoring.domain.usecase.UpdateActualDateTimeUseCase
import com.elnera.monitoring.domain.usecase.UpdateMonusWorkingStatusUseCase
import com.elnera.monitoring.helper.MonusEventTracker
import com.elnera.monitoringpublic.domain.model.MonusLoanDomain
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.enums.FormType
import com.elnera.ukpublic.data.local.entities.Section
import com.elnera.ukpublic.domain.usecase.GetEmptyFormUseCase
import com.elnera.ukpublic.domain.usecase.GetEmptyFormUseCaseParam
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONObject

@Instrumented
class MonitoringMainVm(
    private val getEmptyFormUseCase: GetEmptyFormUseCase,
    private val getMonusLoanUseCase: GetMonusLoanUseCase,
    private val saveMonitoringUseCase: SaveMonitoringUseCase,
    private val updateMonusWorkingStatusUseCase: UpdateMonusWorkingStatusUseCase,
    private val updateActualDateTimeUseCase: UpdateActualDateTimeUseCase,
    private val reservationMonusUseCase: ReservationMonusUseCase,
    private val getMonusPayloadFirestoreUseCase: GetMonusPayloadFirestoreUseCase,
    private val saveMonusFirestoreUseCase: SaveMonusFirestoreUseCase,
    private val dateHelperWrapper: DateHelperWrapper,
    private val monusEventTracker: MonusEventTracker,
    private val userManagerPreferences: UserManagerPreferences,
    private val configManager: ConfigManager
) : BaseStateViewModel<MonitoringMainVm.ViewState>(MonitoringMainVm.ViewState()) {

    /**
     * Effects are wrapped in SingleEvent and exposed read-only through viewEffect, and handleEvent
     * is the only writer.
     */
    private val viewEffectMutable = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = viewEffectMutable

    /**
     * Set only in the non-override branch of Init; every read goes through toIntOrZero, so an
     * unset task id becomes 0.
     */
    private val taskId = MutableLiveData<Int>()

    // (previous page, current page)
    private val pageProgress = MutableLiveData<Pair<Int, Int>>(1 to 1)

    /**
     * handleEvent reads this same LiveData's value to decide whether the form can move forward or
     * back.
     */
    fun getPageProgress() = pageProgress.asLiveData()

    /**
     * Each loan emission replaces state.loan, and the task-started event is tracked on every
     * emission whose raw data is non-empty, not just the first; a failed use case yields null and
     * nothing is collected.
     */
    private fun loadLoan() {
        viewModelScope.launch {
            getMonusLoanUseCase(GetMonusLoanUseCaseParam(taskId.value.toIntOrZero())).getOrNull()?.collect {
                setState(state.copy(loan = it))
                if (it.raw.size() > 0) {
                    monusEventTracker.trackTaskStarted(
                        branchName = userManagerPreferences.getBranchName(),
                        agentName = userManagerPreferences.getFullName(),
                        loanId = it.loanId.toString(),
                        borrowerName = it.borrowerName
                    )
                }
            }
        }
    }

    /**
     * Reads state.documentId, so Init stores the id before calling this; a failed result still
     * sets payload to null and clears any earlier payload.
     */
    private fun loadPayloadFirestore() {
        viewModelScope.launch {
            getMonusPayloadFirestoreUseCase(state.documentId).collect { result ->
                val payload = result.getOrNull()
                setState { copy(payload = payload) }
                // Raw data is serialised, parsed and counted; a null at any step becomes 0 through
                // toIntOrZero, so tracking is skipped.
                if (payload?.raw?.let { toJsonOrEmpty(it) }?.let { JSONObject(it).toJsonObject().size() }.toIntOrZero() > 0) {
                    monusEventTracker.trackTaskStarted(
                        branchName = userManagerPreferences.getBranchName(),
                        agentName = userManagerPreferences.getFullName(),
                        loanId = payload?.loanId.toString(),
                        borrowerName = payload?.borrowerName
                    )
                }
            }
        }
    }

    /**
     * Only the first section of the MONUS form is kept (null on failure or when there are none);
     * its nested sections count bounds form paging.
     */
    private fun loadSection() {
        viewModelScope.launch {
            val form = getEmptyFormUseCase(GetEmptyFormUseCaseParam(FormType.MONUS)).getOrNull()
            setState(state.copy(section = form?.sections?.firstOrNull()))
        }
    }

    /**
     * The old current page becomes previous, so (1, 1) becomes (1, 2); counter moves in step with
     * the page.
     */
    private fun goToNextPage() {
        pageProgress.value = (
            pageProgress.value?.second.toIntOrZero() to pageProgress.value?.second.toIntOrZero() + 1
        )
        setState(state.copy(counter = state.counter + 1))
    }

    /**
     * Here too the old current page becomes previous, so (2, 3) becomes (3, 2) and previous holds
     * the page just left.
     */
    private fun goToPreviousPage() {
        pageProgress.value = (
            pageProgress.value?.second.toIntOrZero() to pageProgress.value?.second.toIntOrZero() - 1
        )
        setState(state.copy(counter = state.counter - 1))
    }

    /**
     * The reservation is fire-and-forget and its result is ignored; it only runs from Init when
     * the override flag is off.
     */
    @Deprecated("")
    private fun reserveMonus() {
        viewModelScope.launch {
            reservationMonusUseCase(taskId.value.toIntOrZero())
        }
    }

    /**
     * Does nothing if the payload has not arrived yet; otherwise it resends the loaded payload
     * fields together with the new answer under the same document id.
     */
    private fun saveAnswerFirestore(answer: JSONObject) {
        state.payload?.let { payload ->
            viewModelScope.launch {
                saveMonusFirestoreUseCase(
                    SaveMonusFirestoreUseCaseParam(
                        state.documentId,
                        payload.borrowerName,
                        payload.groupName,
                        payload.photoClientSelfie,
                        payload.raw,
                        answer
                    )
                )
            }
        }
    }

    /**
     * Does nothing until a loan is loaded; the three calls below run one after another in one
     * coroutine.
     */
    private fun saveAnswerLocal(answer: JSONObject) {
        state.loan?.let { loan ->
            viewModelScope.launch {
                // The timestamp is taken before the save calls, so the recorded actual time is
                // when saving began.
                val currentDateTime = dateHelperWrapper.formatEpoch()
                saveMonitoringUseCase(SaveMonitoringUseCaseParam(loan, answer))
                // With no task id set this targets id 0, following toIntOrZero.
                updateMonusWorkingStatusUseCase(
                    UpdateMonusWorkingStatusUseCase.Param(
                        taskId = taskId.value.toIntOrZero(),
                        status = TaskStatus.FINISHED
                    )
                )
                updateActualDateTimeUseCase(
                    UpdateActualDateTimeParam(
                        loanId = loan.loanId,
                        actualDateTime = currentDateTime
                    )
                )
            }
        }
    }

    /**
     * Only this method changes page progress, state.counter and view effects.
     */
    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> {
                loadSection()
                if (configManager.isDpdOverride) {
                    // documentId goes into state before loadPayloadFirestore runs, because that
                    // method reads it from state.
                    setState { copy(documentId = event.documentId) }
                    loadPayloadFirestore()
                } else {
                    taskId.value = event.taskId
                    reserveMonus()
                    loadLoan()
                }
            }

            is ViewEvent.OnMeetMitraAnswer -> {
                setState(state.copy(meetMitra = event.isMeetMitra))
            }

            is ViewEvent.OnCheckInContinueClick -> {
                // OnCheckInSubmit is always sent, with an unanswered meetMitra treated as false;
                // when the answer is yes, HideCheckIn then replaces it as the LiveData's current
                // value and counter moves past check-in.
                viewEffectMutable.value = SingleEvent(ViewEffect.OnCheckInSubmit(state.meetMitra ?: false))
                if (state.meetMitra == true) {
                    viewEffectMutable.value = SingleEvent(ViewEffect.HideCheckIn)
                    setState(state.copy(counter = state.counter + 1))
                    monusEventTracker.trackCheckInFinished()
                }
            }

            is ViewEvent.OnFormContinueClick -> {
                // Advances only while the current page is below the nested section count, which
                // defaults to 1; with three sections, page 3 stays put, and with no section loaded
                // the form never leaves page 1.
                if (
                    getPageProgress().value?.second.toIntOrZero() < (state.section?.sections?.size ?: 1)
                ) {
                    goToNextPage()
                }
            }

            is ViewEvent.OnFormBackClick -> {
                // On page 1, going back leaves pageProgress unchanged and returns to check-in by
                // lowering counter and sending ShowCheckIn.
                if (getPageProgress().value?.second.toIntOrZero() > 1) {
                    goToPreviousPage()
                } else {
                    setState(state.copy(counter = state.counter - 1))
                    viewEffectMutable.value = SingleEvent(ViewEffect.ShowCheckIn)
                }
            }

            is ViewEvent.SaveAnswer -> {
                if (configManager.isDpdOverride) {
                    saveAnswerFirestore(event.answer)
                } else {
                    saveAnswerLocal(event.answer)
                }

                // Finishing is requested right after the save coroutine is launched, without
                // waiting for the save to complete.
                viewEffectMutable.value = SingleEvent(ViewEffect.SetResultAndFinishActivity)
            }
        }
    }

    /**
     * counter starts at 1 and documentId stays empty unless Init runs in override mode.
     */
    @Instrumented
    data class ViewState(
        val documentId: String = "",
        val section: Section? = null,
        val meetMitra: Boolean? = null,
        val loan: MonusLoanDomain? = null,
        val payload: MonusPayloadDomain? = null,
        val counter: Int = 1
    ) : BaseViewState

    /**
     * One-shot instructions to the screen, each delivered wrapped in SingleEvent through
     * viewEffect.
     */
    @Instrumented
    sealed interface ViewEffect {

        @Instrumented
        data class OnCheckInSubmit(val isMeet: Boolean) : ViewEffect

        @Instrumented
        object SetResultAndFinishActivity : ViewEffect

        @Instrumented
        object HideCheckIn : ViewEffect

        @Instrumented
        object ShowCheckIn : ViewEffect
    }

    @Instrumented
    sealed interface ViewEvent {

        /**
         * Carries both ids, but Init uses only one of them, depending on the override flag.
         */
        @Instrumented
        data class Init(val taskId: Int, val documentId: String) : ViewEvent

        @Instrumented
        data class OnMeetMitraAnswer(val isMeetMitra: Boolean) : ViewEvent

        @Instrumented
        data object OnCheckInContinueClick : ViewEvent

        @Instrumented
        data object OnFormContinueClick : ViewEvent

        @Instrumented
        data object OnFormBackClick : ViewEvent

        @Instrumented
        data class SaveAnswer(val answer: JSONObject) : ViewEvent
    }
}
