/*
 * Maps remote group-detail responses into domain models, filling every null field with a default:
 * orEmpty strings, the toIntOrZero/toLongOrZero helpers, or NONE and EMPTY enum values. The group
 * mapper converts each member response with the member mapper. isReAssign comes from the caller
 * rather than the response. Enum fields arrive as strings, are uppercased, and are looked up by
 * constant name. Unknown names fall back to EMPTY, so a bad value never stops the mapping.
 */
package com.elnera.borrowerGroup.domain.model

import com.elnera.borrowerGroup.data.remote.model.response.GroupDetailMemberResponse
import com.elnera.borrowerGroup.data.remote.model.response.GroupDetailResponse
import com.elnera.borrowerGroup.domain.enums.group.GroupState
import com.elnera.borrowerGroup.domain.enums.group.MemberGroupRole
import com.elnera.borrowerGroup.domain.enums.group.MemberGroupStage
import com.elnera.borrowerGroup.domain.enums.group.MemberGroupState
import com.elnera.borrowerGroup.domain.enums.group.MemberGroupSubState
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toLongOrZero
import com.elnera.common.ui.adapter.SelectionStatus
import com.elnera.superapppublic.domain.enums.CustomerProductType

fun GroupDetailResponse.toDomain(isReAssign: Boolean): GroupDetailDomain {
    val id: Long = this.id.toLongOrZero()
    val type: GroupType = this.type ?: GroupType.NONE
    val agentId: Long = this.agentId.toLongOrZero()
    val agentName: String = this.agentName.orEmpty()
    val groupName: String = this.groupName.orEmpty()
    val originalScheduleDay: String = this.originalScheduleDay.orEmpty()
    val scheduleDay: String = this.scheduleDay.orEmpty()
    val scheduleTime: String = this.scheduleTime.orEmpty()

    // Uppercasing lets a value such as "active" match a constant named ACTIVE, if one exists.
    // Kotlin's uppercase() is locale-independent. A null or empty string goes straight to EMPTY. A
    // non-empty name with no matching constant makes valueOf throw IllegalArgumentException, which
    // runCatching turns into EMPTY.
    val state: GroupState = runCatching {
        this.state.orEmpty().uppercase().let {
            if (it.isNotEmpty()) GroupState.valueOf(it) else GroupState.EMPTY
        }
    }.getOrDefault(GroupState.EMPTY)

    val totalMitra: Int = this.totalMitra.toIntOrZero()
    val minMembers: Int = this.minMembers.toIntOrZero()
    val minUkApprovals: Int = this.minUkApprovals.toIntOrZero()
    // A null member list becomes an empty list. Members keep their response order, which getLeader
    // relies on when picking the first leader.
    val groupMembers: List<GroupDetailMemberDomain> = this.groupMembers?.map { it.toDomain() }.orEmpty()
    // A missing UK status falls back to UkStatusDomain.default, so the domain field is never null.
    val ukStatus: UkStatusDomain = this.ukStatus?.toDomain() ?: UkStatusDomain.default
    val changeScheduleQuota: Int = this.changeScheduleQuota.toIntOrZero()
    val expiredDayQuota: Int = this.expiredDayQuota.toIntOrZero()

    // Every field comes from the values derived above, except isReAssign, which is the function
    // parameter.
    return GroupDetailDomain(
        id = id,
        type = type,
        agentId = agentId,
        agentName = agentName,
        groupName = groupName,
        originalScheduleDay = originalScheduleDay,
        scheduleDay = scheduleDay,
        scheduleTime = scheduleTime,
        state = state,
        totalMitra = totalMitra,
        minMembers = minMembers,
        minUkApprovals = minUkApprovals,
        groupMembers = groupMembers,
        ukStatus = ukStatus,
        changeScheduleQuota = changeScheduleQuota,
        expiredDayQuota = expiredDayQuota,
        isReAssign = isReAssign
    )
}

fun GroupDetailMemberResponse.toDomain(): GroupDetailMemberDomain {
    // Member ids are parsed to Int, while the group id and agentId are parsed to Long.
    val id: Int = this.id.toIntOrZero()
    val memberName: String = this.memberName.orEmpty()
    val memberPhone: String = this.memberPhone.orEmpty()
    val profilePhotoUrl: String = this.profilePhotoUrl.orEmpty()

    // Role, state, subState and stage each use the same guarded lookup on their own. An
    // unrecognised role therefore does not affect how the other three are parsed.
    val role: MemberGroupRole = runCatching {
        this.role.orEmpty().uppercase().let {
            if (it.isNotEmpty()) MemberGroupRole.valueOf(it) else MemberGroupRole.EMPTY
        }
    }.getOrDefault(MemberGroupRole.EMPTY)

    val state: MemberGroupState = runCatching {
        this.state.orEmpty().uppercase().let {
            if (it.isNotEmpty()) MemberGroupState.valueOf(it) else MemberGroupState.EMPTY
        }
    }.getOrDefault(MemberGroupState.EMPTY)

    // GroupDetailDomain.getCountSubmittedUk counts members whose parsed subState is SUBMITTED. A
    // subState that fails to parse becomes EMPTY and is left out of that count.
    val subState: MemberGroupSubState = runCatching {
        this.subState.orEmpty().uppercase().let {
            if (it.isNotEmpty()) MemberGroupSubState.valueOf(it) else MemberGroupSubState.EMPTY
        }
    }.getOrDefault(MemberGroupSubState.EMPTY)

    val stage: MemberGroupStage = runCatching {
        this.stage.orEmpty().uppercase().let {
            if (it.isNotEmpty()) MemberGroupStage.valueOf(it) else MemberGroupStage.EMPTY
        }
    }.getOrDefault(MemberGroupStage.EMPTY)

    val stageDescription: String = this.stageDescription.orEmpty()
    val customerNumber: String = this.customerNumber.orEmpty()
    val loanId: Int = this.loanId.toIntOrZero()
    val parCount: Int = this.parCount.toIntOrZero()
    val tenor: Int = this.tenor.toIntOrZero()
    val installmentsPaidCount: Int = this.installmentPaidCount.toIntOrZero()
    // The response's product becomes the domain product field, defaulting to
    // CustomerProductType.NONE when null.
    val type: CustomerProductType = this.product ?: CustomerProductType.NONE
    val isMovingGroup: Boolean = this.isMovingGroup.toBooleanOrFalse()
    // Address is passed through unchanged, so it is the one member field that can stay null.
    val address: LocationData? = this.address
    val oldestBillLateAt: String = this.oldestBillLateAt.orEmpty()

    // Members moving group start as NOT_ELIGIBLE and all others start as UNCHECK. The status is
    // computed with isTrue on the raw response value, not from the isMovingGroup value derived
    // above.
    val selectionStatus =
        if (this.isMovingGroup.isTrue()) SelectionStatus.NOT_ELIGIBLE
        else SelectionStatus.UNCHECK

    return GroupDetailMemberDomain(
        id = id,
        memberName = memberName,
        memberPhone = memberPhone,
        profilePhotoUrl = profilePhotoUrl,
        role = role,
        state = state,
        subState = subState,
        stage = stage,
        stageDescription = stageDescription,
        customerNumber = customerNumber,
        loanId = loanId,
        parCount = parCount,
        tenor = tenor,
        installmentPaidCount = installmentsPaidCount,
        product = type,
        isMovingGroup = isMovingGroup,
        address = address,
        oldestBillLateAt = oldestBillLateAt,
        selectionStatus = selectionStatus
    )
}
