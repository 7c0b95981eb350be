/*
 * Holds surprise-visit detail data with every field nullable and maps it to DetailSurpriseVisit.
 * Only taskId and the two date-time strings are normalized; the agent, branch, area and region ids
 * and names pass through unchanged, nulls included.
 */
package com.elnera.surprisevisit.data.local.entity

import com.elnera.common.extensions.toIntOrZero
import com.elnera.surprisevisit.domain.model.DetailSurpriseVisit
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DetailSurpriseVisitModel(
    val taskId: Int? = null,
    val agentId: Int? = null,
    val agentName: String? = null,
    val branchId: Int? = null,
    val branchName: String? = null,
    val areaId: Int? = null,
    val areaName: String? = null,
    val regionId: Int? = null,
    val regionName: String? = null,
    val startDateTime: String? = null,
    val endDateTime: String? = null
) {
    @Instrumented
    companion object {
        fun DetailSurpriseVisitModel.toDomain(): DetailSurpriseVisit {
            return DetailSurpriseVisit(
                taskId = taskId.toIntOrZero(),
                startDateTime = startDateTime.orEmpty(),
                endDateTime = endDateTime.orEmpty(),
                agentId = agentId,
                agentName = agentName,
                branchId = branchId,
                branchName = branchName,
                areaId = areaId,
                areaName = areaName,
                regionId = regionId,
                regionName = regionName
            )
        }
    }
}
