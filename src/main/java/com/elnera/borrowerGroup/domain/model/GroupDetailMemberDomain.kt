/*
 * Holds one member of a group's detail view: profile fields, loan progress counts, enrollment
 * enums and a selection status. The numeric id is exposed as the identifier required by
 * IdentifiableDiffCallback. The separate state and sub-state enums are collapsed into one
 * MemberGroupStatus for display.
 */
package com.elnera.borrowerGroup.domain.model

import com.elnera.borrowerGroup.domain.enums.group.MemberGroupRole
import com.elnera.borrowerGroup.domain.enums.group.MemberGroupStage
import com.elnera.borrowerGroup.domain.enums.group.MemberGroupState
import com.elnera.borrowerGroup.domain.enums.group.MemberGroupStatus
import com.elnera.borrowerGroup.domain.enums.group.MemberGroupSubState
import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.common.connection.model.LocationData
import com.elnera.common.ui.adapter.SelectionStatus
import com.elnera.superapppublic.domain.enums.CustomerProductType
import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.Serializable

@Instrumented
data class GroupDetailMemberDomain(
    val id: Int,
    val memberName: String,
    val memberPhone: String,
    val profilePhotoUrl: String,
    val role: MemberGroupRole,
    val state: MemberGroupState,
    val subState: MemberGroupSubState,
    val stage: MemberGroupStage,
    val stageDescription: String,
    val customerNumber: String,
    val loanId: Int,
    val parCount: Int,
    val tenor: Int,
    val installmentPaidCount: Int,
    val product: CustomerProductType,
    val isMovingGroup: Boolean,
    val address: LocationData?,
    val oldestBillLateAt: String,
    val selectionStatus: SelectionStatus
) : IdentifiableDiffCallback, Serializable {

    /**
     * Identity rests on the id alone, so two instances with the same id but different other fields
     * count as the same item.
     */
    override val identifier: Any
        get() = id

    /**
     * Branches are checked top to bottom and the first match wins; ACTIVE ignores sub-state, and
     * any unlisted pair, such as INVITED with PENDING, falls to EMPTY.
     */
    val memberStatus: MemberGroupStatus
        get() = when {
            state == MemberGroupState.ACTIVE -> MemberGroupStatus.ACTIVE
            // Both an invite with an EMPTY sub-state and an acceptance that is still PENDING map
            // to NEED_COMPLETION.
            state == MemberGroupState.INVITED && subState == MemberGroupSubState.EMPTY -> MemberGroupStatus.NEED_COMPLETION
            state == MemberGroupState.ACCEPTED && subState == MemberGroupSubState.PENDING -> MemberGroupStatus.NEED_COMPLETION
            state == MemberGroupState.ACCEPTED && subState == MemberGroupSubState.SUBMITTED -> MemberGroupStatus.PROCESSING
            state == MemberGroupState.ACCEPTED && subState == MemberGroupSubState.REJECTED -> MemberGroupStatus.REJECTED
            state == MemberGroupState.ACCEPTED && subState == MemberGroupSubState.APPROVED -> MemberGroupStatus.APPROVED
            else -> MemberGroupStatus.EMPTY
        }

    /**
     * Only the LEADER role returns true; MEMBER and any other role return false.
     */
    fun isLeader(): Boolean {
        return role == MemberGroupRole.LEADER
    }
}
