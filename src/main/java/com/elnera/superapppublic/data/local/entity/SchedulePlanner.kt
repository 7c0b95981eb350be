/*
 * Stores a planned task as a Room entity and turns it into a home-visit Task for a loan target.
 * toTaskEntity copies the assignee and target fields, and three private helpers use the same
 * loanNotFound flag to pick the location, status and rejection cause. A missing loan therefore
 * yields zero coordinates, NOT_ELIGIBLE and a generated message together.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.isFalse
import com.elnera.common.extensions.orEmptyLocation
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelper
import com.elnera.superapppublic.data.local.enums.LoanType
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.elnera.superapppublic.domain.model.CustomerDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class SchedulePlanner(
    @PrimaryKey
    var id: Int = 0,
    var type: String? = null,
    var status: TaskStatus? = TaskStatus.PENDING,
    var assigneeType: String? = null,
    var assigneeId: Int? = null,
    var targetType: String? = null,
    var targetId: Int? = null,
    var agentId: Int? = null,
    var creatorId: Int? = null,
    var isEligibleHomeVisit: Boolean? = null,
    var ineligibleHomeVisitReason: String? = null,
) {
    fun toTaskEntity(
        domain: CustomerDomain? = null,
        isEligibleHomeVisit: Boolean? = null,
        ineligibleReason: String? = null,
        loanNotFound: Boolean,
        loanType: String
    ): Task {
        // The parameter shadows the property of the same name, so only the caller's value is read;
        // the result is true when isFalse() holds for it, which makes the status NOT_ELIGIBLE.
        val isEligible = (isEligibleHomeVisit.isFalse())

        // Type and target type are fixed to HOME_VISIT and LOAN whatever the stored fields say;
        // tags stay null unless loanType equals LoanType.MODAL.value.
        return Task(
            id = id.toIntOrZero(),
            type = TaskType.HOME_VISIT,
            assigneeType = assigneeType,
            assigneeId = assigneeId,
            targetType = TargetType.LOAN,
            targetId = targetId,
            startDateTime = DateHelper.getTodayTenIso(),
            endDateTime = DateHelper.getTodayTenThirtyIso(),
            scheduledLocation = determineLocationData(loanNotFound, domain),
            status = determineTaskStatus(loanNotFound, isEligible),
            rejectedCause = determineRejectedCause(
                loanNotFound,
                targetId,
                ineligibleReason.orEmpty()
            ),
            tags = if (loanType == LoanType.MODAL.value) listOf(TaskTag.MODAL) else null,
        )
    }

    private fun determineLocationData(
        loanNotFound: Boolean,
        domain: CustomerDomain?
    ): LocationData {
        return if (loanNotFound) {
            LocationData(0.0, 0.0)
        } else {
            domain?.geoTagHome.orEmptyLocation()
        }
    }

    private fun determineTaskStatus(
        loanNotFound: Boolean,
        isEligible: Boolean
    ): TaskStatus {
        // loanNotFound is checked first, so it decides the status even when the eligibility flag
        // would give PENDING.
        return when {
            loanNotFound -> TaskStatus.NOT_ELIGIBLE
            isEligible -> TaskStatus.NOT_ELIGIBLE
            else -> TaskStatus.PENDING
        }
    }

    private fun determineRejectedCause(
        loanNotFound: Boolean,
        loanId: Int?,
        reason: String?
    ): String? {
        return if (loanNotFound) {
            // The target id fills %d, so targetId 42 gives a message naming loan 42; the caller's
            // reason is ignored here.
            String.format("Scheduler HV dengan loan %d tidak ditemukan", loanId)
        } else {
            reason
        }
    }

    companion object {
        val dummy = SchedulePlanner()

        /**
         * Four copies with ids 1 to 4; copy makes each a separate instance, while dummy itself is
         * one shared object.
         */
        val dummies = (1..4).map { dummy.copy(id = it) }
    }
}
