package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.borrowerGroup.domain.model.GroupMajelisMemberRole
import com.elnera.borrowerGroup.domain.model.GroupMemberDomain
import com.elnera.borrowerGroup.domain.model.MemberMajelisStage
import com.elnera.borrowerGroup.domain.model.MemberMajelisState
import com.elnera.borrowerGroup.domain.model.MemberMajelisSubState
import com.elnera.common.extensions.toIntOrZero
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GroupMembersItem(
    @field:SerializedName("memberPhone") val memberPhone: String? = null,
    @field:SerializedName("role") val role: String? = null,
    @field:SerializedName("subState") val subState: String? = null,
    @field:SerializedName("stage") val stage: String? = null,
    @field:SerializedName("stageDescription") val stageDescription: String? = null,
    @field:SerializedName("memberName") val memberName: String? = null,
    @field:SerializedName("id") val id: Int? = null,
    @field:SerializedName("state") val state: String? = null,
    @field:SerializedName("profilePhotoUrl") val profilePhotoUrl: String? = null
){
    fun toDomain(): GroupMemberDomain{
        return GroupMemberDomain(
            id.toIntOrZero(),
            role = try {
                // A null or "" role skips valueOf and gives MEMBER. Otherwise "member" becomes
                // "MEMBER" and maps to that constant. Because the input is uppercased first, a
                // constant name that has lowercase letters can never match.
                if (!role?.uppercase().isNullOrEmpty()) GroupMajelisMemberRole.valueOf(role.uppercase()) else GroupMajelisMemberRole.MEMBER
            } catch (exception: IllegalArgumentException) {
                // valueOf throws IllegalArgumentException for a name with no constant, so an
                // unrecognised role also becomes MEMBER and the mapping does not crash.
                GroupMajelisMemberRole.MEMBER
            },
            memberName = memberName.orEmpty(),
            profilePhotoUrl = profilePhotoUrl.orEmpty(),
            phoneNumber = memberPhone.orEmpty(),
            subState = try {
                // This follows the same pattern with EMPTY as the fallback. A whitespace-only
                // string is not empty, so it reaches valueOf and ends in the catch.
                if (!subState?.uppercase().isNullOrEmpty()) MemberMajelisSubState.valueOf(subState.uppercase()) else MemberMajelisSubState.EMPTY
            } catch (e: IllegalArgumentException) {
                MemberMajelisSubState.EMPTY
            },
            state = try {
                if (!state?.uppercase().isNullOrEmpty()) MemberMajelisState.valueOf(state.uppercase()) else MemberMajelisState.EMPTY
            } catch (e: IllegalArgumentException) {
                MemberMajelisState.EMPTY
            },
            stageDescription = stageDescription.orEmpty(),
            stage = try {
                // Stage is parsed apart from stageDescription, so an unknown stage becomes EMPTY
                // while its description text still passes through.
                if (!stage?.uppercase().isNullOrEmpty()) MemberMajelisStage.valueOf(stage.uppercase()) else MemberMajelisStage.EMPTY
            } catch (e: IllegalArgumentException) {
                MemberMajelisStage.EMPTY
            }
        )
    }
}
