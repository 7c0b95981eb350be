/*
 * Parcelable, deprecated member record for a group, with the whole instance as its identifier. A
 * companion helper builds placeholder lists of members.
 */
package com.elnera.borrowerGroup.domain.model

import android.os.Parcelable
import com.elnera.common.base.IdentifiableDiffCallback
import kotlinx.parcelize.Parcelize

@Deprecated(message = "")
@Parcelize
data class GroupMemberDomain(
    val groupId: Int,
    val role: GroupMajelisMemberRole? = null,
    val memberName: String? = null,
    val profilePhotoUrl: String? = null,
    val phoneNumber: String? = null,
    val subState: MemberMajelisSubState? = null,
    val state: MemberMajelisState? = null,
    val stageDescription: String = "",
    val stage : MemberMajelisStage = MemberMajelisStage.EMPTY
) : Parcelable, IdentifiableDiffCallback {
    /**
     * The identifier is the value itself, and data class equality compares every constructor
     * property, so two members match only when all their fields are equal.
     */
    override val identifier: Any
        get() = this

    // Utility method to generate dummy data list
    companion object {
        /**
         * Zero gives an empty list, and a negative count throws. Roles cycle through two entries,
         * sub-states through four and states through three, so each enum needs at least that many
         * values. For example, index 5 picks role 1, sub-state 1 and state 2.
         */
        fun getDummy(count: Int): List<GroupMemberDomain> {
            return List(count) {
                GroupMemberDomain(
                    groupId = -1,
                    role = GroupMajelisMemberRole.entries[it % 2],
                    memberName = "Member $it",
                    profilePhotoUrl = "https://example.com/profile/member$it.jpg",
                    phoneNumber = "+1234567890",
                    subState = MemberMajelisSubState.entries[it % 4],
                    state = MemberMajelisState.entries[it % 3],
                )
            }
        }
    }
}
