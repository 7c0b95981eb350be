package com.elnera.superapp.data.remote.response

import com.elnera.superapp.domain.model.ProfileSummaryDomain
import com.elnera.superapp.domain.model.SummaryAgentDomain
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every field has a default, so a missing key keeps an empty or zero value, but an explicit JSON
 * null is still stored as null.
 */
@Instrumented
data class ProfileSummaryResponse(
	@field:SerializedName("agents")
	val agents: List<SummaryAgentDomain>? = ArrayList(),

	@field:SerializedName("branchName")
	val branchName: String? = "",

	@field:SerializedName("completedTask")
	val completedTask: Int? = 0,

	@field:SerializedName("completedTaskBranch")
	val completedTaskBranch: Int? = 0,

	@field:SerializedName("id")
	val id: Int? = 0,

	@field:SerializedName("name")
	val name: String? = "",

	@field:SerializedName("role")
	val role: String? = "",

	@field:SerializedName("taskCompletion")
	val taskCompletion: String? = "",

	@field:SerializedName("taskCompletionBranch")
	val taskCompletionBranch: String? = "",

	@field:SerializedName("totalTask")
	val totalTask: Int? = 0,

	@field:SerializedName("totalTaskBranch")
	val totalTaskBranch: Int? = 0,

	@field:SerializedName("uncompletedTask")
	val uncompletedTask: Int? = 0,

	@field:SerializedName("uncompletedTaskBranch")
	val uncompletedTaskBranch: Int? = 0
) {
	/**
	 * Each value, nulls included, passes through unchanged, and agents needs no mapping because it
	 * already holds domain items.
	 */
	fun toDomain(): ProfileSummaryDomain = ProfileSummaryDomain(
		agents = agents,
		branchName = branchName,
		completedTask = completedTask,
		completedTaskBranch = completedTaskBranch,
		id = id,
		name = name,
		role = role,
		taskCompletion = taskCompletion,
		taskCompletionBranch = taskCompletionBranch,
		totalTask = totalTask,
		totalTaskBranch = totalTaskBranch,
		uncompletedTask = uncompletedTask,
		uncompletedTaskBranch = uncompletedTaskBranch
	)

	companion object {

		// Each read builds a new instance with its own list, and its values match the constructor
		// defaults, so it equals ProfileSummaryResponse().
		val dummy: ProfileSummaryResponse
			get() = ProfileSummaryResponse(
				agents = ArrayList(),
				branchName = "",
				completedTask = 0,
				completedTaskBranch = 0,
				id = 0,
				name = "",
				role = "",
				taskCompletion = "",
				taskCompletionBranch = "",
				totalTask = 0,
				totalTaskBranch = 0,
				uncompletedTask = 0,
				uncompletedTaskBranch = 0
			)
	}
}
