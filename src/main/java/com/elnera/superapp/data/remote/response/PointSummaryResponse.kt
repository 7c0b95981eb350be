/*
 * Gson model of a person's point summary and task list, with a conversion into the domain model
 * that fills in missing strings and a missing task list.
 */
package com.elnera.superapp.data.remote.response

import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapp.domain.model.PointSummaryDomain
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PointSummaryResponse(
    @SerializedName("name") val name: String? = null,
    @SerializedName("agentId") val agentId: Int? = null,
    @SerializedName("branchName") val branchName: String? = null,
    @SerializedName("role") val role: String? = null,
    @SerializedName("completedTask") val completedTask: Int? = null,
    @SerializedName("totalTask") val totalTask: Int? = null,
    @SerializedName("tasks") val tasks: List<PointSummaryTaskResponse>? = null
) {
    /**
     * Null strings become empty, and the numeric fields go through toIntOrZero. Each task is
     * converted by toTaskView in its original order. A null tasks field gives emptyList, so an
     * empty domain list may mean either no tasks or no field in the JSON.
     */
    fun toDomain(): PointSummaryDomain {
        return PointSummaryDomain(
            name = name.orEmpty(),
            agentId = agentId.toIntOrZero(),
            branchName = branchName.orEmpty(),
            role = role.orEmpty(),
            completedTask = completedTask.toIntOrZero(),
            totalTask = totalTask.toIntOrZero(),
            tasks = tasks?.map { it.toTaskView() } ?: emptyList()
        )
    }
}
