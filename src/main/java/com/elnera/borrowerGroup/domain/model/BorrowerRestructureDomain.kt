/*
 * Holds one borrower row for a group-restructure selection list: loan, installment progress,
 * product, group status and stage, plus the row's selection state. Rows are keyed by loanId for
 * diffing, and the leader and member checks compare the role string against fixed uppercase
 * values.
 */
package com.elnera.borrowerGroup.domain.model

import com.elnera.borrowerGroup.domain.enums.group.MemberGroupStage
import com.elnera.borrowerGroup.domain.enums.group.MemberGroupStatus
import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.common.ui.adapter.SelectionStatus
import com.elnera.superapppublic.domain.enums.CustomerProductType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BorrowerRestructureDomain(
    val photoClientUrl: String,
    val loanId: Int,
    val customerNumber: String,
    val role: String,
    val borrowerName: String,
    val parCount: Int,
    val tenor: Int,
    val installmentPaidCount: Int,
    val selectionStatus: SelectionStatus,
    val product: CustomerProductType,
    val status: MemberGroupStatus,
    val stage: MemberGroupStage,
    val oldestBillLateAt: String?
) : IdentifiableDiffCallback {

    companion object {
        /** Placeholder borrowers used as sample data. */
        fun getDummies(): List<BorrowerRestructureDomain> = (1..15).map {
            BorrowerRestructureDomain(
                photoClientUrl = "",
                loanId = it,
                customerNumber = "65412342",
                role = "MEMBER",
                borrowerName = "Name $it",
                parCount = when (it) {
                    // Row 2 gets a parCount of zero, and every other row uses its index, so row 7
                    // has 7.
                    2 -> 0
                    else -> it
                },
                tenor = 50,
                installmentPaidCount = 40,
                selectionStatus = when {
                    // Rows 1 to 4 start as UNCHECK (selectable), and rows 5 to 15 start as
                    // NOT_ELIGIBLE.
                    it < 5 -> SelectionStatus.UNCHECK
                    else -> SelectionStatus.NOT_ELIGIBLE
                },
                product = CustomerProductType.NORMAL,
                status = MemberGroupStatus.REJECTED,
                stage = MemberGroupStage.EMPTY,
                oldestBillLateAt = ""
            )
        }
    }

    /**
     * Two rows with the same loanId share an identifier even when their other fields differ.
     */
    override val identifier: Any
        get() = loanId

    /**
     * Only the exact string "LEADER" matches, so a role in any other case is neither leader nor
     * member.
     */
    val isLeader: Boolean
        get() = role == "LEADER"

    val isMember: Boolean
        get() = role == "MEMBER"
}
