/*
 * Merges the task lists of many task types into one sorted stream of Either results. When
 * collected, execute resolves the requested types and asks createTypeFlow for one flow per type. A
 * config flag can send a type to a flow built by GetAllFilteredTaskFirestoreUseCase instead of its
 * local use case. A home-visit schedules flow is added when payments are on. combine then merges
 * the latest value of every flow, sorts the tasks, and emits the result, all inside one
 * performance trace.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.helper.TaskStatusHelper
import com.elnera.common.utils.PerformanceTracer
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.domain.usecase.GetDisbursementFilteredTaskUseCase
import com.elnera.disbursement.domain.usecase.GetDisbursementFilteredTaskUseCaseParam
import com.elnera.homevisit.domain.usecase.GetHomeVisitFilteredTaskUseCase
import com.elnera.homevisit.domain.usecase.GetHomeVisitFilteredTaskUseCaseParam
import com.elnera.homevisit.domain.usecase.GetSchedulesHomeVisitUseCase
import com.elnera.homevisit.domain.usecase.GetSchedulesHomeVisitUseCaseParam
import com.elnera.majelisVisitPublic.domain.usecase.GetMvFilteredTaskUseCase
import com.elnera.majelisVisitPublic.domain.usecase.GetMvFilteredTaskUseCaseParam
import com.elnera.monitoring.domain.usecase.GetMonusFilteredTaskUseCase
import com.elnera.monitoring.domain.usecase.GetMonusFilteredTaskUseCaseParam
import com.elnera.repayment.domain.usecase.GetRepaymentFilteredTaskUseCase
import com.elnera.repayment.domain.usecase.GetRepaymentFilteredTaskUseCaseParam
import com.elnera.sosialisasi.domain.usecase.GetSocializationFilteredTaskUseCase
import com.elnera.soskomlap.domain.usecase.GetSoskomlapFilteredUseCase
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.surprisevisit.domain.usecase.GetSurpriseVisitFilteredTaskUseCase
import com.elnera.surprisevisit.domain.usecase.GetSurpriseVisitFilteredTaskUseCaseParam
import com.elnera.uk.domain.usecase.GetUkFilteredTaskUseCase
import com.elnera.uk.domain.usecase.GetUkFilteredTaskUseCaseParam
import com.elnera.ukval.domain.usecase.GetUkValFilteredTaskUseCase
import com.elnera.ukval.domain.usecase.GetUkValFilteredTaskUseCaseParam
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

/**
 * The ConfigManager flags are read inside the flow builder, so a flag change takes effect on the
 * next collection of execute, not on one already running.
 */
