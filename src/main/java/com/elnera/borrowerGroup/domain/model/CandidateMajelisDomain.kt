/*
 * Models a candidate group for the UI and can be passed between screens as a Parcelable. It is
 * built from either a short candidate-list response or a detailed group response. Both
 * fromResponse overloads turn nullable fields into non-null values: strings default to empty,
 * numbers go through toIntOrZero, and enum names that are empty or unknown fall back to a default
 * constant. The counts declared in the class body come from groupMember, minMembers and
 * totalMember at construction. They are skipped when parceling and computed again when the
 * constructor rebuilds the object. getGroupMemberStatus turns a member's state and sub-state into
 * one display status.
 */
package com.elnera.borrowerGroup.domain.model

import android.os.Parcelable
import com.elnera.borrowerGroup.data.local.enums.GroupTags
import com.elnera.borrowerGroup.data.remote.model.response.CandidateMajelisResponse
import com.elnera.borrowerGroup.data.remote.model.response.DetailMajelisResponseV2
import com.elnera.borrowerGroup.data.remote.model.response.GroupMemberResponse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapppublic.data.local.enums.MajelisProductType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * ukStatus defaults to UkStatusDomain.default, and neither fromResponse overload sets it, so
 * mapped instances always carry that default.
 */
@Parcelize
data class CandidateMajelisDomain(
    val groupId: Int,
    val groupName: String,
    val scheduleDay: String,
    val scheduleTime: String,
    val tags: List<GroupTags>,
    val type: MajelisProductType,
    val state: MajelisState,
    val agentId: Int,
    val agentName: String,
    val minUkApprovals: Int,
    val minMembers: Int,
    val groupMember: List<GroupMemberDomain>,
    val totalMember: Int,
    val ukStatus: UkStatusDomain = UkStatusDomain.default,
    val isReAssign: Boolean,
) : Parcelable {
    /**
     * Counts only members whose subState is SUBMITTED; for sub-states SUBMITTED, PENDING,
     * SUBMITTED this gives 2.
     */
    @IgnoredOnParcel
    val submittedUk = groupMember.count { it.subState == MemberMajelisSubState.SUBMITTED }.toIntOrZero()

    /**
     * Uses totalMember, not the size of groupMember, and can go negative: minMembers 5 and
     * totalMember 7 give -2.
     */
    @IgnoredOnParcel
    val remainingMember = minMembers - totalMember

    /**
     * The check is inclusive, so totalMember 5 against minMembers 5 is sufficient; when minMembers
     * is 0, any totalMember of 0 or more passes.
     */
    @IgnoredOnParcel
    val isMemberSufficient: Boolean = totalMember >= minMembers

    companion object {
        /**
         * Gives three samples with groupId 1, 2 and 3 that are otherwise identical to dummy.
         */
        val dummies: List<CandidateMajelisDomain> = (1..3).map {
            CandidateMajelisDomain(
                groupId = it,
                groupName = "Lina Hartono",
                scheduleDay = "cursus",
                scheduleTime = "splendide",
                tags = listOf(),
                type = MajelisProductType.NORMAL,
                state = MajelisState.ACTIVE,
                agentId = 0,
                agentName = "Rudi Setiawan",
                minUkApprovals = 0,
                minMembers = 0,
                groupMember = GroupMemberDomain.getDummy(3),
                totalMember = 0,
                isReAssign = false,
            )
        }

        val dummy = CandidateMajelisDomain(
            groupId = 1,
            groupName = "Lina Hartono",
            scheduleDay = "cursus",
            scheduleTime = "splendide",
            tags = listOf(),
            type = MajelisProductType.NORMAL,
            state = MajelisState.ACTIVE,
            agentId = 0,
            agentName = "Rudi Setiawan",
            minUkApprovals = 0,
            minMembers = 0,
            groupMember = GroupMemberDomain.getDummy(3),
            totalMember = 0,
            isReAssign = false,
        )

        /**
         * Maps the candidate-list response, which fills only some fields: state is fixed to
         * ACTIVE, agentName is empty, both thresholds are 0 and there are no members, so
         * submittedUk is 0 and remainingMember equals -totalMember.
         */
        fun fromResponse(response: CandidateMajelisResponse) = CandidateMajelisDomain(
            groupId = response.groupId.toIntOrZero(),
            groupName = response.groupName.orEmpty(),
            scheduleDay = response.scheduleDay.orEmpty(),
            scheduleTime = response.scheduleTime.orEmpty(),
            tags = response.tags ?: listOf(),
            type = try {
                // The name is not uppercased here, unlike the detail overload, so it must match
                // the constant's case exactly; a lowercase name throws in enumValueOf and lands in
                // the catch.
                response.type.orEmpty().let {
                    if (it.isEmpty()) MajelisProductType.NORMAL else enumValueOf<MajelisProductType>(it)
                }
            } catch (e: IllegalArgumentException) {
                MajelisProductType.NORMAL
            },
            state = MajelisState.ACTIVE,
            agentId = response.agentId.toIntOrZero(),
            agentName = "",
            minUkApprovals = 0,
            minMembers = 0,
            groupMember = emptyList(),
            totalMember = response.totalMitra.toIntOrZero(),
            isReAssign = false,
        )

        /**
         * Checks run in order, and ACTIVE wins whatever the subState. INVITED counts only with
         * EMPTY, and ACCEPTED counts with five listed sub-states. Any other pair, including nulls,
         * gives IS_EMPTY; for example, INVITED with PENDING or ACCEPTED with EMPTY both yield
         * IS_EMPTY.
         */
        fun getGroupMemberStatus(
            state: MemberMajelisState?,
            subState: MemberMajelisSubState?,
        ): GroupMemberStatus = when {
            state == MemberMajelisState.ACTIVE -> GroupMemberStatus.IS_ACTIVE
            state == MemberMajelisState.INVITED && subState == MemberMajelisSubState.EMPTY -> GroupMemberStatus.IS_NEED_COMPLETION
            state == MemberMajelisState.ACCEPTED && subState == MemberMajelisSubState.PENDING -> GroupMemberStatus.IS_NEED_COMPLETION
            state == MemberMajelisState.ACCEPTED && subState == MemberMajelisSubState.SUBMITTED -> GroupMemberStatus.IS_PROCESSING
            state == MemberMajelisState.ACCEPTED && subState == MemberMajelisSubState.REJECTED -> GroupMemberStatus.IS_REJECTED
            state == MemberMajelisState.ACCEPTED && subState == MemberMajelisSubState.APPROVED -> GroupMemberStatus.IS_APPROVED
            else -> GroupMemberStatus.IS_EMPTY
        }

        // Empty or unknown enum names fall back to the EMPTY value.
        private fun GroupMemberResponse?.toDomain(): GroupMemberDomain {
            // The receiver can be null, so a null element becomes a member with groupId 0, empty
            // strings and EMPTY enums.
            return GroupMemberDomain(
                groupId = this?.groupId.toIntOrZero(),
                role = try {
                    // Role is not uppercased, unlike state and subState below, so its name must
                    // match the constant's case exactly.
                    this?.role.orEmpty().let {
                        if (it.isEmpty()) GroupMajelisMemberRole.EMPTY else enumValueOf<GroupMajelisMemberRole>(it)
                    }
                } catch (e: IllegalArgumentException) {
                    GroupMajelisMemberRole.EMPTY
                },
                memberName = this?.memberName.orEmpty(),
                profilePhotoUrl = this?.profilePhotoUrl.orEmpty(),
                phoneNumber = this?.memberPhone.orEmpty(),
                state = try {
                    // Uppercasing first lets a value like "accepted" resolve to ACCEPTED.
                    this?.state.orEmpty().uppercase().let {
                        if (it.isEmpty()) MemberMajelisState.EMPTY else enumValueOf<MemberMajelisState>(it)
                    }
                } catch (e: IllegalArgumentException) {
                    MemberMajelisState.EMPTY
                },
                subState = try {
                    this?.subState.orEmpty().uppercase().let {
                        if (it.isEmpty()) MemberMajelisSubState.EMPTY else enumValueOf<MemberMajelisSubState>(it)
                    }
                } catch (e: IllegalArgumentException) {
                    MemberMajelisSubState.EMPTY
                },
            )
        }

        /**
         * groupId comes from the first member's groupId, so an absent or empty member list gives
         * 0.
         */
        fun fromResponse(response: DetailMajelisResponseV2, isFromReAssign: Boolean) =
            CandidateMajelisDomain(
                groupId = response.groupMembers?.firstOrNull()?.groupId.toIntOrZero(),
                groupName = response.groupName.orEmpty(),
                scheduleDay = response.scheduleDay.orEmpty(),
                scheduleTime = response.scheduleTime.orEmpty(),
                tags = response.getListTags(),
                type = try {
                    response.type.orEmpty().uppercase().let {
                        if (it.isEmpty()) MajelisProductType.NORMAL else enumValueOf<MajelisProductType>(it)
                    }
                } catch (e: IllegalArgumentException) {
                    MajelisProductType.NORMAL
                },
                state = try {
                    // An empty or unknown state maps to MajelisState.EMPTY here, while the
                    // candidate-list overload always sets ACTIVE.
                    response.state.orEmpty().uppercase().let {
                        if (it.isEmpty()) MajelisState.EMPTY else enumValueOf<MajelisState>(it)
                    }
                } catch (e: IllegalArgumentException) {
                    MajelisState.EMPTY
                },
                agentId = response.agentId.toIntOrZero(),
                agentName = response.agentName.orEmpty(),
                minUkApprovals = response.minUkApprovals.toIntOrZero(),
                minMembers = response.minMembers.toIntOrZero(),
                groupMember = response.groupMembers.orEmpty().map {
                    it.toDomain()
                },
                totalMember = response.totalMitra.toIntOrZero(),
                isReAssign = isFromReAssign
            )
    }
}
