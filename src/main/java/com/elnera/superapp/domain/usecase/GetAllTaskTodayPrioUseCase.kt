/*
 * Builds today's prioritized task list by combining seven per-module task flows with one Firestore
 * query into a single Either flow. Each config flag either keeps a module's own use case or swaps
 * it for an empty success, adding that module's task types to the Firestore filter. Merged results
 * are ordered by status rank, then by descending score, and any failure replaces the whole list.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlowWithoutParam
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.domain.usecase.GetDisbursementTaskTodayPrioUseCase
import com.elnera.disbursement.domain.usecase.GetDisbursementTaskTodayUseCaseParam
import com.elnera.homevisit.domain.usecase.GetHomeVisitTaskTodayPrioUseCase
import com.elnera.monitoring.domain.usecase.GetMonusTasksTodayPrioUseCase
import com.elnera.repayment.domain.usecase.GetRepaymentTaskTodayPrioUseCase
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.surprisevisit.domain.usecase.GetSurpriseVisitTasksTodayPrioUseCase
import com.elnera.uk.domain.usecase.GetUkTaskTodayPrioUseCase
import com.elnera.ukval.domain.usecase.GetUkValTaskTodayPrioUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

@Instrumented
class GetAllTaskTodayPrioUseCase(
    private val uk: GetUkTaskTodayPrioUseCase,
    private val ukVal: GetUkValTaskTodayPrioUseCase,
    private val disbursement: GetDisbursementTaskTodayPrioUseCase,
    private val repayment: GetRepaymentTaskTodayPrioUseCase,
    private val homeVisit: GetHomeVisitTaskTodayPrioUseCase,
    private val sv: GetSurpriseVisitTasksTodayPrioUseCase,
    private val monus: GetMonusTasksTodayPrioUseCase,
    private val getAllFilteredTaskFirestoreUseCase: GetAllFilteredTaskFirestoreUseCase,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlowWithoutParam<List<TaskView>>(dispatcher) {

    /**
     * Flags are read here, once per call, so a flag change only affects flows built by a later
     * execute call.
     */
    override fun execute(): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // Emits one empty Right and completes, so a disabled source adds no tasks yet still lets
        // combine produce values.
        val emptyFlow = flowOf<Either<SuperAppFailure, List<TaskView>>>(Either.Right(emptyList()))
        // Task types whose flag is set are read from Firestore instead of their own use case
        val source1 = if (configManager.isWalletFeatureEnabled) emptyFlow else uk()
        val source2 = if (configManager.isJourneyTrackingOverride) emptyFlow else ukVal()
        val source3 = if (configManager.isRewardFeatureEnabled) emptyFlow else disbursement(
            GetDisbursementTaskTodayUseCaseParam(true))
        val source4 = if (configManager.isDpdFeatureEnabled) emptyFlow else repayment()
        val source5 = if (configManager.isReportingOverride) emptyFlow else homeVisit()
        val source6 = if (configManager.isJourneyTrackingEnabled) emptyFlow else sv()
        val source7 = if (configManager.isDpdOverride) emptyFlow else monus()
        // Mirrors the flags above: UK and RE_UK follow isWalletFeatureEnabled, MU and MU_1 follow
        // isDpdOverride, the rest one type per flag; with no flag set the list is empty.
        val listTaskType = mutableListOf<TaskType>().apply {
            if (configManager.isWalletFeatureEnabled) {
                add(TaskType.UK)
                add(TaskType.RE_UK)
            }
            if (configManager.isJourneyTrackingOverride) add(TaskType.UK_VALIDATION)
            if (configManager.isRewardFeatureEnabled) add(TaskType.DISBURSEMENT)
            if (configManager.isDpdFeatureEnabled) add(TaskType.REPAYMENT)
            if (configManager.isReportingOverride) add(TaskType.HOME_VISIT)
            if (configManager.isJourneyTrackingEnabled) add(TaskType.SV)
            if (configManager.isDpdOverride) {
                add(TaskType.MU)
                add(TaskType.MU_1)
            }
        }
        val source8 = getAllFilteredTaskFirestoreUseCase(
            GetAllFilteredTaskFirestoreUseCaseParam(TaskSchedule.TODAY, listTaskType, TaskStatus.defaultStatuses(), true)
        )
        // combine emits only after all eight flows have emitted once, then again whenever any
        // emits, using each flow's latest value.
        val flows = arrayOf(source1, source2, source3, source4, source5, source6, source7, source8)
        return combine(*flows) { values ->
            val successData = values.filterIsInstance<Either.Right<List<TaskView>>>()
                .flatMap { it.value }
            // Only the first Left in array order is reported, and one failing source drops all
            // successes for that emission.
            val failure = values.filterIsInstance<Either.Left<SuperAppFailure>>().firstOrNull()
            val statusOrder = { taskView: TaskView ->
                when(taskView.status){
                    TaskStatus.REJECT -> 0
                    TaskStatus.IN_PROGRESS -> 1
                    TaskStatus.PENDING -> 2
                    TaskStatus.FINISHED -> 3
                    TaskStatus.COMPLETED -> 4
                    TaskStatus.SENT -> 5
                    else -> 6
                }
            }
            // Sorts by status rank ascending, then score descending: REJECT with score 5 precedes
            // IN_PROGRESS with score 90, PENDING 80 precedes PENDING 30, and unlisted statuses
            // rank 6, last.
            if (failure != null) Either.Left(failure.value)
            else Either.Right(successData
                .sortedWith(compareBy<TaskView> { statusOrder(it) }
                    .thenByDescending { it.score.toIntOrZero() }))
        }
    }
}
