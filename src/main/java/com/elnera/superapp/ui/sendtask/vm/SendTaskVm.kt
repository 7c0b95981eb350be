/*
 * Gathers today's finished tasks, plus documents awaiting sending, into a list of sending rows
 * kept in view state, and sends chosen rows to the backend. getCompletedTasks collects a task flow
 * and merges each emission into state by task id. sendTask walks the chosen rows in order and
 * picks one send use case per task type, with ConfigManager flags choosing among Firestore-based
 * and other paths. The isSending flag links the two: once sendTask starts, later emissions no
 * longer update the list in state. Home visit and majelis visit rows first go through a cash
 * payment step or a no-connection check, and the actual send depends on their outcome.
 */
package com.elnera.superapp.ui.sendtask.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.domain.model.WorkingHoursStatusDisplay
import com.elnera.common.userdata.ClosingPreferences
import com.elnera.disbursement.domain.usecase.SendDisbursementTaskUseCase
import com.elnera.disbursement.domain.usecase.SendDisbursementTaskUseCaseParam
import com.elnera.document.domain.usecase.GetDocumentsSendingTaskUseCase
import com.elnera.document.domain.usecase.SendDocumentUseCase
import com.elnera.document.domain.usecase.SendDocumentUseCaseParam
import com.elnera.gradloan.domain.usecase.SendGradLoanDisbTaskUseCase
import com.elnera.gradloan.domain.usecase.SendGradLoanDisbTaskUseCaseParam
import com.elnera.homevisit.domain.model.HomeVisitSource
import com.elnera.homevisit.domain.usecase.SendHomeVisitUseCase
import com.elnera.homevisit.domain.usecase.SendScheduleHvFirestoreUseCase
import com.elnera.homevisit.domain.usecase.ShouldReadHomeVisitFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.SendMajelisVisitTaskFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.SendMajelisVisitTaskFirestoreUseCaseParam
import com.elnera.majelisVisitPublic.domain.usecase.SendMajelisVisitTaskUseCase
import com.elnera.monitoring.domain.usecase.SendMonusFirestoreUseCase
import com.elnera.monitoring.domain.usecase.SubmitMonitoringUseCase
import com.elnera.monitoring.domain.usecase.SubmitSurveyUseCaseParam
import com.elnera.repayment.domain.usecase.CreateCashPaymentByTaskIdUseCase
import com.elnera.repayment.domain.usecase.CreateCashPaymentParam
import com.elnera.repayment.domain.usecase.HandleNoConnectionSendTaskParam
import com.elnera.repayment.domain.usecase.HandleNoConnectionSendTaskTitipBayarUseCase
import com.elnera.repayment.domain.usecase.SendRepaymentFirestoreUseCase
import com.elnera.repayment.domain.usecase.SendRepaymentTaskUseCase
import com.elnera.repayment.domain.usecase.SendRepaymentTaskUseCaseParam
import com.elnera.sosialisasi.domain.usecase.SendSosialisasiUseCase
import com.elnera.sosialisasi.domain.usecase.SendSosialisasiUseCaseV2Param
import com.elnera.sosialisasi.domain.usecase.SendSosialisasiV2UseCase
import com.elnera.soskomlap.domain.usecase.SendKomLapFirestoreUseCase
import com.elnera.soskomlap.domain.usecase.SendKomLapFirestoreUseCaseParam
import com.elnera.soskomlap.domain.usecase.SendKomLapUseCase
import com.elnera.superapp.domain.usecase.GetAllFilteredTaskUseCase
import com.elnera.superapp.domain.usecase.GetAllFilteredTaskUseCaseParam
import com.elnera.superapp.domain.usecase.SendTaskFirestoreUseCase
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.model.SendingTaskRow
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.surprisevisit.domain.usecase.SendSvFirestoreUseCase
import com.elnera.surprisevisit.domain.usecase.SubmitSurpriseVisitUseCase
import com.elnera.surprisevisit.domain.usecase.SubmitSurpriseVisitUseCaseParam
import com.elnera.uk.domain.usecase.SendSurveyUseCase
import com.elnera.uk.domain.usecase.SendSurveyUseCaseParam
import com.elnera.ukval.domain.usecase.SendUkValRevampTaskUseCase
import com.elnera.ukval.domain.usecase.SendUkValRevampTaskUseCaseParam
import com.mindorks.nybus.NYBus
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Holds the sending screen's state and routes each task type to its send use case;
 * closingPreferences is used only to build workingHoursStatus.
 */
