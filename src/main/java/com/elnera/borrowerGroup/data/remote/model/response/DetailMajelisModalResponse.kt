package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.borrowerGroup.domain.model.CandidateMajelisDomain
import com.elnera.borrowerGroup.domain.model.MajelisState
import com.elnera.borrowerGroup.domain.model.UkStatusDomain
import com.elnera.common.extensions.orZero
import com.elnera.superapppublic.data.local.enums.MajelisProductType
import com.google.gson.annotations.SerializedName

data class DetailMajelisModalResponse(

	@field:SerializedName("groupMembers")
	val groupMembers: List<GroupMembersItem>? = null,

	@field:SerializedName("scheduleTime")
	val scheduleTime: String? = null,

	@field:SerializedName("totalMitra")
	val totalMitra: Int? = null,

	@field:SerializedName("agentId")
	val agentId: Int? = null,

	@field:SerializedName("groupName")
	val groupName: String? = null,

	@field:SerializedName("scheduleDay")
	val scheduleDay: String? = null,

	@field:SerializedName("agentName")
	val agentName: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("state")
	val state: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("ukStatus")
	val ukStatus: UkStatusResponse? = null,

	@field:SerializedName("minMembers")
	val minMembers: Int? = null,

	@field:SerializedName("minUkApprovals")
	val minUkApprovals: Int? = null,
) {
	/**
	 * Missing numbers become 0 and missing strings become "", so the domain model never holds
	 * nulls. tags are always empty here, and the group is never a reassignment.
	 */
	fun toDomain() = CandidateMajelisDomain(
		groupId = id.orZero(),
		groupName = groupName ?: "",
		scheduleDay = scheduleDay ?: "",
		scheduleTime = scheduleTime ?: "",
		tags = emptyList(),
		type = try {
			// The value is upper-cased first so a lowercase value such as "normal" matches the
			// enum name; a null or empty value falls back to NORMAL.
			type?.uppercase().let {
				if (it.isNullOrEmpty()) MajelisProductType.NORMAL else MajelisProductType.valueOf(it)
			}
		} catch (e: IllegalArgumentException) {
			// valueOf throws IllegalArgumentException for any name the enum lacks, so an unknown
			// type string also becomes NORMAL instead of failing the whole mapping.
			MajelisProductType.NORMAL
		},
		state = try {
			// This uses the same parsing as type: a null, empty or unknown state yields EMPTY.
			state?.uppercase().let {
				if (it.isNullOrEmpty()) MajelisState.EMPTY else MajelisState.valueOf(it)
			}
		} catch (e: IllegalArgumentException) {
			MajelisState.EMPTY
		},
		agentId = agentId.orZero(),
		agentName = agentName ?: "",
		minUkApprovals = minUkApprovals.orZero(),
		minMembers = minMembers.orZero(),
		groupMember = (groupMembers ?: emptyList()).filterNotNull().map { it.toDomain() },
		totalMember = totalMitra.orZero(),
		ukStatus = UkStatusDomain(
			approved = ukStatus?.approved.orZero(),
			total = ukStatus?.total.orZero(),
			rejected = ukStatus?.rejected.orZero(),
			processing = ukStatus?.processing.orZero(),
		),
		isReAssign = false
	)
}
