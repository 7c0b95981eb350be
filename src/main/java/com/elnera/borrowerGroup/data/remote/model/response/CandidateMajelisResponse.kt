/*
 * Holds a candidate majelis group as Gson parses it from a server response, covering branch, area,
 * agent, schedule, tags and counts. Every property is nullable and defaults to null, so an absent
 * JSON key leaves its property null. A companion object supplies fixed sample instances.
 */
package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.borrowerGroup.data.local.enums.GroupTags
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CandidateMajelisResponse(

	@field:SerializedName("branchId")
	val branchId: Int? = null,

	@field:SerializedName("scheduleTime")
	val scheduleTime: String? = null,

	@field:SerializedName("agentId")
	val agentId: Int? = null,

	@field:SerializedName("groupId")
	val groupId: Int? = null,

	@field:SerializedName("agentName")
	val agentName: String? = null,

	@field:SerializedName("branchName")
	val branchName: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("tags")
	val tags: List<GroupTags>? = null,

	@field:SerializedName("totalMitra")
	val totalMitra: Int? = null,

	@field:SerializedName("groupName")
	val groupName: String? = null,

	@field:SerializedName("areaId")
	val areaId: Int? = null,

	@field:SerializedName("areaName")
	val areaName: String? = null,

	@field:SerializedName("scheduleDay")
	val scheduleDay: String? = null,

	@field:SerializedName("ukCompleted")
	val ukCompleted: Int? = null,

	@field:SerializedName("status")
	val status: String? = null
) {
	companion object {
		/**
		 * Builds two instances with groupId 1 and 2 and an empty tags list, while every other
		 * field keeps its null default.
		 */
		val dummies = (1..2).map {
			CandidateMajelisResponse(
				groupId = it,
				tags = listOf()
			)
		}
	}
}