class GetAllFilteredTaskUseCase(
    private val repayment: GetRepaymentFilteredTaskUseCase,
    private val socialization: GetSocializationFilteredTaskUseCase,
    private val soskomlap: GetSoskomlapFilteredUseCase,
    private val monus: GetMonusFilteredTaskUseCase,
    private val homeVisit: GetHomeVisitFilteredTaskUseCase,
    private val sv: GetSurpriseVisitFilteredTaskUseCase,
    private val uk: GetUkFilteredTaskUseCase,
    private val ukVal: GetUkValFilteredTaskUseCase,
    private val mv: GetMvFilteredTaskUseCase,
    private val disbursement: GetDisbursementFilteredTaskUseCase,
    private val getAllFilteredTaskFirestoreUseCase: GetAllFilteredTaskFirestoreUseCase,
    private val getSchedulesHomeVisitUseCase: GetSchedulesHomeVisitUseCase,
    private val configManager: ConfigManager,
    private val performanceTracer: PerformanceTracer,
    dispatchers: CoroutineDispatcher
) : BaseUseCaseFlow<GetAllFilteredTaskUseCaseParam, List<TaskView>>(dispatchers) {

    /**
     * The flow is cold, so the trace starts only on collection, and it is stopped in the finally
     * block when collection completes, fails or is cancelled.
     */
    override fun execute(param: GetAllFilteredTaskUseCaseParam): Flow<Either<SuperAppFailure, List<TaskView>>> = flow {
        val trace = performanceTracer.startTrace("get_all_filtered_tasks")
        try {
            trace.start()
            trace.addAttribute("schedule_type", param.schedule.toString())
            trace.addAttribute("has_type_filter", (param.listType.isNotEmpty()).toString())
            // This counts the caller's statuses before TaskStatusHelper adjusts them, so it can
            // differ from the list actually passed to the sources.
            trace.addAttribute("status_count", param.listStatus.size.toString())

            // Every source below, including the Firestore and schedules flows, receives this
            // adjusted list rather than param.listStatus.
            val listStatus = TaskStatusHelper.withCompletedIfSent(param.listStatus)
            // An empty type filter means every task type, less the aliases (RE_UK, HV, MU,
            // SOSKOMLAP) whose tasks the flow of the type they alias already brings.
            val types = param.listType.ifEmpty { TaskType.getVisibleTypes() }

            // A flow is built for every type, even one that resolves to flowOf(empty). combine
            // waits for each source's first value, and flowOf emits at once, so routed-away types
            // never hold the merged result back.
            val list = types.map { type ->
                createTypeFlow(type, listStatus, param.schedule)
            }.toMutableList()

            // ✅ Add Firestore flow
            val hasFirestoreType = types.contains(TaskType.SOSIALISASI) ||
                    types.contains(TaskType.SOSKOMLAP) ||
                    types.contains(TaskType.KOMITE_LAPANG)
            // Any one of these eight flags opens the Firestore branch even when no Firestore type
            // was requested; activeFeature may then stay empty and nothing is added.
            val isFirestoreFeatureEnabled =
                (configManager.isRewardFeatureEnabled || configManager.isJourneyTrackingEnabled
                        || configManager.isDpdOverride || configManager.isNavigationEnabled
                        || configManager.isWalletFeatureEnabled || configManager.isReportingOverride
                        || configManager.isJourneyTrackingOverride || configManager.isDpdFeatureEnabled)

            if (hasFirestoreType || isFirestoreFeatureEnabled) {

                // Each type is added at most once here, because every pair such as UK/RE_UK or
                // MU/MU_1 is added together under a single check.
                val activeFeature = mutableListOf<TaskType>()
                if (types.contains(TaskType.SOSIALISASI)) {
                    activeFeature.add(TaskType.SOSIALISASI)
                }
                // SOSKOMLAP is requested from Firestore under KOMITE_LAPANG, and this happens with
                // no flag check, unlike the blocks below.
                if (types.contains(TaskType.SOSKOMLAP) || types.contains(TaskType.KOMITE_LAPANG)) {
                    activeFeature.add(TaskType.KOMITE_LAPANG)
                }

                // Each flag block below is the counterpart of a createTypeFlow branch that tests
                // the same flag. For example, with isWalletFeatureEnabled on and types [UK], the
                // local UK branch is skipped and Firestore receives both UK and RE_UK.
                if (configManager.isWalletFeatureEnabled) {
                    if (types.contains(TaskType.UK) || types.contains(TaskType.RE_UK)) {
                        activeFeature.add(TaskType.UK)
                        activeFeature.add(TaskType.RE_UK)
                    }
                }
                if (configManager.isRewardFeatureEnabled) {
                    if (types.contains(TaskType.DISBURSEMENT)) {
                        activeFeature.add(TaskType.DISBURSEMENT)
                    }
                }
                if (configManager.isDpdOverride) {
                    if (types.contains(TaskType.MU) || types.contains(TaskType.MU_1)) {
                        activeFeature.add(TaskType.MU)
                        activeFeature.add(TaskType.MU_1)
                    }
                }
                if (configManager.isJourneyTrackingOverride) {
                    if (types.contains(TaskType.UK_VALIDATION)) {
                        activeFeature.add(TaskType.UK_VALIDATION)
                    }
                }
                if (configManager.isJourneyTrackingEnabled) {
                    if (types.contains(TaskType.SV)) {
                        activeFeature.add(TaskType.SV)
                    }
                }
                if (configManager.isNavigationEnabled) {
                    if (types.contains(TaskType.MAJELIS_VISIT)) {
                        activeFeature.add(TaskType.MAJELIS_VISIT)
                    }
                }
                if (configManager.isReportingOverride) {
                    // This uses isHomeVisit rather than one enum value, so any home-visit type in
                    // the filter requests HOME_VISIT from Firestore.
                    if (types.any { it.isHomeVisit() }) {
                        activeFeature.add(TaskType.HOME_VISIT)
                    }
                }

                if (configManager.isDpdFeatureEnabled) {
                    if (types.contains(TaskType.REPAYMENT)) {
                        activeFeature.add(TaskType.REPAYMENT)
                    }
                }


                // The snapshot made by toList is what the Firestore use case receives, and it is
                // added as one more source for combine.
                if (activeFeature.isNotEmpty()) {
                    val firestoreUseCase = getAllFilteredTaskFirestoreUseCase(
                        GetAllFilteredTaskFirestoreUseCaseParam(
                            param.schedule,
                            activeFeature.toList(),
                            listStatus
                        )
                    )
                    list.add(firestoreUseCase)
                }
            }

            // ✅ Add Schedules Visit Flow (if payment feature is enabled)
            if (configManager.isPaymentFeatureEnabled && types.any { it.isHomeVisit() }) {
                // This source is added in addition to any local or Firestore home-visit flow, and
                // its tasks are merged like any other source's.
                val schedulesHomeVisitUseCase = getSchedulesHomeVisitUseCase(
                    GetSchedulesHomeVisitUseCaseParam(
                        param.schedule,
                        listStatus
                    )
                )
                list.add(schedulesHomeVisitUseCase)
            }

            // The lambda runs again each time any source emits, so the whole list is rebuilt and
            // re-sorted on every update.
            combine(*list.toTypedArray()) { results ->
                val successfulTasks = ArrayList<TaskView>(results.size * 30)
                val errors = ArrayList<SuperAppFailure>(results.size)

                results.forEach { result ->
                    result.fold(
                        ifLeft = { errors.add(it) },
                        ifRight = {
                            if (it.isNotEmpty()) {
                                // Empty successful lists add nothing but still count as successes
                                // when errors are judged below.
                                successfulTasks.addAll(it)
                            }
                        },
                    )
                }

                // Worked order: statuses PENDING, COMPLETED, REJECT sort to REJECT (group 0,
                // priority 1), then PENDING (group 0, priority 3), then COMPLETED (group 1). Ties
                // go to the higher score first, then the earlier startDateTime, then title.
                // compareValues ranks null below any value, so a null start time comes first.
                val sortedResults = if (successfulTasks.isNotEmpty()) {
                    successfulTasks.sortedWith(Comparator { p1, p2 ->
                        // Group completed/sent tasks at the bottom
                        val status1 = if (p1.status == TaskStatus.COMPLETED || p1.status == TaskStatus.SENT) 1 else 0
                        val status2 = if (p2.status == TaskStatus.COMPLETED || p2.status == TaskStatus.SENT) 1 else 0
                        compareValues(status1, status2).takeIf { it != 0 }
                            ?: run {
                                // Because the group check already pushed COMPLETED and SENT down,
                                // these numbers order REJECT, IN_PROGRESS, PENDING, FINISHED, then
                                // other statuses above them, and COMPLETED before SENT below.
                                val priority1 = when (p1.status) {
                                    TaskStatus.COMPLETED -> 5
                                    TaskStatus.SENT -> 6
                                    TaskStatus.REJECT -> 1
                                    TaskStatus.IN_PROGRESS -> 2
                                    TaskStatus.PENDING -> 3
                                    TaskStatus.FINISHED -> 4
                                    else -> 7
                                }
                                val priority2 = when (p2.status) {
                                    TaskStatus.COMPLETED -> 5
                                    TaskStatus.SENT -> 6
                                    TaskStatus.REJECT -> 1
                                    TaskStatus.IN_PROGRESS -> 2
                                    TaskStatus.PENDING -> 3
                                    TaskStatus.FINISHED -> 4
                                    else -> 7
                                }
                                // The score comparison takes p2 first, which makes it descending,
                                // while startDateTime and title stay ascending.
                                compareValues(priority1, priority2).takeIf { it != 0 }
                                    ?: compareValues(p2.score, p1.score).takeIf { it != 0 }
                                    ?: compareValues(p1.startDateTime, p2.startDateTime).takeIf { it != 0 }
                                    ?: compareValues(p1.title, p2.title)
                            }
                    })
                } else {
                    emptyList()
                }

                // results.size counts sources, including the Firestore and schedules flows, not
                // task types. The average is cut to a whole number by toLong: 7 tasks from 3
                // sources records 2.
                performanceTracer.withTracerDeferred("process_filtered_tasks") { processTrace ->
                    processTrace.recordMetric("total_tasks", sortedResults.size.toLong())
                    // This guard keeps the division from running with a zero divisor.
                    if (results.isNotEmpty()) {
                        val avgTasksPerType = sortedResults.size.toFloat() / results.size
                        processTrace.recordMetric("avg_tasks_per_type", avgTasksPerType.toLong())
                    }
                }

                when {
                    // Errors surface only when every source failed, in which case the first one is
                    // returned. With 5 sources and 2 failures, the 3 successful lists come back as
                    // Right and the 2 failures are dropped.
                    errors.isEmpty() -> sortedResults.right()
                    errors.size == results.size -> errors.first().left()
                    else -> sortedResults.right()
                }
            }
                .collect { result ->
                    val taskIds = result.getOrNull().orEmpty().map { it.taskId }
                    // For a Left result, getOrNull gives null, so an empty id list is logged.
                    Timber.tag("Tasks").d("taskIds: ${taskIds.toString()}")
                    emit(result)
                }
        } catch (e: Exception) {
            // CancellationException is an Exception, so a cancelled collection is also tagged
            // "exception" here. The rethrow keeps the failure or cancellation visible to the
            // collector.
            trace.addAttribute("status", "exception")
            throw e
        } finally {
            // Stopping the trace in finally ends it exactly once, whichever way the collection
            // ended.
            trace.stop()
        }
    }

    /**
     * The first matching branch wins. Each branch serves its type from the local use case only
     * while the flag that would send that type to Firestore is off. Any other case, including a
     * type matching no branch, yields one empty Right, so it adds no tasks but lets combine
     * proceed.
     */
    private fun createTypeFlow(
        type: TaskType,
        listStatus: List<TaskStatus>,
        schedule: TaskSchedule
    ): Flow<Either<SuperAppFailure, List<TaskView>>> = when {
        type.isUkType() && !configManager.isWalletFeatureEnabled -> {
            uk(
                GetUkFilteredTaskUseCaseParam(schedule, listStatus)
            )
        }

        // The local home-visit flow is skipped only when both flags are on. In that case home
        // visits come from the Firestore request made under isReportingOverride and from the
        // schedules flow.
        type.isHomeVisit() && (!configManager.isReportingOverride || !configManager.isPaymentFeatureEnabled) -> {
            homeVisit(
                GetHomeVisitFilteredTaskUseCaseParam(schedule, listStatus)
            )
        }

        type.isMonusType() && !configManager.isDpdOverride -> {
            monus(
                GetMonusFilteredTaskUseCaseParam(schedule, listStatus)
            )
        }

        // This is paired with the isDpdFeatureEnabled block that requests REPAYMENT from
        // Firestore.
        type == TaskType.REPAYMENT && !configManager.isDpdFeatureEnabled -> {
            repayment(
                GetRepaymentFilteredTaskUseCaseParam(schedule, listStatus)
            )
        }

        type == TaskType.SV && !configManager.isJourneyTrackingEnabled -> {
            sv(
                GetSurpriseVisitFilteredTaskUseCaseParam(schedule, listStatus)
            )
        }

        type == TaskType.UK_VALIDATION && !configManager.isJourneyTrackingOverride -> {
            ukVal(
                GetUkValFilteredTaskUseCaseParam(schedule, listStatus)
            )
        }

        type == TaskType.MAJELIS_VISIT && !configManager.isNavigationEnabled -> {
            mv(
                GetMvFilteredTaskUseCaseParam(schedule, listStatus)
            )
        }

        // Disbursement tasks are always requested with isFilterAssigneeId = true.
        type == TaskType.DISBURSEMENT && !configManager.isRewardFeatureEnabled -> {
            // The schedule and status list reach this use case the same way as the other branches,
            // with only the assignee flag added.
            disbursement(
                GetDisbursementFilteredTaskUseCaseParam(
                    isFilterAssigneeId = true,
                    schedule,
                    listStatus
                )
            )
        }

        else -> flowOf(emptyList<TaskView>().right())
    }

    private companion object
}
