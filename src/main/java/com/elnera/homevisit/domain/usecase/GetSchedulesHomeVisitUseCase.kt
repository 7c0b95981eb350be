/*
 * Streams schedule plans from the repository and maps each emission into a list of TaskView items
 * for the home-visit screen. Plans are kept when their stored working status (treated as pending
 * when absent) is among the requested statuses. Each kept plan then gets a computed status from
 * its matched loan and the visit date in its JSON payload, so the shown status can differ from the
 * one used to filter it.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.orPendingStatus
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelper
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.userdata.SyncFlagPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.TimeUtils
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.homevisit.data.firestore.model.HomeVisitPayload
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.elnera.superapppublic.data.model.SchedulePlanFirestore
import com.elnera.superapppublic.domain.model.LoanDomain
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.Date

class GetSchedulesHomeVisitUseCase(
    private val homeVisitRepositoryV2: HomeVisitRepositoryV2,
    private val loanRepository: LoanRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    private val syncFlagPreferences: SyncFlagPreferences,
    private val gson: Gson,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseFlow<GetSchedulesHomeVisitUseCaseParam, List<TaskView>>(dispatcher) {

    private fun computeStatus(
        firestore: SchedulePlanFirestore<JsonObject>,
        domain: LoanDomain?,
    ): TaskStatus {
        // A payload that fails to parse becomes null rather than failing the flow. A null payload
        // makes the date check below default to today.
        val payload = try {
            firestore.payload?.let { gson.fromJson(it, HomeVisitPayload::class.java) }
        } catch (e: Exception) {
            null
        }

        // A zero unpaid count returns NOT_ELIGIBLE before the date is checked, so the loan check
        // outranks the visit date.
        val unpaidParCount = domain?.unpaidPARCount.toIntOrZero()
        if (unpaidParCount == 0) return TaskStatus.NOT_ELIGIBLE

        // A missing or unparseable actual date counts as today. For example, a visit dated
        // yesterday returns PENDING whatever the stored status is.
        val isToday = payload?.actualDateTime
            ?.let { TimeUtils.parseDate(it) }
            ?.let { dateHelperWrapper.isSameDay(it, Date()) }
            ?: true

        if (!isToday) return TaskStatus.PENDING

        return firestore.workingStatus.orPendingStatus()
    }

    override fun execute(param: GetSchedulesHomeVisitUseCaseParam): Flow<Either<SuperAppFailure, List<TaskView>>> {
        return homeVisitRepositoryV2.observeSchedulePlans()
            .map { sorted ->
                val loanIds = sorted.mapNotNull { it.targetId }
                // One batch lookup per emission covers every plan's target id, including plans the
                // next filter drops.
                val loans = loanRepository.getLoansByIds(loanIds)
                // The filter uses the stored status, not the computed one.
                val filtered = sorted.filter { it.workingStatus.orPendingStatus() in param.listStatus }
                Either.Right(filtered.map { firestore ->
                    val domain = loans.firstOrNull { it.id == firestore.targetId }
                    val status = computeStatus(firestore, domain)
                    val rejectedCause = when {
                        // Not-eligible statuses replace the stored rejection cause with this fixed
                        // message.
                        TaskStatus.isNotEligible(status) -> "Tugas ini tidak perlu dikerjakan, pembayaran mitra lancar. Minta AM untuk hapus tugas ini."
                        else -> firestore.rejectedCause
                    }
                    // The start and end times are both set to today's value from DateHelper, not
                    // to any date from the plan.
                    TaskView(
                        documentId = firestore.documentId.orEmpty(),
                        taskId = firestore.id.toIntOrZero(),
                        type = firestore.type,
                        startDateTime = DateHelper.getTodayTenIso(),
                        endDateTime = DateHelper.getTodayTenIso(),
                        title = firestore.title.nonEmptyOrDash(),
                        status = status,
                        targetId = firestore.targetId,
                        rejectedCause = rejectedCause,
                        targetType = firestore.targetType,
                        assigneeId = firestore.assigneeId,
                        beingProcessed = false,
                        isSchedulePlan = true,
                    )
                })
            }
    }
}
