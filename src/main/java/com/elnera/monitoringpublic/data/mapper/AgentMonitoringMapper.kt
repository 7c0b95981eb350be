/*
 * Converts a locally stored agent entity into the all-non-null domain model, replacing each
 * missing id with zero and each missing name with an empty string.
 */
package com.elnera.monitoringpublic.data.mapper

import com.elnera.monitoringpublic.data.local.entities.AgentMonitoringEntity
import com.elnera.monitoringpublic.domain.model.AgentMonitoringDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object AgentMonitoringMapper {

    /**
     * For example, an entity with null agentId and null branchName yields agentId 0L and
     * branchName "".
     */
    fun AgentMonitoringEntity.toDomain(): AgentMonitoringDomain = AgentMonitoringDomain(
        agentId = agentId ?: 0L,
        agentName = agentName.orEmpty(),
        areaId = areaId ?: 0,
        areaName = areaName.orEmpty(),
        regionId = regionId ?: 0,
        regionName = regionName.orEmpty(),
        branchId = branchId ?: 0,
        branchName = branchName.orEmpty()
    )
}