@Instrumented
class SendTaskVm(
    private val getAllFilteredTaskUseCase: GetAllFilteredTaskUseCase,
    private val sendTaskFirestoreUseCase: SendTaskFirestoreUseCase,
    private val sendDisbursementTaskUseCase: SendDisbursementTaskUseCase,
    private val sendGradLoanDisbTaskUseCase: SendGradLoanDisbTaskUseCase,
    private val getDocumentsSendingTaskUseCase: GetDocumentsSendingTaskUseCase,
    private val sendSurveyUseCase: SendSurveyUseCase,
    private val sendDocumentUseCase: SendDocumentUseCase,
    private val sendRepaymentTaskUseCase: SendRepaymentTaskUseCase,
    private val sendRepaymentFirestoreUseCase: SendRepaymentFirestoreUseCase,
    private val submitMonitoringUseCase: SubmitMonitoringUseCase,
    private val submitSurpriseVisitUseCase: SubmitSurpriseVisitUseCase,
    private val sendSvFirestoreUseCase: SendSvFirestoreUseCase,
    private val sendKomLapUseCase: SendKomLapUseCase,
    private val sendUkValRevampTaskUseCase: SendUkValRevampTaskUseCase,
    private val sendSosialisasiUseCase: SendSosialisasiUseCase,
    private val sendSosialisasiV2UseCase: SendSosialisasiV2UseCase,
    private val sendHomeVisitUseCase: SendHomeVisitUseCase,
    private val sendScheduleHvFirestoreUseCase: SendScheduleHvFirestoreUseCase,
    private val sendMajelisVisitTaskUseCase: SendMajelisVisitTaskUseCase,
    private val sendMajelisVisitTaskFirestoreUseCase: SendMajelisVisitTaskFirestoreUseCase,
    private val sendKomLapFirestoreUseCase: SendKomLapFirestoreUseCase,
    private val sendMonusFirestoreUseCase: SendMonusFirestoreUseCase,
    private val shouldReadHomeVisitFirestoreUseCase: ShouldReadHomeVisitFirestoreUseCase,
    private val configManager: ConfigManager,
    private val createCashPaymentByTaskIdUseCase: CreateCashPaymentByTaskIdUseCase,
    private val handleNoConnectionSendTaskUseCase: HandleNoConnectionSendTaskTitipBayarUseCase,
    closingPreferences: ClosingPreferences
) : BaseStateViewModel<SendTaskVm.ViewState>(ViewState()) {

    // Set by sendTask; while true, getCompletedTasks keeps collecting but does not write merged
    // rows or clear isLoading.
    private var isSending = false
    // Converts the preferences flow to LiveData, so it is collected only while the LiveData has
    // active observers.
    val workingHoursStatus: LiveData<WorkingHoursStatusDisplay?> =
        closingPreferences.getWorkingHoursStatus().asLiveData()

    // Runs the cash payment use case and reports through optional callbacks: Right logs and calls
    // onSuccess, Left logs the failure message and calls onFailure; nothing is returned to the
    // caller.
    suspend fun createCashPaymentByTaskId(
        taskId: Int,
        type: TaskType,
        onFailure: (() -> Unit)? = null,
        onSuccess: (() -> Unit)? = null
    ) {
        val result = createCashPaymentByTaskIdUseCase(CreateCashPaymentParam(taskId, type))
        result.onRight {
            Timber.d("Successfully created cash payment for taskId: $taskId")
            onSuccess?.invoke()
        }.onLeft { failure ->
            Timber.e(
                "Failed to create cash payment for taskId: $taskId, message failure : ${failure.message}"
            )
            onFailure?.invoke()
        }
    }

    // Loading is set before the coroutine starts, so the UI shows progress even if the first
    // emission is slow; each call launches another collector.
    fun getCompletedTasks() {
        setState { copy(isLoading = true) }
        viewModelScope.launch {
            // Asks for tasks scheduled today with status FINISHED; the empty list is passed as the
            // second filter argument.
            val flow = getAllFilteredTaskUseCase(
                GetAllFilteredTaskUseCaseParam(
                    TaskSchedule.TODAY,
                    emptyList(),
                    listOf(TaskStatus.FINISHED)
                )
            )
            // collectLatest cancels work on the previous emission when a new one arrives, so only
            // the newest task list finishes merging.
            flow.collectLatest { result ->
                result.onLeft {
                    Timber.e(it.message)
                    setState { copy(isLoading = false) }
                }.onRight { taskView ->
                    val docs = getDocumentsSendingTaskUseCase().orNull()
                    // Tasks and documents are joined and mapped with the conversion from
                    // TaskView's scope, so both kinds become the same row type.
                    val tasks = (taskView + (docs ?: emptyList())).map { with(TaskView) { it.toSendingTaskRow() } }
                    // Rows already in state are kept even if absent from this emission; e.g. state
                    // ids [1, 2] merged with new [2, 3] gives [1, 2 (replaced), 3].
                    val stateTask = state.tasks.toMutableList()

                    // Replace rows already in the state by task id, append the others
                    for (newTask in tasks) {
                        // A linear search per new row; if the new list holds the same id twice,
                        // the second copy overwrites the first, which was just appended.
                        val index = stateTask.indexOfFirst { it.taskId == newTask.taskId }
                        if (index != -1) {
                            stateTask[index] = newTask
                        } else {
                            stateTask.add(newTask)
                        }
                    }

                    if (!isSending) {
                        setState {
                            copy(
                                isLoading = false,
                                tasks = stateTask
                            )
                        }
                    }
                }
            }
        }
    }

    // Processes rows one by one in list order and awaits each send use case, whose results are not
    // checked; row types with no branch are skipped.
    suspend fun sendTask(list: List<SendingTaskRow>, useCashPayment: Boolean) {
        isSending = true
        Timber.d("Sending ${list.size} of task")

        // Posted once with progress 0 of list.size on the NYBus event bus; no further progress
        // events are posted here.
        val progressEvent = ProgressWithTextEvent("Memulai mengirim tugas...", 0, list.size)
        NYBus.get().post(progressEvent)

        list.forEach { taskRow ->
            when (taskRow.type) {
                // UK and RE_UK share one survey send; a null documentId becomes an empty string.
                TaskType.UK, TaskType.RE_UK -> {
                    sendSurveyUseCase(
                        SendSurveyUseCaseParam(taskRow.taskId, taskRow.type, taskRow.documentId.orEmpty())
                    )
                }
                TaskType.REPAYMENT -> {
                    // The two flags differ only in the jailbreak check: with the DPD feature on
                    // and the check off the repayment Firestore path runs, with both on the
                    // generic task Firestore path runs, and with the DPD feature off the plain
                    // repayment send runs.
                    val isFirestoreEnabled = configManager.isDpdFeatureEnabled && !configManager.isJailbreakCheckEnabled
                    val isSmsEnabled = configManager.isDpdFeatureEnabled && configManager.isJailbreakCheckEnabled
                    when {
                        isFirestoreEnabled -> sendRepaymentFirestoreUseCase(taskRow.taskId)
                        isSmsEnabled -> sendTaskFirestoreUseCase(taskRow.taskId)
                        else -> sendRepaymentTaskUseCase(SendRepaymentTaskUseCaseParam(taskRow.taskId))
                    }
                }
                TaskType.UK_VALIDATION -> sendUkValRevampTaskUseCase(
                    SendUkValRevampTaskUseCaseParam(taskRow.taskId, taskRow.documentId.orEmpty())
                )
                TaskType.DISBURSEMENT -> {
                    // Rows targeting a LOAN, or marked cashless, use the grad loan disbursement
                    // send; all others use the standard disbursement send.
                    if (taskRow.targetType == TargetType.LOAN || taskRow.isCashless)
                        sendGradLoanDisbTaskUseCase(
                            SendGradLoanDisbTaskUseCaseParam(taskRow.taskId)
                        )
                    else
                        sendDisbursementTaskUseCase(
                            SendDisbursementTaskUseCaseParam(taskRow.taskId)
                        )
                }
                TaskType.DOCUMENT_INSURANCE -> sendDocumentUseCase(SendDocumentUseCaseParam(taskRow.taskId))
                TaskType.MU, TaskType.MU_1 -> {
                    // With isDpdOverride set the monitoring data is sent by documentId (empty if
                    // null); otherwise it is submitted by taskId.
                    if (configManager.isDpdOverride) {
                        sendMonusFirestoreUseCase(taskRow.documentId.orEmpty())
                    } else {
                        submitMonitoringUseCase(SubmitSurveyUseCaseParam(taskRow.taskId))
                    }
                }
                // Journey tracking switches surprise visits between a documentId-based Firestore
                // send and a taskId-based submit.
                TaskType.SV -> if (configManager.isJourneyTrackingEnabled) sendSvFirestoreUseCase(taskRow.documentId.orEmpty()) else submitSurpriseVisitUseCase(SubmitSurpriseVisitUseCaseParam(taskRow.taskId))
                // Field committee tasks always take the Firestore path here, with both taskId and
                // documentId.
                TaskType.KOMITE_LAPANG -> sendKomLapFirestoreUseCase(SendKomLapFirestoreUseCaseParam(taskRow.taskId, taskRow.documentId.orEmpty()))
                // Unlike the other branches, documentId is passed through as is, null included.
                TaskType.SOSIALISASI -> sendSosialisasiV2UseCase(
                    SendSosialisasiUseCaseV2Param(
                        taskId = taskRow.taskId,
                        documentId = taskRow.documentId
                    )
                )
                TaskType.HOME_VISIT -> {
                    // Only the source part of the pair is used; if the lookup fails, source falls
                    // back to NONE, which routes sendHomeVisitTask to its last branch.
                    val (_, source : HomeVisitSource) = shouldReadHomeVisitFirestoreUseCase(taskRow.taskId).orNull() ?: Pair(false, HomeVisitSource.NONE)
                    // With cash payment on, the trailing lambda is onSuccess, so the visit is sent
                    // only after the payment succeeds, and in a new coroutine that sendTask does
                    // not wait for.
                    if(useCashPayment) {
                        createCashPaymentByTaskId(taskRow.taskId, TaskType.HOME_VISIT) {
                            viewModelScope.launch {
                                sendHomeVisitTask(taskRow, source)
                            }
                        }
                    } else {
                        // Without cash payment, the no-connection use case runs first, and the
                        // visit is sent only when it returns Left.
                        val result = handleNoConnectionSendTaskUseCase(
                            HandleNoConnectionSendTaskParam(
                                taskId = taskRow.taskId,
                                type = TaskType.HOME_VISIT
                            )
                        )
                        result.onLeft {
                            sendHomeVisitTask(taskRow, source)
                        }
                    }
                }
                TaskType.MAJELIS_VISIT -> {
                    // Same two-step flow as home visits: send after a successful cash payment, or
                    // only after a Left result from the no-connection check.
                    if (useCashPayment) {
                        createCashPaymentByTaskId(taskRow.taskId, TaskType.MAJELIS_VISIT) {
                            viewModelScope.launch {
                                sendMajelisVisitTask(taskRow)
                            }
                        }
                    } else {
                        val result = handleNoConnectionSendTaskUseCase(
                            HandleNoConnectionSendTaskParam(
                                taskId = taskRow.taskId,
                                type = TaskType.MAJELIS_VISIT
                            )
                        )
                        result.onLeft {
                            sendMajelisVisitTask(taskRow)
                        }
                    }

                }
                else -> {}
            }
        }
    }

    // A TASK source with isFontOverride, or a SCHEDULE source with isKeyFeatureEnabled, goes to
    // the generic task Firestore send; every other combination, NONE included, uses the home visit
    // send.
    private suspend fun sendHomeVisitTask(taskRow: SendingTaskRow, source: HomeVisitSource) {
        when {
            configManager.isFontOverride && source == HomeVisitSource.TASK -> sendTaskFirestoreUseCase(
                taskRow.taskId
            )

            configManager.isKeyFeatureEnabled && source == HomeVisitSource.SCHEDULE ->
                sendTaskFirestoreUseCase(taskRow.taskId)

            else -> sendHomeVisitUseCase(taskRow.taskId)
        }
    }

    // With navigation enabled, isNavigationOverride picks the generic task Firestore send over the
    // majelis visit Firestore send; with navigation disabled the plain majelis visit send runs.
    private suspend fun sendMajelisVisitTask(taskRow: SendingTaskRow) {
        when {
            configManager.isNavigationEnabled && !configManager.isNavigationOverride -> sendMajelisVisitTaskFirestoreUseCase(
                SendMajelisVisitTaskFirestoreUseCaseParam(
                    taskRow.taskId
                )
            )
            configManager.isNavigationEnabled && configManager.isNavigationOverride -> sendTaskFirestoreUseCase(
                taskRow.taskId
            )
            else -> sendMajelisVisitTaskUseCase(taskRow.taskId)
        }
    }

    // Immutable state updated through setState copies; tasks holds the merged rows in the order
    // getCompletedTasks built them.
    @Instrumented
    data class ViewState(
        val isLoading: Boolean = false,
        val tasks: List<SendingTaskRow> = emptyList()
    ) : BaseViewState
}
